/*
 * Holds one IVResponseConfig supplied through setResponseConfig; getResponseConfig returns null
 * until a config has been set.
 */
package org.prilarex.comm.response;

public abstract class AVResponseConfigurable implements IVResponseConfigurable {
	
	private IVResponseConfig mResponseConfig;

	public IVResponseConfig getResponseConfig() {
		return mResponseConfig;
	}

	public void setResponseConfig(IVResponseConfig config) {
		mResponseConfig = config;
	}
	
}
