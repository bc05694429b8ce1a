/*
 * Delayed task that opens the main screen and finishes the splash, so back does not return to it.
 */
package com.dt.news.tv.mobile;

class SplashJumper implements Runnable {
    final DtBeginActivity activity;


    SplashJumper(DtBeginActivity activity) {
        this.activity = activity;
    }


    @Override
    public void run() {
        this.activity.startActivity(DtMainActivity.class);
        this.activity.finish();
    }
}
