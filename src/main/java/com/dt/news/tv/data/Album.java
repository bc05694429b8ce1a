/*
 * Key-numbered record of one news album. Each setter stores a value under a fixed integer slot (0
 * id, 1 title, 2 icon, 3 news list, 4 page size, 5 current page, 6 begin media id, 7 end media id)
 * and returns this for chaining. Each getter and has-check reads the same slot. The data loader
 * builds one with id, page size and a media-id range as a request parameter.
 */
package com.dt.news.tv.data;

import org.prilarex.model.AVIKeyDictionaryModel;

public class Album extends AVIKeyDictionaryModel  {
	public Album setId(int id) {
		putInt(0, id); 
		return this; 
	}
	public Album setBeginMediaId(long beginMediaId) {
		putLong(6, beginMediaId); 
		return this; 
	}
	public Album setMediaList(NewsItemList mediaList) {
		putModel(3, mediaList); 
		return this; 
	}
	public Album setTitle(String title) {
		putString(1, title); 
		return this; 
	}
	public Album setPerPage(int perPage) {
		putInt(4, perPage); 
		return this; 
	}
	public Album setEndMediaId(long endMediaId) {
		putLong(7, endMediaId); 
		return this; 
	}
	public Album setIcon(String icon) {
		putString(2, icon); 
		return this; 
	}

	public String getTitle() {
		return getString(1);
	}
	public String getIcon() {
		return getString(2);
	}
	public NewsItemList getMediaList() {
		return (NewsItemList) getModel(3, NewsItemList.class);
	}
	public int getPerPage() {
		return getInt(4);
	}
	/**
	 * Slot 5 has no setter in this class; only this getter and hasCurPage read it.
	 */
	public int getCurPage() {
		return getInt(5);
	}
	public long getBeginMediaId() {
		return getLong(6);
	}
	
	public long getEndMediaId() {
		return getLong(7);
	}
	public boolean hasId() {
        return has(0);
    }
	public boolean hasTitle() {
        return has(1);
    }
	public boolean hasIcon() {
        return has(2);
    }
	public boolean hasMediaList() {
        return has(3);
    }
	public boolean hasPerPage() {
        return has(4);
    }
	public boolean hasCurPage() {
        return has(5);
    }
	public boolean hasBeginMediaId() {
        return has(6);
    }
	public boolean hasEndMediaId() {
        return has(7);
    }
	public int getId() {
		return getInt(0);
	}
	@Override
	protected int getMemberCount() {
		return 8;
	}
	@Override
    public String toString() {
        // Lists only the slots that are set, each as NAME=value plus two spaces, and trim drops
        // the last spaces before the closing brace. So id 5 and title A give "{ ID=5  TITLE=A }",
        // and an empty record gives "{ }".
        StringBuilder ret = new StringBuilder();
        ret.append("{ ");
        if(hasId()) { ret.append("ID="); ret.append(getId()); ret.append("  "); }
        if(hasTitle()) {ret.append("TITLE="); ret.append(getTitle()); ret.append("  "); }
        if(hasIcon()) {ret.append("ICON="); ret.append(getIcon()); ret.append("  "); }
        if(hasMediaList()) {ret.append("MEDIA_LIST="); ret.append(getMediaList()); ret.append("  "); }
        if(hasPerPage()) {ret.append("PER_PAGE="); ret.append(getPerPage()); ret.append("  "); }
        if(hasCurPage()) {ret.append("CUR_PAGE="); ret.append(getCurPage()); ret.append("  "); }
        if(hasBeginMediaId()) {ret.append("BEGIN_MEDIA_ID="); ret.append(getBeginMediaId()); ret.append("  "); }
        if(hasEndMediaId()) {ret.append("END_MEDIA_ID="); ret.append(getEndMediaId()); ret.append("  "); }
        return ret.toString().trim() + " }";
    }
}
