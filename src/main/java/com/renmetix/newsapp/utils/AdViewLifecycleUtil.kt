/*
 * Extension helpers for tearing down and sizing an AdView, plus a pattern for reading ad size
 * text. Teardown always runs on the main thread: a call from another thread re-posts itself there.
 * The view is detached from its parent before it is cleared, and any Throwable during teardown is
 * logged rather than thrown.
 */
package com.renmetix.newsapp.utils

import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout

import com.google.android.libraries.ads.mobile.sdk.banner.AdView

import kotlin.text.Regex

internal fun AdView.safeDestroyAdView() {
    if (Looper.myLooper() != Looper.getMainLooper()) {
        // The posted call re-enters this function on the main looper, so the body below runs once,
        // there.
        Handler(Looper.getMainLooper()).post { safeDestroyAdView() }
        return
    }

    detachFromParent()
    try {
        // Take the loaded ad off the view before tearing the view down
        removeAllViews()
        destroy()
    } catch (e: Throwable) {
        Log.w("AdViewLifecycleUtil", "Failed to destroy AdView safely", e)
    }
}

// Callers also write safeDestroyAdView(adView); a null view is left alone.
@JvmName("safeDestroyNullableAdView")
internal fun safeDestroyAdView(adView: AdView?) {
    adView?.safeDestroyAdView()
}

internal fun AdView.detachFromParent() {
    (parent as? ViewGroup)?.removeView(this)
}

internal fun AdView.stableAdFrameLayoutParams(): FrameLayout.LayoutParams {
    // Only positive pixel sizes are kept; MATCH_PARENT (-1), WRAP_CONTENT (-2) and 0 all become
    // WRAP_CONTENT.
    val width = layoutParams?.width?.takeIf { it > 0 } ?: FrameLayout.LayoutParams.WRAP_CONTENT
    val height = layoutParams?.height?.takeIf { it > 0 } ?: FrameLayout.LayoutParams.WRAP_CONTENT
    return FrameLayout.LayoutParams(width, height).apply {
        gravity = Gravity.CENTER
    }
}

/**
 * Matches text like "300 x 250" or "320x50", capturing width and height as groups 1 and 2.
 */
val AD_SIZE_PATTERN = Regex("""(\d+)\s*x\s*(\d+)""")
