/*
 * Turns a NewsItem into a single request parameter, newsId, taken from the item's id.
 */
package com.dt.news.tv.params;

import com.dt.news.tv.data.NewsItem;

import java.util.ArrayList;

import org.prilarex.model.IVModel;
import org.prilarex.model.collection.VSKeyDictionaryEntry;

public class NewsDetailParams{
	
	public ArrayList<VSKeyDictionaryEntry> buildParams(IVModel params) {
		// A model that is not a NewsItem makes this cast throw ClassCastException.
		NewsItem newsItem = (NewsItem)params;
		ArrayList<VSKeyDictionaryEntry> listParams = new ArrayList<VSKeyDictionaryEntry>();
		VSKeyDictionaryEntry entry = new VSKeyDictionaryEntry("newsId", newsItem.getId());
		listParams.add(entry);
		return listParams;
	}
	
	
	

}
