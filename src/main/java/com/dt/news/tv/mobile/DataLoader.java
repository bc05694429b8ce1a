/*
 * Sends the news requests through AppState's client and keeps one request task at a time: starting
 * a news list, more-news or detail request cancels the one still running. The second number passed
 * to the client is 0 for a fresh list, 1 for more news, and 2 for albums and detail. These match
 * the position cases that MainTaskListener handles.
 */
package com.dt.news.tv.mobile;

import com.dt.news.tv.data.Album;
import com.dt.news.tv.data.NewsItem;
import com.dt.news.tv.data.NewsItemList;

import java.util.LinkedList;

import org.prilarex.client.IVRequestTask;
import org.prilarex.util.task.IVAsyncTaskListener;

public class DataLoader {

    private IVRequestTask requestTask;


    private void requestNewsList(final IVAsyncTaskListener listener) {

        if (requestTask != null) {
            requestTask.cancelTask();
        }


        final Album targetAlbum = AppState.getCurAlbum();
        Album param = new Album();
        // A fresh parameter record carries only the album id and page size 30, not the album's
        // stored items.
        param.setId(targetAlbum.getId());
        param.setPerPage(30);
        requestTask = AppState.getClient().requestNewsList(param, 0, new NewsLoadListener(this, targetAlbum, listener));
    }


    public void requestAlbums(IVAsyncTaskListener listener) {
        AppState.getClient().requestNewsClass(2, new AlbumListTaskListener(this, listener));
    }

    public void requestDetail(final int position, final IVAsyncTaskListener listener) {
        if (requestTask != null) {
            requestTask.cancelTask();
        }

        NewsItem item = AppState.getCurNews();

        AppState.setCurNews(item);

        NewsItem param = new NewsItem();

        param.setId(item.getId());

        requestTask = AppState.getClient().requestNewsContent(param, 2, new DetailLoadListener(this, listener));
    }


    public void refreshNewsList(IVAsyncTaskListener listener) {
        requestNewsList(listener);
    }

    public void loadMoreNews(IVAsyncTaskListener listener) {
        if (requestTask != null) {
            requestTask.cancelTask();
        }


        Album targetAlbum = AppState.getCurAlbum();
        NewsItemList currentNews = targetAlbum.getMediaList();

        LinkedList<NewsItemList> albumCache = AppState.getAlbumNewsCache();
        Album param = new Album();
        param.setId(targetAlbum.getId());
        param.setPerPage(30);
        // The begin id is the last shown item's id, and the end id is the first item of the first
        // cached page, or 1 with no cache; both ids must parse as long numbers. Example: shown ids
        // ending at 91 with an empty cache give the range 91 to 1.
        param.setBeginMediaId(Long.parseLong(currentNews.get(currentNews.count() - 1).getId()));
        if (AppState.getAlbumNewsCache().size() > 0) {
            param.setEndMediaId(Long.parseLong(albumCache.get(0).get(0).getId()));
        } else {
            param.setEndMediaId(1L);
        }


        requestTask = AppState.getClient().requestNewsList(param, 1,
                new MergeLoadListener(this, albumCache, currentNews, listener));
    }
}
