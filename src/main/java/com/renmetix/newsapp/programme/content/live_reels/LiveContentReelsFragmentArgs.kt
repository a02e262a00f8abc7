/*
 * Holds the live reels screen's two navigation arguments and rebuilds them from a Bundle.
 * fromBundle sets the bundle's class loader, reads liveId as an Int and isFromHomeKey as a
 * Boolean, and throws IllegalArgumentException naming the absent key.
 */
package com.renmetix.newsapp.programme.content.live_reels

import android.os.Bundle
import androidx.navigation.NavArgs

data class LiveContentReelsFragmentArgs(
    val liveId: Int,
    val isFromHomeKey: Boolean
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LiveContentReelsFragmentArgs {
            bundle.classLoader = LiveContentReelsFragmentArgs::class.java.classLoader
            val __liveId : Int
            // The key is checked first because getInt and getBoolean return 0 or false for absent
            // keys, which would hide a missing argument.
            if (bundle.containsKey("liveId")) {
                __liveId = bundle.getInt("liveId")
            } else {
                throw IllegalArgumentException("Required argument \"liveId\" is missing and does not have an android:defaultValue")
            }
            val __isFromHomeKey : Boolean
            if (bundle.containsKey("isFromHomeKey")) {
                __isFromHomeKey = bundle.getBoolean("isFromHomeKey")
            } else {
                throw IllegalArgumentException("Required argument \"isFromHomeKey\" is missing and does not have an android:defaultValue")
            }
            return LiveContentReelsFragmentArgs(__liveId, __isFromHomeKey)
        }
    }
}
