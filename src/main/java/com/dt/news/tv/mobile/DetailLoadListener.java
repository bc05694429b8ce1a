/*
 * Relays the events of a task that loads one NewsItem to a wrapped listener. On TASK_SUCCEED it
 * first merges the result into the item that AppState reports as playing. The wrapped listener
 * therefore sees TASK_SUCCEED only after that item has been updated.
 */
package com.dt.news.tv.mobile;

import com.dt.news.tv.data.NewsItem;

import org.prilarex.util.task.EVAsyncTaskEvent;
import org.prilarex.util.task.IVAsyncTask;
import org.prilarex.util.task.IVAsyncTaskListener;

class DetailLoadListener implements IVAsyncTaskListener<NewsItem> {

	DetailLoadListener(DataLoader loader, IVAsyncTaskListener listener) {
		super();
		this.owner = loader;
		this.listener = listener;
	}

	final DataLoader owner;
	final IVAsyncTaskListener listener;

	@Override
	public void onEvent(EVAsyncTaskEvent event, int curIndex,
			IVAsyncTask<NewsItem> task) {
		if (event == EVAsyncTaskEvent.TASK_START) {

		} else if (event == EVAsyncTaskEvent.TASK_SUCCEED) {
			NewsItem result = task.getResult();
			AppState.getPlayingNews().merge(result);
		} else if (event == EVAsyncTaskEvent.TASK_FAIL) {
		}
		listener.onEvent(event, curIndex, task);
	}

}
