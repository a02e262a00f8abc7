/*
 * Wraps one static Handler on the main looper so that code on any thread can post, delay or cancel
 * Runnables to run on the UI thread.
 */
package com.renmetix.newsapp.Utils;

import android.os.Handler;
import android.os.Looper;

public class HandlerUtil {

    private static Handler handler = new Handler(Looper.getMainLooper());

    public static void start(Runnable work) {
        handler.post(work);
    }

    public static void startDelay(Runnable work, int timeMs) {
        handler.postDelayed(work, timeMs);
    }

    public static void removeRunnable(Runnable work) {
        handler.removeCallbacks(work);
    }
}
