/*
 * Wraps the version string of a VersionInfo into a single request parameter named version.
 */
package com.dt.news.tv.params;

import com.dt.news.tv.data.VersionInfo;

import java.util.ArrayList;

import org.prilarex.model.IVModel;
import org.prilarex.model.collection.VSKeyDictionaryEntry;

public class VersionParams {
	
	public ArrayList<VSKeyDictionaryEntry> buildParams(IVModel params) {
		// A model that is not a VersionInfo makes this cast throw ClassCastException.
		VersionInfo versionInfo = (VersionInfo)params;
		ArrayList<VSKeyDictionaryEntry> listParams = new ArrayList<VSKeyDictionaryEntry>();
		VSKeyDictionaryEntry entry = new VSKeyDictionaryEntry("version", versionInfo.getVersion());
		listParams.add(entry);
		return listParams;
	}
	
	
	

}
