package org.prilarex.mobile.ui;

import android.view.View;

/**
 * Receives row clicks (viewId -1) and registered child clicks (the child's id) of an AVListAdapter.
 */
public interface IVOnListItemClickListener {

	void onListItemClick(AVListAdapter adapter, int position, View view, int viewId);

}
