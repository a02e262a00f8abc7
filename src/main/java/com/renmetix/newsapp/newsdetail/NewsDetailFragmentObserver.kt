/*
 * Routes view-model updates into NewsDetailFragment by classId: audio URL, share info with an
 * article-view event, CBC refresh interval, watermark, share title and URL, toolbar title, load
 * error, the countdown switch, countdown messages, and otherwise a content ad. Each branch writes
 * fragment fields or calls fragment methods, and several dereference _binding with !!, so they
 * expect the view to exist when the observer fires.
 */
package com.renmetix.newsapp.newsdetail

import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import androidx.fragment.app.FragmentActivity
import com.renmetix.newsapp.GAManager
import com.renmetix.newsapp.R
import com.renmetix.newsapp.api.ApiConnectUtil
import com.renmetix.newsapp.base.BaseFormatModel
import com.renmetix.newsapp.been.overAllInfo.WaterMarkModel
import com.renmetix.newsapp.utils.TempData
import com.renmetix.newsapp.utils.UrlUtil
import com.renmetix.newsapp.utils.WaterMarkUtil
import org.jsoup.internal.StringUtil

/**
 * One callback class for several observers, chosen by classId; each branch casts value to its own
 * payload type, so a payload of another type throws on the cast.
 */
class NewsDetailFragmentObserver(val fragment: NewsDetailFragment, val classId: Int) : Function1<Any?, Unit> {
  override fun invoke(value: Any?) {
    when(classId) {
      0 -> {
        fragment.mSoundURL = value as String?
        fragment.initializeMediaPlayer()
      }
      1 -> {
        val shareInfo = value as LinkedHashMap<*, *>?
        if (shareInfo != null) run {
          // The event is logged only for the current page; getAuthor and getArticleDate run first,
          // before author and articleDate are read into the event map.
          if (fragment.currentPage) {
            fragment.getAuthor()
            fragment.getArticleDate()
            val newId = fragment.newsId
            val newsTitle = fragment.shareNewsTitle
            val authorSafe = fragment.author
            val category = fragment.category
            val articleDateSafe = fragment.articleDate
            val seoTag = fragment.thisPageAllSeoTag
            GAManager.logEvent(
                "article_view",
                hashMapOf<String, String?>(
                    Pair("newid", newId),
                    Pair("article_title", newsTitle),
                    Pair("author", authorSafe),
                    Pair("category", category),
                    Pair("article_date", articleDateSafe),
                    Pair("seo_tag", seoTag)
                ))
          }
          // The toolbar's category icon (toolBar, ivDetailToolbarIcon, vDetailToolBarBlackTitle and
          // the fragment's contentMainCategory) is of another layout: fragment_news_detail has
          // tbDetailToolBar with its title only and nothing gives a main category, so it is left out.
        }
      }
      2 -> {
        val mCBCacSec = value as Int?
        if (mCBCacSec != null) run {
          val mCBCACSec = mCBCacSec
          // The progress bar is hidden and the list shown for any non-null interval, before the
          // newsId checks.
          fragment._binding!!.progressBarDetailLoad.visibility = View.GONE
          fragment._binding!!.recyclerDetail.visibility = View.VISIBLE
          val newId = fragment.newsDetailViewModel.newsId
          // A newsId of 0 stops here, and an interval of 1 or less is ignored: 1 leaves mCBCAcSec
          // unchanged, while 30 stores 30 and starts the timer only if the fragment is visible and
          // resumed.
          if (newId != null && newId == 0) return@run
          if (fragment.newsDetailViewModel.newsId != null && mCBCACSec > 1) {
            fragment.mCBCAcSec = mCBCACSec
            // CBC autoFresh 計時器，Fragment 可見且 resume 後才啟動
            if (fragment.isVisible && fragment.isResumed && fragment.mCBCAcSec > 1) {
              fragment.startTimer()
            }
          }
        }
      }
      3 -> {
        val waterMarkModel = value as WaterMarkModel?
        if (waterMarkModel != null) run {
          val newId = fragment.newsDetailViewModel.newsId
          if (newId == null) return@run
          if (WaterMarkUtil.sWaterMarkUtil == null) {
            WaterMarkUtil.sWaterMarkUtil = WaterMarkUtil()
          }
          val waterMarkUtil = WaterMarkUtil.sWaterMarkUtil
          if (waterMarkUtil == null) return@run
          val imgDetailWaterMark = fragment._binding!!.imgDetailWaterMark
          val tempWaterMark = if (TempData.getInstance() != null) TempData.mWaterMarkModel else null
          if (tempWaterMark != null && !TextUtils.isEmpty(tempWaterMark.adUrl)) {
            val urlId = tempWaterMark.adUrl?.let { UrlUtil.getUrlId(it) }
            // The flag is true when the ad URL's id differs from this article's id; for example,
            // an id of "123" against newsId 123 gives false, and a null id gives true.
            waterMarkUtil.initWaterMark(imgDetailWaterMark, urlId != newId.toString())
          }
        }
      }
      4 -> {
        val map = value as HashMap<String, String>?
        if (map != null) run {
          // toString turns a missing key into the text "null" rather than a null field.
          fragment.shareNewsTitle = map["title"].toString()
          fragment.shareNewsUrl = map["shareUrl"].toString()
        }
      }
      5 -> {
        val contentType = value as String?
        if (contentType != null) run {
          // The event is sent only when the arguments carry needSendGa true and the current share
          // info has a title, which is used as content_id.
          if (fragment.arguments?.getBoolean("needSendGa", false) == true) {
            val shareInfo = fragment.newsDetailViewModel.shareInfo.value
            if (shareInfo !== null) {
              val title: String? = shareInfo.get("title") as String?
              if (title != null) {
                GAManager.logEvent("延伸閱讀", hashMapOf<String, String?>("content_type" to contentType, "content_id" to title))
              }
            }
          }
          fragment._binding!!.tvDetailToolBarTitle.text = fragment.newsDetailViewModel.newsToolbarTitle.value
          // category falls back to a fixed label when the toolbar title is null; branch 1 reads it
          // into the article_view event.
          fragment.category = fragment.newsDetailViewModel.newsToolbarTitle.value ?: "未知分類"
        }
      }
      6 -> {
        val msg = value as String?
        if (msg != null) run {
          // A numeric message is treated as an error code and mapped through ApiConnectUtil; other
          // text, or a null lookup, shows the generic connect-fail string.
          if (StringUtil.isNumeric(msg)) {
            fragment.setError(
                ApiConnectUtil.getInstance()?.getErrorMessage(
                msg.toInt(),
                fragment.requireContext()
              ) ?: fragment.getResources().getString(R.string.text_connect_fail))
          } else {
            fragment.setError(fragment.getResources().getString(R.string.text_connect_fail))
          }
        }
      }
      7 -> {
        val isCountDownOn = value as Boolean?
        if (isCountDownOn != null && !isCountDownOn && fragment.isAdded) {
          fragment.hideCountDownView()
          // 停用 CBC autofresh
          fragment.mCBCAcSec = -1
        }
      }
      8 -> {
        val checkLocalMsg = value as ArrayList<*>?
        val handler: Handler = fragment.mainHandler
        if (fragment.isAdded) {
          // A null or empty list hides the countdown and sets mCBCAcSec to -1, which fails the
          // greater-than-1 checks in branch 2.
          if (checkLocalMsg == null) {
            fragment.hideCountDownView()
            fragment.mCBCAcSec = -1
          } else if (checkLocalMsg.isEmpty()) {
            // 沒有新訊息
            fragment.hideCountDownView()
            fragment.mCBCAcSec = -1
          } else {
            // Timeline from now: the text fades out over 0 to 500 ms, the first message is swapped
            // in and fades in at 500 ms, it fades out again at 1250 ms, and at 1750 ms runnable id
            // 2 hides the countdown and disables CBC refresh.
            val fadeOut: Animation = AlphaAnimation(1.0f, 0.0f)
            val fadeIn: Animation = AlphaAnimation(0.0f, 1.0f)
            fadeIn.duration = 500
            fadeIn.fillAfter = true
            fadeOut.duration = 500
            fadeOut.fillAfter = true
            fragment._binding!!.tvDetailCountDown.startAnimation(fadeOut)
            handler.postDelayed({
                if (fragment.isAdded) {
                    // The delayed tasks check isAdded and the binding again, because the view may
                    // be gone by the time they run.
                    val binding = fragment._binding ?: return@postDelayed
                    binding.tvDetailCountDown.text = checkLocalMsg[0].toString()
                    binding.tvDetailCountDown.startAnimation(fadeIn)
                }
            }, 500L)
            handler.postDelayed(NewsDetailFragmentRunnable(fragment, 2), 1750L)
            handler.postDelayed(Runnable {
                if (fragment.isAdded) fragment._binding?.tvDetailCountDown?.startAnimation(fadeOut)
            }, 1250L)
          }
        }
      }
      else -> {
        val contentAd = value as BaseFormatModel?
        if(contentAd != null){
             // With an adapter the ad is inserted now; without one it is kept in pendingContentAd.
             fragment.newsDetailAdapter?.apply{
                currentContentAd = contentAd
                insertContentAdInternal(contentAd)
            } ?: run{
                fragment.pendingContentAd = contentAd
            }
        }
      }
    }
  }
}
