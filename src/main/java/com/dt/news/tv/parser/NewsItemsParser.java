package com.dt.news.tv.parser;

import com.dt.news.tv.data.Album;
import com.dt.news.tv.data.AlbumList;
import com.dt.news.tv.json.JsonArray;
import com.dt.news.tv.json.JsonException;
import com.dt.news.tv.json.JsonObject;

import org.prilarex.model.IVModel;

public class NewsItemsParser{

	/**
	 * Each array element becomes one album. A missing image leaves the icon as an empty string.
	 */
	public IVModel parse(String responseData) throws JsonException {
		JsonArray jsonArray = new JsonArray(responseData);
		
		AlbumList albumList = new AlbumList();
		
		int cnt = jsonArray.length();
		for (int i=0; i<cnt; i++){
			JsonObject jsonObj = jsonArray.getJsonObject(i);
			
			Album album = new Album();
			album.setId(jsonObj.getInt("id"));
			album.setTitle(jsonObj.getString("title"));
			album.setIcon(jsonObj.optString("image", ""));
			
			albumList.add(album);
		}
		return albumList;
	}

}
