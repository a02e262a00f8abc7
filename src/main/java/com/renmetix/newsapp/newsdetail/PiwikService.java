/*
 * Counts start commands in this service instance and, from the second one on, sends a broadcast
 * with a fixed action string. It asks to be restarted when killed and refuses binding by returning
 * null.
 */
package com.renmetix.newsapp.newsDetail;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.renmetix.newsapp.Utils.DebugLog;

public class PiwikService extends Service {

    private int currentPosition = 0;
    public PiwikService() {
    }
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        currentPosition++;
        if(currentPosition > 1) {
            Intent newsDetailPiwik = new Intent("com.renmetix.newsapp.newsDetail.piwik");
            sendBroadcast(newsDetailPiwik);
        }
        DebugLog.d("PiwikService", "Piwik Send Position : " + currentPosition);
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
