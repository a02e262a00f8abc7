/*
 * Shows one news article as a page in a pager. It copies the news id from the arguments into
 * NewsDetailViewModel, starts the hot-tag and overall-info requests, and renders the article
 * sections through NewsDetailAdapter in a RecyclerView as the LiveData observers fire. A null or 0
 * id instead shows a single full-screen banner. Around the content it manages footer and content
 * banners inside a touch-guard wrapper fed by the list's scroll timestamps, a cover ad triggered
 * by a page-view counter in SharedPreferences, a stay-on-page countdown that calls the
 * points-record API when it ends, and a MediaPlayer for spoken audio that yields to video playback
 * in the adapter. The pager calls updateCurrentPageStatus when the page becomes current, and
 * onDestroyView releases the ads, video managers, player and binding before clearing the binding.
 */
package com.renmetix.newsapp.newsdetail

import android.app.AlertDialog
import android.content.Context
import android.content.IntentFilter
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.libraries.ads.mobile.sdk.banner.AdView
import com.google.android.ump.UserMessagingPlatform
import com.renmetix.newsapp.GAManager
import com.renmetix.newsapp.NewsApplication
import com.renmetix.newsapp.R
import com.renmetix.newsapp.base.BaseFormatModel
import com.renmetix.newsapp.been.basicSetting.CbcWatchNewsModel
import com.renmetix.newsapp.been.news.ADModel
import com.renmetix.newsapp.been.news.BaseNewsDetailModel
import com.renmetix.newsapp.custom.dialog.CoverAdDialog
import com.renmetix.newsapp.databinding.FragmentNewsDetailBinding
import com.renmetix.newsapp.member.enum_.AutoPlayType
import com.renmetix.newsapp.news.ViewPager2Listener
import com.renmetix.newsapp.newsdetail.adapter.NewsDetailAdapter
import com.renmetix.newsapp.photo_series.content.PhotoContentActivity
import com.renmetix.newsapp.utils.AdsUtil
import com.renmetix.newsapp.utils.FontSizeUtil
import com.renmetix.newsapp.utils.IntentUtil
import com.renmetix.newsapp.utils.NewsAdCallbacksOrNull
import com.renmetix.newsapp.utils.NewsAdDescriptor
import com.renmetix.newsapp.utils.NewsAdPresets
import com.renmetix.newsapp.utils.StatusBarUtil
import com.renmetix.newsapp.utils.TempData
import com.renmetix.newsapp.utils.broadcastreceiver.FontSizeChangeReceiver
import com.renmetix.newsapp.utils.detachFromParent
import com.renmetix.newsapp.utils.launchSafe
import com.renmetix.newsapp.utils.safeDestroyAdView
import com.renmetix.newsapp.utils.shouldAutoPlay
import com.renmetix.newsapp.utils.stableAdFrameLayoutParams
import com.renmetix.newsapp.videomanager.VideoInterFace
import com.renmetix.newsapp.videomanager.VideoPrepareInterFace
import java.io.IOException
import java.lang.ref.WeakReference

/**
 * Pager page for one article; it receives font-size broadcasts, page-change calls, photo error
 * requests and video prepare, end and ad-finish callbacks through the implemented interfaces.
 */
