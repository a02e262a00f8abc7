package com.renmetix.newsapp.utils;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * The screen's size in pixels and its display metrics. The metrics of the last instance made are
 * kept in sDisplayMetrics (and displayMetrics) for code without a context.
 */
public class PhoneSizeUtil {
    public static DisplayMetrics sDisplayMetrics;
    public static DisplayMetrics displayMetrics;
    private static PhoneSizeUtil sPhoneSizeUtil;

    private final DisplayMetrics mDisplayMetrics;

    public PhoneSizeUtil(Context context) {
        mDisplayMetrics = context.getResources().getDisplayMetrics();
        sDisplayMetrics = mDisplayMetrics;
        displayMetrics = mDisplayMetrics;
    }

    /** Creates the instance on the first call and returns that same one afterwards. */
    public static PhoneSizeUtil getInstance(Context context) {
        if (sPhoneSizeUtil == null) {
            sPhoneSizeUtil = new PhoneSizeUtil(context.getApplicationContext());
        }
        return sPhoneSizeUtil;
    }

    public DisplayMetrics getDisplayMetrics() {
        return mDisplayMetrics;
    }

    public int getPhoneWidth() {
        return mDisplayMetrics.widthPixels;
    }

    public int getPhoneHeight() {
        return mDisplayMetrics.heightPixels;
    }

    /** The screen height of this instance, used when no metrics are kept. */
    public int getDefaultHeight() {
        return mDisplayMetrics.heightPixels;
    }
}
