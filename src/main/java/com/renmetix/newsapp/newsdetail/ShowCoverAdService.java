/*
 * Counts start commands and broadcasts a show-cover-ad intent when the count reaches one of the
 * configured positions. onCreate reads a refresh interval in seconds and a comma-separated
 * position list from the cached basic config. When the interval is nonzero, onCreate fills
 * showPage and schedules mRunnable, which refills it after every interval. Each position that
 * fires is removed, so it fires at most once until the next refill. An intent with
 * isNeedToClearPage set to true resets the counter without counting that start.
 */
package com.renmetix.newsapp.newsDetail;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;

import com.renmetix.newsapp.TempData;
import com.renmetix.newsapp.Utils.DebugLog;
import com.renmetix.newsapp.homePage.Model.BasicConfigModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

public class ShowCoverAdService extends Service {
    private static final String TAG = "ShowCoverAdService";
    /**
     * Broadcast action sent when the count matches a position; receivers must register for this
     * same string.
     */
    private static final String ACTION_SHOW_COVER_AD = "com.renmetix.newsapp.newsDetail";

    private BasicConfigModel mBasicConfigModel;
    /**
     * Holds position strings such as "3" and "7", parsed one at a time in onStartCommand.
     */
    private ArrayList<String> showPage = new ArrayList<>();
    private int currentPosition = 0;
    private int refreshTime = 0;

    private Handler mHandler = new Handler();
    private Runnable mRunnable = new Runnable() {
        public void run() {
            getShowPage();
            // Reschedules itself, so the list is refilled every refreshTime seconds until
            // onDestroy removes the callback.
            mHandler.postDelayed(this, refreshTime * 1000);
            DebugLog.d(TAG, "refreshTime :\t" + refreshTime * 1000);
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        // Returns null, so binding is not supported; the service works only through startService
        // calls.
        return null;
    }

    @Override
    public void onDestroy() {
        // Removes pending runs so the handler does not keep refilling the list after the service
        // is gone.
        mHandler.removeCallbacks(mRunnable);
        super.onDestroy();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mBasicConfigModel = TempData.getInstance().getBasicConfigModel(this);
        if (mBasicConfigModel != null) {
            // The interval stays 0 when no config is cached, which later skips both the list fill
            // and the timer.
            refreshTime = mBasicConfigModel.getBasicSetting().getLaunchAd().getInterstitialCircle();
        }
        // With an interval of 0, showPage stays empty and onStartCommand never broadcasts.
        if (refreshTime != 0) {
            getShowPage();
            mHandler.postDelayed(mRunnable, refreshTime * 1000);
        }
        DebugLog.d(TAG, "refreshTime \t" + refreshTime * 1000);
        DebugLog.d(TAG, "DFP_showPage \t" + showPage.toString());
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            // A clear request resets the count and returns before incrementing, so the next normal
            // start counts as position 1.
            if (bundle != null && bundle.getBoolean("isNeedToClearPage")) {
                currentPosition = 0;
                return START_STICKY;
            }
        }

        // Each normal start advances the count by one. For example, with the list "3,7" the third
        // start broadcasts and removes "3", and the seventh start broadcasts and removes "7".
        currentPosition++;
        if (showPage == null) {
            stopSelf();
        }
        for (Iterator<String> iterator = showPage.iterator(); iterator.hasNext(); ) {
            // Each entry must parse as an int; an entry such as " 7" with a space makes
            // Integer.valueOf throw NumberFormatException.
            int basicSettingPage = Integer.valueOf(iterator.next());
            DebugLog.d(TAG, "currentPosition :\t" + currentPosition);
            if (basicSettingPage == currentPosition) {
                Intent newsDetailResetTimerIntent = new Intent(ACTION_SHOW_COVER_AD);
                sendBroadcast(newsDetailResetTimerIntent);
                // Removing through the iterator avoids a ConcurrentModificationException. It also
                // stops the same position from firing again before the next refill.
                iterator.remove();
                break;
            }
        }
        DebugLog.d(TAG, "DFP_showPage \t" + showPage.toString());
        return START_STICKY;
    }

    private void getShowPage() {
        if (mBasicConfigModel != null) {
            showPage.clear();
            // Splits on commas only, so spaces around the numbers stay in the entries.
            String[] dfp_showPages = mBasicConfigModel.getBasicSetting().getLaunchAd().getInterstitialFrequency().split(",");
            showPage.addAll(Arrays.asList(dfp_showPages));
        }
    }
}
