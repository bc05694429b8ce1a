/*
 * Feeds the class list. The row count, titles, images and selection state all come from the owning
 * NewsListActivity, and every row is a fresh ClassListItem.
 */
package com.dt.news.tv.mobile.ui;

import org.prilarex.mobile.ui.AVListAdapter;
import org.prilarex.mobile.ui.AVListAdapterItem;
import org.prilarex.mobile.ui.IVActivity;

class ClassListAdapter extends AVListAdapter {

	ClassListAdapter(NewsListActivity owner, IVActivity activity) {
		super(activity);
		this.owner = owner;
	}

	final NewsListActivity owner;

	@Override
	protected AVListAdapterItem createItem(int position, int type) {
		return new ClassListItem();
	}

	@Override
	public int getCount() {
		// The count is read from the activity on every call, so the list follows the activity's
		// data once this adapter is notified.
		return owner.getClassCount();
	}

	@Override
	protected void updateItemContent(int position, int type, AVListAdapterItem item) {
		System.out.println("i:"+position);
		((ClassListItem) item).bind(owner.getClassTitle(position),
				owner.getClassImage(position), owner.isClassSelected(position));
	}

}
