/*
 * Parses a bare JSON array of classes into an AlbumList, one Album per entry in array order.
 * Unlike NewsClassParser, it adds no fixed albums and attaches no news items.
 */
package com.dt.news.tv.parser;

import com.dt.news.tv.data.Album;
import com.dt.news.tv.data.AlbumList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.prilarex.model.IVModel;

public class NewsItemsParser{

	public IVModel parse(String responseData) throws JSONException {
		JSONArray jsonArray = new JSONArray(responseData);
		
		AlbumList albumList = new AlbumList();
		
		int cnt = jsonArray.length();
		for (int i=0; i<cnt; i++){
			JSONObject jsonObj = jsonArray.getJSONObject(i);
			
			Album album = new Album();
			album.setId(jsonObj.getInt("id"));
			album.setTitle(jsonObj.getString("title"));
			// A missing image gives an empty icon.
			album.setIcon(jsonObj.optString("image", ""));
			
			albumList.add(album);
		}
		return albumList;
	}

}
