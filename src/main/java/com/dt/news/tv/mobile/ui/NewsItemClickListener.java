/*
 * Passes the position of a tapped news grid cell to the owner's onNewsClicked and ignores the view
 * and id.
 */
package com.dt.news.tv.mobile.ui;

import android.view.View;
import android.widget.AdapterView;

class NewsItemClickListener implements AdapterView.OnItemClickListener {

	NewsItemClickListener(NewsListActivity owner) {
		super();
		this.owner = owner;
	}

	final NewsListActivity owner;

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		owner.onNewsClicked(position);
	}

}
