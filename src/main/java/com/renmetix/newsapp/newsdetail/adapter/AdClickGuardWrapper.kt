/*
 * Wraps an ad banner so that this frame receives every touch and only a clean tap reaches the ad.
 * The down event is copied and held, and movement beyond the squared slop marks the gesture as a
 * drag. On up, the adapter's scrolling flag and shared timestamps decide whether to forward the
 * held down and the up to the ad view. A forwarded tap records its click time on the adapter.
 */
package com.renmetix.newsapp.newsdetail.adapter

import android.content.Context
import android.os.SystemClock
import android.view.MotionEvent
import android.widget.FrameLayout

import com.google.android.libraries.ads.mobile.sdk.banner.AdView

// Takes every touch and forwards a tap to the ad only when it is not part of a scroll or a repeated click
internal class AdClickGuardWrapper(
    context: Context,
    private val touchSlopSq: Int,
    private val adapter: NewsDetailAdapter,
    private val adView: AdView
) : FrameLayout(context) {

    private var downX = 0f
    private var downY = 0f
    private var moved = false
    private var downAtMs = 0L
    /**
     * Holds a copy of the down event because the system reuses the original after dispatch. The
     * copy must be obtained here and recycled on up, cancel or the next down.
     */
    private var pendingDown: MotionEvent? = null
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean = true
    override fun requestDisallowInterceptTouchEvent(disallowIntercept: Boolean) = Unit
    override fun onTouchEvent(e: MotionEvent): Boolean {
        val cooldownMs = adapter.adClickCooldownMs
        when (e.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downAtMs = SystemClock.elapsedRealtime()
                downX = e.x
                downY = e.y
                moved = false
                pendingDown?.recycle()
                pendingDown = MotionEvent.obtain(e)
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                if (!moved) {
                    val dx = e.x - downX
                    val dy = e.y - downY
                    // Squared distances avoid a square root. For example, dx 3 and dy 4 give 25,
                    // which counts as a drag when touchSlopSq is below 25. Once set, moved stays
                    // true until the next down.
                    if ((dx * dx + dy * dy) > touchSlopSq) moved = true
                }
                return true
            }
            MotionEvent.ACTION_UP -> {
                val lastScrollAt = adapter.lastRecyclerScrollAtMs
                // A zero timestamp means no scroll has been recorded. For example, with a 500 ms
                // cooldown, a down 300 ms after the last scroll is rejected. The idle check below
                // works the same way.
                val isDuringRecentScroll = lastScrollAt > 0L && (downAtMs - lastScrollAt) < cooldownMs
                val lastIdleAt = adapter.lastRecyclerIdleAtMs
                val isDuringCooldownAfterIdle = lastIdleAt > 0L && (downAtMs - lastIdleAt) < cooldownMs
                val now = SystemClock.elapsedRealtime()
                val lastClick = adapter.lastAdClickAtMs
                // Drops a tap that comes within one second of the last forwarded ad click.
                val isDedupe = lastClick > 0L && (now - lastClick) < 1000L
                if (!adapter.isRecyclerScrolling && !isDuringRecentScroll && !isDuringCooldownAfterIdle && !moved && !isDedupe) {
                    adapter.lastAdClickAtMs = now
                    pendingDown?.let { adView.dispatchTouchEvent(it) }
                    adView.dispatchTouchEvent(e)
                }
                pendingDown?.recycle()
                pendingDown = null
                return true
            }
            MotionEvent.ACTION_CANCEL -> {
                pendingDown?.recycle()
                pendingDown = null
                return true
            }
        }
        return true
    }
}
