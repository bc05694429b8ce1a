package com.dt.news.tv.mobile.ui;

import org.prilarex.util.notifier.IVNotifierListener;

/**
 * Registered for global notification 1; it invalidates the owner's class adapter and ignores what
 * and param.
 */
class ListInvalidateListener implements IVNotifierListener {

	ListInvalidateListener(NewsListActivity owner) {
		super();
		this.owner = owner;
	}

	final NewsListActivity owner;

	@Override
	public void onNotify(int what, Object param) {
		owner.classAdapter.notifyDataSetInvalidated();
	}

}
