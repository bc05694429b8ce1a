/*
 * Splash screen: once its view loads, it slides an image across the screen, and after three
 * seconds SplashJumper opens the main screen and closes this one.
 */
package com.dt.news.tv.mobile;

import android.os.Handler;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import com.dt.news.tv.mobile.ui.BackExitActivity;

import org.prilarex.mobile.ui.widget.VWidgetUtil;

public class DtBeginActivity extends BackExitActivity {
    private ImageView scrollImage;

    private Handler handler;
    private Runnable jumpTask;


    public void scheduleJump() {
        handler.postDelayed(jumpTask, 3000);
    }


    public void startScroll(float from, float to) {
        // Horizontal move only, overshooting at the end, three seconds per pass and restarting,
        // repeated up to Integer.MAX_VALUE times so it lasts the whole splash.
        TranslateAnimation translateAnimation = new TranslateAnimation(from, to, 0, 0);
        translateAnimation.setInterpolator(new OvershootInterpolator());
        translateAnimation.setDuration(3000);
        translateAnimation.setStartOffset(0);
        translateAnimation.setRepeatCount(Integer.MAX_VALUE);
        translateAnimation.setRepeatMode(Animation.RESTART);
        scrollImage.startAnimation(translateAnimation);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.splash;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A splash closed before the three seconds are up opens no main screen.
        handler.removeCallbacks(jumpTask);
        if (scrollImage != null) {
            scrollImage.clearAnimation();
        }
    }

    @Override
    protected void onLoadedView() {
        scrollImage = findImageViewById(R.id.img_scroll);
        jumpTask = new SplashJumper(this);
        // The handler and the task must exist before scheduleJump posts the task.
        handler = new Handler();
        scheduleJump();
        // Slides from the left edge to one full screen width.
        startScroll(0, VWidgetUtil.getScreen(this).getWidth());
    }
}
