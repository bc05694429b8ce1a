/*
 * Robolectric tests of the main screen against the StubNews server. Before each test, StubNews
 * opens DtMainActivity and the class list and news grid are looked up; after each test, the screen
 * is closed. The tests cover the first page shown on open, switching classes with the loading
 * overlay, paging once the selection nears the grid's end, and the failure text when the server
 * address is dead. AppState is read directly to check which class and list are current.
 */
package com.dt.news.tv.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;

import com.dt.news.tv.data.NewsItemList;
import com.dt.news.tv.mobile.ui.ViewIds;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    private DtMainActivity main;
    private ListView classList;
    private GridView grid;

    @Before
    public void openMainScreen() {
        main = StubNews.openMainScreen().get();
        classList = main.findViewById(ViewIds.main_list);
        grid = main.findViewById(ViewIds.main_grid);
    }

    @After
    public void closeMainScreen() {
        StubNews.close(main);
    }

    /**
     * Loading counts as shown only when the background and the loading view are both visible; on
     * failure the loading view hides.
     */
    private boolean loadingShown() {
        return main.findViewById(ViewIds.bg_view).getVisibility() == View.VISIBLE
                && main.findViewById(ViewIds.loading).getVisibility() == View.VISIBLE;
    }

    @Test
    public void opensWithClassesAndFirstClassFirstPage() {
        // The server returns three classes, and the third has an empty icon string.
        assertEquals(3, classList.getAdapter().getCount());
        assertEquals("体育", AppState.getAlbums().get(2).getTitle());
        assertEquals("", AppState.getAlbums().get(2).getIcon());
        assertEquals(0, AppState.getCurAlbumIndex());
        // 30 is one page; the class holds 35 items in all, as the paging test shows, so its last
        // page has 5.
        assertEquals(30, grid.getAdapter().getCount());
        assertFalse(loadingShown());
        assertTrue(AppState.isCurAlbumFlag());

        View cell = grid.getAdapter().getView(0, null, grid);
        // Cell 0 is the newest item, numbered 35, so the grid counts down from 35.
        assertEquals("国内新闻 35", StubNews.text(cell, ViewIds.txt_title));
        assertEquals("03-04", StubNews.text(cell, ViewIds.txt_date));
        assertEquals("4:35", StubNews.text(cell, ViewIds.txt_time));
        assertEquals("12:05", StubNews.text(cell, ViewIds.txt_news_time));
        // The stand-in's news picture is 96 pixels wide, the placeholder 64.
        ImageView image = cell.findViewById(ViewIds.img_news);
        // This polls because the picture loads asynchronously, and it passes only once the
        // downloaded image replaces the placeholder.
        StubNews.waitUntil(() -> image.getDrawable() != null && image.getDrawable().getIntrinsicWidth() == 96);
    }

    @Test
    public void anotherClassIsFetchedOnceThenShownFromItsList() {
        NewsItemList first = AppState.getCurNewsList();

        // The second class has no list yet, so the click shows the loading overlay at once.
        classList.performItemClick(null, 1, 1);
        assertTrue(loadingShown());
        assertEquals("正在努力加载！", StubNews.text(main, ViewIds.txt_loading));
        StubNews.waitUntil(() -> AppState.getCurAlbum().hasMediaList());
        // After the fetched list arrives, draining the main looper runs the posted work that fills
        // the grid.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(8, grid.getAdapter().getCount());
        assertFalse(loadingShown());
        assertFalse(AppState.isCurAlbumFlag());

        // Going back to class 0 shows no loading and gives the very same list object, so no second
        // fetch takes place.
        classList.performItemClick(null, 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(loadingShown());
        assertSame(first, AppState.getCurNewsList());
        assertEquals(30, grid.getAdapter().getCount());
    }

    @Test
    public void selectionNearTheGridEndAddsTheShortLastPage() {
        // The grid counts its cells when it is next laid out.
        StubNews.waitUntil(() -> grid.getCount() == 30);
        // Calling the selection listener at cell 26 of 30 makes the screen fetch the next page.
        grid.getOnItemSelectedListener().onItemSelected(grid, null, 26, 26);
        StubNews.waitUntil(() -> grid.getAdapter().getCount() == 35);
        // Index 34 holds item 1, the oldest, so the five new items come after the first 30.
        assertEquals("国内新闻 1", AppState.getCurNewsList().get(34).getTitle());
        assertFalse(AppState.isCurAlbumFlag());
    }

    @Test
    public void failedLoadShowsTheFailureText() {
        // With the client pointed at a dead address, the next fetch fails.
        AppState.getClient().getRequestConfig().setHttpTextUrl(StubNews.deadUrl());

        classList.performItemClick(null, 2, 2);
        StubNews.waitUntil(() -> "加载失败！请重新加载！".equals(StubNews.text(main, ViewIds.txt_loading)));
        assertEquals(View.VISIBLE, main.findViewById(ViewIds.bg_view).getVisibility());
        // On failure the background stays up and the loading view hides, which leaves the failure
        // text showing.
        assertEquals(View.INVISIBLE, main.findViewById(ViewIds.loading).getVisibility());
        assertFalse(AppState.getCurAlbum().hasMediaList());
    }
}
