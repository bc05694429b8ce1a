package com.dt.news.tv.mobile.ui;

import com.b.a.a_2;

import org.prilarex.mobile.ui.AVActivity;

/**
 * Calls a_2.a on every pause and a_2.b on every resume, after the superclass call.
 */
public abstract class TrackedActivity extends AVActivity {

	@Override
	protected void onPause() {
		super.onPause();
		a_2.a(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		a_2.b(this);
	}
}
