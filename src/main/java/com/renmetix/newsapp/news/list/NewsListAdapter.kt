/*
 * Binds a mixed news feed into one RecyclerView: live video players, looping banner and headline
 * carousels, horizontal video, photo and project strips, hot-tag rows, news rows and ad rows. It
 * picks a view type from each ViewItems subclass and a holder class for each type.
 * onBindViewHolder does all per-row work: it checks ad consent on each bind, builds an ADUtil only
 * when ads may be requested, and sets up each holder's child adapters, pagers, listeners and
 * players. The adapter keeps state shared across rows: live players in videoManagers keyed by
 * adapter position, the one marquee carousel adapter with its tab mediator, and timestamps that
 * gate ad clicks through canHandleAdClick for both the native ad touch listener and the DFP
 * wrapper frame. onViewRecycled releases players, pager callbacks and ad views when rows are
 * recycled.
 */
package com.renmetix.newsapp.news.list

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.os.SystemClock
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.SoundEffectConstants
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.net.toUri
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.libraries.ads.mobile.sdk.banner.AdView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.android.ump.UserMessagingPlatform
import com.renmetix.newsapp.R
import com.renmetix.newsapp.ad.ADCodeModel
import com.renmetix.newsapp.ad.FormatAdModel
import com.renmetix.newsapp.base.BaseFormatTypeModel
import com.renmetix.newsapp.been.news.ADModel
import com.renmetix.newsapp.been.news.PhotoNewsModel
import com.renmetix.newsapp.been.news.VideoNewsModel
import com.renmetix.newsapp.been.overAllInfo.OverAllInfoModel
import com.renmetix.newsapp.custom.adapter.BannerAdapter
import com.renmetix.newsapp.databinding.ItemBannerPageBinding
import com.renmetix.newsapp.databinding.ItemDfpBigAdBinding
import com.renmetix.newsapp.databinding.ItemHotTagListBinding
import com.renmetix.newsapp.databinding.ItemListBigSecondLiveBinding
import com.renmetix.newsapp.databinding.ItemListSecondLiveBinding
import com.renmetix.newsapp.databinding.ItemNewsListBigBinding
import com.renmetix.newsapp.databinding.ItemNewsListBinding
import com.renmetix.newsapp.databinding.ItemPhotoCarouselPageBinding
import com.renmetix.newsapp.databinding.ItemPicMarqueePageBinding
import com.renmetix.newsapp.databinding.ItemProjectCarouselPageBinding
import com.renmetix.newsapp.databinding.ItemVideoCarouselPageBinding
import com.renmetix.newsapp.databinding.ItemWidhgetLayoutBinding
import com.renmetix.newsapp.databinding.ItemYoutubeLiveBinding
import com.renmetix.newsapp.news.ViewPager2Listener
import com.renmetix.newsapp.news.adapter.AutoCarouselAdapter
import com.renmetix.newsapp.home.HomeActivityClickListener
import com.renmetix.newsapp.news.adapter.PhotoCarouselAdapter
import com.renmetix.newsapp.news.adapter.ProjectCarouselAdapter
import com.renmetix.newsapp.news.adapter.VideoCarouselAdapter
import com.renmetix.newsapp.news.adapter.WidgetCarouselAdapter
import com.renmetix.newsapp.utils.ADUtil
import com.renmetix.newsapp.utils.ADUtilListener
import com.renmetix.newsapp.utils.DateUtil
import com.renmetix.newsapp.utils.FontSizeUtil
import com.renmetix.newsapp.utils.PhoneSizeUtil
import com.renmetix.newsapp.utils.SharedPreferenceUtil
import com.renmetix.newsapp.utils.WaterMarkClickListener
import com.renmetix.newsapp.utils.detachFromParent
import com.renmetix.newsapp.utils.displayPic
import com.renmetix.newsapp.utils.stableAdFrameLayoutParams
import com.renmetix.newsapp.videomanager.VideoManager

/**
 * The hosting fragment comes in twice, once as the photo carousel's dialog host and once as the
 * prepare callback given to each VideoManager; mContext must be an Activity for the main live row,
 * which casts it.
 */
