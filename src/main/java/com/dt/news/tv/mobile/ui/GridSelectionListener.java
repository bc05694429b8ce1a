/*
 * Pages the news grid as the selection moves: selecting a cell near the grid's end asks the
 * activity for more news when it has any.
 */
package com.dt.news.tv.mobile.ui;

import android.view.View;
import android.widget.AdapterView;

class GridSelectionListener implements AdapterView.OnItemSelectedListener {

	GridSelectionListener(NewsListActivity owner) {
		super();
		this.owner = owner;
	}

	final NewsListActivity owner;

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		// near the end of the grid, fetch the next page
		if (position > owner.newsGrid.getCount() - 6
				&& position < owner.newsGrid.getCount() - 1) {
			// For example, with 30 cells, positions 25 through 28 trigger a load, while 24 and the
			// last cell, 29, do not.
			if (owner.hasMoreNews()) {
				owner.loadMoreNews();
			}
		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {

	}

}
