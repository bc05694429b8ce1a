/*
 * Converts between dip, sp and pixels and reports screen size. Each display metric is read from a
 * Context once and cached in a static field, with -1 meaning not yet read. Later calls ignore
 * their Context and return the cached value, so metrics from the first read stay in effect.
 */
package org.prilarex.mobile.ui.widget;

import android.content.Context;
import android.graphics.Point;
import android.view.View;

/**
 * VWidgetUtil 视图工具类
 */
public class VWidgetUtil {

	private static float DENSITY = -1;
	private static float SCALED_DENSITY = -1;
	private static int WIDTH = -1;
	private static int HEIGHT = -1;
	private static int WIDTH_DIP = -1;
	private static int HEIGHT_DIP = -1;

	private static VScreen SCREEN = null;

	public static int dip2px(Context context, float dip) {
		final float scale = getDensity(context);
		// Adding 0.5 before the int cast rounds non-negative input to nearest: 10 dip at density
		// 1.5 gives 15.5, cast to 15, and 3 dip gives 5. The cast truncates toward zero, so -3 dip
		// gives -4.
		return (int) (dip * scale + 0.5f);
	}

	public static Point dip2pxPoint(Context context, float dipX, float dipY) {
		return new Point(dip2px(context, dipX), dip2px(context, dipY));
	}

	public static float getDensity(Context context) {
		if (DENSITY == -1) {
			DENSITY = context.getResources().getDisplayMetrics().density;
		}

		return DENSITY;
	}

	public static int getHeight(Context context) {
		if (HEIGHT == -1) {
			HEIGHT = context.getResources().getDisplayMetrics().heightPixels;
		}

		return HEIGHT;
	}

	public static int getHeightDip(Context context) {
		if (HEIGHT_DIP == -1) {
			// The dip size comes from the pixel size through px2dip and the cached density, so
			// 1080 px at density 3 gives 360.
			HEIGHT_DIP = px2dip(context, context.getResources()
					.getDisplayMetrics().heightPixels);
		}

		return HEIGHT_DIP;
	}

	public static float getScaledDensity(Context context) {
		if (SCALED_DENSITY == -1) {
			SCALED_DENSITY = context.getResources().getDisplayMetrics().scaledDensity;
		}

		return SCALED_DENSITY;
	}

	public static VScreen getScreen(Context context) {
		if (SCREEN == null) {
			// The snapshot is built once from the other cached getters and then shared with every
			// caller.
			SCREEN = new VScreen(getDensity(context), getScaledDensity(context),
					getWidth(context), getHeight(context),
					getWidthDip(context), getHeightDip(context));
		}

		return SCREEN;
	}

	public static int getWidth(Context context) {
		if (WIDTH == -1) {
			WIDTH = context.getResources().getDisplayMetrics().widthPixels;
		}

		return WIDTH;
	}

	public static int getWidthDip(Context context) {
		if (WIDTH_DIP == -1) {
			WIDTH_DIP = px2dip(context, context.getResources()
					.getDisplayMetrics().widthPixels);
		}

		return WIDTH_DIP;
	}

	public static int px2dip(Context context, float pxValue) {
		final float scale = getDensity(context);
		return (int) (pxValue / scale + 0.5f);
	}

	public static int px2sp(Context context, float pxValue) {
		// Divides by scaled density, which includes the font scale: 42 px at 2.625 gives 16.5,
		// cast to 16.
		final float fontScale = getScaledDensity(context);
		return (int) (pxValue / fontScale + 0.5f);
	}

	public static void setViewPadding(View v, float dipLeft, float dipTop,
			float dipRight, float dipBottom) {
		Context context = v.getContext();
		v.setPadding(dip2px(context, dipLeft), dip2px(context, dipTop),
				dip2px(context, dipRight), dip2px(context, dipBottom));
	}

	public static int sp2px(Context context, float spValue) {
		final float fontScale = getScaledDensity(context);
		return (int) (spValue * fontScale + 0.5f);
	}

}
