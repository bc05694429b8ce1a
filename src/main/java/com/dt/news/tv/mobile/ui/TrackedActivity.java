package com.dt.news.tv.mobile.ui;

import com.b.a.Analytics;

import org.prilarex.mobile.ui.AVActivity;

/**
 * Calls Analytics.onPause on every pause and Analytics.onResume on every resume, after the superclass call.
 */
public abstract class TrackedActivity extends AVActivity {

	@Override
	protected void onPause() {
		super.onPause();
		Analytics.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		Analytics.onResume(this);
	}
}
