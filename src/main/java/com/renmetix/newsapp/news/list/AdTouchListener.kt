/*
 * Filters ad taps as an OnTouchListener, and its return value alone decides whether the view's own
 * handling runs. At DOWN it decides, from the adapter's scroll state and timestamps, whether to
 * swallow the whole gesture. MOVE tracks whether the finger left the touch slop. At UP or CANCEL
 * the timing checks are repeated against the current time, and the event is consumed unless every
 * check passes.
 */
package com.renmetix.newsapp.news.list

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View

// 廣告觸控監聽：按下時判定是否整段吞掉，抬起/取消時決定放行或攔截（不重新派發事件）。
class AdTouchListener(
    private val adapter: NewsListAdapter,
    private val touchSlopSq: Int
) : View.OnTouchListener {
    private var downX = 0f
    private var downY = 0f
    private var downAtMs = 0L
    private var moved = false
    private var consumeAll = false

    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        val cd = adapter.adClickCooldownMs
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downAtMs = SystemClock.elapsedRealtime()
                downX = event.x; downY = event.y; moved = false
                // True while the list scrolls, or when the DOWN falls within cd ms after the last
                // scroll or idle timestamp. A timestamp of 0 skips its check.
                consumeAll = adapter.isRecyclerScrolling
                    || (adapter.lastRecyclerScrollAtMs > 0L && downAtMs - adapter.lastRecyclerScrollAtMs < cd)
                    || (adapter.lastRecyclerIdleAtMs > 0L && downAtMs - adapter.lastRecyclerIdleAtMs < cd)
            }
            MotionEvent.ACTION_MOVE -> {
                if (!moved) {
                    val dx = event.x - downX; val dy = event.y - downY
                    if (dx * dx + dy * dy > touchSlopSq) moved = true
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                val t = SystemClock.elapsedRealtime()
                val allow = !consumeAll
                    && !adapter.isRecyclerScrolling
                    && !moved
                    && !(adapter.lastRecyclerScrollAtMs > 0L && t - adapter.lastRecyclerScrollAtMs < cd)
                    && !(adapter.lastRecyclerIdleAtMs > 0L && t - adapter.lastRecyclerIdleAtMs < cd)
                consumeAll = false
                // Returning true consumes the UP, so the view's click handling does not run.
                // consumeAll is reset first, so the next gesture starts fresh.
                return !allow
            }
        }
        // DOWN and MOVE are consumed only if consumeAll was set at DOWN; otherwise they pass to
        // the view.
        return consumeAll
    }
}
