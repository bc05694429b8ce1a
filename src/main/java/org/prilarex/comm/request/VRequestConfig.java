/*
 * Request settings with defaults of a 3000 ms timeout and a 0x8000 (32768) file buffer size, on
 * top of the shared communication settings.
 */
package org.prilarex.comm.request;

import org.prilarex.comm.VCommConfig;

public class VRequestConfig extends VCommConfig implements IVRequestConfig {
	
	private static VRequestConfig						DEFAULT_CONFIG;

	private int											mTimeout			=	3000;
	private int											mFileBufferSize		=	0x8000;
	
	/**
	 * Created lazily on the first call; the same instance is returned afterwards, so any change
	 * made to it is seen by every later caller.
	 */
	public static VRequestConfig getDefaultConfig(){
		if(DEFAULT_CONFIG == null)	DEFAULT_CONFIG = new VRequestConfig();
		return DEFAULT_CONFIG;
	}

	@Override
	public int getFileBufferSize() {
		return mFileBufferSize;
	}
	@Override
	public int getTimeout(){
		return mTimeout;
	}
	public void setFileBufferSize(int fileBufferSize) {
		mFileBufferSize = fileBufferSize;
	}
	@Override
	public void setTimeout(int millis) { 
		mTimeout = millis;
	}
}
