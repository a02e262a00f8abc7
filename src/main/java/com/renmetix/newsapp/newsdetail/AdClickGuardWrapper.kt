package com.renmetix.newsapp.newsdetail

import android.annotation.SuppressLint
import android.content.Context
import android.os.SystemClock
import android.view.MotionEvent
import android.widget.FrameLayout
import com.google.android.libraries.ads.mobile.sdk.banner.AdView

// ---------------------------------------------------------------------------
// Ad click race guard
//
// Wraps the DFP AdView and only forwards a tap to it when the recycler is not
// scrolling, did not scroll or settle within the cooldown, the finger stayed
// within the touch slop and no ad click happened during the last second.
// ---------------------------------------------------------------------------
@SuppressLint("ViewConstructor")
class AdClickGuardWrapper(
    context: Context,
    val touchSlopSq: Int,
    val fragment: NewsDetailFragment,
    val adView: AdView
) : FrameLayout(context) {
    /**
     * This is a copy of ACTION_DOWN held back until ACTION_UP decides. It is replayed to the
     * AdView only for an accepted tap.
     */
    var pendingDown: MotionEvent? = null
    var moved = false
    var downAtMs: Long = 0
    var downX = 0f
    var downY = 0f

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // Always intercept so the wrapper decides whether the tap reaches AdView.
        return true
    }

    // Children cannot stop this wrapper from intercepting.
    override fun requestDisallowInterceptTouchEvent(disallow: Boolean) { /* no-op: we always intercept */
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        val cooldown = fragment.adClickCooldownMs
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downAtMs = SystemClock.elapsedRealtime()
                downX = ev.x
                downY = ev.y
                moved = false
                pendingDown?.recycle()
                // A copy is kept because the framework may reuse ev after dispatch. Any earlier
                // copy is recycled first so none are left behind.
                pendingDown = MotionEvent.obtain(ev)
                return true
            }

            MotionEvent.ACTION_MOVE -> {
                if (!moved) {
                    val dx = ev.x - downX
                    val dy = ev.y - downY
                    // The distance is compared squared to avoid a square root. For example, a slop
                    // of 8 px gives 64, so a drag of 6,6 (72) counts as moved.
                    if (dx * dx + dy * dy > touchSlopSq) {
                        moved = true
                    }
                }
                return true
            }

            MotionEvent.ACTION_CANCEL -> {
                pendingDown?.recycle()
                pendingDown = null
                return true
            }

            MotionEvent.ACTION_UP -> {
                // Reject the click if a scroll was in flight or within cooldown.
                val recentlyScrolling = fragment.lastRecyclerScrollAtMs > 0 &&
                        (downAtMs - fragment.lastRecyclerScrollAtMs) < cooldown
                val recentlyIdle = fragment.lastRecyclerIdleAtMs > 0 &&
                        (downAtMs - fragment.lastRecyclerIdleAtMs) < cooldown
                val now = SystemClock.elapsedRealtime()
                // At most one accepted ad click per second.
                val recentClick = fragment.lastAdClickAtMs > 0 &&
                        now - fragment.lastAdClickAtMs < 1000L
                if (fragment.isRecyclerScrolling || recentlyScrolling ||
                    recentlyIdle || moved || recentClick
                ) {
                    // Swallow the click; do not forward to AdView so the ad
                    // cannot open a click-through URL.
                } else {
                    fragment.lastAdClickAtMs = now
                    // The down is replayed before the up, so the AdView sees a complete tap. MOVE
                    // events never reach it.
                    pendingDown?.let { adView.dispatchTouchEvent(it) }
                    adView.dispatchTouchEvent(ev)
                }
                // The held copy is recycled on every UP, whether the tap was accepted or not.
                pendingDown?.recycle()
                pendingDown = null
                return true
            }
        }
        return true
    }
}
