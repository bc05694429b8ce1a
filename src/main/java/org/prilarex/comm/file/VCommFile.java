/*
 * Describes one file to be transferred as a key-indexed dictionary: slot 0 holds the caller's key,
 * slot 1 the sender's path and slot 2 the length in bytes, so getMemberCount returns 3. The local
 * File and its real path are kept in plain fields outside the dictionary. The receiving side fills
 * them with makeFile or setFile, while the client path stays as it was received.
 */
package org.prilarex.comm.file;

import java.io.File;

import org.prilarex.model.AVIKeyDictionaryModel;

public class VCommFile extends AVIKeyDictionaryModel {
	
	private static final int 					KEY_FILEKEY			=	0;
	private static final int 					KEY_FILELENGHT		=	2;
	private static final int 					KEY_FILEPATH		=	1;
	
	private String								mFileRealPath;
	private File								mFile;
	
	/**
	 * Leaves the file fields null, so getFile and getFileRealPath return null until makeFile or
	 * setFile runs.
	 */
	public VCommFile() {}
	
	public VCommFile(String key, File file) {
		mFile = file;
		mFileRealPath = mFile.getPath();
		putString(KEY_FILEKEY, key);
		// File.length() returns 0 for a file that does not exist, so a missing file is recorded
		// with length 0.
		putLong(KEY_FILELENGHT, mFile.length());
		putString(KEY_FILEPATH, mFileRealPath);
	}
	
	public File getFile(){
		return mFile;
	}
	public String getFileClientPath() {
		return getString(KEY_FILEPATH);
	}
	public String getFileKey() {
		return getString(KEY_FILEKEY);
	}
	public long getFileLength(){
		return getLong(KEY_FILELENGHT);
	}
	public String getFileRealPath(){
		return mFileRealPath;
	}
	@Override
	protected int getMemberCount() {
		return 3;
	}
	public File makeFile(String realPath) {
		mFileRealPath = realPath;
		mFile = new File(mFileRealPath);
		return mFile;
	}
	public void setFile(File file){
		mFile = file;
		mFileRealPath = mFile.getPath();
	}
	@Override
	public String toString() {
		StringBuilder b = new StringBuilder();
		b.append("{ ");
		if(has(KEY_FILEKEY)) {
			b.append("FILEKEY=");
			b.append(getFileKey());
			b.append("  ");
		}
		if(has(KEY_FILELENGHT)) {
			b.append("FILELENGHT=");
			b.append(getFileLength());
			b.append("  ");
		}
		if(has(KEY_FILEPATH)) {
			b.append("FILEPATH=");
			b.append(getFileRealPath());
			b.append("  ");
		}
		// trim drops the trailing two spaces before the closing brace; with no keys set the result
		// is "{ }".
		return b.toString().trim() + " }";
	}
}
