/*
 * Background work task that copies the launch-ad interstitial settings from the in-memory TempData
 * singleton into the "AdConfig" shared preferences, running on the ads dispatcher. It reads a
 * refresh interval and a comma-separated page list, writes both with apply, and reports success.
 * Any exception becomes a failure result with nothing written.
 */
package com.renmetix.newsapp.newsdetail

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.renmetix.newsapp.utils.AppDispatchers
import com.renmetix.newsapp.utils.TempData
import kotlinx.coroutines.withContext

class AdConfigFetchWorker(appContext: Context, workerParams: WorkerParameters) :
    CoroutineWorker(appContext, workerParams) {
    override suspend fun doWork(): Result {
        return withContext(AppDispatchers.ads) {
            try {
                val mBasicSettingModel = TempData.getInstance()?.mBasicSettingModel

                // Falls back to 15 when the singleton, the model or any field on the chain is
                // null.
                val refreshTime = mBasicSettingModel?.basicSetting?.launchAd?.InterstitialCircle ?: 15
                // Example: " a, ,b" becomes the set {"a","b"}. When the source is null, nothing is
                // put, so any previously stored showPage set is left in place.
                val showPages = mBasicSettingModel?.basicSetting?.launchAd?.InterstitialFrequency
                    ?.split(",")
                    ?.map { it.trim() }
                    ?.filter { it.isNotEmpty() }
                val sharedPref = applicationContext.getSharedPreferences("AdConfig", Context.MODE_PRIVATE)
                with(sharedPref.edit()) {
                    putInt("refreshTime", refreshTime)
                    showPages?.let { putStringSet("showPage", it.toSet()) }
                    apply()
                }
                Result.success()
            } catch (e: Exception) {
                Result.failure()
            }
        }
    }
}
