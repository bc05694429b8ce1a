package com.dt.news.tv.parser;

import com.dt.news.tv.data.VersionInfo;
import com.dt.news.tv.json.JsonException;
import com.dt.news.tv.json.JsonObject;

import org.prilarex.model.IVModel;

/**
 * 获取版本更新信息
 */
public class VersionParser{

	public IVModel parse(String responseData) throws JsonException {
		JsonObject jsonObj = new JsonObject(responseData);
		VersionInfo versionInfo = new VersionInfo();
		versionInfo.setVersion(jsonObj.getString("version"));
		versionInfo.setUrl(jsonObj.getString("url"));
		// The update text is read from the key "context". Type is the only field read as an
		// integer.
		versionInfo.setContent(jsonObj.getString("context"));
		versionInfo.setType(jsonObj.getInt("type"));
		return versionInfo;
	}

}
