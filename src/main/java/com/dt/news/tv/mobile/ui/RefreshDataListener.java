/*
 * Registered for global notification 5, which NewsLoadListener sends after an album page loads; it
 * invalidates the owner's news adapter.
 */
package com.dt.news.tv.mobile.ui;

import org.prilarex.util.notifier.IVNotifierListener;

class RefreshDataListener implements IVNotifierListener {

	RefreshDataListener(NewsListActivity owner) {
		super();
		this.owner = owner;
	}

	final NewsListActivity owner;

	@Override
	public void onNotify(int what, Object param) {
		owner.newsAdapter.notifyDataSetInvalidated();
	}

}
