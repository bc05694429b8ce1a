package org.prilarex.mobile.client;

import org.prilarex.client.VRequestTask;

/**
 * A request task run by VMobileTaskWorker. It must be started on the main thread, so the worker's
 * handler posts the end event there.
 */
public class VMobileRequestTask<T> extends VRequestTask<T> {

	@Override
	protected void executeWorker() {
		onTaskStart();
		new Thread(new VMobileTaskWorker<T>(this)).start();
	}
}
