/*
 * Turns a notification carrying an Integer position into DtPlayActivity.loadDetail; a null or
 * non-Integer param throws on the cast or unboxing.
 */
package com.dt.news.tv.mobile;

import org.prilarex.util.notifier.IVNotifierListener;

class PlayPositionListener implements IVNotifierListener {

	PlayPositionListener(DtPlayActivity activity) {
		super();
		this.activity = activity;
	}

	final DtPlayActivity activity;

	@Override
	public void onNotify(int what, Object param) {

		int curPosition = (Integer) param;
		activity.loadDetail(curPosition);

	}

}
