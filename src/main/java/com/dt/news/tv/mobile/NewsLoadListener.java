/*
 * Handles the task that loads an album's first page. On success it hands the list to the album and
 * sets the album flag to true only for a full page of 30 or more items. It then sends global
 * notification 5. Failures only print the stack trace, and every event is then forwarded.
 */
package com.dt.news.tv.mobile;

import com.dt.news.tv.data.Album;
import com.dt.news.tv.data.NewsItemList;

import org.prilarex.util.notifier.VNotifier;
import org.prilarex.util.task.EVAsyncTaskEvent;
import org.prilarex.util.task.IVAsyncTask;
import org.prilarex.util.task.IVAsyncTaskListener;

class NewsLoadListener implements IVAsyncTaskListener<NewsItemList> {
	NewsLoadListener(DataLoader loader, Album store,
			IVAsyncTaskListener listener) {
		super();
		this.owner = loader;
		this.store = store;
		this.listener = listener;
	}

	final DataLoader owner;
	final Album store;
	final IVAsyncTaskListener listener;

	@Override
	public void onEvent(EVAsyncTaskEvent event, int curIndex,
			IVAsyncTask<NewsItemList> task) {
		if (event == EVAsyncTaskEvent.TASK_START) {

		} else if (event == EVAsyncTaskEvent.TASK_SUCCEED) {
			NewsItemList acItemList = task.getResult();
			store.setMediaList(acItemList);
			// a page shorter than 30 items ends the album
			if (acItemList.count() < 30) {
				AppState.setCurAlbumFlag(false);
			} else {
				AppState.setCurAlbumFlag(true);
			}
			// 5: news data refreshed
			VNotifier.getGlobalNotifier().notifyListener(5, null);
		} else if (event == EVAsyncTaskEvent.TASK_FAIL) {
			Throwable error = task.getError();
			error.printStackTrace();
		}

		// This is called after notification 5, so listeners of 5 react before the wrapped listener
		// gets TASK_SUCCEED.
		listener.onEvent(event, curIndex, task);
	}

}