class NewsListAdapter(
    val mContext: Context,
    val onClickListener:OnClickListener,
    val onShowDialog: NewsListFragment,
    val viewPager2Listener: ViewPager2Listener,
    val newsCategoryName:String,
    private val videoPrepareInterFace: NewsListFragment,
) : ListAdapter<ViewItems, RecyclerView.ViewHolder>(DiffCallback()) {
    /**
     * Shared by every marquee row of this list: setPicMarquee replaces it whenever the marquee
     * items or the pager it is attached to change, and ad inserts refresh it in place.
     */
    var mAutoCarouselAdapter: AutoCarouselAdapter? = null
    /**
     * The list object last handed to the carousel; setPicMarquee compares its items with a new
     * list to decide whether to rebuild.
     */
    private var marqueeList: ArrayList<BaseFormatTypeModel>? = null
    /**
     * Detached before each rebuild so the old mediator stops syncing the tab row with the pager.
     */
    private var marqueeTabMediator: TabLayoutMediator? = null
    /**
     * The player of the most recently bound main live row, or null; every path in this class that
     * destroys a player first clears this field when it points at that player.
     */
    var mainLiveVideoManager: VideoManager? = null
    /**
     * Gates the start() call in setPicMarquee; nothing in this class sets it, so auto-scrolling
     * begins only after outside code turns it on.
     */
    var shouldStarAutoCarouse=false
    /**
     * Last page index reported by BannerPageChangeCallback, counting the copied edge pages, so 1
     * is the first real banner; -1 until a banner page is selected.
     */
    var currentBannerPageIndex = -1
    /**
     * isRecyclerScrolling and lastRecyclerIdleAtMs are read by canHandleAdClick but not written
     * anywhere in this class, so the list's scroll handling has to keep them current.
     */
    var isRecyclerScrolling = false
    var lastRecyclerScrollAtMs = 0L
    var lastRecyclerIdleAtMs = 0L
    /**
     * Time of the last accepted ad click on the SystemClock.elapsedRealtime clock; only
     * canHandleAdClick sets it.
     */
    var lastAdClickAtMs = 0L
    /**
     * Minimum gap in milliseconds, used both after the list goes idle and between two accepted ad
     * clicks.
     */
    val adClickCooldownMs = 250L
    /**
     * Ids of news the user has opened, kept as strings in shared preferences under the given file
     * and key with an empty list as default; news rows compare newsID.toString() against it to dim
     * read items.
     */
    var readRecordNews by SharedPreferenceUtil(
        mContext,
        "read_record_news",
        "read_record_key",
        arrayListOf<String>(),
        ArrayList::class.java
    )
    /**
     * Live players keyed by the adapter position of the row that created them, so a rebind at the
     * same position with the same URL reuses the player instead of building a new one.
     */
    val videoManagers = mutableMapOf<Int, VideoManager>()
    private val touchSlop = ViewConfiguration.get(mContext).scaledTouchSlop
    // 點擊由 AdTouchListener 處理
    private val nativeAdClickListener = View.OnClickListener { }

    /**
     * Maps each ViewItems subclass to its ViewTypes code; any other subclass is logged and yields
     * -1, which onCreateViewHolder rejects with an exception, so a new item type needs an entry
     * both here and there.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is ViewItems.MainLiveNews -> ViewTypes.MAIN_LIVE
            is ViewItems.SecondLiveBigNews -> ViewTypes.SECOND_LIVE_BIG
            is ViewItems.SecondLiveNews -> ViewTypes.SECOND_LIVE
            is ViewItems.PicMarquee -> ViewTypes.PIC_MARQUEE
            is ViewItems.WidgetNews -> ViewTypes.WIDGET
            is ViewItems.BannerNews -> ViewTypes.BANNER
            is ViewItems.FirstNews -> ViewTypes.FIRST_NEWS
            is ViewItems.FirstBigNews -> ViewTypes.FIRST_BIG_NEWS
            is ViewItems.VideoNews -> ViewTypes.VIDEO
            is ViewItems.ProjectNews -> ViewTypes.PROJECT
            is ViewItems.PhotoNews -> ViewTypes.PHOTO
            is ViewItems.HotTagNews -> ViewTypes.HOT_TAG
            is ViewItems.DFPAdList -> ViewTypes.DFP_AD
            is ViewItems.NativeAdList -> ViewTypes.NATIVE_AD
            is ViewItems.NativeBigAdList -> ViewTypes.NATIVE_BIG_AD
            else -> {
                Log.e("NewsListAdapter", "Unknown view item type at position $position: ${getItem(position)?.javaClass?.simpleName}")
                -1 // 如果發現未知類型，返回預設值 -1
            }
        }
    }
    /**
     * Small news rows and small native ads share item_news_list, and big news rows and big native
     * ads share the big-row binding, so only the holder class keeps them apart at bind time.
     * DFP_WIDGET_AD gets the same holder as DFP_AD, though getItemViewType never returns it.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ViewTypes.MAIN_LIVE -> {
                MainLiveViewHolder(ItemYoutubeLiveBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            }

            ViewTypes.SECOND_LIVE -> SecondLiveViewHolder(ItemListSecondLiveBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            ViewTypes.SECOND_LIVE_BIG -> SecondLiveBigViewHolder(ItemListBigSecondLiveBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            ViewTypes.PIC_MARQUEE -> PicMarqueeViewHolder(ItemPicMarqueePageBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            ViewTypes.WIDGET -> WidgetViewHolder(ItemWidhgetLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false) )
            ViewTypes.BANNER ->{
                BannerViewHolder(ItemBannerPageBinding.inflate(LayoutInflater.from(parent.context),parent,false))}
            ViewTypes.FIRST_NEWS -> {
                NewsItemViewHolder(ItemNewsListBinding.bind(LayoutInflater.from(parent.context).inflate(R.layout.item_news_list, parent, false)))
            }

            ViewTypes.FIRST_BIG_NEWS -> {
                BigNewsItemViewHolder(ItemNewsListBigBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            }
            ViewTypes.VIDEO -> VideoViewHolder(ItemVideoCarouselPageBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            ViewTypes.PROJECT -> ProjectViewHolder(ItemProjectCarouselPageBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            ViewTypes.PHOTO -> PhotoViewHolder(ItemPhotoCarouselPageBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            ViewTypes.HOT_TAG -> HotTagViewHolder(ItemHotTagListBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            ViewTypes.DFP_AD ,ViewTypes.DFP_WIDGET_AD-> {
                DFPAdViewHolder(ItemDfpBigAdBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            }
            ViewTypes.NATIVE_AD ->{
                NativeADViewHolder(ItemNewsListBinding.bind(LayoutInflater.from(parent.context).inflate(R.layout.item_news_list, parent, false)))
            }
            ViewTypes.NATIVE_BIG_AD ->{
                NativeBigADViewHolder(ItemNewsListBigBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            }
            else -> throw ClassCastException("Unknown viewType $viewType")
        }
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        if (holder is DFPAdViewHolder) {
            holder.adModel?.adView
        }
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        if (holder is DFPAdViewHolder) {
            holder.adModel?.adView
        }
    }

    /**
     * Gate for every ad click: refuses while the list is scrolling, within 250 ms after it went
     * idle, and within 250 ms of the last accepted click. A pass stamps lastAdClickAtMs, so
     * callers should ask only when they are about to act. Example: idle at 1000, a tap at 1100 is
     * refused (100 < 250); a tap at 1300 passes and stamps 1300; another at 1400 is refused.
     */
    private fun canHandleAdClick(): Boolean {
        val now = SystemClock.elapsedRealtime()
        if (isRecyclerScrolling) return false
        // 0 means no idle time was recorded, which skips the after-scroll wait.
        if (lastRecyclerIdleAtMs != 0L && now - lastRecyclerIdleAtMs < adClickCooldownMs) return false
        if (now - lastAdClickAtMs < adClickCooldownMs) return false
        lastAdClickAtMs = now
        return true
    }

    /**
     * Touch filter for native ad rows: a tap counts only if the finger stays within the slop
     * radius, lifts in under 200 ms, and canHandleAdClick agrees; then it opens the ad URL itself.
     * The row's click listener is empty, so this is the only path that opens the ad.
     */
    private class AdTouchListener(
        private val adapter: NewsListAdapter,
        private val touchSlopSquare: Int
    ) : View.OnTouchListener {

        private var downX = 0f
        private var downY = 0f
        private var downAtMs = 0L
        private var isValidForClick = false

        /**
         * Returns false for every event except an accepted ACTION_UP, so the view's normal touch
         * handling (pressed state, the empty click listener) still runs; consuming the accepted UP
         * keeps that handling from firing a second click.
         */
        override fun onTouch(v: View, e: MotionEvent): Boolean {
            when (e.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    downX = e.x
                    downY = e.y
                    downAtMs = e.eventTime
                    isValidForClick = true
                }
                MotionEvent.ACTION_MOVE -> {
                    val dx = e.x - downX
                    val dy = e.y - downY
                    // Compares squared distances to skip a square root. Example: with
                    // touchSlopSquare 64 (half slop of 8), a move of dx 6 and dy 6 gives 72 > 64,
                    // so the tap is dropped.
                    if (dx * dx + dy * dy > touchSlopSquare) {
                        isValidForClick = false
                        try {
                            val parent = v.parent
                            // Lets the parent list take over once the gesture is a drag, so the
                            // feed can still scroll when the finger starts on an ad row.
                            parent?.requestDisallowInterceptTouchEvent(false)
                        } catch (ignored: Exception) {
                        }
                    }
                }
                MotionEvent.ACTION_UP -> {
                    val duration = e.eventTime - downAtMs
                    // Uses event times, so a press held 200 ms or longer is not treated as a tap.
                    val shouldPerformClick = isValidForClick && duration < 200L
                    // Reset before acting so a later UP without a fresh DOWN cannot click again.
                    isValidForClick = false
                    // Short-circuit order matters: canHandleAdClick is reached only for a valid
                    // tap, so drags and long presses never stamp the click time.
                    if (shouldPerformClick && adapter.canHandleAdClick()) {
                        performAction(v)
                        return true
                    }
                    return false
                }
                MotionEvent.ACTION_CANCEL -> {
                    isValidForClick = false
                }
            }
            return false
        }

        /**
         * Reads the ADCodeModel that onBindViewHolder stored in the row's tag; with no such tag
         * nothing happens, and with a null or empty Url the click sound still plays but no page
         * opens.
         */
        private fun performAction(v: View) {
            val ad = v.tag as? ADCodeModel ?: return
            if (v.isClickable) {
                v.playSoundEffect(SoundEffectConstants.CLICK)
            }
            val url = ad.Url?.takeIf { it.isNotEmpty() } ?: return
            // Opens the URL in whatever app handles ACTION_VIEW; when none exists the exception is
            // swallowed and the tap does nothing.
            try {
                adapter.mContext.startActivity(Intent(Intent.ACTION_VIEW, url.toUri()))
            } catch (e: ActivityNotFoundException) {
            }
        }
    }

    /**
     * Frame placed around each DFP AdView so the ad receives a tap only if it neither moved beyond
     * the slop nor fails canHandleAdClick; drags are handed to the parent list instead.
     */
    private class AdClickGuardWrapper(
        context: Context,
        private val touchSlopSquare: Int,
        private val adapter: NewsListAdapter,
        adView: AdView
    ) : FrameLayout(context) {
        private var downX = 0f
        private var downY = 0f
        private var isMoved = false
        private var touchStartedInWrapper = false

        /**
         * Works in dispatchTouchEvent so it can withhold events from the ad child before the child
         * sees them.
         */
        override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
            when (ev.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    downX = ev.x
                    downY = ev.y
                    isMoved = false
                    touchStartedInWrapper = true
                }
                MotionEvent.ACTION_MOVE -> {
                    if (touchStartedInWrapper) {
                        val dx = ev.x - downX
                        val dy = ev.y - downY
                        // Squared distance against the squared full touch slop; with a slop of 16
                        // the limit is 256, so dx 12 and dy 12 (288) is a drag. From then on MOVE
                        // events are not passed to the ad and the parent may intercept.
                        if (dx * dx + dy * dy > touchSlopSquare) {
                            isMoved = true
                            parent?.requestDisallowInterceptTouchEvent(false)
                            return false
                        }
                    }
                }
                MotionEvent.ACTION_CANCEL,
                MotionEvent.ACTION_UP -> {
                    // A gesture that became a drag ends without the ad seeing its UP or CANCEL, so
                    // the ad cannot register a click from it; both flags reset for the next
                    // gesture.
                    val interceptedAd = touchStartedInWrapper && isMoved
                    isMoved = false
                    touchStartedInWrapper = false
                    if (interceptedAd) {
                        return false
                    }
                    // Only UP goes through the click gate; a CANCEL still reaches the ad so it can
                    // clear its own pressed state.
                    if (ev.actionMasked == MotionEvent.ACTION_UP && !adapter.canHandleAdClick()) return false
                }
            }
            return super.dispatchTouchEvent(ev)
        }
    }

    /**
     * Collects the ids of plain and big news rows in list order, skipping rows whose newsID is
     * null; all other row types, ads included, are ignored.
     */
    fun getNewsIds(): ArrayList<Int> {
        val newsIds = ArrayList<Int>()

        for (item in currentList) {
            when (item) {
                is ViewItems.FirstNews -> {
                    item.mainNews2.newsID?.toInt()?.let {
                        newsIds.add(it)
                    }
                }
                is ViewItems.FirstBigNews -> {
                    item.mainBigNews.newsID?.toInt()?.let {
                        newsIds.add(it)
                    }
                }
                else -> {}
            }
        }

        return newsIds
    }

    /**
     * Binds one row by holder class; each branch re-reads its item with getItem(position) and
     * casts it to the ViewItems subclass that getItemViewType paired with that holder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position:Int) {
        val view = holder.itemView
        // Without consent adUtil stays null, which makes the marquee skip ad loading and the DFP
        // row show an empty frame.
        val adIsEnabled = UserMessagingPlatform.getConsentInformation(mContext).canRequestAds()
        var adUtil: ADUtil? = null
        if (adIsEnabled) {
            adUtil =ADUtil()
            adUtil.mContext=mContext
        }
        when (holder) {
        //INFO youtubeLive
            is MainLiveViewHolder -> {
                val viewItems = getItem(position) as ViewItems.MainLiveNews
                val mainLive = viewItems.mainLiveNews

                // Player width is the screen width minus a fixed margin resource.
                val playerWidth =
                    mContext.resources.displayMetrics.widthPixels - mContext.resources.getDimensionPixelSize(R.dimen.youTubePlayerWidth)
                val phoneSizeUtil = PhoneSizeUtil(mContext)
                // Player height is the screen height divided by 3.36, falling back to
                // PhoneSizeUtil's default height when no display metrics are cached; a 2400 px
                // tall screen gives 714 px.
                holder.binding.clPlayerLayout.layoutParams.height =
                    ((PhoneSizeUtil.sDisplayMetrics?.heightPixels ?: phoneSizeUtil.defaultHeight) / 3.36).toInt()
                val videoURL = mainLive.liveVideoURL
                val binding = holder.binding
                // The adapter position keys videoManagers; a holder without a position returns
                // before any player or title work is done.
                val cacheKey = holder.bindingAdapterPosition
                if (cacheKey == RecyclerView.NO_POSITION) return

                val cachedManager = videoManagers[cacheKey]
                // Reuse needs both a cached player at this position and the same URL; a changed
                // URL at the same position takes the rebuild path.
                val shouldReuseCached = cachedManager != null && cachedManager.videoURL == videoURL

                if (shouldReuseCached) {
                    val activeManager = holder.videoManager
                    // The holder may still own a different player from an earlier bind; that one
                    // is destroyed and its map entry removed so only the cached player survives.
                    if (activeManager != cachedManager) {
                        if (activeManager != null && activeManager != cachedManager) {
                            if (activeManager == mainLiveVideoManager) {
                                mainLiveVideoManager = null
                            }
                            activeManager.playerDestroy()
                            videoManagers.entries.find { it.value == activeManager }?.let {
                                videoManagers.remove(it.key)
                            }
                        }
                        binding.clPlayerLayout.removeAllViews()
                        // cachedManager is non-null here because shouldReuseCached required it;
                        // its player view is moved into this holder's emptied container.
                        cachedManager!!.reattachToLayout(binding.clPlayerLayout)
                        holder.videoManager = cachedManager
                    }
                    // Set even when the holder already had the cached player, so the latest bound
                    // main live row is the one tracked.
                    mainLiveVideoManager = cachedManager
                } else {
                    // Rebuild path: first destroy whatever player the holder had and drop its map
                    // entry, then destroy any other player still stored under this position.
                    holder.videoManager?.let { existingManager ->
                        if (existingManager == mainLiveVideoManager) {
                            mainLiveVideoManager = null
                        }
                        existingManager.playerDestroy()
                        videoManagers.entries.find { it.value == existingManager }?.let {
                            videoManagers.remove(it.key)
                        }
                    }
                    holder.videoManager = null
                    binding.clPlayerLayout.removeAllViews()
                    videoManagers.remove(cacheKey)?.let { staleManager ->
                        if (staleManager == mainLiveVideoManager) {
                            mainLiveVideoManager = null
                        }
                        staleManager.playerDestroy()
                    }
                    // A player is created only when there is a video URL and a preview image URL;
                    // otherwise the row keeps an empty container and no map entry. VideoManager
                    // takes an Activity, so a non-Activity mContext makes the cast throw.
                    if (!videoURL.isNullOrEmpty()) {
                        mainLive.liveImgURL?.let { imgURL ->
                            val videoManager = VideoManager(
                                mContext as Activity,
                                videoURL,
                                binding.clPlayerLayout,
                                playerWidth,
                                imgURL,
                                false,
                                true,
                                videoPrepareInterFace,
                            )
                            // Stored under the position so the next bind of this row can reuse it.
                            videoManagers[cacheKey] = videoManager
                            holder.videoManager = videoManager
                            mainLiveVideoManager = videoManager
                        }
                    }
                }

                holder.binding.tvPlayerTitle.text = mainLive.title
                holder.binding.tvPlayerTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, FontSizeUtil.FontSize.getNewsListTitleSize().toFloat())
                // Only the title opens the item; the click listener gets the video URL as its
                // data.
                val mOnClickListener = NewsItemClickListener(this, viewItems, videoURL)
                holder.binding.tvPlayerTitle.setOnClickListener(mOnClickListener)
            }

        //INFO smallLive
            is SecondLiveViewHolder -> {
                val viewItems = getItem(position) as ViewItems.SecondLiveNews
                val secondLiveNews = viewItems.secondLiveNews
                val binding = holder.binding

                val tvSecondLiveTitle = binding.tvSecondLiveTitle
                val tvSecondLiveTime = binding.tvSecondLiveDate
                val imgSecondLivePic = binding.imgSecondLive

                tvSecondLiveTitle.text = secondLiveNews.title
                tvSecondLiveTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, FontSizeUtil.FontSize.getNewsListTitleSize().toFloat())
                tvSecondLiveTime.setTextSize(TypedValue.COMPLEX_UNIT_DIP, FontSizeUtil.FontSize.getNewsListSubTitleSize().toFloat())
                // Second live rows show a fixed live label in green in place of a date.
                tvSecondLiveTime.text = "現正直播"
                tvSecondLiveTime.setTextColor(mContext.getColor(R.color.green))
                val url = secondLiveNews.liveImgURL
                if (url != null) {
                    displayPic(imgSecondLivePic, url)
                }
                // The whole row is clickable; the listener passes the item and this adapter on.
                val mOnClickListener = SecondLiveClickListener(viewItems, this)
                view.setOnClickListener(mOnClickListener)
            }
            is SecondLiveBigViewHolder -> {
                val viewItems = getItem(position) as ViewItems.SecondLiveBigNews
                val secondLiveBigNews = viewItems.secondLiveBigNews
                val binding = holder.binding

                val bigLiveImageView = binding.imgListBigLivePic
                val bigLiveTitle = binding.tvListBigLiveTitle
                val bigLiveDate = binding.tvListBigLiveDate

                bigLiveTitle.text = secondLiveBigNews.title
                bigLiveTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, FontSizeUtil.FontSize.getNewsListTitleSize().toFloat())
                bigLiveDate.setTextSize(TypedValue.COMPLEX_UNIT_DIP, FontSizeUtil.FontSize.getNewsListSubTitleSize().toFloat())
                bigLiveDate.text = "現正直播"
                bigLiveDate.setTextColor(mContext.getColor(R.color.green))
                val url = secondLiveBigNews.liveImgURL
                if (url != null) {
                    displayPic(bigLiveImageView, url)
                }
                val mOnClickListener = SecondLiveBigClickListener(viewItems)
                view.setOnClickListener(mOnClickListener)
            }

        //INFO PicMarquee
            is PicMarqueeViewHolder -> {
                val viewItems = getItem(position) as ViewItems.PicMarquee
                val headNews = viewItems.headNews
                // Marquee pages are the news list padded for looping: a copy of the last item
                // first and of the first item last. Example: news A, B, C give C, A, B, C, A, and
                // the pager starts at index 1 (A). dataList must hold at least one item, since
                // both copies index into it.
                val picMarqueeList = arrayListOf<BaseFormatTypeModel>()

                // 首先處理原始資料
                headNews.dataList?.let { originalDataList ->
                    // 在開頭添加最後一項
                    picMarqueeList.add(
                        BaseFormatTypeModel().apply {
                            item = originalDataList[originalDataList.size - 1]
                        }
                    )

                    // 添加原始數據
                    picMarqueeList.addAll(
                        originalDataList.map { news ->
                            BaseFormatTypeModel().apply {
                                item = news
                            }
                        }
                    )

                    // 在結尾添加第一項
                    picMarqueeList.add(
                        BaseFormatTypeModel().apply {
                            item = originalDataList[0]
                        }
                    )

                    // 處理廣告部分
                    var insertedAdCount = 0
                    // currentRepeat caps how many ads the marquee takes: the total count of repeat
                    // entries over all ad configs. It stays 0 without consent, when no ADUtil
                    // exists to load ads anyway.
                    var currentRepeat = 0

                    headNews.androidADs.forEach { adModel ->
                        if (adUtil != null) {
                            ADUtil.getADRepeats(adModel.repeats)?.let { repeats ->
                                currentRepeat += repeats.size
                            }
                        }
                    }

                    // Index just after the last inserted ad; it and insertedAdCount are captured
                    // by the listener below, so they carry over between callbacks of this bind.
                    var nextAdIndex: Int? = 0

                    // The marquee is shown at once without ads; ads are spliced in later as they
                    // arrive.
                    if (headNews.androidADs.isEmpty()) {
                        // 處理無廣告情況
                        setPicMarquee(holder, picMarqueeList)
                    } else {
                        // 處理有廣告情況
                        setPicMarquee(holder, picMarqueeList)

                        // 設置廣告監聽器
                        // This ADUtil reports the native ads of getAD as FormatAdModels (item: the
                        // ad's ADCodeModel, which AutoCarouselAdapter draws), all at once per config.
                        adUtil?.mADListener = object : ADUtilListener() {
                            override fun initNativeAD(adList: ArrayList<*>?) {
                                adList?.forEach { formatAd ->
                                    if (formatAd !is FormatAdModel) return@forEach
                                    // This return leaves initNativeAD entirely, since forEach is
                                    // inline, so once the cap is reached the remaining ads of the
                                    // batch are dropped.
                                    if (insertedAdCount >= currentRepeat) return
                                    // 插在結尾的第一項之前
                                    val vpIndex = minOf((nextAdIndex ?: 0) + 1, picMarqueeList.size - 1)
                                    picMarqueeList.add(vpIndex, BaseFormatTypeModel().apply {
                                        item = formatAd.item
                                    })
                                    nextAdIndex = vpIndex + 1
                                    insertedAdCount++
                                    mAutoCarouselAdapter?.notifyDataSetChanged()
                                    setPicMarquee(holder, picMarqueeList)
                                }
                            }
                        }

                        // 開始載入廣告
                        adUtil?.getAD(headNews.androidADs as ArrayList<ADModel>)
                    }
                }
            }


        //INFO Weather
            is WidgetViewHolder -> {
                val viewItems = getItem(position) as ViewItems.WidgetNews
                val widgetNews = viewItems.widgetNews
                // A new horizontal adapter and layout manager are set on every bind.
                val adapter = WidgetCarouselAdapter(mContext, widgetNews.widgetList)
                holder.binding.recyclerWidgetView.adapter = adapter
                val recyclerWidgetView= holder.binding.recyclerWidgetView
                recyclerWidgetView.adapter=adapter
                val layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
                recyclerWidgetView.layoutManager=layoutManager
            }

        //INFO Banner
            is BannerViewHolder -> {
                val viewItems = getItem(position) as ViewItems.BannerNews
                val headBanners = viewItems.banners
                val originBannerList = headBanners.banner
                // Same looping padding as the marquee: banners X, Y, Z become Z, X, Y, Z, X. The
                // banner list must not be empty, since both copies index into it.
                val bannerList = ArrayList<OverAllInfoModel>()
                // 在開頭添加最後一項
                bannerList.add(originBannerList[originBannerList.size - 1])
                // 添加原始數據
                bannerList.addAll(originBannerList)
                // 在結尾添加第一項
                bannerList.add(originBannerList[0])

                // The old mediator and page callback are removed before the adapter is swapped so
                // they never act on the new pages; BannerPageChangeCallback also checks adapter
                // identity for the same reason.
                holder.tabLayoutMediator?.detach()
                holder.tabLayoutMediator = null
                holder.pageChangeCallback?.let { callback ->
                    holder.binding.vpBannerPage.unregisterOnPageChangeCallback(callback)
                }
                holder.pageChangeCallback = null
                // 完全重置 ViewPager 狀態
                holder.binding.vpBannerPage.apply {
                    // 移除原有的 adapter
                    this.adapter = null
                    // Pager and tab row stay invisible until the new callback receives a page
                    // selection, which hides the jump to index 1.
                    visibility = View.INVISIBLE

                    // 重置 Tab Layout
                    holder.binding.tlNewsListBanner.visibility = View.INVISIBLE


                    @Suppress("UNCHECKED_CAST")
                    val mAdapter = BannerAdapter(bannerList as ArrayList<Any>)
                    val mBannerAdapter = mAdapter
                    this.adapter = mBannerAdapter

                    // The mediator creates one tab per adapter page, copies included, with no text
                    // or icon.
                    holder.tabLayoutMediator = TabLayoutMediator(
                        holder.binding.tlNewsListBanner,
                        holder.binding.vpBannerPage
                    ) { _, _ -> }.also { mediator -> mediator.attach() }

                    offscreenPageLimit = 2
                    // Starts on the first real banner, past the leading copy.
                    setCurrentItem(1)

                    // Registered after setCurrentItem and kept on the holder so rebind and recycle
                    // can unregister it.
                    val pageChangeCallback = BannerPageChangeCallback(this@NewsListAdapter, holder, mAdapter)
                    registerOnPageChangeCallback(pageChangeCallback)
                    holder.pageChangeCallback = pageChangeCallback
                }
            }

        //INFO FirstBigNews
            is BigNewsItemViewHolder -> {
                val viewItems = getItem(position) as ViewItems.FirstBigNews
                val binding = holder.binding

                val mainBigNews = viewItems.mainBigNews

                val imgUrl = mainBigNews.pic
                displayPic(binding.imgListBigPic, imgUrl)

                binding.tvListBigTitle.text = mainBigNews.shortSlug
                binding.tvListBigTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, FontSizeUtil.FontSize.getNewsListTitleSize().toFloat())

                binding.tvListBigDate.setTextSize(TypedValue.COMPLEX_UNIT_DIP, FontSizeUtil.FontSize.getNewsListSubTitleSize().toFloat())
                // The date becomes a relative time only when DateUtil has an instance; otherwise
                // the raw date string is shown.
                var date = mainBigNews.date
                if (date != null) {
                    if (DateUtil.getInstance() != null) {
                        date = DateUtil.calculateTimeDiff(date)
                    }
                }
                binding.tvListBigDate.text = date
                binding.imgListLeftBigHint.visibility = if (mainBigNews.hasVideo == true) View.VISIBLE else View.GONE
                val id=viewItems.mainBigNews.newsID.toString()
                // Both branches set both colours, so a recycled row never keeps the dimmed look of
                // a read item.
                if (readRecordNews?.contains(id) == true){
                    binding.tvListBigTitle.setTextColor(mContext.getColor(R.color.alpha30Black))
                    binding.tvListBigDate.setTextColor(mContext.getColor(R.color.alpha30Black))
                }else{
                    binding.tvListBigTitle.setTextColor(mContext.getColor(R.color.textColor_100))
                    binding.tvListBigDate.setTextColor(mContext.getColor(R.color.textColor_70))
                }
                // Big and small rows pass their holder as data to the click listener.
                val mOnClickListener = NewsItemClickListener(this, viewItems, holder)
                view.setOnClickListener(mOnClickListener)
            }

        //INFO FirstNews
            is NewsItemViewHolder -> {
                val viewItems = getItem(position) as ViewItems.FirstNews
                val binding = holder.binding

                val mainNews2 = viewItems.mainNews2

                val imgUrl = mainNews2.pic
                displayPic(binding.imgListSmallPic, imgUrl)

                binding.tvListSmallTitle.text = mainNews2.shortSlug

                var date = mainNews2.date
                if (date != null) {
                    if (DateUtil.getInstance() != null) {
                        date = DateUtil.calculateTimeDiff(date)
                    }
                }
                binding.tvListSmallDate.text = date
                binding.tvListSmallTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, FontSizeUtil.FontSize.getNewsListTitleSize().toFloat())
                binding.tvListSmallDate.setTextSize(TypedValue.COMPLEX_UNIT_DIP, FontSizeUtil.FontSize.getNewsListSubTitleSize().toFloat())
                binding.imgNewsVideoHint.visibility = if (mainNews2.hasVideo == true) View.VISIBLE else View.GONE
                // Extra spacing is 23.4 divided by the title's text size in pixels, with a 0.8
                // multiplier. Example: a 48 px title gives 0.4875, so each line is 0.8 of its
                // normal height plus 0.4875 px.
                binding.tvListSmallTitle.setLineSpacing(23.4f / binding.tvListSmallTitle.textSize, 0.8f)
                val id=viewItems.mainNews2.newsID.toString()
                if (readRecordNews?.contains(id) == true){
                    binding.tvListSmallTitle.setTextColor(mContext.getColor(R.color.alpha30Black))
                    binding.tvListSmallDate.setTextColor(mContext.getColor(R.color.alpha30Black))
                }else{
                    binding.tvListSmallTitle.setTextColor(mContext.getColor(R.color.textColor_100))
                    binding.tvListSmallDate.setTextColor(mContext.getColor(R.color.textColor_70))
                }

                val mOnClickListener = NewsItemClickListener(this, viewItems, holder)
                view.setOnClickListener(mOnClickListener)
            }

        //INFO Video
            is VideoViewHolder -> {
                val viewItems = getItem(position) as ViewItems.VideoNews
                val videoList = viewItems.videoNews.dataList as ArrayList<VideoNewsModel>
                val adapter = VideoCarouselAdapter(videoList, newsCategoryName)
                holder.binding.vpVideoPage.adapter=adapter
                val layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
                holder.binding.vpVideoPage.layoutManager=layoutManager
                holder.binding.tvVideoPageMore.setOnClickListener(VideoMoreClickListener(this, viewItems))
                // The previous scroll listener is removed before a new one is added, so a recycled
                // holder does not stack listeners.
                holder.scrollListener?.let { holder.binding.vpVideoPage.removeOnScrollListener(it) }
                holder.scrollListener = VideoScrollListener(holder).also { holder.binding.vpVideoPage.addOnScrollListener(it) }
                // End padding with clipToPadding off leaves room after the last card while cards
                // still draw through the padding as they scroll.
                holder.binding.vpVideoPage.setPadding(0, 0, holder.binding.vpVideoPage.resources.getDimensionPixelOffset(R.dimen.padding_always_add), 0)
                holder.binding.vpVideoPage.clipToPadding = false
            }

        //INFO Project
            is ProjectViewHolder -> {
                val viewItems = getItem(position) as ViewItems.ProjectNews
                val  tabProjectNewsListModel = viewItems.projectNews.tabProjectNewsListModel
                holder.binding.vpProjectPage.adapter = ProjectCarouselAdapter(tabProjectNewsListModel, mContext, "首頁動作", newsCategoryName, "news", null)
                holder.binding.tvProjectPageMore.setOnClickListener(ProjectMoreClickListener(this, viewItems))
                // ViewPager2 hosts its pages in a RecyclerView as its first child; that inner list
                // is fetched so it can draw into its padding and be handed to the page callback.
                val recyclerView = holder.binding.vpProjectPage.getChildAt(0) as RecyclerView
                recyclerView.clipToPadding = false
                // The old mediator and callback are dropped before new ones are attached, so each
                // rebind leaves one of each on the pager.
                holder.tabLayoutMediator?.detach()
                holder.pageChangeCallback?.let { holder.binding.vpProjectPage.unregisterOnPageChangeCallback(it) }
                val pageChangeCallback = ProjectPageChangeListener(this, recyclerView, holder, holder.binding.vpProjectPage)
                holder.binding.vpProjectPage.registerOnPageChangeCallback(pageChangeCallback)
                holder.pageChangeCallback = pageChangeCallback
                holder.tabLayoutMediator = TabLayoutMediator(holder.binding.tlProjectPageTab, holder.binding.vpProjectPage) { tab, position -> }.also { it.attach() }
                holder.binding.tvProjectPageMore.setOnClickListener(ProjectMoreClickListener(this, viewItems))
            }

        //INFO Photo
            is PhotoViewHolder -> {
                val viewItems = getItem(position) as ViewItems.PhotoNews

                val photoList = viewItems.photoNews.dataList as ArrayList<PhotoNewsModel>
                val adapter = PhotoCarouselAdapter(photoList, onShowDialog, "news", newsCategoryName, null)
                val binding = holder.binding
                val tvPhotoPageMore = binding.tvPhotoPageMore
                val vpPhotoPage = binding.vpPhotoPage

                tvPhotoPageMore.setOnClickListener(WaterMarkClickListener(WaterMarkClickListener.CLASSID_PHOTO_SERIES))
                val layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
                vpPhotoPage.adapter = adapter
                vpPhotoPage.layoutManager = layoutManager
                vpPhotoPage.setPadding(0, 0, vpPhotoPage.resources.getDimensionPixelOffset(R.dimen.padding_30), 0)
                vpPhotoPage.clipToPadding = false
                holder.scrollListener?.let { vpPhotoPage.removeOnScrollListener(it) }
                holder.scrollListener = PhotoScrollListener(holder).also { vpPhotoPage.addOnScrollListener(it) }
            }

            //INFO HotTag
            is HotTagViewHolder -> {
                val viewItems = getItem(position) as ViewItems.HotTagNews

                holder.binding.hotTagListView.removeAllViews()

                // Tags are laid out in horizontal rows inside hotTagListView against a weighted
                // character budget; currentLineWidth is the budget used by the current row.
                var currentLinearLayout: LinearLayout? = null
                var currentLineWidth = 0
                //最大一行字數15個字
                val maxCharsPerRow = 15
                val spaceWidth = 2 // 標籤之間的間距

                viewItems.hotTag.hotTagListModel.forEach { hotTag ->
                    val constraintLayout = LayoutInflater.from(holder.binding.hotTagListView.context)
                        .inflate(R.layout.item_hot_tag_single, null)

                    // 設置佈局參數
                    val constraintLayoutParams = ConstraintLayout.LayoutParams(
                        ConstraintLayout.LayoutParams.WRAP_CONTENT,
                        ConstraintLayout.LayoutParams.WRAP_CONTENT
                    )

                    constraintLayoutParams.setMargins(
                        mContext.resources.getDimensionPixelSize(R.dimen.padding_10),
                        mContext.resources.getDimensionPixelSize(R.dimen.padding_10),
                        mContext.resources.getDimensionPixelSize(R.dimen.padding_5),
                        mContext.resources.getDimensionPixelSize(R.dimen.padding_5)
                    )

                    constraintLayout.layoutParams = constraintLayoutParams

                    val textView = constraintLayout.findViewById<TextView>(R.id.tvHotTagTitle)
                    textView.text = hotTag.tagText

                    textView.setOnClickListener { }

                    // 計算文字寬度（考慮中英文）
                    val upperCaseChars = "[A-Z]".toRegex().findAll(hotTag.tagText).count()
                    val lowerCaseChars = "[a-z]".toRegex().findAll(hotTag.tagText).count()
                    val chineseChars = "[\u4E00-\u9FFF]".toRegex().findAll(hotTag.tagText).count()
                    val itemCharCount = upperCaseChars * 2 / 3 + lowerCaseChars/2 + chineseChars

                    //大於最大字數
                    if (itemCharCount > maxCharsPerRow) {
                        val shortText = hotTag.tagText.substring(0, maxCharsPerRow) + "..."
                        textView.text = shortText
                        // A truncated tag gets a row of its own and fills the budget, so the next
                        // tag starts a new row.
                        currentLineWidth = maxCharsPerRow
                        // 創建新的水平 LinearLayout
                        val linearLayout = LinearLayout(holder.binding.hotTagListView.context).apply {
                            orientation = LinearLayout.HORIZONTAL
                        }
                        currentLinearLayout = linearLayout
                        holder.binding.hotTagListView.addView(linearLayout)
                        linearLayout.addView(constraintLayout)
                    }
                    // 檢查是否需要換行
                    else if (currentLineWidth + itemCharCount + spaceWidth > maxCharsPerRow) {
                        // 創建新的水平 LinearLayout
                        val linearLayout = LinearLayout(holder.binding.hotTagListView.context).apply {
                            orientation = LinearLayout.HORIZONTAL
                        }
                        currentLineWidth = itemCharCount + spaceWidth
                        currentLinearLayout = linearLayout
                        holder.binding.hotTagListView.addView(linearLayout)
                        linearLayout.addView(constraintLayout)
                    }
                    // 可以放在同一行
                    else {
                        currentLineWidth += itemCharCount + spaceWidth
                        // 尚未有列時先建立一列
                        currentLinearLayout = currentLinearLayout ?: LinearLayout(holder.binding.hotTagListView.context).apply {
                            orientation = LinearLayout.HORIZONTAL
                            holder.binding.hotTagListView.addView(this)
                        }
                        currentLinearLayout?.addView(constraintLayout)
                    }
                }
            }

        //INFO ADBig
            is DFPAdViewHolder -> {
                val viewItems = getItem(position) as ViewItems.DFPAdList
                // The row's item holds an ADModel that caches the loaded AdView and a loading
                // flag, so the ad outlives rebinding and recycling.
                val mAdModel = viewItems.dfpAdList.item as ADModel

                // Recorded on the holder so onViewRecycled can clear it.
                holder.adModel = mAdModel
                val existingAdView = mAdModel.adView
                // Three cases: a loaded view is moved into this holder; a load already in flight
                // leaves the frame empty until its callback arrives; otherwise a new load starts.
                if (existingAdView != null) {
                    attachDfpAdToHolder(holder, existingAdView)
                } else if (mAdModel.isAdViewLoading) {
                    holder.binding.dfpBigAdLayout.removeAllViews()
                } else {
                    adUtil?.apply {
                        // The flag is set before the request, so a rebind while waiting does not
                        // start a second load.
                        mAdModel.isAdViewLoading = true
                        getDFP(
                            mAdModel,
                            DfpLoadCallback(mAdModel, this@NewsListAdapter, holder)
                        )
                    } ?: run {
                        holder.binding.dfpBigAdLayout.removeAllViews()
                    }
                }
            }

            is NativeADViewHolder -> {
                val viewItems = getItem(position) as ViewItems.NativeAdList
                // Native rows reuse the news row layouts, with the ad text as title and the
                // sponsor in the date slot.
                val mADCodeModel = viewItems.nativeAdList.item as ADCodeModel

                val imageUrl = mADCodeModel.ImgUrl
                val binding = holder.binding

                displayPic(binding.imgListSmallPic, imageUrl)

                binding.tvListSmallTitle.text = mADCodeModel.Text
                binding.tvListSmallTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, FontSizeUtil.FontSize.getNewsListTitleSize().toFloat())
                binding.tvListSmallDate.text = mADCodeModel.Sponsor
                // AdTouchListener reads this tag to find the URL to open.
                holder.itemView.tag = mADCodeModel
                // Half the system touch slop, at least 1, squared. Example: a slop of 16 gives 8
                // and a square of 64; a slop of 1 gives 0, raised to 1.
                val slop = ViewConfiguration.get(mContext).scaledTouchSlop / 2
                val touchSlopSquare = (if (slop >= 1) slop else 1) * (if (slop >= 1) slop else 1)
                view.setOnTouchListener(AdTouchListener(this, touchSlopSquare))
                // The empty click listener makes the row clickable, which is what lets
                // AdTouchListener play the click sound.
                view.setOnClickListener(nativeAdClickListener)
            }
            is NativeBigADViewHolder -> {
                val viewItems = getItem(position) as ViewItems.NativeBigAdList
                val mADCodeModel = viewItems.nativeBigAdList.item as ADCodeModel
                val imageUrl = mADCodeModel.ImgUrl
                val binding = holder.binding
                val imgListBigPic = binding.imgListBigPic
                displayPic(imgListBigPic, imageUrl)
                binding.tvListBigTitle.text = mADCodeModel.Text
                binding.tvListBigTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, FontSizeUtil.FontSize.getNewsListTitleSize().toFloat())
                val tvListBigDate = binding.tvListBigDate
                tvListBigDate.setTextSize(TypedValue.COMPLEX_UNIT_DIP, FontSizeUtil.FontSize.getNewsListSubTitleSize().toFloat())
                tvListBigDate.text = mADCodeModel.Sponsor
                val iconV = mContext.resources.getDimensionPixelSize(R.dimen.iconV)
                // This second size call replaces the one above: the iconV dimension in pixels
                // divided by 3, used as dp. Example: 60 px gives 20 dp.
                tvListBigDate.setTextSize(TypedValue.COMPLEX_UNIT_DIP, (iconV / 3.0).toFloat())
                holder.itemView.tag = mADCodeModel
                val slop = ViewConfiguration.get(mContext).scaledTouchSlop / 2
                val touchSlopSquare = (if (slop >= 1) slop else 1) * (if (slop >= 1) slop else 1)
                view.setOnTouchListener(AdTouchListener(this, touchSlopSquare))
                view.setOnClickListener(nativeAdClickListener)
                // The video hint of the shared big-row layout is hidden for ads.
                binding.imgListLeftBigHint.visibility = View.GONE
            }
        }
    }

    /**
     * Moves an AdView into the holder's frame inside a new AdClickGuardWrapper, unless it is
     * already there; the wrapper uses the full system touch slop, squared.
     */
    fun attachDfpAdToHolder(holder: DFPAdViewHolder, adView: AdView) {
        val binding = holder.binding
        val currentChild = binding.dfpBigAdLayout.getChildAt(0)
        val currentWrapper = currentChild as? ViewGroup
        // Already attached means the frame's first child is a group whose only child is this very
        // AdView.
        val alreadyAttached = currentWrapper?.let {
            it.childCount == 1 && it.getChildAt(0) === adView && adView.parent === it
        } == true

        if (!alreadyAttached) {
            binding.dfpBigAdLayout.removeAllViews()
            val wrapper = AdClickGuardWrapper(
                mContext,
                ViewConfiguration.get(mContext).scaledTouchSlop.let { it * it },
                this,
                adView
            )
            // A view can have only one parent, so the AdView is taken out of any earlier row's
            // wrapper before being added here.
            adView.detachFromParent()
            wrapper.addView(adView, adView.stableAdFrameLayoutParams())
            binding.dfpBigAdLayout.addView(wrapper, adView.stableAdFrameLayoutParams())
        }
    }

    // 確認 holder 目前綁定的仍是這個廣告
    private fun isHolderBoundToAdModel(holder: DFPAdViewHolder, adModel: ADModel): Boolean {
        val position = holder.bindingAdapterPosition
        if (position == RecyclerView.NO_POSITION) return false
        val item = getItem(position) as? ViewItems.DFPAdList ?: return false
        // Identity check: the holder still shows this ad only when its current row wraps this same
        // ADModel object, so a callback arriving after the holder was rebound to another row is
        // ignored.
        return (item.dfpAdList.item as? ADModel) === adModel
    }

    fun setPicMarquee(holder: PicMarqueeViewHolder,picMarqueeList:ArrayList<BaseFormatTypeModel>){
        // The carousel adapter is rebuilt when the news in the list or the holder's pager changes.
        // Other calls keep it and only start auto-scrolling.
        if (mAutoCarouselAdapter==null || marqueeList?.map { it.item } != picMarqueeList.map { it.item } || holder.binding.vpNewsListMarquee.adapter !== mAutoCarouselAdapter) {
            val binding = holder.binding
            // Keeps the very list object the caller passed, which later ad inserts mutate.
            marqueeList = picMarqueeList
            marqueeTabMediator?.detach()
            @Suppress("UNCHECKED_CAST")
            mAutoCarouselAdapter = AutoCarouselAdapter(picMarqueeList as ArrayList<Any>, binding.vpNewsListMarquee, viewPager2Listener, newsCategoryName)
            val mVpNewsListMarquee = binding.vpNewsListMarquee
            mVpNewsListMarquee.adapter = mAutoCarouselAdapter

            // 設置初始位置到第一個實際內容項
            mVpNewsListMarquee.setCurrentItem(1, false)
            // 保留兩頁的離屏頁面
            mVpNewsListMarquee.offscreenPageLimit = 2
            // Tabs get no text or icon.
            marqueeTabMediator = TabLayoutMediator(binding.tlMarqueeTab, mVpNewsListMarquee, MarqueeTabConfigurator(this, picMarqueeList)).also { it.attach() }
        }
        // Runs on every call, including each ad insert, once auto-scrolling is enabled.
        if(shouldStarAutoCarouse) mAutoCarouselAdapter?.start()

    }

    /**
     * Callback for one DFP load, tied to the ad model and the holder that started it.
     */
    private class DfpLoadCallback(
        private val adModel: ADModel,
        private val adapter: NewsListAdapter,
        private val holder: DFPAdViewHolder
    ) : ADUtilListener() {
        override fun DFPADFail() {
            // Clearing the flag lets the next bind of this row retry.
            adModel.isAdViewLoading = false
            Log.w("RefreshAd", "mNestedScrollView=Gone ")
        }

        override fun initDFPAD(adManagerAdView: AdView?) {
            adModel.isAdViewLoading = false
            // An AdView already cached on the model is kept; a later view is only attached, not
            // stored.
            if (adModel.adView == null) adModel.adView = adManagerAdView
            // The model keeps the view even when the holder has moved on, so the row's next bind
            // can show it without another load.
            if (!adapter.isHolderBoundToAdModel(holder, adModel)) return
            adManagerAdView?.let { adView ->
                adapter.attachDfpAdToHolder(holder, adView)
            } ?: run {
                holder.binding.dfpBigAdLayout.removeAllViews()
            }
        }
    }

    /**
     * Keeps the looping banner on real pages and reveals it once a page is selected.
     */
    class BannerPageChangeCallback(
        private val adapter: NewsListAdapter,
        private val holder: BannerViewHolder,
        private val bannerAdapter: BannerAdapter
    ) : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            // Ignores events from a pager whose adapter a later bind replaced.
            if (holder.binding.vpBannerPage.adapter !== bannerAdapter) return
            adapter.currentBannerPageIndex = position
            holder.binding.vpBannerPage.visibility = View.VISIBLE
            holder.binding.tlNewsListBanner.visibility = View.VISIBLE
        }

        override fun onPageScrollStateChanged(state: Int) {
            if (bannerAdapter.itemCount <= 0) return
            if (holder.binding.vpBannerPage.adapter !== bannerAdapter) return
            if (state != ViewPager2.SCROLL_STATE_IDLE) return
            // 首尾是複製的項目，停在上面時跳回對應的實際項目
            when (holder.binding.vpBannerPage.currentItem) {
                // On idle, resting on a copy jumps without animation to the real page it mirrors.
                // Example: three banners give five pages; resting on 4 jumps to 1, resting on 0
                // jumps to 3.
                bannerAdapter.itemCount - 1 -> {
                    holder.binding.vpBannerPage.setCurrentItem(1, false)
                }

                0 -> {
                    holder.binding.vpBannerPage.setCurrentItem(bannerAdapter.itemCount - 2, false)
                }
            }
        }
    }

    /**
     * Leaves each tab as the mediator created it.
     */
    private class MarqueeTabConfigurator(
        private val adapter: NewsListAdapter,
        private val picMarqueeList: MutableList<BaseFormatTypeModel>
    ) : TabLayoutMediator.TabConfigurationStrategy {
        override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        }
    }

    private class VideoScrollListener(
        private val holder: VideoViewHolder
    ) : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                when((holder.binding.vpVideoPage.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()){
                    -1 -> {
                        holder.binding.vpVideoPage.smoothScrollBy(0, 0)
                    }
                }
            }
        }
    }

    private class PhotoScrollListener(
        private val holder: PhotoViewHolder
    ) : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                when((holder.binding.vpPhotoPage.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()){
                    -1 -> {
                        holder.binding.vpPhotoPage.smoothScrollBy(0, 0)
                    }
                }
            }
        }
    }

    /**
     * Rows are the same item when their ids match and unchanged when they are equal, which decides
     * whether ListAdapter moves, keeps or rebinds them.
     */
    class DiffCallback : DiffUtil.ItemCallback<ViewItems>() {
        override fun areItemsTheSame(oldItem: ViewItems, newItem: ViewItems): Boolean =
            oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: ViewItems, newItem: ViewItems): Boolean =
            oldItem == newItem
    }

    class OnClickListener(
        val clickListener: (ViewItems) -> Unit
    )

    /**
     * Releases per-row resources when a holder is recycled.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        if (holder is DFPAdViewHolder) {
            holder.adModel?.adView
            // The AdView stays cached on the ADModel; only the holder's link and the frame's
            // children are cleared, so another holder can take the view later.
            holder.adModel = null
            holder.binding.dfpBigAdLayout.removeAllViews()
        }
        /**
         * Destroys the holder's player, clears mainLiveVideoManager if it pointed there, and
         * removes the player's map entry under whatever position it was stored.
         */
        if (holder is MainLiveViewHolder){
            val manager = holder.videoManager
            if (manager != null) {
                if (manager == mainLiveVideoManager) {
                    mainLiveVideoManager = null
                }
                manager.playerDestroy()
                videoManagers.entries.find { it.value == manager }?.let {
                    videoManagers.remove(it.key)
                }
            }
            holder.videoManager = null
            holder.binding.clPlayerLayout.removeAllViews()
        }
        /**
         * Position-based cleanup runs only while the holder still reports an adapter position.
         */
        val position = holder.bindingAdapterPosition
        if (position != RecyclerView.NO_POSITION) {
            val videoManager = videoManagers[position]
            if (videoManager != null) {
                if (videoManager == mainLiveVideoManager) {
                    mainLiveVideoManager = null
                }
                videoManager.playerDestroy()
                videoManagers.remove(position)
                // Returning here skips the banner teardown below for this holder.
                return
            }
            // Unregisters the banner callback, detaches the mediator and drops the adapter.
            if (holder is BannerViewHolder) {
                holder.tabLayoutMediator?.detach()
                holder.tabLayoutMediator = null
                holder.pageChangeCallback?.let { callback ->
                    holder.binding.vpBannerPage.unregisterOnPageChangeCallback(callback)
                }
                holder.pageChangeCallback = null
                holder.binding.vpBannerPage.adapter = null
            }
        }
    }

    /**
     * Page callback for the project pager that toggles user input by scroll offset and scrolls the
     * inner list by one pixel and back on each scroll frame.
     */
    private class ProjectPageChangeListener(
        private val adapter: NewsListAdapter,
        private val recyclerView: RecyclerView,
        private val holder: ProjectViewHolder,
        private val viewPager2: ViewPager2
    ) : ViewPager2.OnPageChangeCallback() {

        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
            handleScroll(position, positionOffset)
        }

        /**
         * Offset 0 means a page is fully at rest: it is set again as the current page and input is
         * enabled. Within 1% of either edge input is disabled; otherwise it is enabled.
         */
        private fun handleScroll(position: Int, offset: Float = 0f) {
            if (offset == 0f) {
                // 頁面完全停住的情況
                val actualPosition = position
                holder.binding.vpProjectPage.setCurrentItem(actualPosition, true)
                holder.binding.vpProjectPage.isUserInputEnabled = true
            } else if (offset >= 0.99f || offset <= 0.01f) {
                // 靠近邊界的情況（禁用滑動）
                holder.binding.vpProjectPage.isUserInputEnabled = false
            } else {
                // 滑動過程中的情況（啟用滑動）
                holder.binding.vpProjectPage.isUserInputEnabled = true
            }

            // 滾動 RecyclerView
            recyclerView.scrollBy(0, -1)
            recyclerView.scrollBy(0, 1)
        }
    }

    /**
     * Hands the video strip's more button to HomeActivityClickListener with this adapter and row.
     */
    private class VideoMoreClickListener(
        private val adapter: NewsListAdapter,
        private val viewItems: ViewItems.VideoNews
    ) : View.OnClickListener {
        override fun onClick(v: View) {
            HomeActivityClickListener(25, adapter, viewItems).onClick(v)
        }
    }

    /**
     * Hands the project more button to NewsListProjectClickListener with index 0.
     */
    private class ProjectMoreClickListener(
        private val adapter: NewsListAdapter,
        private val viewItems: ViewItems.ProjectNews
    ) : View.OnClickListener {
        override fun onClick(v: View) {
            NewsListProjectClickListener(adapter, viewItems, 0).onClick(v)
        }
    }

    private class NewsItemClickListener(
        private val adapter: NewsListAdapter,
        private val viewItems: ViewItems,
        private val data: Any?
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            // 0: the main live row (data is its video url), 2: a big row, 3: a small row (data is the holder)
            val classId = when (viewItems) {
                is ViewItems.MainLiveNews -> 0
                is ViewItems.FirstBigNews -> 2
                else -> 3
            }
            NewsListItemClickListener(adapter, viewItems, data, classId).onClick(v)
        }
    }

    /**
     * Hands the second live row to HomeActivityClickListener with its item and this adapter.
     */
    private class SecondLiveClickListener(
        private val viewItems: ViewItems.SecondLiveNews,
        private val adapter: NewsListAdapter
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            HomeActivityClickListener(24, viewItems, adapter).onClick(v)
        }
    }

    private class SecondLiveBigClickListener(
        private val viewItems: ViewItems.SecondLiveBigNews
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
        }
    }

    class WidgetViewHolder(val binding: ItemWidhgetLayoutBinding):RecyclerView.ViewHolder(binding.root)
    /**
     * videoManager is the player this holder shows; the main live bind and onViewRecycled keep it
     * in step with videoManagers.
     */
    class MainLiveViewHolder(val binding: ItemYoutubeLiveBinding):RecyclerView.ViewHolder(binding.root) {
        var videoManager: VideoManager? = null
    }
    class SecondLiveViewHolder(val binding: ItemListSecondLiveBinding):RecyclerView.ViewHolder(binding.root)
    class SecondLiveBigViewHolder(val binding: ItemListBigSecondLiveBinding):RecyclerView.ViewHolder(binding.root)
    /**
     * Kept so each rebind and recycle can unregister the callback and detach the mediator added
     * earlier.
     */
    class BannerViewHolder(val binding: ItemBannerPageBinding):RecyclerView.ViewHolder(binding.root) {
        var pageChangeCallback: BannerPageChangeCallback? = null
        var tabLayoutMediator: TabLayoutMediator? = null
    }
    class PicMarqueeViewHolder(val binding: ItemPicMarqueePageBinding):RecyclerView.ViewHolder(binding.root)
    class BigNewsItemViewHolder(val binding: ItemNewsListBigBinding):RecyclerView.ViewHolder(binding.root)
    class NewsItemViewHolder(val binding: ItemNewsListBinding):RecyclerView.ViewHolder(binding.root)
    /**
     * The current scroll listener, kept for removal on the next bind.
     */
    class VideoViewHolder(val binding: ItemVideoCarouselPageBinding):RecyclerView.ViewHolder(binding.root) {
        var scrollListener: RecyclerView.OnScrollListener? = null
    }
    /**
     * Kept so a rebind can remove the previous callback and mediator before adding new ones.
     */
    class ProjectViewHolder(val binding: ItemProjectCarouselPageBinding):RecyclerView.ViewHolder(binding.root) {
        var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null
        var tabLayoutMediator: TabLayoutMediator? = null
    }
    class PhotoViewHolder(val binding: ItemPhotoCarouselPageBinding):RecyclerView.ViewHolder(binding.root) {
        var scrollListener: RecyclerView.OnScrollListener? = null
    }
    class HotTagViewHolder(val binding: ItemHotTagListBinding):RecyclerView.ViewHolder(binding.root)
    /**
     * The ad this holder shows, or null after recycling; load callbacks check the row's item
     * through getItem, not this field.
     */
    class DFPAdViewHolder(val binding: ItemDfpBigAdBinding):RecyclerView.ViewHolder(binding.root) {
        var adModel: ADModel? = null
    }
    class NativeADViewHolder(val binding: ItemNewsListBinding):RecyclerView.ViewHolder(binding.root)
    class NativeBigADViewHolder(val binding: ItemNewsListBigBinding):RecyclerView.ViewHolder(binding.root)

    /**
     * View type codes; gaps between values are unused, and -1 from getItemViewType means no known
     * type.
     */
    private object ViewTypes {
        const val MAIN_LIVE = 0
        const val SECOND_LIVE = 1
        const val SECOND_LIVE_BIG = 2
        const val PIC_MARQUEE = 3
        const val WIDGET = 4
        const val FIRST_BIG_NEWS = 5
        const val FIRST_NEWS = 6
        const val VIDEO = 7
        const val PROJECT = 8
        const val PHOTO = 10
        const val HOT_TAG = 12
        const val BANNER = 13
        const val DFP_AD = 500
        const val NATIVE_AD = 501
        const val DFP_WIDGET_AD = 503
        const val NATIVE_BIG_AD = 504
    }
}
