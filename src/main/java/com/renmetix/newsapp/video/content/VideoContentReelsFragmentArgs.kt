/*
 * Holds the two required Int navigation arguments, videoKey and tabId, and builds them from a
 * Bundle. fromBundle rejects a bundle that lacks either key.
 */
package com.renmetix.newsapp.video.content

import android.os.Bundle

import androidx.navigation.NavArgs

data class VideoContentReelsFragmentArgs(
    val videoKey: Int,
    val tabId: Int
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): VideoContentReelsFragmentArgs {
            // The class loader is set on the bundle before any value is read from it.
            bundle.classLoader = VideoContentReelsFragmentArgs::class.java.classLoader
            val __videoKey : Int
            // containsKey is checked first because getInt returns 0 for a missing key, which would
            // be indistinguishable from a real 0.
            if (bundle.containsKey("videoKey")) {
                __videoKey = bundle.getInt("videoKey")
            } else {
                throw IllegalArgumentException("Required argument \"videoKey\" is missing and does not have an android:defaultValue")
            }
            val __tabId : Int
            if (bundle.containsKey("tabId")) {
                __tabId = bundle.getInt("tabId")
            } else {
                throw IllegalArgumentException("Required argument \"tabId\" is missing and does not have an android:defaultValue")
            }
            return VideoContentReelsFragmentArgs(__videoKey, __tabId)
        }
    }
}
