/*
 * Parses one news detail object into a NewsItem with content, title, large image and source; a
 * missing key throws JSONException, and other fields such as the id stay unset.
 */
package com.dt.news.tv.parser;

import com.dt.news.tv.data.NewsItem;

import org.json.JSONException;
import org.json.JSONObject;
import org.prilarex.model.IVModel;

public class NewsDetailParser {

	public IVModel parse(String responseData) throws JSONException {
		JSONObject jsonObject = new JSONObject(responseData);
		NewsItem newsItem = new NewsItem();
		newsItem.setContent(jsonObject.getString("newstext"));
		newsItem.setTitle(jsonObject.getString("title"));
		newsItem.setBigImg(jsonObject.getString("contentpic"));
		newsItem.setSource(jsonObject.getString("befrom"));
		
		return newsItem;
	}

}
