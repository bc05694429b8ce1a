/*
 * Parses a version-check response object into a VersionInfo holding version, url, content and
 * type.
 */
package com.dt.news.tv.parser;

import com.dt.news.tv.data.VersionInfo;

import org.json.JSONException;
import org.json.JSONObject;
import org.prilarex.model.IVModel;

/**
 * 获取版本更新信息
 */
public class VersionParser{

	public IVModel parse(String responseData) throws JSONException {
		JSONObject jsonObj = new JSONObject(responseData);
		VersionInfo versionInfo = new VersionInfo();
		versionInfo.setVersion(jsonObj.getString("version"));
		versionInfo.setUrl(jsonObj.getString("url"));
		// The content text is read from the key context.
		versionInfo.setContent(jsonObj.getString("context"));
		// type must be numeric, or getInt throws JSONException.
		versionInfo.setType(jsonObj.getInt("type"));
		return versionInfo;
	}

}