class NewsDetailFragment : Fragment(), FontSizeChangeReceiver.OnFontSizeChange,
    PageChangeListener, PhotoContentActivity.onShowErrorDialog, VideoInterFace,
    VideoPrepareInterFace {

    /**
     * The ViewModel is resolved lazily against this fragment, so it outlives view recreation and
     * keeps the fetched data between onDestroyView and the next onCreateView.
     */
    val newsDetailViewModel by lazy { ViewModelProvider(this)[NewsDetailViewModel::class.java] }
    var newsDetailAdapter: NewsDetailAdapter? = null
    /**
     * Weak reference, so the fragment does not keep the pager listener alive; when it is empty,
     * the adapter falls back to casting the activity.
     */
    var viewPager2ListenerRef: WeakReference<ViewPager2Listener>? = null
    var sFontSizeChangeReceiver: FontSizeChangeReceiver? = null
    var footerLayout: RelativeLayout? = null
    var contentAdView: AdView? = null
    var footerAdView: AdView? = null
    /**
     * Counts footer ad retries in the current view; success and onDestroyView reset it to 0, and
     * retryFooterAdLoadIfPossible stops at 3.
     */
    var footerAdLoadRetryCount = 0
    /**
     * The four fields below are written by the RecyclerView scroll listener and by the ad click
     * guard, and read by the guard. The timestamps use SystemClock.elapsedRealtime, so a
     * wall-clock change cannot move them.
     */
    var lastRecyclerScrollAtMs = 0L
    var lastRecyclerIdleAtMs = 0L
    var lastAdClickAtMs = 0L
    var isRecyclerScrolling = false
    /**
     * Holds the latest content ad item from the ViewModel; onDestroyView sets it back to null.
     */
    var pendingContentAd: BaseFormatModel? = null

    // 播放音檔
    var mediaPlayer: MediaPlayer? = null
    /**
     * Copy of the ViewModel's sound URL; null or empty means the listen button is not set up and
     * the player is never created.
     */
    var mSoundURL: String? = null
    /**
     * True while the listen audio counts as playing. toggleMediaPlayer flips it;
     * releaseMediaPlayer, playPauseOnClick and onPause clear it.
     */
    var newsListenStatus = false


    /**
     * Title font size captured when the view is created; onResume compares it with the current
     * setting to decide whether to rebind all rows.
     */
    private var fontSize: Float = 0F
    /**
     * Set once this page has been made current by the pager; onVideoPrepare does no autoplay until
     * it is true.
     */
    var currentPage = false
    /**
     * One-shot flag: updateCurrentPageStatus sets it and onResume clears it after logging
     * screen_view, so the event is sent once per activation.
     */
    private var shouldLogScreenView = false
    /**
     * Set by onAdFinish when ignoreAutoplay is true, and cleared by the next onVideoPrepare, which
     * then skips autoplay that one time.
     */
    private var shouldIgnoreAutoplayOnNextVideoPrepare = false

    /**
     * Null from onDestroyView until the next onCreateView. The non-null getter below throws in
     * that window, so delayed callbacks check _binding or isAdded first.
     */
    var _binding: FragmentNewsDetailBinding? = null
    private val binding get() = _binding!!

    /**
     * Kept so onDestroyView can dismiss a cover ad still on screen; the dismiss and DFP-failure
     * listeners set it back to null.
     */
    private var mCoverAdDialog: CoverAdDialog? = null

    /**
     * Required stay time in seconds from the points model; -1 means no countdown is pending.
     * onPause keeps this value, so a paused countdown restarts from the full count.
     */
    var mCBCAcSec = -1
    /**
     * Seconds left in the running countdown; any value of 0 or less makes the runnable stop
     * without acting.
     */
    private var countDownSecondsLeft = -1
    var shareNewsTitle = ""
    var shareNewsUrl = ""
    /**
     * startTimer, onPause and onDestroyView call removeCallbacksAndMessages(null), which drops
     * every message posted through this handler, not only the countdown.
     */
    val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Ticks once a second. With mCBCAcSec = 3, startTimer shows 3; one second later the label
     * shows 2, then 1; on the third tick the count is 1, so both counters are reset to -1 and the
     * points record is requested, 3 seconds after the start.
     */
    private val countDownRunnable = object : Runnable {
        override fun run() {
            // Stops ticking once the view is gone, the fragment is detached, or onPause or
            // onDestroyView has set the counter to -1.
            val currentBinding = _binding ?: return
            if (!isAdded) return
            if (countDownSecondsLeft <= 0) return

            if (countDownSecondsLeft > 1) {
                countDownSecondsLeft -= 1
                currentBinding.tvDetailCountDown.text = countDownSecondsLeft.toString()
                mainHandler.postDelayed(this, 1000L)
            } else {
                countDownSecondsLeft = -1
                mCBCAcSec = -1
                // The record is sent only when the ViewModel has an id; a successful record
                // reaches hideCountDownView through the _setCBCPointRecordStatus observer.
                newsDetailViewModel.newsId?.toInt()?.let { id ->
                    newsDetailViewModel.recordCBCPointApi(id)
                }
            }
        }
    }

    /**
     * String form of the ViewModel id, used in analytics parameters; it stays empty when the id is
     * null.
     */
    var newsId = ""
    var category = ""
    var author = ""
    var articleDate = ""
    /**
     * Comma-joined hot-tag texts for the article_view event; until the first event it holds the
     * literal text "null".
     */
    var thisPageAllSeoTag = "null"
    // 防止廣告疊加點擊
    val adClickCooldownMs = 250L

    /**
     * Called when the pager makes this page current. It arms screen_view logging, advances a
     * page-view counter shared through the "AdConfig" preferences and may show the cover ad, and
     * once the content and share title are known it logs article_view. It returns at once when the
     * fragment has no arguments.
     */
    override fun updateCurrentPageStatus() {
        if (this.isAdded) {
            arguments?.getInt("newsId") ?: return
            currentPage = true
            shouldLogScreenView = true
            // 检查是否需要显示开屏广告
            val preferences = requireActivity().getSharedPreferences("AdConfig", Context.MODE_PRIVATE)

            // 获取当前页面的位置
            val currentPosition = preferences.getInt("page_view_count", 0) + 1

            // 更新计数器
            preferences.edit().putInt("page_view_count", currentPosition).apply()

            // 获取设置的页数
            val showPageSet = preferences.getStringSet("showPage", emptySet()) ?: emptySet()

            // toMutableSet makes a copy, because SharedPreferences does not allow changes to the
            // set that getStringSet returns. Example: with showPage {"3","10"} and a stored count
            // of 2, this activation becomes 3, which is listed and not yet shown, so the ad is
            // tried and "3" is saved.
            val shownPagePositionsSet = preferences.getStringSet("shownPagePositions", emptySet())?.toMutableSet() ?: mutableSetOf()

            // 检查当前页面位置是否在设置的页数中，并且是否已经显示过广告
            if (showPageSet.contains(currentPosition.toString()) && !shownPagePositionsSet.contains(currentPosition.toString())) {
                // The dialog is attempted only while the page is visible and resumed; the position
                // is still recorded below, so the same count is not tried again while the saved
                // set keeps it.
                if (this.isAdded && activity != null && isVisible && isResumed) {
                    val vmNewsId = newsDetailViewModel.newsId
                    if (vmNewsId == null || vmNewsId != 0) {
                        // show 開屏廣告
                        val coverAd = ADModel().apply {
                            newsDetailViewModel.mBasicConfigModel?.basicSetting?.let {
                                // Without a basic config the ad code stays at the ADModel default.
                                this.adCode = it.launchAd.resource
                            }
                            adMode = 1
                            apP_DFPSize = "320x480"
                        }
                        // 禁用滚动
                        setScrollable(false)
                        // Paging is locked before the ad request and unlocked by either the
                        // dismiss listener or the DFP failure callback, so every outcome restores
                        // swiping.
                        CoverAdDialog(requireContext()).apply {
                            mCoverAdDialog = this
                            mDpfFailListener = object : CoverAdDialog.DpfFailListener {
                                override fun onDfpFail() {
                                    // 廣告載入失敗時恢复滚动
                                    setScrollable(true)
                                    mCoverAdDialog = null
                                }
                            }
                            setOnDismissListener {
                                // 恢复滚动
                                setScrollable(true)
                                mCoverAdDialog = null
                            }
                            // Requests the ad; the dialog shows itself when the ad arrives.
                            setData(coverAd, false)
                        }
                    }
                }
                // 记录当前页位置
                shownPagePositionsSet.add(currentPosition.toString())
                preferences.edit().putStringSet("shownPagePositions", shownPagePositionsSet).apply()
            }
            // Analytics wait for loaded content and a known share title. Author and date are read
            // from the content map on each activation, so values that come later are picked up.
            val currentNewsContent = newsDetailViewModel.newsContent.value
            if (currentNewsContent == null) return
            if (shareNewsTitle.isNotBlank()) {
                getAuthor()
                getArticleDate()
                // 獲取當前文章文章的所有標籤
                val hotTagList = newsDetailViewModel._newsHotTag.value ?: listOf()
                val hotTagListString = hotTagList.map { it.tagText }
                thisPageAllSeoTag = hotTagListString.joinToString(",")
                GAManager.logEvent(
                    "article_view",
                    hashMapOf(
                        "newid" to newsId,
                        "article_title" to shareNewsTitle,
                        "author" to author,
                        "category" to category,
                        "seo_tag" to thisPageAllSeoTag,
                        "article_date" to articleDate
                    )
                )
            }
        }
    }

    /**
     * Runs the ViewModel fetch through launchSafe in the ViewModel scope, so the request is not
     * tied to the view lifecycle; the retry layout calls it too.
     */
    private fun getOverAllInfo() {
        newsDetailViewModel.viewModelScope.launchSafe { newsDetailViewModel.getOverAllInfo() }
    }

    /**
     * Hides the retry layout, shows the loader and drops the adapter so the next
     * _initDetailListSec emission builds a new one. It then starts the hot-tag request, whose
     * observer goes on to load the article content.
     */
    fun getData() {
        binding.includeDetailRetry.llRetryRefreshRL.visibility = View.GONE
        binding.progressBarDetailLoad.visibility = View.VISIBLE
        newsDetailAdapter = null
        // 取得文章熱門標籤
         newsDetailViewModel.newsId?.toInt()?.let { newsId ->
             newsDetailViewModel.viewModelScope.launchSafe { newsDetailViewModel.getNewsHotTag(newsId) }
         }
    }

    /**
     * The content map is keyed by section type; the author is the item of the first model under
     * key 500, and author keeps its old value when that section is missing.
     */
    fun getAuthor() {
        val value = newsDetailViewModel.newsContent.value as LinkedHashMap<*, *>?
        val model = (value?.get(500) as? ArrayList<*>)?.firstOrNull() as? BaseFormatModel
        if (model != null) {
            author = model.item as String
        }
    }

    /**
     * Same lookup under key 300; the date is taken only when the item is a String, otherwise
     * articleDate keeps its previous value.
     */
    fun getArticleDate() {
        val value = newsDetailViewModel.newsContent.value as LinkedHashMap<*, *>?
        val item = ((value?.get(300) as? ArrayList<*>)?.firstOrNull() as? BaseFormatModel)?.item
        if (item is String) {
            articleDate = item
        }
    }

    /**
     * The id goes into the ViewModel before inflation; a missing argument becomes 0, which
     * onViewCreated treats as the ads-only case.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        newsDetailViewModel.newsId = arguments?.getInt("newsId", 0)
        _binding = FragmentNewsDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    // 设置底部的 DFP AdView
    fun setFooterDFPAd() {
        // Guards against a second footer banner, a missing footer config or a detached fragment;
        // none of these early returns schedules a retry.
        if (footerAdView != null) return
        val footer = newsDetailViewModel.mBasicConfigModel?.basicSetting?.adsFooter ?: return
        val adModel = ADModel().apply {
            adCode = footer.adsFooterDFP
            apP_DFPSize = footer.adsFooterSize
        }

        val ctx = context ?: return
        // Ads are requested only after UMP consent allows it; otherwise the request goes through
        // the retry path, because consent may still be loading.
        if (UserMessagingPlatform.getConsentInformation(ctx).canRequestAds()) {
            // The block runs only after the ads SDK is initialized, by which time the fragment may
            // be gone, so the state checks are repeated inside.
            NewsApplication.runWhenMobileAdsInitialized {
                if (!isAdded || _binding == null || footerAdView != null) return@runWhenMobileAdsInitialized
                val container = footerLayout ?: return@runWhenMobileAdsInitialized
                // If the descriptor call returns null, neither onSuccess nor onFailure runs, so no
                // banner is attached and no retry is scheduled.
                NewsAdDescriptor.adaptiveResponsiveOrNull(
                    context = requireContext(),
                    container = container,
                    adCode = adModel.adCode,
                    adCodeParameters = adModel.apP_DFPSize,
                    preset = NewsAdPresets.BANNER_FOOTER,
                    callbacks = NewsAdCallbacksOrNull(
                        onLoadSuccess = {
                            footerAdLoadRetryCount = 0
                        },
                        onLoadFailure = { adError ->
                            Log.w("NewsDetailFragment", "Failed to load footer adaptive DFP banner: ${adError.message}")
                            retryFooterAdLoadIfPossible("load_failed")
                        }
                    )
                )?.onSuccess { adView ->
                    container.post {
                        // Checked again after the post, since the view may have been destroyed or
                        // another banner attached in between; the new AdView is then destroyed so
                        // it is not left unattached.
                        if (!isAdded || _binding == null || footerAdView != null) {
                            adView.safeDestroyAdView()
                            return@post
                        }
                        attachAdToContainer(container, adView)
                        footerAdView = adView
                    }
                }?.onFailure { error ->
                    Log.e("NewsDetailFragment", "Failed to create footer adaptive DFP banner: ${error.message}")
                    retryFooterAdLoadIfPossible("descriptor_failed")
                }
            }
        } else {
            retryFooterAdLoadIfPossible("consent_not_ready")
        }
    }

    /**
     * Allows at most 3 delayed retries per view, 1.5 s apart. Example: failures with the count at
     * 0, 1 and 2 each schedule a retry and raise it to 3; the fourth failure only logs, so the
     * footer is attempted at most 4 times.
     */
    fun retryFooterAdLoadIfPossible(reason: String) {
        if (!isAdded || footerAdView != null) return
        if (footerAdLoadRetryCount >= 3) {
            Log.w("NewsDetailFragment", "Stop retrying footer DFP ad. reason=$reason")
            return
        }
        footerAdLoadRetryCount += 1
        // With no binding the retry is not scheduled, but the count has already gone up.
        _binding?.rootView?.postDelayed({
            if (isAdded && footerAdView == null) {
                setFooterDFPAd()
            }
        }, 1500L)
    }

    // 把廣告放進有點擊保護的外框，已經放好時不重複處理
    fun attachAdToContainer(container: ViewGroup, adView: AdView) {
        val currentWrapper = container.getChildAt(0) as? ViewGroup
        if (currentWrapper != null && container.childCount == 1 && currentWrapper.childCount == 1 &&
            currentWrapper.getChildAt(0) == adView && adView.parent == currentWrapper
        ) {
            return
        }
        container.removeAllViews()
        val wrapper = createAdClickGuardWrapper(adView)
        adView.detachFromParent()
        wrapper.addView(adView, adView.stableAdFrameLayoutParams())
        container.addView(wrapper, adView.stableAdFrameLayoutParams())
    }

    // 列表滑動中、剛停止滑動或連續點擊時，攔截對廣告的點擊
    private fun createAdClickGuardWrapper(adView: AdView): ViewGroup {
        val context = adView.context
        val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
        // The slop is squared so it can be compared with the squared drag distance without a
        // square root. With a slop of 8 px the limit is 64, and a move of (6, 6) gives 72, which
        // marks the gesture as a drag.
        val touchSlopSquare = touchSlop * touchSlop
        val wrapper = object : FrameLayout(context) {
            private var downX = 0f
            private var downY = 0f
            private var movedBeyondSlop = false

            override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
                when (ev.actionMasked) {
                    MotionEvent.ACTION_DOWN -> {
                        downX = ev.x
                        downY = ev.y
                        movedBeyondSlop = false
                    }
                    MotionEvent.ACTION_MOVE -> {
                        val dx = ev.x - downX
                        val dy = ev.y - downY
                        if (dx * dx + dy * dy > touchSlopSquare) {
                            movedBeyondSlop = true
                        }
                    }
                    MotionEvent.ACTION_UP -> {
                        val now = SystemClock.elapsedRealtime()
                        // Example: the list went idle at t = 1000 ms and the finger lifts at 1200,
                        // which is 200 ms later and inside 250, so the tap is blocked. A lift at
                        // 1300 is accepted and stamps lastAdClickAtMs, so a second lift at 1400 is
                        // blocked as a repeat.
                        val blocked = movedBeyondSlop || isRecyclerScrolling ||
                            now - lastRecyclerScrollAtMs < adClickCooldownMs ||
                            now - lastRecyclerIdleAtMs < adClickCooldownMs ||
                            now - lastAdClickAtMs < adClickCooldownMs
                        if (blocked) return true
                        lastAdClickAtMs = now
                    }
                }
                // Every other event, and any accepted ACTION_UP, passes through to the AdView
                // unchanged.
                return false
            }
        }
        return wrapper
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The receiver is registered on the application context and not exported, so only
        // broadcasts from inside the app reach it. It is unregistered when the view lifecycle is
        // destroyed, and runCatching absorbs the exception thrown when it is already unregistered.
        sFontSizeChangeReceiver = FontSizeChangeReceiver(WeakReference(this))
        val intentFilter = IntentFilter("FONT_CHANGE")
        val appContext = requireContext().applicationContext
        ContextCompat.registerReceiver(
            appContext,
            sFontSizeChangeReceiver!!,
            intentFilter,
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
        // 畫面銷毀時解除註冊字體大小廣播
        viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                sFontSizeChangeReceiver?.let { receiver ->
                    runCatching { appContext.unregisterReceiver(receiver) }
                }
            }
        })

        val thisNewsId = newsDetailViewModel.newsId
        val fromMoreNews = arguments?.getBoolean("keyFromMoreNews", false) ?: false
        // 設置 footer layout
        footerLayout = binding.rlDetailFooterLayout
        newsId = thisNewsId?.toString() ?: ""

        // 顯示 RecyclerView 之前出現的載入圖
        binding.progressBarDetailLoad.visibility = View.VISIBLE
        // The shared basic setting is read only when TempData has an instance; otherwise the
        // config stays null and the ad and cover-ad lookups fall back to defaults.
        newsDetailViewModel.mBasicConfigModel = TempData.instance?.let { TempData.mBasicSettingModel }

        // 沒有新聞 ID 時只顯示廣告
        thisNewsId.let {
            // Ads-only branch for a null or 0 id: the article view is hidden and a single banner
            // fills the ad layout.
            if (it == null || it == 0) {
                if (binding.flDetailAdLayout.visibility == View.GONE) {
                    binding.flDetailAdLayout.visibility = View.VISIBLE
                }
                binding.clDetailView.visibility = View.GONE
                StatusBarUtil.setStatusBar(requireActivity().window, R.color.customWhite)
                binding.tbDetailToolBar.setBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.customWhite
                    )
                )
                val adModel = ADModel().apply {
                    adCode = newsDetailViewModel.mBasicConfigModel?.basicSetting?.dfpContentRule?.adResourceTop ?: ""
                    adMode = 1
                    apP_DFPSize = "320x480"
                }
                val ctx = context ?: return@let
                if (UserMessagingPlatform.getConsentInformation(ctx).canRequestAds()) {
                    NewsApplication.runWhenMobileAdsInitialized {
                        if (!isAdded || _binding == null) return@runWhenMobileAdsInitialized
                        val container = binding.flDetailAdLayout
                        // On a load failure the ad layout is hidden 2 s later through _binding, so
                        // the delayed call does nothing if the view has been destroyed by then.
                        AdsUtil.resolveAdInstance(
                            context = requireContext(),
                            adModel = adModel,
                            callbacks = NewsAdCallbacksOrNull(
                                onLoadSuccess = {},
                                onLoadFailure = { adError ->
                                    Log.e("NewsDetailFragment", "Error loading banner ad: ${adError.message}")
                                    // 顯示不到谷歌廣告, 裝設為關閉狀態
                                    Handler(Looper.getMainLooper()).postDelayed({
                                            _binding?.flDetailAdLayout?.visibility = View.GONE
                                    }, 2000)
                                }
                            ),
                            successCallback = { adInstance ->
                                if (!isAdded || _binding == null) return@resolveAdInstance
                                container.post {
                                    // Checked again after the post; an ad that arrives after the
                                    // view is gone is destroyed instead of attached.
                                    if (!isAdded || _binding == null) {
                                        releaseManagedAdView(adInstance)
                                        return@post
                                    }
                                    attachAdToContainer(container, adInstance)
                                    contentAdView = adInstance
                                }
                            }
                        )
                    }
                }
            } else {
                // If there are no arguments, toString on the null result gives the text "null"
                // rather than "0".
                newsDetailViewModel.mode = arguments?.getString("notification", "0").toString()
                getOverAllInfo()
                getData()
                // Hot tags come first; each emission is passed with fromMoreNews to
                // NewsDetailFragmentHotTagsCallback.
                newsDetailViewModel._newsHotTag.observe(
                    viewLifecycleOwner,
                    Observer { tags ->
                        // 取得標籤後載入新聞內容
                        NewsDetailFragmentHotTagsCallback(this, fromMoreNews).invoke(tags)
                    }
                )

                // 新聞內容會出現在 RecyclerView 中，監聽註冊的數據
                newsDetailViewModel.newsContent.observe(
                    viewLifecycleOwner,
                    Observer { newsData ->
                        if (newsData.isNotEmpty()) {
                            // The loader and retry layout are hidden only for non-empty data; an
                            // empty map leaves the loader showing.
                            binding.progressBarDetailLoad.visibility = View.GONE
                            binding.includeDetailRetry.llRetryRefreshRL.visibility = View.GONE
                        }
                        // The adapter (built by the _initDetailListSec observer just before) shows the sections.
                        newsDetailAdapter?.apply {
                            // The adapter keeps both the section map and a flat list built in the
                            // map's iteration order. If no adapter exists yet, this emission is
                            // not shown.
                            mNewsDetailList = newsData
                            cachedFormatList = newsData.flatMap { it.value }
                            notifyDataSetChanged()
                        }
                    }
                )

                // Each emission builds a new adapter and layout manager and registers a scroll
                // listener that feeds the ad click guard's state.
                newsDetailViewModel._initDetailListSec.observe(
                    viewLifecycleOwner,
                    Observer {
                        // 重建 adapter 與配置 RecyclerView
                        newsDetailAdapter = NewsDetailAdapter(
                            this,
                            requireContext(),
                            newsDetailViewModel.newsToolbarTitle,
                            this,
                            viewPager2ListenerRef?.get() ?: requireActivity() as ViewPager2Listener
                        )
                        binding.recyclerDetail.adapter = newsDetailAdapter
                        val layoutManager = LinearLayoutManager(requireContext())
                        binding.recyclerDetail.layoutManager = layoutManager
                        // 記錄列表滑動狀態，供廣告點擊保護判斷
                        binding.recyclerDetail.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                                // Dragging and settling both count as scrolling; only the idle
                                // state clears the flag and stamps the idle time, which the guard
                                // then honors for 250 ms.
                                if (newState == RecyclerView.SCROLL_STATE_DRAGGING ||
                                    newState == RecyclerView.SCROLL_STATE_SETTLING
                                ) {
                                    isRecyclerScrolling = true
                                    lastRecyclerScrollAtMs = SystemClock.elapsedRealtime()
                                } else if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                                    isRecyclerScrolling = false
                                    lastRecyclerIdleAtMs = SystemClock.elapsedRealtime()
                                }
                            }
                        })
                    }
                )

                newsDetailViewModel._waterMark.observe(
                    viewLifecycleOwner,
                    Observer {
                    }
                )

                newsDetailViewModel.shareInfo.observe(
                    viewLifecycleOwner,
                    Observer { info ->
                        NewsDetailFragmentObserver(this, 4).invoke(info)
                    }
                )

                newsDetailViewModel.newsToolbarTitle.observe(
                    viewLifecycleOwner,
                    Observer { title ->
                        binding.tbDetailToolBar.title = title
                    }
                )

                // A non-null error message replaces the loader with the retry layout.
                newsDetailViewModel._newsDetailApiError.observe(
                    viewLifecycleOwner,
                    Observer { errorMessage ->
                        if (errorMessage != null) {
                            // Clear loading UI
                            binding.progressBarDetailLoad.visibility = View.GONE
                            setError(errorMessage)
                        }
                    }
                )

                newsDetailViewModel._setCBCPointRecordStatus.observe(
                    viewLifecycleOwner,
                    Observer { isRecordSuccess ->
                        if (isRecordSuccess) {
                            hideCountDownView()
                        }
                    }
                )

                newsDetailViewModel._setCBCPointRecordModel.observe(
                    viewLifecycleOwner,
                    Observer { cbcRecordPoint30Model ->
                        if (cbcRecordPoint30Model == null) {
                            return@Observer
                        }
                        // A model that is not a CbcWatchNewsModel leaves mCBCAcSec unchanged. Only
                        // values above 1 start the countdown, so 0 or 1 seconds show nothing.
                        mCBCAcSec = (cbcRecordPoint30Model as? CbcWatchNewsModel)?.staySec ?: return@Observer
                        if (mCBCAcSec > 1) {
                            startTimer()
                        }
                    }
                )

                newsDetailViewModel.contentAdItem.observe(
                    viewLifecycleOwner,
                    Observer { figureContentAdItem ->
                        pendingContentAd = figureContentAdItem
                    }
                )

                newsDetailViewModel.mSoundURL.observe(
                    viewLifecycleOwner,
                    Observer { soundUrl ->
                        mSoundURL = soundUrl
                        // A non-empty URL shows the listen button in its play state and prepares
                        // the player; initializeMediaPlayer does nothing if a player already
                        // exists.
                        if (!soundUrl.isNullOrEmpty()) {
                            binding.imgDetailListenNews.visibility = View.VISIBLE
                            binding.imgListenNewsPlayPause.setImageResource(R.drawable.ic_listen_news_play)
                            initializeMediaPlayer()
                        }
                    }
                )

                binding.imgDetailFb.setOnClickListener {
                    // The three share buttons ignore taps until both the share title and the URL
                    // are known.
                    if (shareNewsTitle.isBlank() || shareNewsUrl.isBlank()) return@setOnClickListener
                    FBMgr().shareToFB(activity, shareNewsTitle, shareNewsUrl)
                }

                binding.imgDetailLine.setOnClickListener {
                    if (shareNewsTitle.isBlank() || shareNewsUrl.isBlank()) return@setOnClickListener
                    LineMgr().shareToLine(activity, shareNewsTitle, shareNewsUrl)
                }

                binding.imgDetailShare.setOnClickListener {
                    if (shareNewsTitle.isBlank() || shareNewsUrl.isBlank()) return@setOnClickListener
                    ShareMgr().share(activity, shareNewsTitle, shareNewsUrl)
                }

                binding.imgDetailTextSize.setOnClickListener {
                    val currentFont = FontSizeUtil.FontSize.getTitleFontSize()
                    // The dialog gets a weak reference to this fragment and the current title font
                    // size.
                    FontSizeDialog(WeakReference(this), currentFont).show(parentFragmentManager, "A")
                }
            }

            // Back navigation acts only when the host is NewsDetailActivity; it clears that
            // activity's static navigation flags before finishing it.
            binding.tbDetailToolBar.setNavigationOnClickListener {
                activity?.let { act ->
                    if (act is NewsDetailActivity) {
                        NewsDetailActivity.isGoDetail = false
                        NewsDetailActivity.isGoDetailFromSecondActivity = false
                        act.finish()
                    }
                }
            }

            // Runs for both the ads-only and the article branch. runOnUiThread runs the block at
            // once when called on the main thread, as it is here.
            activity?.runOnUiThread {
                setFooterDFPAd()
            }
        }

        // Baseline for the font-size change check in onResume.
        fontSize = FontSizeUtil.FontSize.getNewsDetailTitleSize()
        // 設置播放 / 暫停按鈕點擊事件
        binding.imgDetailListenNews.setOnClickListener { toggleMediaPlayer() }
    }

    /**
     * Only a true second value pauses audio, and only when a player exists and is marked playing;
     * the UI and flag are updated only while the view is alive.
     */
    override fun playPauseOnClick(playPair: Pair<Boolean, Boolean>) {
        if (playPair.second) {
            // 只有在音訊播放中才暫停
            if (mediaPlayer != null && newsListenStatus) {
                mediaPlayer?.pause()
                if (this.isAdded && _binding != null) {
                    binding.imgListenNewsPlayPause.setImageResource(R.drawable.ic_listen_news_play)
                    newsListenStatus = false
                }
            }
        }
    }

    /**
     * Autoplay runs only on the current page, and is skipped exactly once after an ad finished
     * with ignoreAutoplay.
     */
    override fun onVideoPrepare() {
        val ctx = context ?: return
        if (!currentPage) {
            return
        }
        if (shouldIgnoreAutoplayOnNextVideoPrepare) {
            shouldIgnoreAutoplayOnNextVideoPrepare = false
            return
        }
        newsDetailAdapter?.manageVideoPlaybackBasedOnAutoplay(ctx)
    }

    override fun onVideoEnd(adPosition: Int) {
    }

    /**
     * Creates a player only when none exists and the URL is non-empty, and prepares it
     * asynchronously. Completion and errors release it, which lets onResume build a fresh one.
     */
    fun initializeMediaPlayer() {
        val soundUrl = mSoundURL ?: return
        if (soundUrl.isEmpty()) return

        if (mediaPlayer == null) {
            val soundUri = Uri.parse(soundUrl)
            mediaPlayer = MediaPlayer()
            mediaPlayer?.apply {
                try {
                    // An IOException from setDataSource is logged and the half-built player is
                    // released.
                    setDataSource(requireContext(), soundUri)
                    setOnPreparedListener {
                    }
                    setOnCompletionListener {
                        releaseMediaPlayer()
                    }
                    setOnErrorListener { _, _, _ ->
                        Log.e("NewsDetailFragment", "Error occurred while playing media.")
                        releaseMediaPlayer() // 发生错误时释放资源
                        true
                    }
                    prepareAsync()
                } catch (e: IOException) {
                    Log.e("NewsDetailFragment", "MediaPlayer prepare failed: ${e.message}", e)
                    releaseMediaPlayer()
                }
            }
        }
    }

    /**
     * Pauses when marked playing; otherwise it first pauses any playing videos in the adapter,
     * starts audio and logs article_listen with freshly read author and date. The flag flips at
     * the end in both cases.
     */
    fun toggleMediaPlayer() {
        if (mediaPlayer == null) return
        if (newsListenStatus) {
            mediaPlayer?.pause()
            binding.imgListenNewsPlayPause.setImageResource(R.drawable.ic_listen_news_play)

        } else {
            // 只有在影片播放中才暫停
            if (newsDetailAdapter?.isAnyVideoCurrentlyPlaying() == true) {
                newsDetailAdapter?.let { adapter ->
                    for (videoManager in adapter.activeVideoManagers) {
                        videoManager?.playerToPause(false)
                    }
                }
            }
            mediaPlayer?.start()
            binding.imgListenNewsPlayPause.setImageResource(R.drawable.ic_listen_news_pause)
            getAuthor()
            getArticleDate()
            GAManager.logEvent(
                "article_listen",
                hashMapOf(
                    "newid" to newsId,
                    "article_title" to shareNewsTitle,
                    "author" to author,
                    "category" to category,
                    "article_date" to articleDate
                )
            )
        }
        newsListenStatus = !newsListenStatus
    }

    /**
     * The field is cleared first, so a completion or error callback that runs again sees no
     * player. Listeners are detached before stop, reset and release run on a separate
     * "MediaPlayerRelease" thread, which keeps these calls off the calling thread; failures there
     * are only logged.
     */
    fun releaseMediaPlayer() {
        val player = mediaPlayer

        mediaPlayer = null
        newsListenStatus = false

        // The icon is reset only while the view exists and a sound URL is known.
        if (this.isAdded && _binding != null) {
            val soundUrl = mSoundURL
            if (!soundUrl.isNullOrEmpty()) {
                binding.imgListenNewsPlayPause.setImageResource(R.drawable.ic_listen_news_play)
            }
        }

        if (player == null) return

        player.setOnPreparedListener(null)
        player.setOnCompletionListener(null)
        player.setOnErrorListener(null)
        Thread({
            try {
                if (player.isPlaying) {
                    player.stop()
                }
                player.reset()
                player.release()
            } catch (e: Exception) {
                Log.e("NewsDetailFragment", "Error releasing MediaPlayer resources: ${e.message}", e)
            }
        }, "MediaPlayerRelease").start()
    }

    // 處裡拿到網路資料錯誤，設置 ErrorView 元件
    fun setError(errorMessage: String) {
        if (context == null) return
        binding.progressBarDetailLoad.visibility = View.GONE
        binding.includeDetailRetry.llRetryRefreshRL.visibility = View.VISIBLE // 顯示 retry layout
        binding.includeDetailRetry.tvRetryAlertTV.text =  errorMessage
        binding.includeDetailRetry.llRetryRefreshRL.setOnClickListener { getOverAllInfo() }
    }

    // 開啟最多人看列表中點選的新聞，並帶入該列表的新聞 id 供左右滑動
    fun openExtendFragment(newsToolbarTitle: String?, extendList: ArrayList<*>, position: Int, type: Int) {
        val news = extendList[position] as BaseNewsDetailModel
        IntentUtil().startUrl(news.url, ArrayList(extendList.mapNotNull { (it as BaseNewsDetailModel).newsID }))
    }

    // 讓 ViewPager2 暫時不能滾動
    fun setScrollable(scrollable: Boolean) {
        (activity as? NewsDetailActivity)?.let { activity ->
            val viewPager2 = activity.binding.vpNewsDetail
            // Turns user swiping on the activity's ViewPager2 on or off; it has no effect when the
            // host is another activity.
            viewPager2.setUserInputEnabled(scrollable)
        }
    }

    override fun showErrorDialog() {
        // 實作 onShowErrorDialog 方法
        if (this.isAdded && context != null) {
            val dialog = AlertDialog.Builder(requireContext())
                .setMessage("資料錯誤，請稍後再試。")
                .create()
            dialog.show()
        }
    }

    /**
     * A font broadcast rebinds every row so the new size is applied.
     */
    override fun onFontChange() {
        newsDetailAdapter?.notifyDataSetChanged()
    }

    /**
     * Logs screen_view once per activation when both the toolbar title and the share title are
     * known, restarts a countdown cut short by onPause, resumes videos per autoplay, keeps audio
     * paused while video plays, and rebuilds the player if it was released.
     */
    override fun onResume() {
        super.onResume()
        StatusBarUtil.setStatusBar(requireActivity().window, 2131100924)
        newsId.let {
            if (shouldLogScreenView && newsDetailViewModel.newsToolbarTitle.value.isNullOrBlank().not() && shareNewsTitle.isNotBlank()) {
                shouldLogScreenView = false
                val screenName = "新聞｜${newsDetailViewModel.newsToolbarTitle.value}｜${shareNewsTitle}"
                val screenClass = "內頁"
                GAManager.logEvent("screen_view", hashMapOf("screen_class" to screenClass, "screen_name" to screenName))
            }
        }
        // onPause reset the remaining seconds but kept mCBCAcSec, so with 30 required seconds the
        // countdown starts again from 30.
        if (binding.progressBarDetailLoad.visibility == View.GONE && mCBCAcSec > 1) {
            startTimer()
        }
        val backStackEntryCount = childFragmentManager.backStackEntryCount
        // popBackStack with a name and flag 0 pops child entries until the one named
        // "NewsDetailFragment" is on top, leaving that entry in place.
        if (backStackEntryCount != 0) {
            childFragmentManager.popBackStack("NewsDetailFragment", 0)
        }
        if (this.isVisible && this.isResumed) {
        }
        // 恢複视频播放状态
        newsDetailAdapter?.let { adapter ->
            for (videoManager in adapter.activeVideoManagers) {
                // A manager resumes when news autoplay is on, or when it reports that it should
                // keep playing with autoplay off.
                val shouldResume = shouldAutoPlay(adapter.mContext, AutoPlayType.NEWS) ||
                    videoManager?.shouldKeepPlayingWhenAutoplayOff() == true
                videoManager?.resumeAfterLifecycleIfNeeded(shouldResume)
            }
        }
        // 根據自動播放設置決定是否播放影片
        newsDetailAdapter?.manageVideoPlaybackBasedOnAutoplay(requireContext())
        // 同步播放狀態
        if (newsDetailAdapter?.isAnyVideoCurrentlyPlaying() == true && newsListenStatus) {
            mediaPlayer?.pause()
            binding.imgListenNewsPlayPause.setImageResource(R.drawable.ic_listen_news_play)
            // newsListenStatus 保持為 true，以便從設定返回時知道要繼續在影片暫停後播放
        }
        // Rebinds every row only when the title font size changed while the page was away.
        if (fontSize != FontSizeUtil.FontSize.getNewsDetailTitleSize()) {
            fontSize = FontSizeUtil.FontSize.getNewsDetailTitleSize()
            newsDetailAdapter?.notifyDataSetChanged()
        }
        // 檢查是否需要重新初始化 MediaPlayer
        if (mediaPlayer == null && !mSoundURL.isNullOrEmpty()) {
            binding.imgDetailListenNews.visibility = View.VISIBLE
            binding.imgListenNewsPlayPause.setImageResource(R.drawable.ic_listen_news_play)
            initializeMediaPlayer()
        }
    }

    override fun onPause() {
        super.onPause()
        // 倒數中離開，直接結束動畫與計時
        if (countDownSecondsLeft > 0
            && binding.progressBarDetailLoad.visibility == View.GONE
        ) {
            // Drops the pending tick and resets the label to the full stay time, so onResume can
            // restart the whole countdown.
            mainHandler.removeCallbacksAndMessages(null)
            hideCountDownView()
            countDownSecondsLeft = -1
            binding.tvDetailCountDown.text = mCBCAcSec.toString()
        }
        // 暫停所有視頻播放
        newsDetailAdapter?.let { adapter ->
            for (videoManager in adapter.activeVideoManagers) {
                // Videos pause through a lifecycle-specific call, which onResume pairs with
                // resumeAfterLifecycleIfNeeded.
                videoManager?.pauseForLifecycle()
            }
        }
        // 暫停音頻播放
        mediaPlayer?.let {
            if (it.isPlaying) {
                it.pause()
                // 只在 Fragment 還活著時才更新 UI
                if (this.isAdded && _binding != null) {
                    // The flag is cleared only when the UI is updated as well, which keeps the
                    // button and the state in step.
                    newsListenStatus = false
                    binding.imgListenNewsPlayPause.setImageResource(R.drawable.ic_listen_news_play)
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
    }

    /**
     * Tears down in dependency order: cover dialog, adapter video managers and pooled managers,
     * AdViews held by list items, banners, countdown, player, RecyclerView wiring and click
     * listeners. _binding is cleared last because the earlier steps still go through binding.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        mCoverAdDialog?.let {
            it.dismiss()
            mCoverAdDialog = null
        }
        newsDetailAdapter?.let { adapter ->
            val adsCachePool = adapter.videoManagerPool
            val activeVideoManagers = adapter.activeVideoManagers

            if (activeVideoManagers.isNotEmpty()) {
                activeVideoManagers.forEach { videoManager ->
                    videoManager?.playerDestroy()
                }
                activeVideoManagers.clear()
            }

            if (adsCachePool.isNotEmpty()) {
                adsCachePool.values.forEach { pooledManager ->
                    pooledManager.playerDestroy()
                }
                adsCachePool.clear()
            }

            // Walks every section and destroys the AdView of items whose type is 503 or 500 and
            // whose item is an ADModel.
            adapter.mNewsDetailList.values.forEach { adModels ->
                adModels.forEach { baseFormatModel ->
                    // 釋放廣告項目的 AdView
                    if (baseFormatModel.type == 503 || baseFormatModel.type == 500) {
                        (baseFormatModel.item as? ADModel)?.let { adModel ->
                            adModel.adView?.let { adView ->
                                try {
                                    adView.safeDestroyAdView()
                                } catch (e: Exception) {
                                    Log.e("NewsDetailAdapter", "Error destroying AdView: ", e)
                                }
                            }
                            // Resetting the loading flag and AdView lets a later adapter load
                            // these ads again instead of reusing a destroyed view.
                            adModel.isAdViewLoading = false
                            adModel.adView = null
                        }
                    }
                }
            }
        }
        newsDetailAdapter = null
        releaseManagedAdView(contentAdView)
        contentAdView = null
        binding.flDetailAdLayout.removeAllViews()
        releaseManagedAdView(footerAdView)
        footerAdView = null
        // Resetting the count lets a recreated view use its own 3 footer retries.
        footerAdLoadRetryCount = 0
        footerLayout?.removeAllViews()
        footerLayout = null
        mainHandler.removeCallbacksAndMessages(null)
        // -1 makes any tick that is still running stop at its guard.
        countDownSecondsLeft = -1
        binding.imgDetailCountDown.clearAnimation()
        releaseMediaPlayer()
        binding.recyclerDetail.adapter = null
        binding.recyclerDetail.layoutManager = null
        binding.imgDetailListenNews.setOnClickListener(null)
        binding.imgDetailFb.setOnClickListener(null)
        binding.imgDetailLine.setOnClickListener(null)
        binding.imgDetailShare.setOnClickListener(null)
        binding.imgDetailTextSize.setOnClickListener(null)
        pendingContentAd = null
        _binding = null
    }

    /**
     * Releases the player again in case no view destruction did so; with a null player only the
     * flags change.
     */
    override fun onDestroy() {
        super.onDestroy()
        releaseMediaPlayer()
        sFontSizeChangeReceiver = null
        viewPager2ListenerRef?.clear()
        viewPager2ListenerRef = null
    }

    override fun onDetach() {
        super.onDetach()
        viewPager2ListenerRef = null
    }

    /**
     * Shared helpers that do not depend on a fragment instance.
     */
    companion object {
        /**
         * Tolerates null, so callers can pass a field that may never have been set.
         */
        fun releaseManagedAdView(adView: AdView?) {
            val managedAdView = adView ?: return
            managedAdView.safeDestroyAdView()
        }

        /**
         * The listener is not stored in the bundle, so a fragment that the system recreates from
         * its arguments has an empty reference and falls back to the activity.
         */
        fun newInstance(newsId: Int, notification: String, needSendGa: Boolean, viewPager2Listener: ViewPager2Listener, isFromMoreNews: Boolean): NewsDetailFragment {
            val fragment = NewsDetailFragment()
            val args = bundleOf(
                "newsId" to newsId,
                "notification" to notification,
                "needSendGa" to needSendGa,
                "keyFromMoreNews" to isFromMoreNews
            )
            fragment.arguments = args
            // 使用弱引用包装监听器
            fragment.viewPager2ListenerRef = WeakReference(viewPager2Listener)
            return fragment
        }
    }

    /**
     * Uses _binding, so a late call after onDestroyView does nothing. It clears the running
     * animations before hiding the countdown group and the coin animation.
     */
    fun hideCountDownView() {
        val threadBinding = _binding ?: return
        val parent = threadBinding.countDownViewGroup
        threadBinding.tvDetailCountDown.clearAnimation()
        parent.clearAnimation()
        threadBinding.imgDetailCountDown.clearAnimation()
        parent.visibility = View.GONE
        threadBinding.getCoinAnime.visibility = View.GONE
    }

    // 倒數開始
    fun startTimer() {
        // 計時開始, 首先移除所有正在等待的任務，避免重複執行
        mainHandler.removeCallbacksAndMessages(null)
        binding.tvDetailCountDown.clearAnimation()
        binding.countDownViewGroup.clearAnimation()
        binding.imgDetailCountDown.clearAnimation()
        binding.getCoinAnime.visibility = View.GONE
        binding.countDownViewGroup.visibility = View.VISIBLE
        countDownSecondsLeft = mCBCAcSec
        binding.tvDetailCountDown.text = mCBCAcSec.toString()
        val rotateAnimation = RotateAnimation(
            0.0f, 360.0f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        ).apply {
            interpolator = LinearInterpolator()
            duration = 1000L * mCBCAcSec
            repeatCount = -1
            fillAfter = true
        }
        binding.imgDetailCountDown.animation = rotateAnimation
        mainHandler.postDelayed(countDownRunnable, 1000L)
    }

    override fun onNavBack() {
    }

    override fun onNavLiveList() {
    }

    /**
     * Only a true ignoreAutoplay changes state; a false value never clears a flag that is already
     * set.
     */
    override fun onAdFinish(adShown: Boolean, ignoreAutoplay: Boolean) {
        if (ignoreAutoplay) {
            shouldIgnoreAutoplayOnNextVideoPrepare = true
        }
    }

}
