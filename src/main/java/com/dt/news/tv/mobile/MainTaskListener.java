/*
 * Routes the main screen's request events by position. Position 0 is a fresh list load with
 * loading, success and failure states. Position 1 is loading more, using the screen's separate
 * more-loading calls. Position 2 is the album list, whose success clicks the first item. Events
 * not listed are ignored.
 */
package com.dt.news.tv.mobile;

import org.prilarex.util.task.EVAsyncTaskEvent;
import org.prilarex.util.task.IVAsyncTask;
import org.prilarex.util.task.IVAsyncTaskListener;

class MainTaskListener implements IVAsyncTaskListener {
    final DtMainActivity activity;


    MainTaskListener(DtMainActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onEvent(EVAsyncTaskEvent event, int position, IVAsyncTask task) {
        if (position == 0) {
            if (event == EVAsyncTaskEvent.TASK_START) {
                this.activity.showLoadingIndicator();
            } else if (event == EVAsyncTaskEvent.TASK_SUCCEED) {
                this.activity.onDataReset();
            } else if (event == EVAsyncTaskEvent.TASK_FAIL) {
                this.activity.showLoadFailed();
            }

        } else if (position == 1) {
            if (event == EVAsyncTaskEvent.TASK_START) {
                this.activity.showLoading();
            } else if (event == EVAsyncTaskEvent.TASK_SUCCEED) {
                this.activity.onDataLoaded();
            } else if (event == EVAsyncTaskEvent.TASK_FAIL) {
                this.activity.onLoadFailed();
            }
        } else if (position == 2) {
            // Position 2 reaches here only on success, since AlbumListTaskListener drops its other
            // events.
            if (event == EVAsyncTaskEvent.TASK_SUCCEED) {
                activity.clickFirstItem();
            }
        }
    }
}
