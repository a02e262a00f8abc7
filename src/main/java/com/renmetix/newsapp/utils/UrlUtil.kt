/*
 * Turns news and media URLs into the ids and image names the app needs, and makes links in plain
 * text clickable. CustomUrlSpan and the spans built in makeLinksForUrlsAndPhones follow one
 * pattern: onClick opens the target, and updateDrawState underlines and colors the text. getUrlId
 * picks an extraction rule from the lowercased URL path. News, live and campaign paths go to
 * getID, and project-like paths go to the projectid query parameter. The companion functions hold
 * no state, so they can be called in any order.
 */
package com.renmetix.newsapp.utils

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import java.util.Locale
import java.util.regex.Pattern

class UrlUtil {
    /**
     * A clickable span that passes its URL, which may be null, to IntentUtil.startUrl and draws
     * its text underlined in the given color.
     */
    class CustomUrlSpan(private val stringUrl: String?, private val color: Int) : ClickableSpan() {
        override fun onClick(view: View) {
            IntentUtil().startUrl(stringUrl)
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText = true
            ds.color = color
        }
    }

    companion object {

        fun getID(urls: String): String {
            "\\d+".toRegex().find(urls)?.let {
                return it.value
            } ?: return ""
        }

        fun getUrlId(urls: String): String? {
            val tempUrls = urls.lowercase(Locale.ROOT)
            val path = Uri.parse(tempUrls).path
            // A URL with no path returns an empty string before any rule is tried.
            path ?: return ""
            // The lowercased copy feeds both getID and the query lookup, so "projectId=12" in a
            // link still answers getQueryParameter("projectid") with "12".
            val tempUrl = urls.lowercase(Locale.getDefault())
            val uri = Uri.parse(tempUrl)
            // Branches are tested top to bottom, so a path containing both "news" and "project"
            // takes the getID rule. An unmatched path yields an empty string, while a missing
            // projectid parameter yields null.
            return if (path.contains("news") || path.contains("setn.com/m/news.aspx")) {
                getID(tempUrl)
            } else if (path.contains("live") || path.contains("setn.com/m/newslive.aspx")) {
                getID(tempUrl)
            } else if (path.contains("klist") || path.contains("project") || path.contains("setn.com/m/klist.aspx") || path.contains("setn.com/m/project.aspx")) {
                uri.getQueryParameter("projectid")
            } else if (path.contains("photos") || path.contains("setn.com/m/photos.aspx")) {
                uri.getQueryParameter("projectid")
            }else if (path.contains("api/game/campaign/")) {
                getID(tempUrl)
            } else {
                ""
            }
        }


        @SuppressLint("SetTextI18n")
        fun makeLinksForUrlsAndPhones(
            textView: TextView, text: String, context: Context
        ) {
            textView.layoutDirection = View.LAYOUT_DIRECTION_LTR
            textView.textDirection = View.TEXT_DIRECTION_FIRST_STRONG_LTR

            val urlRegex = "(https?://[\\w.-]+(?:/[\\w\\d%&=?#@-]*)*/?)".toRegex()
            val phoneRegex = "((0\\d{1,3}-?\\d{6,8})|(09\\d{2}-?\\d{3}-?\\d{3})|(09\\d{2}-?\\d{6}))".toRegex()

            val spannableString = SpannableString(text)

            // 处理链接链接
            urlRegex.findAll(text).forEach { urlMatchResult ->
                val url = urlMatchResult.value
                val fullUrl = if (!url.startsWith("http")) "http://$url" else url // 如果是不完整的链接

                // MatchResult.range is inclusive while setSpan takes an exclusive end, hence
                // range.last + 1.
                spannableString.setSpan(
                    object : ClickableSpan() {
                        override fun onClick(widget: View) {

                            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(fullUrl))
                            widget.context.startActivity(intent)
                        }

                        override fun updateDrawState(ds: TextPaint) {
                            super.updateDrawState(ds)
                            ds.isUnderlineText = true
                            ds.color = context.getColor(2131099952)
                        }
                    },
                    urlMatchResult.range.first,
                    urlMatchResult.range.last + 1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

            // 处理电话号码
            phoneRegex.findAll(text).forEach { phoneMatchResult ->
                val phoneNumber = phoneMatchResult.value
                spannableString.setSpan(
                    object : ClickableSpan() {
                        override fun onClick(widget: View) {

                            val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phoneNumber"))
                            widget.context.startActivity(intent)
                        }

                        override fun updateDrawState(ds: TextPaint) {
                            super.updateDrawState(ds)
                            ds.isUnderlineText = true
                            ds.color = Color.GREEN
                        }
                    },
                    phoneMatchResult.range.first,
                    phoneMatchResult.range.last + 1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

            textView.text = spannableString
            // Without LinkMovementMethod the ClickableSpan objects set above would draw but not
            // receive taps.
            textView.movementMethod = LinkMovementMethod.getInstance() // 确保链接可点击
        }


        fun getYoutubeID(url: String?): String? {
            val regex = "(?:http|https|)(?:://|)(?:www.|)(?:youtu\\.be/|youtube\\.com(?:/embed/|/v/|/watch\\?v=|/ytscreeningroom\\?v=|/feeds/api/videos/|/user\\\\S*[^\\w\\-\\s]|\\S*[^\\w\\-\\s]))([\\w\\-_]{11})[a-z/d;:@#?&%=+/$\\-.]*"
            val pattern = Pattern.compile(regex)

            val matcher = url?.let { pattern.matcher(it) }

            return if (matcher != null) {
                if (matcher.find()) {
                    matcher.group(1)
                } else {
                    url
                }
            } else {
                url
            }
        }

        /**
         * With prefix "img/" and id 42 the result is "img/42-XXL.jpg", and an empty prefix gives
         * "42-XXL.jpg".
         */
        fun getPicUrl(id: Int, x: String): String {
            if (x.isNullOrEmpty().not()) return "$x$id-XXL.jpg"
            return "$id-XXL.jpg"

        }
    }
}
