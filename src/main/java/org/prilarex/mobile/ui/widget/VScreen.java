/*
 * Immutable snapshot of display metrics: density, scaled font density, and width and height in
 * both pixels and dip. VWidgetUtil builds one from its cached values. Note that the constructor
 * takes both densities first, then the pixel sizes, then the dip sizes.
 */
package org.prilarex.mobile.ui.widget;

/**
 * VScreen 保存屏幕大小、密度等参数的类
 */
public class VScreen {

	private final float mDensity;
	private final int mHeight;
	private final int mHeightDip;
	private final float mScaledDensity;
	private final int mWidth;
	private final int mWidthDip;

	public VScreen(float density, float scaledDensity, int width, int height,
			int widthDip, int heightDip) {
		mDensity = density;
		mScaledDensity = scaledDensity;
		mWidth = width;
		mHeight = height;
		mWidthDip = widthDip;
		mHeightDip = heightDip;
	}

	public float getDensity() {
		return mDensity;
	}

	public int getHeight() {
		return mHeight;
	}

	public int getHeightDip() {
		return mHeightDip;
	}

	public float getScaledDensity() {
		return mScaledDensity;
	}

	public int getWidth() {
		return mWidth;
	}

	public int getWidthDip() {
		return mWidthDip;
	}

}
