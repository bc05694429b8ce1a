/*
 * Drives the play screen from task events: TASK_START shows loading, TASK_SUCCEED shows content
 * and resumes any pending play, and TASK_FAIL shows the failure view.
 */
package com.dt.news.tv.mobile;

import org.prilarex.util.task.EVAsyncTaskEvent;
import org.prilarex.util.task.IVAsyncTask;
import org.prilarex.util.task.IVAsyncTaskListener;

class PlayTaskListener implements IVAsyncTaskListener {

	PlayTaskListener(DtPlayActivity activity) {
		super();
		this.activity = activity;
	}

	final DtPlayActivity activity;

	@Override
	public void onEvent(EVAsyncTaskEvent event, int curIndex, IVAsyncTask task) {
		if (event == EVAsyncTaskEvent.TASK_SUCCEED) {
			if (activity.pendingPlay) {
				activity.pendingPlay = false;
				AppState.getPlayer().playAt(
						AppState.getCurNewsIndex());
			}
			activity.showCurrentInfo();
			activity.showContent();
		} else if (event == EVAsyncTaskEvent.TASK_FAIL) {
			activity.showLoadFailed();
			// Every failure leaves pendingPlay true, so stop runs only on the first of several
			// failures in a row. The next success then plays the current news index.
			if (!activity.pendingPlay) {
				AppState.getPlayer().stop();
			}
			activity.pendingPlay = true;
		} else if (event == EVAsyncTaskEvent.TASK_START) {
			activity.showLoading();
		}

	}

}
