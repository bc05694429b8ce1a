/*
 * Handles the task that loads a further page of news. On success it merges the returned
 * NewsItemList into a shared store, sometimes followed by one queued list. On failure it prints
 * the stack trace. Every event, TASK_START included, is then passed on to the wrapped listener.
 */
package com.dt.news.tv.mobile;

import java.util.LinkedList;

import com.dt.news.tv.data.NewsItemList;

import org.prilarex.util.task.EVAsyncTaskEvent;
import org.prilarex.util.task.IVAsyncTask;
import org.prilarex.util.task.IVAsyncTaskListener;

class MergeLoadListener implements IVAsyncTaskListener<NewsItemList> {

	MergeLoadListener(DataLoader loader, LinkedList pendingJobList,
			NewsItemList store, IVAsyncTaskListener listener) {
		super();
		this.owner = loader;
		this.pendingJobList = pendingJobList;
		this.store = store;
		this.listener = listener;
	}

	final DataLoader owner;
	final LinkedList pendingJobList;
	final NewsItemList store;
	final IVAsyncTaskListener listener;

	@Override
	public void onEvent(EVAsyncTaskEvent event, int curIndex,
			IVAsyncTask<NewsItemList> task) {
		if (event == EVAsyncTaskEvent.TASK_START) {

		} else if (event == EVAsyncTaskEvent.TASK_SUCCEED) {
			NewsItemList result = task.getResult();

			// A page under 30 items is merged and clears the album flag when nothing is pending;
			// otherwise the oldest pending list is merged right after this result.
			if (result.count() < 30) {
				if (pendingJobList.size() == 0) {
					AppState.setCurAlbumFlag(false);
					store.merge(result);
				} else {
					// Calling get(0) and then remove(0) takes the head of the queue, so with two
					// lists pending only the first is merged here. The second waits for a later
					// short result.
					NewsItemList next = (NewsItemList) pendingJobList.get(0);
					pendingJobList.remove(0);
					store.merge(result);
					store.merge(next);
				}
			} else {
				store.merge(result);
			}

		} else if (event == EVAsyncTaskEvent.TASK_FAIL) {
			Throwable error = task.getError();
			error.printStackTrace();
		}
		// This runs after the merge, so the wrapped listener sees TASK_SUCCEED with the store
		// already updated.
		listener.onEvent(event, curIndex, task);
	}

}
