/*
 * Parses a response holding newsClass and newsList arrays into an AlbumList. Two fixed albums with
 * ids -1 and 0 always come first, followed by one album per newsClass entry. newsList is
 * serialized back to text, parsed by NewsDetailListParser and attached to the id 0 album.
 */
package com.dt.news.tv.parser;

import com.dt.news.tv.data.Album;
import com.dt.news.tv.data.AlbumList;
import com.dt.news.tv.data.NewsItemList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.prilarex.model.IVModel;

/**
 * 获取最新数据
 */
public class NewsClassParser{

	public IVModel parse(String responseData) throws JSONException {
		JSONObject jsonObject = new JSONObject(responseData);
		JSONArray jsonArray = jsonObject.getJSONArray("newsClass");
		
		AlbumList albumList = new AlbumList();
		
		Album favoriteAlbum = new Album();
		favoriteAlbum.setId(-1);
		favoriteAlbum.setTitle("收藏");
		favoriteAlbum.setIcon("");
		albumList.add(favoriteAlbum);

		Album allAlbum = new Album();
		allAlbum.setId(0);
		allAlbum.setTitle("最新");
		allAlbum.setIcon("");
		albumList.add(allAlbum);
		
		int cnt = jsonArray.length();
		for (int i=0; i<cnt; i++){
			JSONObject jsonObj = jsonArray.getJSONObject(i);
			
			Album album = new Album();
			album.setId(jsonObj.getInt("id"));
			album.setTitle(jsonObj.getString("title"));
			// A missing image gives an empty icon, while a missing id or title throws
			// JSONException.
			album.setIcon(jsonObj.optString("image", ""));
			
			albumList.add(album);
		}
		
		//最新
		JSONArray jsonArrayList = jsonObject.getJSONArray("newsList");
		NewsItemList mediaItemList = (NewsItemList)new NewsDetailListParser().parse(jsonArrayList.toString());
		// Index 1 holds the id 0 album only because it is the second album added; reordering the
		// fixed albums would attach the news to the wrong one.
		albumList.get(1).setMediaList(mediaItemList);
		return albumList;
	}

}
