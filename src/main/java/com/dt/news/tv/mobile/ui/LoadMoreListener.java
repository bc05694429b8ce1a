package com.dt.news.tv.mobile.ui;

import org.prilarex.util.notifier.IVNotifierListener;

/**
 * Registered for global notification 257; it asks the owner for another page only when hasMoreNews
 * is true.
 */
class LoadMoreListener implements IVNotifierListener {

	LoadMoreListener(NewsListActivity owner) {
		super();
		this.owner = owner;
	}

	final NewsListActivity owner;

	@Override
	public void onNotify(int what, Object param) {
		if (owner.hasMoreNews()) {
			owner.loadMoreNews();
		}

	}

}
