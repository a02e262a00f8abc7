/*
 * After a fixed pause, fetches the consent information for the activity, stores it on the
 * activity, and prepares ConsentDebugSettings if the activity is still alive. The caller's
 * coroutine suspends only for the delay. The App Set ID request then completes asynchronously, and
 * its success and failure listeners each build a ConsentDebugSettings.
 */
package com.renmetix.newsapp.home

import android.os.Build
import android.util.Log
import com.google.android.gms.appset.AppSet
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.ump.ConsentDebugSettings
import com.google.android.ump.UserMessagingPlatform
import com.renmetix.newsapp.BuildConfig
import kotlinx.coroutines.delay

internal suspend fun HomeActivity.loadUmpConsentInfoAfterDelay() {
    // Waits 3000 ms; because this is a suspending delay, it ends early with cancellation if the
    // calling scope is cancelled.
    delay(3000)

    // Activityの状態チェック
    if (!this@loadUmpConsentInfoAfterDelay.isFinishing && !this@loadUmpConsentInfoAfterDelay.isDestroyed) {
        // Get the consent information.
        val params =
            UserMessagingPlatform.getConsentInformation(this@loadUmpConsentInfoAfterDelay)
        // Kept on the activity's consentInformation property so it can be used outside this
        // function.
        this@loadUmpConsentInfoAfterDelay.consentInformation = params

        val debugSettings =
            ConsentDebugSettings.Builder(this@loadUmpConsentInfoAfterDelay)
                .build()
        // The function returns once the listeners are registered; they run later, when the App Set
        // ID task finishes.
        AppSet.getClient(this@loadUmpConsentInfoAfterDelay)
            .appSetIdInfo
            .addOnSuccessListener(
                OnSuccessListener { appSetIdInfo ->
                    ConsentDebugSettings.Builder(this@loadUmpConsentInfoAfterDelay)
                        .run {
                            // Only debug builds force the EEA geography and add the test device
                            // hashes; release builds get default settings.
                            if (BuildConfig.DEBUG) {
                                setDebugGeography(ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_EEA)
                                addTestDeviceHashedId("TEST_DEVICE_HASHED_ID_1")
                                addTestDeviceHashedId("TEST_DEVICE_HASHED_ID_2")
                                Log.d(
                                    "consent",
                                    "AppSetGetId:${appSetIdInfo.id} Build.MODEL:${Build.MODEL}"
                                )
                            }
                            build()
                        }
                },
            ).addOnFailureListener(
                object : OnFailureListener {
                    override fun onFailure(e: Exception) {
                        // The failure path has no ID to log, but otherwise builds the same
                        // settings as the success path.
                        ConsentDebugSettings.Builder(this@loadUmpConsentInfoAfterDelay)
                            .run {
                                if (BuildConfig.DEBUG) {
                                    setDebugGeography(ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_EEA)
                                    addTestDeviceHashedId("TEST_DEVICE_HASHED_ID_1")
                                    addTestDeviceHashedId("TEST_DEVICE_HASHED_ID_2")
                                }
                                build()
                            }
                    }
                }
            )

    }
}
