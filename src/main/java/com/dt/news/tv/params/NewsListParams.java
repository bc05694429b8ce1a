/*
 * Builds news-list request parameters from an Album: classId is always sent, while perPage,
 * currentPage, beginNewsId and endNewsId are each added only when the album reports that value as
 * set.
 */
package com.dt.news.tv.params;

import com.dt.news.tv.data.Album;

import java.util.ArrayList;

import org.prilarex.model.IVModel;
import org.prilarex.model.collection.VSKeyDictionaryEntry;

public class NewsListParams{
	
	public ArrayList<VSKeyDictionaryEntry> buildParams(IVModel params) {
		// A model that is not an Album makes this cast throw ClassCastException.
		Album album = (Album)params;
		ArrayList<VSKeyDictionaryEntry> listParams = new ArrayList<VSKeyDictionaryEntry>();
		VSKeyDictionaryEntry entry = new VSKeyDictionaryEntry("classId", album.getId());
		listParams.add(entry);
		if (album.hasPerPage()){
			entry = new VSKeyDictionaryEntry("perPage", album.getPerPage());
			listParams.add(entry);
		}
		if (album.hasCurPage()){
			entry = new VSKeyDictionaryEntry("currentPage", album.getCurPage());
			listParams.add(entry);
		}
		// The album's media-id bounds are sent under the names beginNewsId and endNewsId, so an
		// album with only a begin id sends just that bound.
		if (album.hasBeginMediaId()){
			entry = new VSKeyDictionaryEntry("beginNewsId", album.getBeginMediaId());
			listParams.add(entry);
		}
		if (album.hasEndMediaId()){
			entry = new VSKeyDictionaryEntry("endNewsId", album.getEndMediaId());
			listParams.add(entry);
		}
		return listParams;
	}
	
	
	

}
