package com.dt.news.tv.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.dt.news.tv.data.AlbumList;
import com.dt.news.tv.data.NewsItemList;
import com.dt.news.tv.mobile.ui.ViewIds;

import java.net.ServerSocket;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.prilarex.util.notifier.VNotifier;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    private DtMainActivity main;
    private ListView classList;
    private GridView grid;

    @Before
    public void openMainScreen() {
        StubNews.url();
        ShadowChoreographer.setPaused(true);
        AlbumList before = AppState.getAlbums();
        main = Robolectric.buildActivity(DtMainActivity.class).setup().get();
        classList = main.findViewById(ViewIds.main_list);
        grid = main.findViewById(ViewIds.main_grid);
        StubNews.waitUntil(() -> AppState.getAlbums() != before && AppState.getCurAlbum().hasMediaList());
    }

    @After
    public void closeMainScreen() {
        VNotifier.getGlobalNotifier().removeListeners(main);
        AppState.getClient().getRequestConfig().setHttpTextUrl(StubNews.url());
    }

    private String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private boolean loadingShown() {
        return main.findViewById(ViewIds.bg_view).getVisibility() == View.VISIBLE
                && main.findViewById(ViewIds.loading).getVisibility() == View.VISIBLE;
    }

    @Test
    public void opensWithClassesAndFirstClassFirstPage() {
        assertEquals(3, classList.getAdapter().getCount());
        assertEquals("体育", AppState.getAlbums().get(2).getTitle());
        assertEquals("", AppState.getAlbums().get(2).getIcon());
        assertEquals(0, AppState.getCurAlbumIndex());
        assertEquals(30, grid.getAdapter().getCount());
        assertFalse(loadingShown());
        assertTrue(AppState.isCurAlbumFlag());

        View cell = grid.getAdapter().getView(0, null, grid);
        assertEquals("国内新闻 35", text(cell, ViewIds.txt_title));
        assertEquals("03-04", text(cell, ViewIds.txt_date));
        assertEquals("4:35", text(cell, ViewIds.txt_time));
        assertEquals("12:05", text(cell, ViewIds.txt_news_time));
    }

    @Test
    public void anotherClassIsFetchedOnceThenShownFromItsList() {
        NewsItemList first = AppState.getCurNewsList();

        classList.performItemClick(null, 1, 1);
        assertTrue(loadingShown());
        assertEquals("正在努力加载！", text(main.getWindow().getDecorView(), ViewIds.txt_loading));
        StubNews.waitUntil(() -> AppState.getCurAlbum().hasMediaList());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(8, grid.getAdapter().getCount());
        assertFalse(loadingShown());
        assertFalse(AppState.isCurAlbumFlag());

        classList.performItemClick(null, 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(loadingShown());
        assertSame(first, AppState.getCurNewsList());
        assertEquals(30, grid.getAdapter().getCount());
    }

    @Test
    public void selectionNearTheGridEndAddsTheShortLastPage() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(30, grid.getCount());
        grid.getOnItemSelectedListener().onItemSelected(grid, null, 26, 26);
        StubNews.waitUntil(() -> grid.getAdapter().getCount() == 35);
        assertEquals("国内新闻 1", AppState.getCurNewsList().get(34).getTitle());
        assertFalse(AppState.isCurAlbumFlag());
    }

    @Test
    public void failedLoadShowsTheFailureText() throws Exception {
        int closedPort;
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        AppState.getClient().getRequestConfig().setHttpTextUrl("http://127.0.0.1:" + closedPort + "/index.php?act=");

        classList.performItemClick(null, 2, 2);
        StubNews.waitUntil(() -> "加载失败！请重新加载！".equals(text(main.getWindow().getDecorView(), ViewIds.txt_loading)));
        assertEquals(View.VISIBLE, main.findViewById(ViewIds.bg_view).getVisibility());
        assertEquals(View.INVISIBLE, main.findViewById(ViewIds.loading).getVisibility());
        assertFalse(AppState.getCurAlbum().hasMediaList());
    }
}
