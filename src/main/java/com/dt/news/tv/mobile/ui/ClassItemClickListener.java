/*
 * Handles a tap on a class row by notifying the class adapter, then passing the tapped position to
 * the owning activity's onClassClicked.
 */
package com.dt.news.tv.mobile.ui;

import android.view.View;
import android.widget.AdapterView;

class ClassItemClickListener implements AdapterView.OnItemClickListener {

	ClassItemClickListener(NewsListActivity owner) {
		super();
		this.owner = owner;
	}

	final NewsListActivity owner;

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		owner.classAdapter.notifyDataSetChanged();
		owner.onClassClicked(position);
	}

}
