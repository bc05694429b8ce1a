/*
 * Lets a caller inject the request configuration into a requester.
 */
package org.prilarex.comm.request;

public interface IVRequestConfigurable {
	void setRequestConfig(IVRequestConfig config);
}
