package com.renmetix.newsapp

import android.app.Application
import android.content.pm.PackageManager
import android.os.Handler
import android.os.Looper
import com.google.android.libraries.ads.mobile.sdk.MobileAds
import com.google.android.libraries.ads.mobile.sdk.initialization.InitializationConfig
import com.google.firebase.FirebaseApp
import com.renmetix.newsapp.firebaseMessage.MyFirebaseMessagingService

/**
 * The application: keeps the instance for code without a context, starts Firebase (from the
 * google-services values in res/values/google_services.xml), analytics and the mobile ads SDK, and
 * creates the push notification channel. Ad work waits for the SDK through
 * runWhenMobileAdsInitialized.
 */
class NewsApplication : Application() {

    companion object {
        @get:JvmName("instance")
        lateinit var instance: NewsApplication
            private set

        fun getInstance(): NewsApplication = instance

        private val mainHandler = Handler(Looper.getMainLooper())
        private val pendingAdBlocks = ArrayList<() -> Unit>()
        private var isMobileAdsInitialized = false

        /**
         * Runs block on the main thread once the mobile ads SDK has reported that it is
         * initialized; blocks given before that wait, in order.
         */
        fun runWhenMobileAdsInitialized(block: () -> Unit) {
            synchronized(pendingAdBlocks) {
                if (!isMobileAdsInitialized) {
                    pendingAdBlocks.add(block)
                    return
                }
            }
            mainHandler.post(block)
        }

        internal fun onMobileAdsInitialized() {
            val blocks = synchronized(pendingAdBlocks) {
                isMobileAdsInitialized = true
                pendingAdBlocks.toList().also { pendingAdBlocks.clear() }
            }
            mainHandler.post { blocks.forEach { it() } }
        }
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
        FirebaseApp.initializeApp(this)
        GAManager.init(this)
        com.renmetix.newsapp.Utils.FontSizeUtil.init(this)
        MyFirebaseMessagingService.createDefaultChannel(this)
        val adsAppId = packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA)
            .metaData?.getString("com.google.android.gms.ads.APPLICATION_ID") ?: ""
        MobileAds.initialize(this, InitializationConfig.Builder(adsAppId).build()) {
            onMobileAdsInitialized()
        }
    }
}
