/*
 * Play screen over NewsPlayActivity: on view load it requests detail for the current item and
 * subscribes to notifier id 258, which carries the new play index when the queue moves. The D-pad
 * steps through the queue. The center key reloads the detail or toggles playback, and the refresh
 * button reloads the detail.
 */
package com.dt.news.tv.mobile;

import android.view.KeyEvent;
import android.view.View;

import com.dt.news.tv.data.NewsItem;
import com.dt.news.tv.mobile.ui.NewsPlayActivity;

import org.prilarex.util.notifier.VNotifier;

public class DtPlayActivity extends NewsPlayActivity {


    private DataLoader loader;

    final void loadDetail(int position) {
        loader.requestDetail(position, new PlayTaskListener(this));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // D-pad: left/right switch items, center plays or toggles playback
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                AppState.getPlayerControl().playPrevious();
                return true;
            }
            if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                AppState.getPlayerControl().playNext();
                return true;
            }
            if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
                if (pendingPlay) {
                    loadDetail(AppState.getCurNewsIndex());
                } else {
                    AppState.getPlayerControl().togglePlayback();
                }
            }
        }


        return super.onKeyDown(keyCode, event);
    }

    Boolean pendingPlay = false;

    /**
     * The refresh button, shown after a failed load, loads again as the center key does.
     */
    @Override
    public void onClick(View v) {
        loadDetail(AppState.getCurNewsIndex());
    }

    public void showCurrentInfo() {
        NewsItem item = AppState.getPlayingNews();
        // Reads the item set by setCurNews, which requestDetail sets before sending, so a detail
        // request must have been made first.
        showNews(item.getBigImg(), item.getSource(), item.getTitle(), item.getContent());
    }

    @Override
    protected void onLoadedView() {
        super.onLoadedView();

        loader = new DataLoader();
        loadDetail(0);


        VNotifier.getGlobalNotifier().addListener(this, 258, new PlayPositionListener(this));
    }
}
