/*
 * One click listener class serves several buttons: the classId passed to the constructor, one of
 * the CLASSID constants, picks which branch of onClick runs on every click. Each branch hands a
 * URL or an activity class to a fresh IntentUtil, which does the navigation. The watermark branch
 * reads its text and link from the shared TempData instance. The common-code branch reads an
 * ADCodeModel from the clicked view's tag, so both depend on that data being set before the click.
 */
package com.renmetix.newsapp.utils

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.renmetix.newsapp.GAManager
import com.renmetix.newsapp.ad.ADCodeModel
import com.renmetix.newsapp.launch.LaunchActivity
import com.renmetix.newsapp.photo_series.PhotoSeriesActivity
import com.renmetix.newsapp.setting.FontSizeSettingActivity

class WaterMarkClickListener(private val classId: Int) : View.OnClickListener {
    companion object {
        const val CLASSID_WATER_MARK = 0
        const val CLASSID_PRIVACY_POLICY_PAGE = 1
        const val CLASSID_TAB1 = 2
        const val CLASSID_FB = 3
        const val CLASSID_YOUTUBE = 4
        const val CLASSID_LINE = 5
        const val CLASSID_TWITTER = 6
        const val CLASSID_FONT_SIZE = 7
        const val CLASSID_PHOTO_SERIES = 8
        const val CLASSID_COMMON_CODE = 9

    }

    override fun onClick(v: View) {
        when (classId) {

            CLASSID_WATER_MARK -> {
                // Both analytics events are logged only when the watermark text is present, and
                // the link is opened afterwards either way, even if the model is missing.
                TempData.getInstance()?.mWaterMarkModel?.text?.let {
                    GAManager.logEvent(
                        "推廣點擊", hashMapOf(
                            "content_type" to "watermark", "content_id" to it
                        )
                    )
                    GAManager.logEvent("main_float", null)

                }

                IntentUtil().startUrl(TempData.getInstance()?.mWaterMarkModel?.adUrl)
            }

            // 隱私權政策頁
            CLASSID_PRIVACY_POLICY_PAGE -> {
                IntentUtil().startUrl("https://www.news.example/event/app/privacypolicy.html")
            }

            // 重新開啟 LaunchActivity 並顯示底部選單
            CLASSID_TAB1 -> {
                val bundle = Bundle()
                bundle.putBoolean("KEY_IS_NEED_FIRST_BOTTOM_BAR", true)
                IntentUtil().startIntent(
                    LaunchActivity::class.java, bundle, Intent.FLAG_ACTIVITY_NEW_TASK, null
                )
            }

            // fb 粉專，未安裝 Facebook App 時改開網頁
            CLASSID_FB -> {
                val intent = IntentUtil()

                try {
                    // getPackageInfo throws when the package is not installed, which skips the app
                    // deep link and lands in the catch. The web page then opens after a 200 ms
                    // delay on the shared handler.
                    intent.sContext?.packageManager?.getPackageInfo("com.facebook.katana", 0)
                    intent.startIntent("fb://page/100000000000000")

                } catch (e: Exception) {
                    e.toString()
                    HandlerUtil.handler.postDelayed({
                        intent.startIntent("https://www.facebook.com/newsapp")
                    }, 200L)
                }
            }

            // YouTube 頻道
            CLASSID_YOUTUBE -> {
                IntentUtil().startIntent("https://www.youtube.com/channel/UC0000000000000000000000")
            }

            // Line 官方帳號
            CLASSID_LINE -> {
                IntentUtil().startIntent("https://line.me/ti/p/@newsapp")
            }

            // Twitter 帳號
            CLASSID_TWITTER -> {
                IntentUtil().startIntent("https://twitter.com/newsapp")
            }

            // 字體設定頁
            CLASSID_FONT_SIZE -> {
                IntentUtil().startIntent(FontSizeSettingActivity::class.java, Intent.FLAG_ACTIVITY_NEW_TASK)
            }

            // 圖集頁
            CLASSID_PHOTO_SERIES -> {
                IntentUtil().startIntent(PhotoSeriesActivity::class.java, Intent.FLAG_ACTIVITY_NEW_TASK)
            }

            CLASSID_COMMON_CODE -> {
                // The view must carry an ADCodeModel tag, or the cast throws, and a null Text
                // returns without opening anything.
                val tag = v.tag as ADCodeModel
                IntentUtil().startUrl(tag.Url, arrayListOf(), tag.Text ?: return, null)
            }

        }


    }
}
