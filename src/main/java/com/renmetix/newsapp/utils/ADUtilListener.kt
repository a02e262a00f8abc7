/*
 * Open callback base with empty default bodies, so subclasses override only the ad events they
 * handle.
 */
package com.renmetix.newsapp.utils

import com.google.android.libraries.ads.mobile.sdk.banner.AdView

import java.util.ArrayList

open class ADUtilListener {
    open fun initDFPAD(adManagerAdView: AdView?) {}

    open fun DFPADFail() {}

    open fun setDFPAD(adList: ArrayList<*>?) {}

    open fun initNativeAD(adList: ArrayList<*>?) {}
}
