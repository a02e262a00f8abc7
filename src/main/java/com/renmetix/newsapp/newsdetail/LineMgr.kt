package com.renmetix.newsapp.newsdetail

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import com.renmetix.newsapp.GAManager
import com.renmetix.newsapp.R

/**
 * Shares an article to LINE as a text message (title and url) when LINE is installed, otherwise
 * opens LINE's Play Store page.
 */
class LineMgr {
    fun shareToLine(activity: Activity?, title: String, url: String) {
        val ctx = activity ?: return
        GAManager.logEvent("share", hashMapOf("method" to "Line"))
        if (!FBMgr.isInstalled(ctx.packageManager, "jp.naver.line.android")) {
            Toast.makeText(ctx, "請先安裝 LINE", Toast.LENGTH_SHORT).show()
            FBMgr.openStore(ctx, "jp.naver.line.android")
            return
        }
        // An empty url is replaced by the fixed link.
        val shareUrl = url.ifEmpty { "https://acts.newsportal.example/app/" }
        // The second format argument is the headline label only when the title is empty. For
        // example, title "" gives "", the headline and the url.
        val shareText = String.format(
            ctx.getString(R.string.share_text),
            title,
            if (title.isEmpty()) ctx.getString(R.string.headline) else "",
            shareUrl
        )
        try {
            // The text is percent-encoded into the URI path. If no activity can handle it, a toast
            // is shown.
            ctx.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("line://msg/text/${Uri.encode(shareText)}")))
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(ctx, "無法開啟 LINE", Toast.LENGTH_SHORT).show()
        }
    }
}
