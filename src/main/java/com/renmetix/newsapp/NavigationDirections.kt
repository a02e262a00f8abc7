/*
 * Navigation actions written as NavDirections classes, where each one pairs an action id from R.id
 * with a Bundle of arguments and compares by value. The companion builds three of them.
 * LiveListToLiveContentReels and LiveIconToLiveContentReels have no factory and are built with
 * their own constructors. A NavController uses actionId to pick the action and arguments to fill
 * the destination.
 */
package com.renmetix.newsapp

import android.os.Bundle

import androidx.navigation.NavDirections

/**
 * The private constructor makes this class only a namespace, so nothing creates an instance of it.
 */
class NavigationDirections private constructor() {
    companion object {
        fun bottomBarToProgramme(
            fromLiveKey: Boolean
        ): NavDirections = BottomBarToProgramme(
            fromLiveKey
        )

        fun liveReelsToProgramme(): NavDirections = LiveReelsToProgramme()

        fun listToVideoContentReels(
            videoKey: Int,
            tabId: Int
        ): NavDirections = ListToVideoContentReels(videoKey, tabId)
    }

    class BottomBarToProgramme(
        val fromLiveKey: Boolean
    ) : NavDirections {
        override val actionId: Int get() = R.id.bottom_bar_to_programme

        /**
         * The getter builds a fresh Bundle on every read, so changing a returned Bundle never
         * alters this direction.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            // Keys must match the argument names declared for this action's destination, or the
            // value is not found there.
            result.putBoolean("fromLiveKey", this.fromLiveKey)
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }

            if (other !is BottomBarToProgramme) {
                return false
            }

            if (this.fromLiveKey != other.fromLiveKey) {
                return false
            }

            return true
        }

        override fun hashCode(): Int {
            // true hashes to 1231 and false to 1237, which matches equals, since equals compares
            // only fromLiveKey.
            return this.fromLiveKey.hashCode()
        }

        override fun toString(): String = "BottomBarToProgramme(fromLiveKey=${this.fromLiveKey})"
    }

    /**
     * Always sends fromLiveKey = true, yet never equals BottomBarToProgramme(true), because the
     * ids differ and equals checks the class.
     */
    class LiveReelsToProgramme : NavDirections {
        override val actionId: Int get() = R.id.live_reels_to_programme

        override val arguments: Bundle get() {
            val result = Bundle()
            result.putBoolean("fromLiveKey", true)
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }

            if (other !is LiveReelsToProgramme) {
                return false
            }

            return true
        }

        /**
         * Every instance equals every other, so one constant hash (1231) keeps hashCode consistent
         * with equals.
         */
        override fun hashCode(): Int = true.hashCode()

        override fun toString(): String = "LiveReelsToProgramme(fromLiveKey=true)"
    }

    /**
     * The video list's tap: opens the reels at videoKey (a newsID) of tab tabId, the arguments
     * VideoContentReelsFragmentArgs reads.
     */
    class ListToVideoContentReels(
        val videoKey: Int,
        val tabId: Int
    ) : NavDirections {
        override val actionId: Int get() = R.id.list_to_video_content_reels

        override val arguments: Bundle get() {
            val result = Bundle()
            result.putInt("videoKey", this.videoKey)
            result.putInt("tabId", this.tabId)
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }

            if (other !is ListToVideoContentReels) {
                return false
            }

            return this.videoKey == other.videoKey && this.tabId == other.tabId
        }

        /**
         * Worked example: videoKey 5 and tabId 2 give 31 * (31 * 0 + 5) + 2 = 157. Swapping to
         * videoKey 2 and tabId 5 gives 67, so the order of the two fields matters.
         */
        override fun hashCode(): Int {
            var result = 0
            result = 31 * result + this.videoKey.hashCode()
            result = 31 * result + this.tabId.hashCode()
            return result
        }

        override fun toString(): String = "ListToVideoContentReels(videoKey=${this.videoKey}, tabId=${this.tabId})"
    }

    /**
     * Carries fixed arguments, liveId 0 and isFromHomeKey false, and there is no way to pass other
     * values.
     */
    class LiveListToLiveContentReels : NavDirections {
        override val actionId: Int get() = R.id.live_list_to_live_content_reels

        override val arguments: Bundle get() {
            val result = Bundle()
            result.putInt("liveId", 0)
            result.putBoolean("isFromHomeKey", false)
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }

            if (other !is LiveListToLiveContentReels) {
                return false
            }

            return true
        }

        override fun hashCode(): Int {
            var result = 0
            // The hash is constant: since false hashes to 1237, the result is 31 * (31 * 0 + 0) +
            // 1237 = 1237.
            result = 31 * result + 0.hashCode()
            result = 31 * result + false.hashCode()
            return result
        }

        /**
         * ${0} and ${false} are constant templates, so this prints liveId=0 and
         * isFromHomeKey=false.
         */
        override fun toString(): String =
                "LiveListToLiveContentReels(liveId=${0}, isFromHomeKey=${false})"
    }

    /**
     * The programme list's on-air icon: the same constant arguments as LiveListToLiveContentReels
     * (the reels open at their first live), and the two never compare equal because equals checks
     * the class.
     */
    class LiveIconToLiveContentReels : NavDirections {
        override val actionId: Int get() = R.id.live_icon_to_live_content_reels

        override val arguments: Bundle get() {
            val result = Bundle()
            result.putInt("liveId", 0)
            result.putBoolean("isFromHomeKey", false)
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }

            if (other !is LiveIconToLiveContentReels) {
                return false
            }

            return true
        }

        /**
         * Gives the same 1237 as LiveListToLiveContentReels, and equal hashes across the two
         * classes are allowed because equals still separates them.
         */
        override fun hashCode(): Int {
            var result = 0
            result = 31 * result + 0.hashCode()
            result = 31 * result + false.hashCode()
            return result
        }

        override fun toString(): String =
                "LiveIconToLiveContentReels(liveId=${0}, isFromHomeKey=${false})"
    }
}
