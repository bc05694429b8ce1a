/*
 * Holds the request configuration that requesters read on each call; it stays null until
 * setRequestConfig is called.
 */
package org.prilarex.comm.request;

public class AVRequestConfigurable implements IVRequestConfigurable {
	
	private IVRequestConfig				mRequestConfig;

	public IVRequestConfig getRequestConfig(){
		return mRequestConfig;
	}
	@Override
	public void setRequestConfig(IVRequestConfig config){
		mRequestConfig = config;
	}
}
