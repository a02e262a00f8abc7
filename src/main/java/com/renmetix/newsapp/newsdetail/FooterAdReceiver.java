/*
 * Receives the footer-ad broadcasts that FooterAdService sends and hands the ad, or null, to one
 * registered listener. A broadcast counts only when its action string equals its own "ID" extra.
 * The service always builds its broadcasts that way, and the payload is present only when the
 * service decided this page should show an ad.
 */
package com.renmetix.newsapp.newsDetail;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.renmetix.newsapp.homePage.Model.FooterAdModel;

/**
 * 攔截 Footer 廣告靜態廣播的內容(需透過 IntentFilter 過濾掉其他 Action)
 */
public class FooterAdReceiver extends BroadcastReceiver {
    private onReceive mOnReceive;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || intent.getAction() == null || TextUtils.isEmpty(intent.getAction())) {
            return;
        }
        int ID = intent.getExtras().getInt("ID");
        // The service sets the action to String.valueOf(ID), for example "42", and puts ID 42 in
        // the extras. An intent whose action doesn't match its own ID is ignored.
        if (!intent.getAction().equalsIgnoreCase(String.valueOf(ID))) {
            return;
        }
        if (mOnReceive != null) {
            FooterAdModel adModel = null;
            if (intent.getExtras() != null && intent.getExtras().getSerializable("adData") != null) {
                adModel = (FooterAdModel) intent.getExtras().getSerializable("adData");
            }
            mOnReceive.onFooterReceive(adModel);
        }
    }

    public void setOnReceive(onReceive onReceive) {
        mOnReceive = onReceive;
    }

    /** Gets the page's footer ad, or null for none. */
    public interface onReceive {
        /**
         * Called once per accepted broadcast. The value is null when the broadcast carried no
         * "adData" extra.
         */
        void onFooterReceive(FooterAdModel adModel);
    }
}
