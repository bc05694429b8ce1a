/*
 * Request configuration that also holds the task class for asynchronous requests, defaulting to
 * VRequestTask; the manager reads it again each time it creates a task.
 */
package org.prilarex.client;

import org.prilarex.comm.request.VRequestConfig;

public class VClientConfig extends VRequestConfig implements IVClientConfig{
	private Class<? extends IVRequestTask> mRequestTaskClass = VRequestTask.class;

	@Override
	public Class<? extends IVRequestTask> getRequestTaskClass() {
		return mRequestTaskClass;
	}

	public void setRequestTaskClass(Class<? extends IVRequestTask> requestTaskClass) {
		this.mRequestTaskClass = requestTaskClass;
	}
}
