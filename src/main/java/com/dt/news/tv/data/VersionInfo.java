/*
 * Key-numbered record of version details: slot 0 holds the version text, 1 the content, 2 the url
 * and 3 an integer type, with chaining setters, getters and has-checks on the same slots. toString
 * lists only the set slots, so version "2" and type 1 print "{ VERSION=2  TYPE=1 }".
 */
package com.dt.news.tv.data;

import org.prilarex.model.AVIKeyDictionaryModel;

public class VersionInfo extends AVIKeyDictionaryModel  {
	public VersionInfo setType(int type) {
		putInt(3, type); 
		return this; 
	}
	public VersionInfo setVersion(String version) {
		putString(0, version); 
		return this; 
	}
	public String getVersion() {
		return getString(0);
	}
	public VersionInfo setContent(String content) {
		putString(1, content); 
		return this; 
	}
	public String getContent() {
		return getString(1);
	}
	public VersionInfo setUrl(String url) {
		putString(2, url); 
		return this; 
	}
	public String getUrl() {
		return getString(2);
	}
	public int getType() {
		return getInt(3);
	}
	public boolean hasVersion() {
        return has(0);
    }
	public boolean hasContent() {
        return has(1);
    }
	public boolean hasUrl() {
        return has(2);
    }
	public boolean hasType() {
        return has(3);
    }
	@Override
	protected int getMemberCount() {
		return 4;
	}
	@Override
    public String toString() {
        StringBuilder ret = new StringBuilder();
        ret.append("{ ");
        if(hasVersion()) {ret.append("VERSION="); ret.append(getVersion()); ret.append("  "); }
        if(hasContent()) {ret.append("CONTENT="); ret.append(getContent()); ret.append("  "); }
        if(hasUrl()) {ret.append("URL="); ret.append(getUrl()); ret.append("  "); }
        if(hasType()) {ret.append("TYPE="); ret.append(getType()); ret.append("  "); }
        return ret.toString().trim() + " }";
    }
}
