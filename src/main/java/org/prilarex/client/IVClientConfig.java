/*
 * Request configuration extended with the task class used for asynchronous client requests.
 */
package org.prilarex.client;

import org.prilarex.comm.request.IVRequestConfig;

public interface IVClientConfig extends IVRequestConfig{
	public Class<? extends IVRequestTask> getRequestTaskClass();
}
