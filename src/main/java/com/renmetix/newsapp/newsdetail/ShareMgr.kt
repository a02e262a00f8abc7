/*
 * Logs the share with GAManager, builds the text from share_format and opens a chooser; a null
 * activity returns before anything is logged.
 */
package com.renmetix.newsapp.newsdetail

import android.app.Activity
import android.content.Intent
import com.renmetix.newsapp.GAManager
import com.renmetix.newsapp.R

/**
 * Shares an article through the system share sheet: the title and url as plain text.
 */
class ShareMgr {
    fun share(activity: Activity?, title: String, url: String) {
        val ctx = activity ?: return
        GAManager.logEvent("share", hashMapOf(Pair("method", "其他")))
        val shareUrl = url.ifEmpty { "https://acts.news.example/app/" }
        // Three values fill share_format: the title, share_reply only when the title is empty, and
        // the url, with a fixed fallback url standing in for an empty one.
        val shareContent = String.format(
            ctx.getString(R.string.share_format),
            title,
            if (title.isEmpty()) ctx.getString(R.string.share_reply) else "",
            shareUrl
        )
        val sendIntent = Intent().apply {
            action = Intent.ACTION_SEND
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, shareContent)
        }
        ctx.startActivity(Intent.createChooser(sendIntent, ctx.getString(R.string.share_to)))
    }
}
