/*
 * Exposes typed, task-based requests for the channel list, the news in one album and one item's
 * content, all sent over HTTP. Each method passes a protocol number that the request protocol maps
 * to a name, parameters and a parser. The two overrides wire that protocol and the HTTP IO into
 * the base client manager.
 */
package com.dt.news.tv.request;

import com.dt.news.tv.data.Album;
import com.dt.news.tv.data.AlbumList;
import com.dt.news.tv.data.NewsItem;
import com.dt.news.tv.data.NewsItemList;

import org.prilarex.client.IVClientConfig;
import org.prilarex.client.IVRequestTask;
import org.prilarex.client.VClientManager;
import org.prilarex.comm.request.EVModelOperation;
import org.prilarex.comm.request.EVRequestIOType;
import org.prilarex.comm.request.IVTextRequester;
import org.prilarex.comm.request.io.IVTextRequestIO;
import org.prilarex.util.task.IVAsyncTaskListener;

//
// 命名请遵循[请求方式][请求内容]的格式
//
public class NewsClientManager extends VClientManager {

    /**
     * Shared IO type for all three request methods.
     */
    private static final EVRequestIOType requestIoType = EVRequestIOType.HTTP;
    
    public NewsClientManager(IVClientConfig config) {
        super(config);
    }
    
    public IVRequestTask<AlbumList> requestNewsClass(int protocol, IVAsyncTaskListener<AlbumList> listener) {
        return requestTextWithTask(requestIoType, 1, null, EVModelOperation.REPLACE, AlbumList.class, protocol, listener);
    }
    public IVRequestTask<NewsItemList> requestNewsList(Album album, int protocol, IVAsyncTaskListener<NewsItemList> listener) {
        return requestTextWithTask(requestIoType, 2, album, EVModelOperation.REPLACE, NewsItemList.class, protocol, listener);
    }
    public IVRequestTask<NewsItem> requestNewsContent(NewsItem item, int protocol, IVAsyncTaskListener<NewsItem> listener) {
        // Uses MERGE with the item itself as request model and passes no result class, unlike the
        // two list requests.
        return requestTextWithTask(requestIoType, 3, item, EVModelOperation.MERGE, null, protocol, listener);
    }
    
    //使用NewsTextRequester，并为其设置协议包
    @Override
    protected IVTextRequester createTextRequester() {
        // The requester has no protocol until setProtocol is called, and requestText uses it
        // without a check, so it must be set before the requester is returned.
        NewsTextRequester tb = new NewsTextRequester();
        tb.setProtocol(new NewsRequestProtocol());
        return tb;
    }
    
    //这里使用HttpTextRequestIO
    @Override
    protected IVTextRequestIO getTextRequestHttpIO() {
        return new HttpTextRequestIO();
    }

}
