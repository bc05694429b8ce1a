/*
 * Process-wide static state shared by the activities and listeners: the news client, albums and
 * selected index, playlist and news index, per-album caches and flags, and the player. initApp
 * must run first, from DtApp.onCreate, because it creates the handler the notifier posts through
 * and builds the player. setAlbums must run before anything calls getCurAlbum. Album changes are
 * broadcast through the global notifier so screens refresh.
 */
package com.dt.news.tv.mobile;

import android.os.Handler;

import com.dt.audio.AudioFocusManager;
import com.dt.control.PlaybackControls;
import com.dt.player.AndroidPlayer;
import com.dt.player.QueuePlayer;
import com.dt.news.tv.data.Album;
import com.dt.news.tv.data.AlbumList;
import com.dt.news.tv.data.NewsItem;
import com.dt.news.tv.data.NewsItemList;
import com.dt.news.tv.request.NewsClientManager;

import java.util.HashMap;
import java.util.LinkedList;

import org.prilarex.client.IVClientConfig;
import org.prilarex.mobile.client.VMobileClientConfig;
import org.prilarex.util.notifier.VNotifier;

public class AppState {
    static QueuePlayer player;
    static Handler mainHandler;
    private static DtApp app;
    private static NewsClientManager client;
    private static NewsItem curNews;
    private static AlbumList albums;
    private static Album curAlbum;
    private static int curAlbumIndex;
    private static NewsItemList playlist;
    private static HashMap<Album, LinkedList<NewsItemList>> albumNewsCache;
    private static HashMap<Album, Boolean> albumFlags;
    static int curNewsIndex;
    public static String version = "1.0.3";


    
    public static NewsClientManager getClient() {
        // Built on first call and reused afterwards.
        if (client == null) {
            IVClientConfig cfg = new VMobileClientConfig();
            // Requests append an action name to this base address, with a 5000 ms timeout. The
            // system property news.url points the app at another server.
            cfg.setHttpTextUrl(System.getProperty("news.url",
                    "http://news.example/e/extend/webserver/people/index.php?act="));
            cfg.setTimeout(5000);
            client = new NewsClientManager(cfg);
        }
        return client;
    }

    public static void setCurAlbumIndex(int index) {
        curAlbumIndex = index;
        // Listeners of notifier id 2 learn that the selected album changed; no data is sent.
        VNotifier.getGlobalNotifier().notifyListener(2, null);
    }

    public static void setCurAlbum(Album album, NewsItemList list) {
        curAlbum = album;
        playlist = list;
        // The player is handed the same list, so the playback order follows the selected album.
        player.setPlaylist(playlist);
    }

    public static void setAlbums(AlbumList albumList) {
        albums = albumList;
        // Selection starts at index 1, and both per-album maps are rebuilt, dropping caches from
        // any earlier list.
        curAlbumIndex = 1;
        albumNewsCache = new HashMap<>();
        albumFlags = new HashMap<>();

        albumFlags.put(albums.get(0), false);
        VNotifier.getGlobalNotifier().notifyListener(1, null);
    }

    public static void setCurNews(NewsItem news) {
        curNews = news;
    }


    public static void initApp(DtApp app) {
        AppState.app = app;
        // Handler() binds to the calling thread's looper, the main thread when called from
        // Application.onCreate, so NotifierHandler posts notifications there.
        mainHandler = new Handler();
        playlist = new NewsItemList();

        curAlbum = new Album();
        initPlayer();
        VNotifier.getGlobalNotifier().setHandler(new NotifierHandler());
    }

    public static void setCurAlbumFlag(boolean flag) {
        albumFlags.put(getCurAlbum(), flag);
    }

    public static void releasePlayer() {
        if (player != null) {
            player.doRelease();
            player = null;
        }
    }

    public static void setCurNewsIndex(int curNewsIndex) {
        AppState.curNewsIndex = curNewsIndex;
    }

    public static void exit() {
        releasePlayer();
        System.exit(0);
    }

    public static AlbumList getAlbums() {
        if (albums == null) {
            albums = new AlbumList();
        }
        return albums;
    }

    public static int getCurAlbumIndex() {
        return curAlbumIndex;
    }

    public static Album getCurAlbum() {
        // Reads the field directly rather than through getAlbums, so setAlbums must have run
        // first.
        return albums.get(curAlbumIndex);
    }

    public static int getCurNewsIndex() {
        return curNewsIndex;
    }

    public static NewsItemList getCurNewsList() {
        return getCurAlbum().getMediaList();
    }

    public static NewsItem getCurNews() {
        // Looks up the item by index in the playlist, while getPlayingNews returns the item last
        // passed to setCurNews; the two can differ.
        return playlist.get(curNewsIndex);
    }


    public static LinkedList<NewsItemList> getAlbumNewsCache() {
        // Each album gets its cache list on first request, and later calls return that same list,
        // so callers can fill it in place.
        LinkedList<NewsItemList> list = albumNewsCache.get(getCurAlbum());

        if (list == null) {
            list = new LinkedList<>();
            albumNewsCache.put(getCurAlbum(), list);
        }

        return list;
    }

    public static boolean isCurAlbumFlag() {
        // Albums with no stored flag count as false.
        if (albumFlags.containsKey(getCurAlbum())) {
            return albumFlags.get(getCurAlbum());
        } else {
            return false;
        }

    }

    public static QueuePlayer getPlayer() {
        return player;
    }

    public static PlaybackControls getPlayerControl() {
        return player;
    }

    public static NewsItem getPlayingNews() {
        return curNews;
    }

    private static void initPlayer() {
        player = new QueuePlayer(new AndroidPlayer(app));
        // The player owns this subscription to notifier id 3, on which PlayerUpdateListener
        // reloads the playlist.
        VNotifier.getGlobalNotifier().addListener(player, 3, new PlayerUpdateListener());
        new AudioFocusManager(app, new PlayerControl());
        player.setStateListener(new PlayerStateListener());
        player.setPlaybackListener(new PlayerEventAdapter());
        player.setQueueListener(new PlayerIndexListener());

    }


}
