/*
 * Counts news-detail page views and broadcasts the action DFPAdReceiver listens for when the count
 * equals a page number from a configured comma-separated list. onCreate reads the refresh period
 * from TempData's basic settings and, when it is nonzero, loads the list and starts a main-looper
 * timer that reloads it every period. Each onStartCommand either resets the count or advances it
 * by one and checks the list.
 */
package com.renmetix.newsapp.newsdetail

import android.app.Service
import android.content.Intent
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.util.Log
import com.renmetix.newsapp.been.response.GetBasicSettingResponse
import com.renmetix.newsapp.utils.TempData

class ShowCoverAdService : Service() {

    companion object {
        private const val TAG: String = "ShowCoverAdService"
    }

    private var mBasicConfigModel: GetBasicSettingResponse?=null
    /**
     * Pages counted since the last reset; advanced once per ordinary start command.
     */
    private var currentPosition: Int = 0
    private var refreshTime: Int = 0
    private val showPage = arrayListOf<String>()

    /*啟動計時器並每x秒重新取得顯示廣告的頁數*/
    private val mHandler = Handler(Looper.getMainLooper())
    private val mRunnable = object : Runnable {
        override fun run() {
            getShowPage()
            // Reschedules itself, so reloads repeat until onDestroy removes the callback; a period
            // of 30 seconds gives 30000 ms between reloads.
            mHandler.postDelayed(this, (refreshTime * 1000).toLong())
            Log.d(TAG, "refreshTime :\t" + refreshTime * 1000)
        }
    }

    override fun onCreate() {
        super.onCreate()
        mBasicConfigModel=TempData.getInstance()?.mBasicSettingModel
        mBasicConfigModel?.let {
            val launchAds=it.basicSetting?.launchAd
            refreshTime= launchAds?.InterstitialCircle ?: 0
        }
        // With a zero period the list is never loaded and no timer runs, so no broadcast is sent.
        if (refreshTime!=0) {
            getShowPage()
            mHandler.postDelayed(mRunnable, (refreshTime * 1000).toLong())
        }
        Log.d(TAG, "refreshTime \t" + refreshTime * 1000)
        Log.d(TAG, "DFP_showPage \t$showPage")
    }

    override fun onDestroy() {
        mHandler.removeCallbacks(mRunnable)
        super.onDestroy()
    }

    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        intent?.let {
            it.extras?.let {
                val isNeedToClearPage=it.getBoolean("isNeedToClearPage")
                if (isNeedToClearPage) {
                    currentPosition=0
                    // Returning here skips the increment, so the next ordinary start counts as
                    // page 1.
                    return START_STICKY
                }
            }
        }
        currentPosition++
        showPage.let {
            val showPageIterator = it.iterator()
            while (showPageIterator.hasNext()) {
                val showPage = showPageIterator.next().toInt()
                Log.d(TAG, "currentPosition :\t$currentPosition")
                if (showPage==currentPosition) {
                    sendBroadcast(Intent("com.renmetix.newsapp.newsDetail"))
                    // Removing the matched entry fires each page once until the next reload; with
                    // "3,6" the broadcast goes out at counts 3 and 6.
                    showPageIterator.remove()
                    break
                }
            }
        }
        Log.d(TAG, "DFP_showPage \t$showPage")
        return START_STICKY
    }

    /*取出在哪幾則新聞觸及頁時顯示彈窗式廣告*/
    private fun getShowPage(){
        mBasicConfigModel?.let {
            // Clearing first replaces the list instead of appending; if the frequency setting is
            // null the list stays empty.
            showPage.clear()
            val launchAds=it.basicSetting?.launchAd
            val interstitialFrequency=launchAds?.InterstitialFrequency?.split(",")
            interstitialFrequency?.let {
                showPage.addAll(it)
            }
        }
    }
}
