/*
 * Application entry that sets up AppState before any activity runs.
 */
package com.dt.news.tv.mobile;

import android.app.Application;

public class DtApp extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        AppState.initApp(this);
    }
}
