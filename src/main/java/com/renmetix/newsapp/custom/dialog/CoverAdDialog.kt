/*
 * Shows an ad loaded through ADUtil inside a dialog. setData asks for the ad, and the callback
 * places the ad view in adLayout and then shows the dialog. dismiss destroys the ad and sets
 * isReleased, so an ad that arrives after dismissal is destroyed instead of shown. When loading
 * fails, mDpfFailListener is notified and the dialog is dismissed. Tapping the close label or the
 * background also dismisses it.
 */
package com.renmetix.newsapp.custom.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.View

import androidx.core.view.ViewCompat

import com.google.android.libraries.ads.mobile.sdk.banner.AdView
import com.google.android.ump.UserMessagingPlatform
import com.renmetix.newsapp.R
import com.renmetix.newsapp.been.news.ADModel
import com.renmetix.newsapp.databinding.DialogCoverAdBinding
import com.renmetix.newsapp.utils.ADUtil
import com.renmetix.newsapp.utils.ADUtilListener
import com.renmetix.newsapp.utils.UtilInsetsListener
import com.renmetix.newsapp.utils.Util
import com.renmetix.newsapp.utils.detachFromParent
import com.renmetix.newsapp.utils.safeDestroyAdView
import com.renmetix.newsapp.utils.stableAdFrameLayoutParams

import java.lang.ref.WeakReference

class CoverAdDialog(context: Context) :
    Dialog(context, 2132084322) {

    private val binding: DialogCoverAdBinding =
        DialogCoverAdBinding.inflate(layoutInflater)
    /**
     * When the context is not an Activity, this reference is empty and the ad callback never shows
     * the dialog.
     */
    private val activityRef: WeakReference<Activity?> = WeakReference(context as? Activity)
    private var adView: AdView? = null
    var mDpfFailListener: DpfFailListener? = null
    private var isReleased = false
    var changeToNewsPageFirst = false
    interface DpfFailListener {
        fun onDfpFail()
    }

    init {
        setContentView(binding.root)
        val closeAd = context.resources.getDimensionPixelSize(R.dimen.w_30)
        ViewCompat.setOnApplyWindowInsetsListener(binding.tvClose, UtilInsetsListener(closeAd, 0))
        binding.tvClose.setOnClickListener { this.dismiss() }
        binding.root.setOnClickListener { this.dismiss() }
        binding.tvClose.visibility = View.VISIBLE
    }

    /**
     * Requests the ad; the dialog shows itself when it arrives. changeToNewsPageFirst is kept for
     * the caller's dismiss handling (HomeActivity passes false: the home page stays as it is).
     */
    fun setData(ad: ADModel?, changeToNewsPageFirst: Boolean) {
        this.changeToNewsPageFirst = changeToNewsPageFirst
        // Without consent or an ad model no ad is requested, and nothing shows.
        if (ad != null && UserMessagingPlatform.getConsentInformation(context).canRequestAds()) {
            ADUtil.getInstance(context).getDFP(ad, object : ADUtilListener() {
                override fun DFPADFail() {
                    // The listener is called before dismiss, because dismiss clears
                    // mDpfFailListener.
                    mDpfFailListener?.onDfpFail()
                    dismiss()
                }

                override fun initDFPAD(adView: AdView?) {
                    adView ?: return
                    if (isReleased) {
                        adView.safeDestroyAdView()
                        return
                    }
                    // Only one ad view is kept, so a different view from a later callback is
                    // destroyed and ignored.
                    if (this@CoverAdDialog.adView != null && this@CoverAdDialog.adView !== adView) {
                        adView.safeDestroyAdView()
                        return
                    }
                    this@CoverAdDialog.adView = adView
                    // A view that already has a parent cannot be added to another layout, so it is
                    // detached first.
                    adView.detachFromParent()
                    binding.progress.visibility = View.GONE
                    // The ad is re-added only when it is not already the first child of adLayout,
                    // so repeated callbacks with the same view do not rebuild the layout.
                    if (binding.adLayout.getChildAt(0) !== adView || adView.parent !== binding.adLayout) {
                        binding.adLayout.removeAllViews()
                        binding.adLayout.addView(adView, adView.stableAdFrameLayoutParams())
                    }
                    // The dialog is shown only while its activity is still alive and the dialog
                    // has not been released.
                    activityRef.get()?.takeIf { !it.isFinishing && !it.isDestroyed && !isReleased }?.let {
                        if (!isShowing) show()
                    }
                }
            })
        }
    }

    override fun dismiss() {
        // isReleased is set first so that any ad callback that comes in later destroys its view.
        isReleased = true
        adView?.safeDestroyAdView()
        adView = null
        // Clearing the layout drops the destroyed ad view from the hierarchy.
        binding.adLayout.removeAllViews()
        mDpfFailListener = null
        super.dismiss()
        // Cleared after super.dismiss(), which has already sent the caller's dismiss message.
        setOnDismissListener(null)
    }

    override fun onStart() {
        super.onStart()
        window?.let { Util.extendBehindSystemBars(it) }
    }
}
