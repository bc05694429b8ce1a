/*
 * Stand-in for the outside analytics service that the app calls as com.b.a.Analytics: it only logs
 * each screen's pause and resume.
 */
package com.b.a;

import android.content.Context;
import android.util.Log;

public class Analytics {

    public static void onPause(Context context) {
        Log.i("Analytics", "pause " + context.getClass().getSimpleName());
    }

    public static void onResume(Context context) {
        Log.i("Analytics", "resume " + context.getClass().getSimpleName());
    }
}
