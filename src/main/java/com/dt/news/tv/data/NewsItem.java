/*
 * Key-numbered record of one news item that the player can take as a media source. Slots 0 to 11
 * hold id, title, content, small and big image, date, time, audio link, audio time, audio size,
 * audio size text and source. Setters store and return this for chaining, and getters and
 * has-checks read the same slot. Through DataSource the item reports itself as a URL source whose
 * address is the audio link in slot 7, so a playlist of these items supplies audio links to play.
 */
package com.dt.news.tv.data;

import com.dt.media.model.SourceType;
import com.dt.source.DataSource;

import org.prilarex.model.AVIKeyDictionaryModel;

public class NewsItem extends AVIKeyDictionaryModel implements DataSource {
	/**
	 * Slot 9 is the only long value; the display text of the size is kept apart in slot 10.
	 */
	public NewsItem setAudioSize(long audioSize) {
		putLong(9, audioSize); 
		return this; 
	}
	
	public NewsItem setId(String id) {
		putString(0, id); 
		return this; 
	}
	public NewsItem setTitle(String title) {
		putString(1, title); 
		return this; 
	}
	/**
	 * The playable address is the audio link in slot 7, not an article page.
	 */
	@Override
	public String getUrl() {
		return getAudio();
	}
	public NewsItem setContent(String content) {
		putString(2, content); 
		return this; 
	}
	public String getId() {
		return getString(0);
	}
	public NewsItem setSmallImg(String smallImg) {
		putString(3, smallImg); 
		return this; 
	}
	public String getTitle() {
		return getString(1);
	}
	public NewsItem setBigImg(String bigImg) {
		putString(4, bigImg); 
		return this; 
	}
	public String getContent() {
		return getString(2);
	}
	public NewsItem setDate(String date) {
		putString(5, date); 
		return this; 
	}
	public String getSmallImg() {
		return getString(3);
	}
	public NewsItem setTime(String time) {
		putString(6, time); 
		return this; 
	}
	public String getBigImg() {
		return getString(4);
	}
	public NewsItem setAudio(String audio) {
		putString(7, audio); 
		return this; 
	}
	public String getDate() {
		return getString(5);
	}
	public NewsItem setAudioTime(String audioTime) {
		putString(8, audioTime); 
		return this; 
	}
	public String getTime() {
		return getString(6);
	}
	public NewsItem setAudioSizeStr(String audioSizeStr) {
		putString(10, audioSizeStr); 
		return this; 
	}
	public String getAudio() {
		return getString(7);
	}
	public NewsItem setSource(String source) {
		putString(11, source); 
		return this; 
	}
	public String getAudioTime() {
		return getString(8);
	}
	public long getAudioSize() {
		return getLong(9);
	}
	public String getAudioSizeStr() {
		return getString(10);
	}
	public String getSource() {
		return getString(11);
	}
	/**
	 * Twelve slots, 0 to 11, matching every setter above.
	 */
	@Override
	protected int getMemberCount() {
		return 12;
	}
	public boolean hasId() {
        return has(0);
    }
	public boolean hasTitle() {
        return has(1);
    }
	public boolean hasContent() {
        return has(2);
    }
	public boolean hasSmallImg() {
        return has(3);
    }
	public boolean hasBigImg() {
        return has(4);
    }
	public boolean hasDate() {
        return has(5);
    }
	@Override
    public String toString() {
        StringBuilder ret = new StringBuilder();
        ret.append("{ ");
        if(hasId()) {ret.append("ID="); ret.append(getId()); ret.append("  "); }
        if(hasTitle()) {ret.append("TITLE="); ret.append(getTitle()); ret.append("  "); }
        if(hasContent()) {ret.append("CONTENT="); ret.append(getContent()); ret.append("  "); }
        if(hasSmallImg()) {ret.append("SMALL_IMG="); ret.append(getSmallImg()); ret.append("  "); }
        if(hasBigImg()) {ret.append("BIG_IMG="); ret.append(getBigImg()); ret.append("  "); }
        if(hasDate()) {ret.append("DATE="); ret.append(getDate()); ret.append("  "); }
        if(hasTime()) {ret.append("TIME="); ret.append(getTime()); ret.append("  "); }
        if(hasAudio()) {ret.append("AUDIO="); ret.append(getAudio()); ret.append("  "); }
        if(hasAudioTime()) {ret.append("AUDIO_TIME="); ret.append(getAudioTime()); ret.append("  "); }
        if(hasAudioSize()) {ret.append("AUDIO_SIZE="); ret.append(getAudioSize()); ret.append("  "); }
        if(hasAudioSizeStr()) {ret.append("AUDIO_SIZE_STR="); ret.append(getAudioSizeStr()); ret.append("  "); }
        if(hasSource()) {ret.append("SOURCE="); ret.append(getSource()); ret.append("  "); }
        return ret.toString().trim() + " }";
    }
	public boolean hasTime() {
        return has(6);
    }
	public boolean hasAudio() {
        return has(7);
    }
	public boolean hasAudioTime() {
        return has(8);
    }
	public boolean hasAudioSize() {
        return has(9);
    }
	public boolean hasAudioSizeStr() {
        return has(10);
    }
	public boolean hasSource() {
        return has(11);
    }
	/**
	 * Always URL, marking getUrl's audio link as the kind of address this source gives.
	 */
	@Override
	public SourceType getType() {
		return SourceType.URL;
	}
}
