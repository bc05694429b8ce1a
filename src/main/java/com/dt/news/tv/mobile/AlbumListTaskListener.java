/*
 * Wraps the caller's task listener for the album request. On success it stores the album list in
 * AppState first and then passes the same event on, so the caller sees the albums already in
 * place.
 */
package com.dt.news.tv.mobile;

import com.dt.news.tv.data.AlbumList;

import org.prilarex.util.task.EVAsyncTaskEvent;
import org.prilarex.util.task.IVAsyncTask;
import org.prilarex.util.task.IVAsyncTaskListener;

class AlbumListTaskListener implements IVAsyncTaskListener<AlbumList> {

    final DataLoader loader;
    final IVAsyncTaskListener listener;

    AlbumListTaskListener(DataLoader loader, IVAsyncTaskListener listener) {
        this.loader = loader;
        this.listener = listener;
    }


    @Override
    public void onEvent(EVAsyncTaskEvent event, int position, IVAsyncTask<AlbumList> task) {
        // Start and fail events are dropped here, so the wrapped listener never hears of them.
        if (event == EVAsyncTaskEvent.TASK_SUCCEED) {
            AppState.setAlbums(task.getResult());
            this.listener.onEvent(event, position, task);
        }
    }
}
