/*
 * Typed list of NewsItem records carrying an index that starts at -1.
 */
package com.dt.news.tv.data;

import org.prilarex.model.AVListModel;

public class NewsItemList extends AVListModel<NewsItem> {
	

	private int index = -1;
	
	public int getIndex() {
		return index;
	}
	
}
