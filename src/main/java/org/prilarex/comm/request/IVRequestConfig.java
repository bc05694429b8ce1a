/*
 * Adds a file buffer size and a timeout in milliseconds to the shared communication settings.
 */
package org.prilarex.comm.request;

import org.prilarex.comm.IVCommConfig;

public interface IVRequestConfig extends IVCommConfig {
	int getFileBufferSize();
	int getTimeout();
	void setTimeout(int millis);
}
