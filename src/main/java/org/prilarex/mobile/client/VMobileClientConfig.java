package org.prilarex.mobile.client;

import org.prilarex.client.VClientConfig;

/**
 * Client config for Android: request tasks work on a worker thread and report their end on the
 * main thread, where listeners may touch views.
 */
public class VMobileClientConfig extends VClientConfig {

	public VMobileClientConfig() {
		setRequestTaskClass(VMobileRequestTask.class);
	}
}
