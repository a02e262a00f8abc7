package com.renmetix.newsapp;

import android.content.Context;

/**
 * Written from its one caller (HomePageActivity: getInstance(this).connect()). By its name it checks a
 * paired watch for the app's wear companion; this tree has no wear module, capability or wearable
 * library, so connect() has no watch app to verify and does nothing.
 */
public class VerifyWearApp {
    private static VerifyWearApp sInstance;

    public static VerifyWearApp getInstance(Context context) {
        if (sInstance == null) sInstance = new VerifyWearApp();
        return sInstance;
    }

    public void connect() {
    }
}
