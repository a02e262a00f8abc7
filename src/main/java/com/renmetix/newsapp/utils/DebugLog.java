/*
 * Wraps Timber so callers log by tag through overloads for exceptions, strings and primitives.
 * Debug and info text is framed with ======== markers, and empty strings are dropped.
 */
package com.renmetix.newsapp.Utils;

import android.text.TextUtils;

import timber.log.Timber;

/**
 * provide method for tracing debug
 */

public class DebugLog {

    /**
     * A null exception, or one with no message, logs a fixed notice plus its string form instead
     * of the throwable.
     */
    public static void e(String TAG, Exception e){
        if(e != null && !TextUtils.isEmpty(e.getMessage())){
            Timber.tag(TAG).e(e);
        }else{
            Timber.tag(TAG).e("======== Catch Exception , but Message is null ========");
            Timber.tag(TAG).e("======== " + e + " ========");
        }
    }

    public static void e(String TAG, int e){
        Timber.tag(TAG).e(String.valueOf(e));
    }

    public static void e(String TAG, String e){
        // Null or empty text is replaced by the fixed notice rather than skipped.
        if( e != null && !TextUtils.isEmpty(e)){
            Timber.tag(TAG).e(e);
        }else {
            Timber.tag(TAG).e("======== Catch Exception , but Message is null ========");
        }
    }

    public static void d(String TAG , String msg){
        // Unlike e, these skip empty messages silently.
        if(!TextUtils.isEmpty(msg)) Timber.tag(TAG).d("======== " + msg + " ========");
    }

    public static void d(String TAG , double msg){
        Timber.tag(TAG).d("======== " + msg + " ========");
    }

    public static void d(String TAG , boolean msg){
        Timber.tag(TAG).d("======== " + msg + " ========");
    }

    public static void d(String TAG , int msg){
        Timber.tag(TAG).d("======== " + msg + " ========");
    }

    public static void i(String TAG , String msg){
        if(!TextUtils.isEmpty(msg)) Timber.tag(TAG).i("======== " + msg + " ========");
    }
}
