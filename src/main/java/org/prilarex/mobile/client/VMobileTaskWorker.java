/*
 * Runs an AVBaseAsyncTask in order (onTaskReady, onTaskDo, onTaskDone), storing either the result
 * or the thrown exception. It then posts onTaskEnd through one static Handler, bound to the looper
 * of the thread that first initialized this class.
 */
package org.prilarex.mobile.client;

import android.os.Handler;

import org.prilarex.util.task.AVBaseAsyncTask;

public class VMobileTaskWorker<T> implements Runnable {

	private static final Handler HANDLER = new Handler();

	AVBaseAsyncTask<T> mTask;

	@Override
	public void run() {
		try {
			mTask.onTaskReady();
			mTask.setResult(mTask.onTaskDo());
		} catch (Exception e) {
			mTask.setError(e);
		}
		mTask.onTaskDone();
		HANDLER.post(new Runnable() {

			@Override
			public void run() {
				mTask.onTaskEnd();
			}
		});
	}

	public VMobileTaskWorker(AVBaseAsyncTask<T> task) {
		mTask = task;
	}
}
