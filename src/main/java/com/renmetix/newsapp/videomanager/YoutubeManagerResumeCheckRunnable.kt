/*
 * Applies a pending resume position. While no player exists, it reposts itself every 900 ms until
 * resumeCheckAttempts reaches 3. It then seeks only when playback trails the target by more than a
 * second, for example current 40 and pending 42, and finally clears both the pending value and the
 * attempt count.
 */
package com.renmetix.newsapp.videomanager

class YoutubeManagerResumeCheckRunnable(
    private val manager: YoutubeManager
) : Runnable {
    override fun run() {
        val pendingSeconds = manager.pendingResumeCheckSeconds ?: return
        if (manager.vYoutubePlayer == null && manager.resumeCheckAttempts < 3) {
            manager.resumeCheckAttempts++
            manager.resumeCheckHandler.postDelayed(this, 900)
            return
        }

        val currentSecond = manager.currentSecond
        if (currentSecond + 1f < pendingSeconds) {
            manager.vYoutubePlayer?.seekTo(pendingSeconds)
            manager.startPoint = pendingSeconds
        }

        manager.pendingResumeCheckSeconds = null
        manager.resumeCheckAttempts = 0
    }
}
