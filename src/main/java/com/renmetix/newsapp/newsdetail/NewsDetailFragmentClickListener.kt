/*
 * Handles clicks for the news detail screen through one listener class, with classId choosing the
 * action: reading aloud, font size settings, closing, reloading, or sharing through Facebook, LINE
 * or a generic share. The font and share actions first call getAuthor and getArticleDate on the
 * fragment and only then read author, articleDate, newsId, shareNewsTitle and category into an
 * analytics event. The Facebook and LINE paths check whether the app's package is installed. When
 * it is not, they show a toast and open the Play Store listing, falling back to intentToChrome
 * when no store app can take that link.
 */
package com.renmetix.newsapp.newsdetail

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.view.View
import android.widget.Toast

import com.renmetix.newsapp.GAManager
import com.renmetix.newsapp.R
import com.renmetix.newsapp.setting.FontSizeSettingActivity
import com.renmetix.newsapp.utils.IntentUtil

class NewsDetailFragmentClickListener(private val fragment: NewsDetailFragment, private val classId: Int) :
    View.OnClickListener {
    override fun onClick(v: View) {
        // Each instance is built with one fixed classId, so one listener serves one button; any id
        // above 6 falls through to the generic share.
        when (classId) {
            0 -> {
                //馬上聽
                fragment.toggleMediaPlayer()
            }

            1 -> {
                // Both the Chinese-labelled action event and the article_font event are logged
                // before the settings screen is started.
                GAManager.logEvent("內頁動作", hashMapOf("動作" to "字體大小"))
                fragment.getAuthor()
                fragment.getArticleDate()
                GAManager.logEvent(
                    "article_font", hashMapOf(
                        "newid" to fragment.newsId,
                        "article_title" to fragment.shareNewsTitle,
                        "author" to fragment.author,
                        "category" to fragment.category,
                        "article_date" to fragment.articleDate
                    )
                )
                IntentUtil().startIntent(
                    FontSizeSettingActivity::class.java,
                    Intent.FLAG_ACTIVITY_NEW_TASK
                )
            }

            2 -> {
                // 關閉
                fragment.requireActivity().finish()
            }

            // Same toggle as case 0, but this branch also logs the listen action first.
            3 -> {
                //聽新聞
                GAManager.logEvent("內頁動作", hashMapOf("動作" to "聽新聞"))
                fragment.toggleMediaPlayer()
            }

            // Reloads through getData with no analytics event.
            4 -> {
                //重新整理
                fragment.getData()
            }

            5 -> {
                //分享
                GAManager.logEvent("內頁動作", hashMapOf("動作" to "分享"))
                fragment.getAuthor()
                fragment.getArticleDate()
                GAManager.logEvent(
                    "article_share", hashMapOf(
                        "newid" to fragment.newsId,
                        "article_title" to fragment.shareNewsTitle,
                        "author" to fragment.author,
                        "category" to fragment.category,
                        "article_date" to fragment.articleDate,
                        "social" to "fb"
                    )
                )
                IntentUtil().apply {
                    val title = fragment.shareNewsTitle
                    val url = fragment.shareNewsUrl
                    GAManager.logEvent("share", hashMapOf("method" to "Facebook"))
                    // sContext belongs to the new IntentUtil receiver of apply; when it is null no
                    // check, toast or intent happens, though both share events above are already
                    // logged.
                    sContext?.let { ctx ->
                        var isInstalled = true
                        // getPackageInfo throws NameNotFoundException when the package is absent;
                        // if packageManager is null the call is skipped and isInstalled stays
                        // true.
                        try {
                            ctx.packageManager?.getPackageInfo("com.facebook.katana", PackageManager.GET_ACTIVITIES)
                        } catch (e: PackageManager.NameNotFoundException) {
                            isInstalled = false
                        }

                        //未安裝「Facebook」
                        if (!isInstalled) {
                            Toast.makeText(
                                ctx, "請先安裝 FACEBOOK", Toast.LENGTH_SHORT
                            ).show()
                            // The store intent is pinned to the Play Store package; if that cannot
                            // handle it, ActivityNotFoundException sends the web listing URL to
                            // intentToChrome with an empty title.
                            val uri = Uri.parse("https://play.google.com/store/apps/details?id=com.facebook.katana")
                            try {
                                ctx.startActivity(
                                    Intent(Intent.ACTION_VIEW, uri).apply {
                                        // FLAG_ACTIVITY_NEW_TASK lets startActivity work when ctx
                                        // is not an Activity.
                                        flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                        `package` = "com.android.vending"
                                    }
                                )
                            } catch (e: ActivityNotFoundException) {
                                intentToChrome(null, "", uri.toString())
                            }
                        } else {
                            //已安裝「Facebook」
                            if (title.isNotBlank() && url.isNotBlank()) {
                                // Here the blank check runs only after the install check, so with
                                // a blank title or url the installed path opens nothing and shows
                                // no message.
                                try {
                                    ctx.startActivity(
                                        Intent(
                                            Intent.ACTION_VIEW,
                                            Uri.parse(
                                                StringBuilder().append("https://www.facebook.com/sharer/sharer.php?u=")
                                                    .append(Uri.encode(url)).append("&quote=").append(Uri.encode(title))
                                                    .toString()
                                            )
                                        ).apply {
                                            flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                        }
                                    )
                                } catch (e: ActivityNotFoundException) {
                                    // If no app handles the sharer link, the same URL goes to
                                    // intentToChrome, this time with the title.
                                    intentToChrome(
                                        null, title, StringBuilder().append("https://www.facebook.com/sharer/sharer.php?u=")
                                            .append(Uri.encode(url)).append("&quote=").append(Uri.encode(title))
                                            .toString()
                                    )
                                }
                            }
                        }

                    }
                }
            }

            6 -> {
                //分享
                GAManager.logEvent("內頁動作", hashMapOf("動作" to "分享"))
                fragment.getAuthor()
                fragment.getArticleDate()
                GAManager.logEvent(
                    "article_share", hashMapOf(
                        "newid" to fragment.newsId,
                        "article_title" to fragment.shareNewsTitle,
                        "author" to fragment.author,
                        "category" to fragment.category,
                        "article_date" to fragment.articleDate,
                        "social" to "line"
                    )
                )

                // The blank check wraps only the share step, so the analytics events above still
                // fire when there is nothing to share.
                if (fragment.shareNewsTitle.isNotBlank() && fragment.shareNewsUrl.isNotBlank()) {
                    IntentUtil().apply {
                        val title = fragment.shareNewsTitle
                        val url = fragment.shareNewsUrl
                        GAManager.logEvent("share", hashMapOf("method" to "Line"))

                        sContext?.let { ctx ->
                            val shareUrl = if (url.isEmpty()) "https://acts.newsportal.example/app/" else url
                            // share_text is a format string filled with title, then the headline
                            // string when title is empty or an empty string otherwise, then the
                            // share URL.
                            val shareText = ctx.getString(R.string.share_text)?.let {
                                String.format(
                                    it,
                                    title,
                                    if (title.isEmpty()) ctx.getString(R.string.headline) else "",
                                    shareUrl
                                )
                            }


                            // Same install probe as the Facebook path, for the LINE package.
                            var isInstalled = true
                            try {
                                ctx.packageManager?.getPackageInfo("jp.naver.line.android", PackageManager.GET_ACTIVITIES)
                            } catch (e: PackageManager.NameNotFoundException) {
                                isInstalled = false
                            }

                            //未安裝「Line」
                            if (!isInstalled) {
                                Toast.makeText(
                                    ctx, "請先安裝 LINE", Toast.LENGTH_SHORT
                                ).show()
                                val uri = Uri.parse("https://play.google.com/store/apps/details?id=jp.naver.line.android")
                                try {
                                    // Mirrors the Facebook store fallback: Play Store package
                                    // first, intentToChrome with an empty title if that fails.
                                    ctx.startActivity(
                                        Intent("android.intent.action.VIEW", uri).apply {
                                            flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                            `package` = "com.android.vending"
                                        }
                                    )
                                } catch (e: ActivityNotFoundException) {
                                    intentToChrome(null, "", uri.toString())
                                }
                            } else {
                                //已安裝「Line」
                                try {
                                    ctx.startActivity(
                                        Intent(
                                            Intent.ACTION_VIEW,
                                            Uri.parse("line://msg/text/${Uri.encode(shareText)}")
                                        ).apply {
                                            flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                        }
                                    )
                                } catch (e: ActivityNotFoundException) {
                                    // Unlike the store branch, a failure here only shows a toast,
                                    // with no browser fallback.
                                    Toast.makeText(ctx, "無法開啟 LINE", Toast.LENGTH_SHORT).show()
                                }
                            }
                        }

                    }
                }
            }

            else -> {
                //分享
                GAManager.logEvent("內頁動作", hashMapOf("動作" to "分享"))
                fragment.getAuthor()
                fragment.getArticleDate()
                GAManager.logEvent(
                    "article_share", hashMapOf(
                        "newid" to fragment.newsId,
                        "article_title" to fragment.shareNewsTitle,
                        "author" to fragment.author,
                        "category" to fragment.category,
                        "article_date" to fragment.articleDate,
                        "social" to "share"
                    )
                )
                if (fragment.shareNewsTitle.isNotBlank() && fragment.shareNewsUrl.isNotBlank()) {
                    // Title and url are passed as they are, and IntentUtil.share decides how they
                    // are presented.
                    IntentUtil().share(fragment.shareNewsTitle, fragment.shareNewsUrl)
                }
            }
        }
    }
}
