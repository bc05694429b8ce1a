/*
 * Pager adapter over a fixed array of views in which each page object is the view itself. Pages
 * are added to and removed from the container by index, so the array must not change while the
 * pager uses it.
 */
package org.prilarex.mobile.ui;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

public class VViewPagerAdapter extends PagerAdapter {

	private View[] mViews;

	public VViewPagerAdapter(View[] views) {
		mViews = views;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView(mViews[position]);
	}

	@Override
	public int getCount() {
		return mViews.length;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		container.addView(mViews[position]);
		return mViews[position];
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// The object returned by instantiateItem is the page view, so identity is the whole test.
		return view == object;
	}

}
