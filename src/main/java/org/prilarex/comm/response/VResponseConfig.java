/*
 * Response-side settings layered on VCommConfig: database connection details, upload and save
 * directories, an idle time, outer cache server addresses, and flags for whether a database and a
 * cache are used. Each is a plain field with a default, read and replaced through getters and
 * setters that do no checking.
 */
package org.prilarex.comm.response;

import org.prilarex.comm.VCommConfig;

public class VResponseConfig extends VCommConfig implements IVResponseConfig {
	
	private static VResponseConfig DEFAULT_CONFIG;
	
	/**
	 * Creates the shared default on the first call; later calls return that same object, so
	 * setters applied to it affect every later caller.
	 */
	public static VResponseConfig getDefaultConfig() {
		if (DEFAULT_CONFIG == null) {
			DEFAULT_CONFIG = new VResponseConfig();
		}
		
		return DEFAULT_CONFIG;
	}
	
	private String mDBHost = "localhost";
	private int mDBPort = 3306;
	private String mDBUser = "root";
	private String mDBPassword = "YOUR_DB_PASSWORD";
	
	/**
	 * Directory defaults are Windows-style paths, and nothing here checks that they exist.
	 */
	private String mUploadDir = "C://upload";
	
	private String mSaveDir = "C://save";
	
	private int mIdleTime = 10;
	
	private boolean mHasDB = true;
	
	/**
	 * Each entry is a host:port string; getOuterCacheServers returns this array itself, so
	 * changing its elements changes the config.
	 */
	private String[] mOuterCacheServers = new String[] {"localhost:11211"};
	
	private boolean mHasCache = true;

	public String getDBHost() {
		return mDBHost;
	}

	public String getDBPassword() {
		return mDBPassword;
	}

	public int getDBPort() {
		return mDBPort;
	}

	public String getDBUser() {
		return mDBUser;
	}

	public int getIdleTime() {
		return mIdleTime;
	}

	public String[] getOuterCacheServers() {
		return mOuterCacheServers;
	}

	public String getSaveDir() {
		return mSaveDir;
	}

	public String getUploadDir() {
		return mUploadDir;
	}

	public boolean hasCache() {
		return mHasCache;
	}

	public boolean hasDB() {
		return mHasDB;
	}

	public void setDBHost(String dbhost) {
		mDBHost = dbhost;
	}

	public void setDBPassword(String dbpwd) {
		mDBPassword = dbpwd;
	}

	public void setDBPort(int dbport) {
		mDBPort = dbport;
	}

	public void setDBUser(String dbuser) {
		mDBUser = dbuser;
	}

	public void setHasCache(boolean hasCache) {
		mHasCache = hasCache;
	}

	public void setHasDB(boolean hasDB) {
		mHasDB = hasDB;
	}

	public void setIdleTime(int idleTime) {
		mIdleTime = idleTime;
	}

	public void setOuterCacheServers(String[] outerCacheServers) {
		mOuterCacheServers = outerCacheServers;
	}

	public void setSaveDir(String saveDir) {
		mSaveDir = saveDir;
	}

	public void setUploadDir(String uploadDir) {
		mUploadDir = uploadDir;
	}
}
