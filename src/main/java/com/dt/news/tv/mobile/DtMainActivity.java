/*
 * Main screen feeding NewsListActivity: the album list is the class bar and the current album's
 * stored news list is the item list, both read from AppState on each call. After the view loads it
 * requests the albums, and MainTaskListener then updates the screen for each request. Clicking an
 * album either reuses its loaded news or fetches it. Clicking an item hands the list to the player
 * and opens the play screen.
 */
package com.dt.news.tv.mobile;

import android.view.KeyEvent;

import com.dt.news.tv.mobile.ui.NewsListActivity;

import org.prilarex.util.notifier.VNotifier;
import org.prilarex.util.task.IVAsyncTaskListener;

public class DtMainActivity extends NewsListActivity {


    private DataLoader loader;

    private final IVAsyncTaskListener taskListener = new MainTaskListener(this);

    @Override
    public int getClassCount() {
        return AppState.getAlbums().count();
    }


    @Override
    public String getClassTitle(int index) {
        return AppState.getAlbums().get(index).getTitle();
    }

    @Override
    public void onNewsClicked(int index) {
        AppState.setCurNewsIndex(index);
        // Reassigning the current album pushes its news list to the player before playAt, so the
        // index refers to this list.
        AppState.setCurAlbum(AppState.getCurAlbum(), AppState.getCurNewsList());
        AppState.getPlayer().playAt(index);
        startActivity(DtPlayActivity.class);

    }

    @Override
    public int getSelectedClassIndex() {
        return AppState.getCurNewsList().getIndex();
    }


    @Override
    public String getClassImage(int index) {
        return AppState.getAlbums().get(index).getIcon();
    }


    @Override
    public void onClassClicked(int index) {
        AppState.setCurAlbumIndex(index);
        // An album that already holds news only raises notifier id 5; otherwise a fresh list load
        // starts, which is position 0 in MainTaskListener.
        if (AppState.getCurAlbum().hasMediaList()) {
            VNotifier.getGlobalNotifier().notifyListener(5, null);
        } else {
            loader.refreshNewsList(taskListener);
        }

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Menu key opens the player for the item being played
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            if (AppState.getPlayingNews() == null) {
                // Shown when nothing has been set as the playing item.
                showToast("当前没有播放内容");
            } else {
                startActivity(DtPlayActivity.class);
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected boolean hasMoreNews() {
        return AppState.isCurAlbumFlag();
    }


    @Override
    public String getNewsTitle(int index) {
        return AppState.getCurNewsList().get(index).getTitle();
    }

    @Override
    protected void loadMoreNews() {
        loader.loadMoreNews(taskListener);
    }


    @Override
    protected boolean onBtnBackClick() {
        // When the base class does not handle back, the player is released.
        boolean suc = super.onBtnBackClick();
        if (!suc) {
            AppState.releasePlayer();
        }
        return suc;
    }

    @Override
    protected void onDestroy() {
        AppState.exit();
        super.onDestroy();
    }


    @Override
    public String getNewsDate(int index) {
        return AppState.getCurNewsList().get(index).getDate();
    }

    @Override
    public String getNewsTime(int index) {
        // The duration column shows the audio time, while getNewsPublishTime shows the time slot.
        return AppState.getCurNewsList().get(index).getAudioTime();
    }

    @Override
    public String getNewsPublishTime(int index) {
        return AppState.getCurNewsList().get(index).getTime();
    }

    @Override
    public int getNewsCount() {
        // Zero until albums arrive and the current album has a news list, so the list shows empty
        // instead of reading missing data.
        if (AppState.getAlbums().count() == 0 || !AppState.getCurAlbum().hasMediaList()) {
            return 0;
        } else {
            return AppState.getCurNewsList().count();
        }

    }

    @Override
    public String getNewsImage(int index) {
        return AppState.getCurNewsList().get(index).getSmallImg();
    }

    @Override
    protected boolean isClassSelected(int index) {
        return AppState.getCurAlbumIndex() == index;
    }


    @Override
    protected void onLoadedView() {
        super.onLoadedView();
        loader = new DataLoader();
        loader.requestAlbums(taskListener);
    }
}
