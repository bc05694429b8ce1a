package com.dt.news.tv.mobile.ui;

import org.prilarex.mobile.ui.AVListAdapter;
import org.prilarex.mobile.ui.AVListAdapterItem;
import org.prilarex.mobile.ui.IVActivity;

/**
 * Feeds the news grid from the owner's getters; the cell count is getNewsCount.
 */
class NewsGridAdapter extends AVListAdapter {

	NewsGridAdapter(NewsListActivity owner, IVActivity activity) {
		super(activity);
		this.owner = owner;
	}

	final NewsListActivity owner;

	@Override
	protected AVListAdapterItem createItem(int position, int type) {
		return new NewsListItem();
	}

	@Override
	public int getCount() {
		return owner.getNewsCount();
	}

	/**
	 * The highlight flag compares the cell position with getSelectedClassIndex, which DtMainActivity
	 * answers with the news list's own index, not the class list's.
	 */
	@Override
	protected void updateItemContent(int position, int type, AVListAdapterItem item) {
		((NewsListItem) item).bind(owner.getNewsTitle(position),
				owner.getNewsImage(position), owner.getNewsDate(position),
				owner.getNewsTime(position), owner.getNewsPublishTime(position),
				position == owner.getSelectedClassIndex());
	}

}
