/*
 * Loads remote images into ImageViews with Glide, each helper setting its own placeholder, error
 * drawable, caching and scaling. It also turns a width into the height of a 16:9 box.
 */
package com.renmetix.newsapp.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.renmetix.newsapp.R
import kotlin.math.roundToLong

public fun displayPic(view: ImageView?, url: String?) {
    // A null view makes the whole call do nothing, and no request is started.
    view?.let { imageView ->
        //注意context是全域的Context,也可給activity替換
        Glide.with(imageView.context.applicationContext)
            .load(url)
            .fitCenter()
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .placeholder(R.drawable.bg_news_live_list)
            .error(R.drawable.ic_news_default_small)
            .into(imageView)
    }
}

// Callers write view.displayPic(url) as well as displayPic(view, url).
@JvmName("displayPicInto")
fun ImageView?.displayPic(url: String?) = displayPic(this, url)

@SuppressLint("CheckResult")
public fun ImageView.loadImage(url: String) {
    Glide.with(context).asBitmap()
        .load(url)
        .into(this)
}

public fun displayMemberIcon(view: ImageView, url: String?) {
    Glide.with(view.context)
        .load(url)
        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
        .placeholder(R.drawable.ic_person_24px)
        .error(R.drawable.ic_person_24px)
        .into(view)
}

public fun viewScaleHeight(activity: Activity): Int {
    // The width is divided by 16 and rounded before multiplying by 9, so the result is always a
    // multiple of 9: a 1080 px wide screen gives 67.5, rounded to 68, then 612.
    return ((activity.resources.displayMetrics.widthPixels / 16.0).roundToLong() * 9).toInt()
}

/** A dimension resource in pixels (the OLD video list takes it off the screen width). */
fun screenViewDP(context: Context, dimenId: Int): Int = context.resources.getDimensionPixelSize(dimenId)

public fun viewScaleCustomerHeight(width: Int): Int {
    // This uses the same rounding as viewScaleHeight, but for a width the caller gives: 100 gives
    // 6.25, rounded to 6, then 54.
    return ((width / 16.0).roundToLong() * 9).toInt()
}

fun displayRoundedCornerPic(view: ImageView, url: String?) {
    // Center crop comes before the 20 px corner radius, so the corners are cut from the already
    // filled view area. AT_MOST downsampling never decodes larger than the target needs.
    Glide.with(view.context)
        .load(url)
        .diskCacheStrategy(DiskCacheStrategy.ALL)
        .placeholder(R.drawable.bg_news_live_list)
        .error(R.drawable.ic_news_default_small)
        .set(DownsampleStrategy.OPTION, DownsampleStrategy.AT_MOST)
        .centerCrop()
        .transform(CenterCrop(), RoundedCorners(20))
        .into(view)
}
