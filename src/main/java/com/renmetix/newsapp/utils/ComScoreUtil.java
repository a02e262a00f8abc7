/*
 * Configures the comScore Analytics SDK with one publisher client and an application name, then
 * starts collection with the given context; init is the single entry point.
 */
package com.renmetix.newsapp.Utils;

import android.content.Context;

import com.comscore.Analytics;
import com.comscore.PublisherConfiguration;

public class ComScoreUtil {
    private final static String TAG = "ComScoreUtil";

    public static void init(Context context){
        PublisherConfiguration p1 = new PublisherConfiguration.Builder()
                .publisherId("YOUR_COMSCORE_PUBLISHER_ID")
                .build();
        Analytics.getConfiguration().addClient(p1);

        Analytics.getConfiguration().setApplicationName("setn_android_v6");

        Analytics.start(context);
    }
}
