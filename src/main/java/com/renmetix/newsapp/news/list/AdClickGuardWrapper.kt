/*
 * Wraps an ad banner so that it never gets a touch directly. Every gesture is intercepted here and
 * a copy of the DOWN is held back. At UP, the code decides whether to let the tap through, using
 * the finger's own movement and the scroll and click timestamps kept on NewsListAdapter. A tap
 * that passes writes lastAdClickAtMs back to the adapter, and the anti-spam check then reads that
 * value.
 */
package com.renmetix.newsapp.news.list

import android.content.Context
import android.os.SystemClock
import android.view.MotionEvent
import android.widget.FrameLayout
import com.google.android.libraries.ads.mobile.sdk.banner.AdView

// 廣告點擊防護：RecyclerView 捲動中、捲動/停止後的冷卻期內、手指移動超過 touch slop、或 1 秒內剛點過廣告時不放行。ACTION_UP 放行時才把暫存的 DOWN 與本次 UP 一起派發給 adView。
class AdClickGuardWrapper(
    context: Context,
    private val touchSlopSq: Int,
    private val adapter: NewsListAdapter,
    private val adView: AdView
) : FrameLayout(context) {
    private var downX = 0f
    private var downY = 0f
    private var downAtMs = 0L
    private var moved = false
    /**
     * Copy of the last DOWN, owned by this view. It is recycled before it is replaced or dropped,
     * which happens on the next DOWN, on UP and on CANCEL.
     */
    private var pendingDown: MotionEvent? = null

    /**
     * Returning true for every event sends the whole gesture to onTouchEvent, so adView sees only
     * what is forwarded at UP.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean = true
    // 忽略子 view 的請求，始終由本層攔截
    override fun requestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
    /**
     * Always returns true, so the DOWN is claimed and the rest of the gesture keeps arriving.
     * Pointer actions match no branch and are simply consumed.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val cd = adapter.adClickCooldownMs
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downAtMs = SystemClock.elapsedRealtime()
                downX = event.x; downY = event.y; moved = false
                pendingDown?.recycle(); pendingDown = MotionEvent.obtain(event) // 先吃掉，等 UP 才放行
            }
            MotionEvent.ACTION_MOVE -> {
                if (!moved) {
                    val dx = event.x - downX; val dy = event.y - downY
                    // Squared distances are compared to avoid a square root. With touchSlopSq 64,
                    // dx 6 and dy 6 give 72, so the touch counts as moved until the next DOWN.
                    if (dx * dx + dy * dy > touchSlopSq) moved = true
                }
            }
            MotionEvent.ACTION_UP -> {
                val statusRead = adapter.lastRecyclerScrollAtMs
                val statusRestore = adapter.lastRecyclerIdleAtMs
                // Cooldowns are measured from the DOWN time. With cd 500 and the last scroll at
                // 10_000, a DOWN at 10_300 is blocked (300 < 500) however late the finger lifts. A
                // timestamp of 0 skips its check.
                val immediatelyHitBlock = statusRead > 0L && (downAtMs - statusRead) < cd
                val recoveryBlock = statusRestore > 0L && (downAtMs - statusRestore) < cd
                val nowMs = SystemClock.elapsedRealtime()
                // Anti-spam is measured from the UP time, against the last click that this check
                // let through.
                val antiSpamBlock = adapter.lastAdClickAtMs > 0L && (nowMs - adapter.lastAdClickAtMs) < 1_000L
                val canClick =
                    !adapter.isRecyclerScrolling && !immediatelyHitBlock && !recoveryBlock && !moved && !antiSpamBlock
                if (canClick) {
                    // 只有放行時才記錄點擊時間；DOWN 與 UP 一起派發。
                    adapter.lastAdClickAtMs = nowMs
                    // The stored DOWN goes first, so adView receives a DOWN/UP pair with no MOVE
                    // events in between.
                    pendingDown?.let { adView.dispatchTouchEvent(it) }
                    adView.dispatchTouchEvent(event)
                }
                pendingDown?.recycle(); pendingDown = null
            }
            MotionEvent.ACTION_CANCEL -> { pendingDown?.recycle(); pendingDown = null } // 取消時丟棄暫存的 DOWN
        }
        return true
    }
}
