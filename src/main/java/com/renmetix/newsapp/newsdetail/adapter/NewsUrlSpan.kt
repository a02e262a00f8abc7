/*
 * Clickable text span drawn with an underline that opens its URL through IntentUtil when tapped.
 * With a null URL, the tap does nothing.
 */
package com.renmetix.newsapp.newsdetail.adapter

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

import com.renmetix.newsapp.utils.IntentUtil

internal class NewsUrlSpan(private val newsUrlToOpen: String?) : ClickableSpan() {
    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isUnderlineText = true
    }

    override fun onClick(widget: View) {
        newsUrlToOpen?.let { IntentUtil().startUrl(it) }
    }
}
