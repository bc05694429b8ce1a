/*
 * Activity base whose back hook returns true on every press.
 */
package com.dt.news.tv.mobile.ui;

public abstract class BackExitActivity extends TrackedActivity {

	@Override
	protected boolean onBtnBackClick() {
		return true;
	}
}
