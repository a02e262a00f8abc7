/*
 * Decides which page views in a detail-page sequence should show a footer ad, and reports each
 * decision back by broadcast. Every start command counts one page. The page number is checked
 * against a comma-separated list of page numbers, and a matched number is used up. A clear command
 * resets the count, and a Handler timer, if configured, periodically reloads the full list of page
 * numbers. The broadcast's action and "ID" extra both carry the caller's ID, which is what
 * FooterAdReceiver checks for.
 */
package com.renmetix.newsapp.newsDetail;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;

import com.renmetix.newsapp.TempData;
import com.renmetix.newsapp.Utils.DebugLog;
import com.renmetix.newsapp.homePage.Model.BasicConfigModel;
import com.renmetix.newsapp.homePage.Model.FooterAdModel;

import java.util.ArrayList;
import java.util.Arrays;

public class FooterAdService extends Service {

    private BasicConfigModel mBasicConfigModel;
    /**
     * The working copy of page numbers. Entries are removed as they are used, so each number
     * triggers at most one ad until the timer reloads the list from originShowPage.
     */
    private ArrayList<String> showPage = new ArrayList<>();
    private String originShowPage = "";
    private int currentPosition = 0;
    private int refreshTime = 0;
    private Handler mHandler = new Handler();

    /**
     * Reposts itself every refreshTime seconds. Each run restores any page numbers that were
     * consumed since the last reload.
     */
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            getShowPage(originShowPage);
            mHandler.postDelayed(this, refreshTime * 1000);
            DebugLog.d("FooterAdService", "refreshTime " + (refreshTime * 1000));
        }
    };

    @Override
    public void onCreate() {
        mBasicConfigModel = TempData.getInstance().getBasicConfigModel(this);
        if (mBasicConfigModel != null) {
            // The interval is in seconds and is multiplied by 1000 where it is posted.
            refreshTime = mBasicConfigModel.getBasicSetting().getLaunchAd().getInterstitialCircle();
        }
        // With an interval of 0, or no config, the timer never starts. Consumed page numbers then
        // stay gone for the life of the service.
        if (refreshTime != 0) {
            mHandler.postDelayed(mRunnable, refreshTime * 1000);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                // A clear only resets the page counter. It sends no broadcast and leaves showPage
                // as it is, so numbers already used stay removed.
                if (bundle.getBoolean("isNeedToClearPage")) {
                    currentPosition = 0;
                    return START_NOT_STICKY;
                }
                currentPosition++;
                // The page list is taken from the first command that carries a non-empty
                // "showPage". Later values are ignored.
                if (TextUtils.isEmpty(originShowPage)) {
                    originShowPage = bundle.getString("showPage");
                    getShowPage(bundle.getString("showPage"));
                }
                boolean isNeedToShow = false;
                FooterAdModel adModel = null;
                if (bundle.getSerializable("adData") != null) {
                    adModel = (FooterAdModel) bundle.getSerializable("adData");
                }
                DebugLog.d("FooterAdService", "Footer AD showPage :\t" + showPage.toString());
                // Example with showPage "2,5": the first command makes currentPosition 1 and finds
                // no match, so the broadcast has no ad. The second makes it 2, removes "2" and
                // attaches the ad. Each entry must parse as an integer.
                for (String id : showPage) {
                    if (Integer.valueOf(id) == currentPosition) {
                        showPage.remove(id);
                        isNeedToShow = true;
                        break;
                    }
                }

                // A broadcast is always sent for a command with extras, and "adData" is attached
                // only on a match. The receiver can therefore tell "no ad here" from "ad here".
                int ID = bundle.getInt("ID");
                Intent intent1 = new Intent();
                intent1.setAction(String.valueOf(ID));
                Bundle bundle1 = new Bundle();
                bundle1.putInt("ID", ID);
                if (isNeedToShow) {
                    bundle1.putSerializable("adData", adModel);
                }
                intent1.putExtras(bundle1);
                sendBroadcast(intent1);
            } else {
                // A start command without extras still counts as one page, but it sends no
                // broadcast.
                currentPosition++;
            }
            DebugLog.d("FooterAdService", "Footer AD currentPosition :\t" + currentPosition);
        }
        // We want this service to continue running until it is explicitly
        // stopped, so return sticky.
        return START_STICKY;
    }

    private void getShowPage(String showPage) {
        if (!TextUtils.isEmpty(showPage)) {
            this.showPage.clear();
            String[] page = showPage.split(",");
            this.showPage.addAll(Arrays.asList(page));
        }
    }

    @Override
    public void onDestroy() {
        mHandler.removeCallbacks(mRunnable);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
