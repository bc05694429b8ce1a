/*
 * Parses a JSON array of news entries into a NewsItemList, one NewsItem per entry in array order.
 * Besides copying fields, parse cuts date and time out of newstime, rewrites the audio duration
 * and uses formatSize to turn the byte count into a short label.
 */
package com.dt.news.tv.parser;

import com.dt.news.tv.data.NewsItem;
import com.dt.news.tv.data.NewsItemList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.prilarex.model.IVModel;

/**
 * 新闻详情列表
 */
public class NewsDetailListParser{
	
	/**
	 * Gives a byte count in K below 1048576 bytes and in M from there up, cut, not rounded, to at
	 * most two decimals: 1536 gives 1.5K, 3500000 gives 3.33M (3.3378...), 512 gives 0.5K and 0
	 * gives 0K.
	 */
	private static String formatSize(long fileSize) {
		String resultStr = "";
		if (0 == fileSize) {
			resultStr = "0K";
		} else {
			String sizes = "KM";
			double value = 0.0;
			if (fileSize >= 1024 * 1024) {
				value = (double) fileSize / (1024 * 1024);
				sizes = sizes.substring(1, 2);
			} else {
				value = (double) fileSize / 1024;
				sizes = sizes.substring(0, 1);
			}
			String valueStr = String.valueOf(value);
			// keep at most two digits after the decimal point
			int postionDot = valueStr.indexOf('.');
			if (-1 == postionDot) {
				postionDot = valueStr.length();
			}else if(postionDot + 3 > valueStr.length()){
				postionDot = valueStr.length();
			}else {
				postionDot += 3;
			}
			resultStr = valueStr.substring(0, postionDot);
			resultStr = resultStr + sizes;
		}
		return resultStr;
	}
	
	public IVModel parse(String responseData) throws JSONException {
		JSONArray jsonArray = new JSONArray(responseData);
		NewsItemList mediaItemList = new NewsItemList();
		int cnt = jsonArray.length();
		for (int i=0; i<cnt; i++){
			JSONObject jsonObj = jsonArray.getJSONObject(i);
			NewsItem newsItem = new NewsItem();
			newsItem.setId(jsonObj.getString("id"));
			newsItem.setTitle(jsonObj.getString("title"));
			newsItem.setSmallImg(jsonObj.getString("titlepic"));
			String date = jsonObj.getString("newstime");
			// substring(5,10) and substring(11,16) give MM-dd and HH:mm for a value shaped like
			// yyyy-MM-dd HH:mm:ss; a string shorter than 16 characters throws
			// StringIndexOutOfBoundsException.
			newsItem.setDate(date.substring(5,10));
			newsItem.setTime(date.substring(11,16));
			newsItem.setAudio(jsonObj.getString("record"));
			
			//"2′42″"
			String time = jsonObj.getString("mp3_time");
			// The prime becomes a colon and the double prime is dropped, so 2′42″ becomes 2:42.
			newsItem.setAudioTime(time.replace('\u2032', ':').replace("\u2033", ""));
			
			// filesize arrives as a string. A non-numeric value throws NumberFormatException,
			// which is not a JSONException.
			long size = Long.parseLong(jsonObj.getString("filesize"));
			newsItem.setAudioSize(size);
			newsItem.setAudioSizeStr(formatSize(size));
			mediaItemList.add(newsItem);
		}
		return mediaItemList;
	}

}
