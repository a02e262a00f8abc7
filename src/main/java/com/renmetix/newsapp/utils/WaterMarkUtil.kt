/*
 * Sets up the floating watermark image from the shared TempData watermark model: the click
 * listener is attached or cleared, then the image is loaded and shown.
 */
package com.renmetix.newsapp.utils

import android.text.TextUtils
import android.view.View
import android.widget.ImageView

class WaterMarkUtil {
    companion object {
        var sWaterMarkUtil: WaterMarkUtil? = null
    }

    /**
     *  WaterMark
     */
    fun initWaterMark(imgWaterMark: ImageView?, isEnableWaterMarkClick: Boolean) {
        imgWaterMark ?: return
        TempData.getInstance()?.mWaterMarkModel ?: return
        if (isEnableWaterMarkClick) {
            imgWaterMark.setOnClickListener(WaterMarkClickListener(WaterMarkClickListener.CLASSID_WATER_MARK))
        } else {
            imgWaterMark.setOnClickListener(null)
        }
        // An empty image URL leaves the view's visibility as it was, after the click state has
        // already been set.
        if (TextUtils.isEmpty(TempData.getInstance()?.mWaterMarkModel?.imgUrl)) return
        imgWaterMark.visibility = View.VISIBLE
        TempData.getInstance()?.mWaterMarkModel?.imgUrl?.let {
            imgWaterMark.displayPic(
                it
            )
        }

    }
}
