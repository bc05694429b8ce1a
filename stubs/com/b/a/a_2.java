/*
 * Stand-in for the outside analytics service that the app calls as com.b.a.a_2: it only logs
 * each screen's pause and resume.
 */
package com.b.a;

import android.content.Context;
import android.util.Log;

public class a_2 {

    public static void a(Context context) {
        Log.i("Analytics", "pause " + context.getClass().getSimpleName());
    }

    public static void b(Context context) {
        Log.i("Analytics", "resume " + context.getClass().getSimpleName());
    }
}
