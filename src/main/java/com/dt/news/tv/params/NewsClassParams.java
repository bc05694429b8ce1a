/*
 * Builds fixed request parameters for the class listing, classId 0 and perPage 50; the model
 * passed in is never read, so any value, including null, gives the same list.
 */
package com.dt.news.tv.params;

import java.util.ArrayList;

import org.prilarex.model.IVModel;
import org.prilarex.model.collection.VSKeyDictionaryEntry;

public class NewsClassParams {
	
	public ArrayList<VSKeyDictionaryEntry> buildParams(IVModel params) {
		ArrayList<VSKeyDictionaryEntry> listParams = new ArrayList<VSKeyDictionaryEntry>();
		VSKeyDictionaryEntry entry = new VSKeyDictionaryEntry("classId", 0);
		listParams.add(entry);
		entry = new VSKeyDictionaryEntry("perPage", 50);
		listParams.add(entry);
		return listParams;
	}
	
	
	

}
