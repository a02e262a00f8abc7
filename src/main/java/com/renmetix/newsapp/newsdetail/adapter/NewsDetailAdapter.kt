/*
 * Drives a news-article detail RecyclerView from a map of sections, where each section is an
 * ordered list of typed format items. The sections are flattened into cachedFormatList, and that
 * flat list sets the item count, the view types and the data each bind reads. onCreateViewHolder
 * maps numeric type codes to layouts, and onBindViewHolder branches on the holder class to fill in
 * text, images, carousels, tag rows, videos and banner ads. Video holders share VideoManager
 * instances through a URL-keyed pool and the activeVideoManagers list, so the attach, detach and
 * recycle callbacks pause or resume the same players. Banner ads load through loadDfpAdIfNeeded,
 * which uses a per-model sequence number and a timed retry loop, and attaches a loaded view only
 * to a holder still bound to that model. After any change to mNewsDetailList, cachedFormatList
 * must be rebuilt before notifying, as insertContentAdInternal does.
 */
package com.renmetix.newsapp.newsdetail.adapter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.UnderlineSpan
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.google.android.libraries.ads.mobile.sdk.banner.AdView
import com.google.android.material.divider.MaterialDividerItemDecoration
import com.google.android.material.tabs.TabLayoutMediator
import com.google.android.ump.UserMessagingPlatform
import com.renmetix.newsapp.NewsApplication
import com.renmetix.newsapp.R
import com.renmetix.newsapp.base.BaseFormatModel
import com.renmetix.newsapp.been.news.ADModel
import com.renmetix.newsapp.been.news.BaseNewsDetailModel
import com.renmetix.newsapp.been.news.HotTagModel
import com.renmetix.newsapp.been.news.PhotoNewsModel
import com.renmetix.newsapp.been.news.TabProjectNewsListModel
import com.renmetix.newsapp.home.HomeActivityClickListener
import com.renmetix.newsapp.databinding.ItemContentCarouselPageBinding
import com.renmetix.newsapp.databinding.ItemDfpBigAdBinding
import com.renmetix.newsapp.databinding.ItemNewsContentAttachBinding
import com.renmetix.newsapp.databinding.ItemNewsContentCategoryTitleLeftBinding
import com.renmetix.newsapp.databinding.ItemNewsContentExtendNewsBinding
import com.renmetix.newsapp.databinding.ItemNewsContentHotTagBinding
import com.renmetix.newsapp.databinding.ItemNewsContentImageBinding
import com.renmetix.newsapp.databinding.ItemNewsContentOnlineTimeBinding
import com.renmetix.newsapp.databinding.ItemNewsContentRankViewBinding
import com.renmetix.newsapp.databinding.ItemNewsContentTextBinding
import com.renmetix.newsapp.databinding.ItemNewsContentTitleBinding
import com.renmetix.newsapp.databinding.ItemNewsContentVideoBinding
import com.renmetix.newsapp.databinding.ItemNewsDetailImageDescribeBinding
import com.renmetix.newsapp.databinding.ItemNewsGuidelineBinding
import com.renmetix.newsapp.databinding.ItemNewsGuidelineTitleBinding
import com.renmetix.newsapp.databinding.ItemNewsHyperLinkBinding
import com.renmetix.newsapp.databinding.ItemNewsImageBinding
import com.renmetix.newsapp.databinding.ItemVideoPlayerBinding
import com.renmetix.newsapp.member.enum_.AutoPlayType
import com.renmetix.newsapp.news.ViewPager2Listener
import com.renmetix.newsapp.news.list.NewsListItemClickListener
import com.renmetix.newsapp.news.adapter.PhotoCarouselAdapter
import com.renmetix.newsapp.news.adapter.ProjectCarouselAdapter
import com.renmetix.newsapp.newsdetail.NewsDetailFragment
import com.renmetix.newsapp.photo_series.content.PhotoContentActivity
import com.renmetix.newsapp.search.SearchActivity
import com.renmetix.newsapp.utils.ADUtil
import com.renmetix.newsapp.utils.AdMobUtils
import com.renmetix.newsapp.utils.DateUtil
import com.renmetix.newsapp.utils.FontSizeUtil.FontSize
import com.renmetix.newsapp.utils.UrlUtil
import com.renmetix.newsapp.utils.detachFromParent
import com.renmetix.newsapp.utils.displayPic
import com.renmetix.newsapp.utils.loadImage
import com.renmetix.newsapp.utils.shouldAutoPlay
import com.renmetix.newsapp.utils.stableAdFrameLayoutParams
import com.renmetix.newsapp.videomanager.VideoManager

/**
 * Adapter for the article body. newsDetailFragment is passed twice to each VideoManager and is
 * also handed to the carousel and rank adapters. The current value of newsToolbarTitle is read at
 * bind time and given to those child adapters.
 */
class NewsDetailAdapter(
    val onShowDialog: PhotoContentActivity.onShowErrorDialog,
    val mContext: Context,
    val newsToolbarTitle: MutableLiveData<String>,
    val newsDetailFragment: NewsDetailFragment,
    val viewPager2Listener: ViewPager2Listener
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Sections keyed by an Int, kept in insertion order, so flattening them keeps that order on
     * screen. Key 500 is the list that insertContentAdInternal places ads into, and key 900
     * supplies the sibling list for extended-news clicks. Any edit here must be followed by a
     * rebuild of cachedFormatList.
     */
    var mNewsDetailList: LinkedHashMap<Int, ArrayList<BaseFormatModel>> = linkedMapOf()
    /**
     * Every VideoManager created during a bind is appended here. This adapter only adds to it, so
     * players stay reachable for the global play and pause checks even after their holders are
     * recycled.
     */
    val activeVideoManagers = ArrayList<VideoManager>()
    /**
     * Flat copy of all sections in key order. Adapter positions index into this list, not into
     * mNewsDetailList.
     */
    var cachedFormatList: List<BaseFormatModel> = emptyList()
    /**
     * Holds a content ad that arrived before the key-500 section existed; insertContentAdInternal
     * only stores it here and does not insert it.
     */
    var pendingContentAd: BaseFormatModel? = null
    var currentContentAd: BaseFormatModel? = null
    var isRecyclerScrolling = false
    var lastRecyclerIdleAtMs = 0L
    var lastRecyclerScrollAtMs = 0L
    var lastAdClickAtMs = 0L
    /**
     * System touch slop in pixels for this context. attachDfpAdToHolder passes its square to the
     * click guard, so a slop of 8 px is passed as 64.
     */
    val touchSlopPx =
        ViewConfiguration.get(mContext).scaledTouchSlop
    val adClickCooldownMs = 250L

    // Cache VideoManager instances by video URL for reuse across binds
    val videoManagerPool = LinkedHashMap<String, VideoManager>()

    companion object {
        // Advances to the next fallback ad code, setting adCode, moving the index forward and
        // resetting adLoadRetryCount so the retry loop gets a fresh budget. With fallbacks [A, B]
        // and index 0, the first call sets A and index 1, the second sets B and index 2, and the
        // third returns false and changes nothing. An empty list also returns false.
        fun switchToNextFallbackAdCode(model: ADModel, reason: String): Boolean {
            val nextCode =
                model.fallbackAdCodes.getOrNull(model.fallbackAdCodeIndex) ?: return false
            model.fallbackAdCodeIndex += 1
            model.adCode = nextCode
            model.adLoadRetryCount = 0
            Log.w("NewsDetailAdapter", "Switch DFP fallback. reason=$reason, nextAdCode=$nextCode")
            return true
        }

        // Forces a left-to-right layout and a first-strong text direction that falls back to
        // left-to-right. The text then keeps one direction no matter the device locale, unless its
        // first strong character is right-to-left.
        fun useStableTextDirection(textView: TextView) {
            textView.layoutDirection = View.LAYOUT_DIRECTION_LTR
            textView.textDirection = View.TEXT_DIRECTION_FIRST_STRONG_LTR
        }
    }

    /**
     * The count comes only from the flat list, so a section change that is not followed by a
     * rebuild is not seen by RecyclerView.
     */
    override fun getItemCount(): Int {
        return cachedFormatList.size
    }

    /**
     * Returns the item's stored type code. An out-of-range position gives -1, which
     * onCreateViewHolder sends to the plain-text fallback.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position >= 0 && position < cachedFormatList.size) {
            cachedFormatList[position].type
        } else {
            -1
        }
    }

    /**
     * Maps type codes to layouts, with several codes sharing one holder: 8, 9 and 10 use the
     * carousel, 100 and 150 the header player, 901 and 1301 the category title, and 500 and 503
     * the banner-ad holder. onBindViewHolder branches on the holder class, so a code only changes
     * behaviour if it changes the holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            8, 9, 10 -> {
                val binding = ItemContentCarouselPageBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                )
                return NewsContentTopic(binding)
            }

            800 -> {
                val binding: ItemNewsContentVideoBinding = ItemNewsContentVideoBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                )
                return NewsContentVideo(binding)
            }

            700 -> {
                val binding: ItemNewsContentImageBinding = ItemNewsContentImageBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                )
                return NewsContentImageViewHolder(binding)
            }

            400 -> {
                val binding = ItemNewsImageBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                )
                return NewsImageViewHolder(binding)
            }

            // Type 600 is body text and uses the same factory as the unknown-type fallback below.
            600 -> return NewsContentViewHolder.from(parent)

            300 -> {
                val binding = ItemNewsContentOnlineTimeBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                )
                return NewsContentOnlineTime(binding)
            }

            200 -> {
                val binding = ItemNewsContentTitleBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                )
                return NewsContentTitleViewHolder(binding)
            }

            100, 150 -> {
                val binding = ItemVideoPlayerBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                )
                return NewsHeaderVideoViewHolder(binding)
            }

            1300 -> {
                val binding =
                    ItemNewsContentRankViewBinding.inflate(
                        LayoutInflater.from(
                            parent.context
                        ), parent, false
                    )
                return NewsContentExtendRankNews(binding)
            }

            901, 1301 -> {
                val binding =
                    ItemNewsContentCategoryTitleLeftBinding.inflate(
                        LayoutInflater.from(
                            parent.context
                        ), parent, false
                    )
                return NewsContentExtendTitle(binding)
            }

            900 -> {
                val binding = ItemNewsContentExtendNewsBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                )
                return NewsContentExtendNews(binding)
            }

            610 -> {
                val binding = ItemNewsGuidelineBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                )
                return NewsGuidelineViewHolder(binding)
            }

            605 -> {
                val binding = ItemNewsGuidelineTitleBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                )
                return NewsGuidelineTitleViewHolder(binding)
            }

            650 -> {
                val binding = ItemNewsHyperLinkBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                )
                return NewsHyperViewHolder(binding)
            }

            550 -> {
                val binding = ItemNewsContentAttachBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                )
                return NewAttachViewHolder(binding)
            }

            750 -> {
                val binding = ItemNewsDetailImageDescribeBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                )
                return NewsContentImageDescribeViewHolder(binding)
            }

            12 -> {
                val binding = ItemNewsContentHotTagBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                )
                return NewsContentHotTagViewHolder(binding)
            }

            500, 503 -> {
                val binding = ItemDfpBigAdBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                )
                return DFPAdViewHolder(binding)
            }

            else -> {
                // 未知類型以一般內文顯示
                return NewsContentViewHolder.from(parent)
            }
        }
    }

    /**
     * 將內文大廣告插入 key=500 的主清單：放在第二個 type=600 項目之後，
     * 不足兩個時放在清單最後；主清單尚未建立時先暫存為 pendingContentAd。
     * 已有相同項目、相同 adCode 或相同 adDetailId 的廣告則不重複插入。
     */
    fun insertContentAdInternal(ad: BaseFormatModel) {
        // Looks up the section stored under key 500. Without it, the ad is parked in
        // pendingContentAd and nothing is inserted.
        val mainListEntry = mNewsDetailList.entries.find { it.key == 500 }
        if (mainListEntry == null) {
            pendingContentAd = ad
            return
        }

        val mainList = mainListEntry.value
        // An identity match on the same item object stops a second insert of one ad.
        if (mainList.any { it.item === ad.item }) return

        val adModel = ad.item as? ADModel
        // Also skips the ad when an existing ad shares a non-empty adCode or a non-zero
        // adDetailId. An empty code or a detail id of 0 never counts as a match.
        if (adModel != null && mainList.any { existing ->
                val existingAd = existing.item as? ADModel ?: return@any false
                val sameAdCode =
                    (existingAd.adCode ?: "").isNotEmpty() && existingAd.adCode == (adModel.adCode
                        ?: "")
                val sameDetailId =
                    existingAd.adDetailId != 0 && existingAd.adDetailId == adModel.adDetailId
                sameAdCode || sameDetailId
            }) {
            return
        }

        // Finds the first type-600 item that is the second 600 counted from the start, then adds
        // 1. For types [200, 300, 600, 700, 600, 600], index 4 is the second 600, so the ad goes
        // to index 5. With fewer than two 600s the ad is appended; with an empty list the method
        // returns and the ad is dropped, not parked.
        val insertIndex =
            mainList.indices.firstOrNull { index ->
                if (mainList[index].type != 600) return@firstOrNull false
                mainList.indices.count { previousIndex ->
                    previousIndex <= index && mainList[previousIndex].type == 600
                } == 2
            }?.plus(1) ?: if (mainList.isNotEmpty()) mainList.size else return

        if (insertIndex == -1 || insertIndex > mainList.size) return

        mainList.add(insertIndex, ad)
        // Rebuilds the flat list so that positions, the count and the notification below all agree
        // with the edited section.
        cachedFormatList =
            mNewsDetailList.flatMap { it.value }
        // The flat position is found by value lookup, so it stays correct when sections before key
        // 500 add items in front.
        notifyItemInserted(cachedFormatList.indexOf(ad))
        // Starts loading every eligible ad, including the one just inserted, before it scrolls
        // into view.
        preloadInitialDfpAds()
    }

    /**
     * For each manager, the first player manager in the order exo, YouTube, reels exo, reels
     * YouTube whose isPlay is non-null decides. A manager with none of them counts as not playing.
     */
    fun isAnyVideoCurrentlyPlaying(): Boolean {
        return activeVideoManagers.any { videoManager ->
            videoManager.exoPlayerManager?.isPlay
                ?: videoManager.youtubeManager?.isPlay
                ?: videoManager.reelsExoPlayerManager?.isPlay
                ?: videoManager.reelsYoutubeManager?.isPlay
                ?: false
        }
    }

    /**
     * Reads the row through bindingAdapterPosition, not the position argument. A holder with no
     * position is skipped, and so is a row whose item is null, in which case the holder keeps
     * whatever it showed before.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val adapterPosition = holder.bindingAdapterPosition
        if (adapterPosition == RecyclerView.NO_POSITION) {
            return
        }

        val formatModel = cachedFormatList[adapterPosition]
        val item = formatModel.item
        item ?: return

        if (holder is NewsHeaderVideoViewHolder) {
            // For header video rows, the item's string form is the video URL and also the pool
            // key.
            val url = formatModel.item.toString()
            // A non-empty videoImage is used as is. An empty string triggers a YouTube thumbnail
            // built from the ID extracted from the URL, or null when no ID can be extracted. A
            // null videoImage stays null, because ifEmpty is not called on null.
            val thumbURL = formatModel.videoImage?.ifEmpty {
                val videoID = UrlUtil.getYoutubeID(url)
                if (videoID.isNullOrEmpty()) {
                    Log.w("NewsDetailAdapter", "Could not extract YouTube ID from URL: $url")
                    null
                } else {
                    "https://i.ytimg.com/vi/${videoID}/maxresdefault.jpg"
                }
            }

            // The pool lookup by URL lets a rebind reuse the same player instead of starting a new
            // one.
            val youtubeConverted = videoManagerPool[url]

            val binding = holder.binding

            // Safely stop existing VideoManager if it exists and is different
            holder.videoManager?.let { existingManager ->
                if (existingManager !== youtubeConverted) {
                    existingManager.pauseForLifecycle()
                }
            }

            // Reuse a cached VideoManager or create a new one
            if (youtubeConverted != null) {
                // The cached manager moves its player into this holder's layout. It then resumes
                // only when news autoplay is on or the manager reports it should keep playing with
                // autoplay off.
                val reusedPlayerView = binding.playerLayout
                youtubeConverted.reattachToLayout(reusedPlayerView)
                holder.videoManager = youtubeConverted
                youtubeConverted.resumeAfterLifecycleIfNeeded(
                    attachAutoResumeEnabled = shouldAutoPlay(
                        mContext,
                        AutoPlayType.NEWS
                    ) || youtubeConverted.shouldKeepPlayingWhenAutoplayOff()
                )
            } else {
                // Create new VideoManager if none exists
                val newVideoManager = if (thumbURL != null) {
                    // Needs mContext to be an Activity; otherwise the cast throws
                    // ClassCastException. A missing m3u8Ad is passed as an empty string.
                    VideoManager(
                        mContext as Activity,
                        url,
                        formatModel.m3u8Ad ?: "",
                        binding.playerLayout,
                        thumbURL,
                        newsDetailFragment,
                        newsDetailFragment,
                        true
                    )
                } else {
                    // Same construction, but with an empty thumbnail string when no URL could be
                    // found.
                    VideoManager(
                        mContext as Activity,
                        url,
                        formatModel.m3u8Ad ?: "",
                        binding.playerLayout,
                        "",
                        newsDetailFragment,
                        newsDetailFragment,
                        true
                    )
                }
                // The new manager is recorded on the holder, in the global list and in the pool,
                // so the lifecycle callbacks and later binds find the same instance.
                holder.videoManager = newVideoManager
                activeVideoManagers.add(newVideoManager)
                // Cache the VideoManager for future reuse
                videoManagerPool[url] = newVideoManager
            }
        } else if (holder is NewsImageViewHolder) {
            // The item's string form is the image URL.
            val imgURL = item.toString()
            val binding = holder.binding
            binding.imgNewsContent.loadImage(imgURL)
        } else if (holder is NewsContentTitleViewHolder) {
            // Title size comes from the user font setting on every bind, so a changed setting
            // shows on the next rebind.
            val title = item.toString()
            val binding = holder.binding
            binding.tvNewsContentTitle.apply {
                useStableTextDirection(this)
                text = title
                setTextSize(TypedValue.COMPLEX_UNIT_DIP, FontSize.newsDetailTitleSize)
            }
        } else if (holder is NewsContentOnlineTime) {
            val onlineTime = item.toString()
            val binding = holder.binding
            binding.tvNewsContentOnlineTime.apply {
                useStableTextDirection(this)
                text = onlineTime
                setTextSize(TypedValue.COMPLEX_UNIT_DIP, FontSize.newsDetailSubTitleSize)
            }
        } else if (holder is NewsContentViewHolder) {
            // Body text gets fresh match-parent layout params on each bind. Link detection runs
            // after the text is set, using the same content string.
            val content = item.toString()
            val layoutParams =
                RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            val binding = holder.binding
            binding.tvNewsContentText.apply {
                useStableTextDirection(this)
                // setPadding takes pixels, so 20 here means raw pixels, not dp, and the gap
                // differs across screen densities.
                val top = 20
                val bottom = 20
                setPadding(paddingLeft, top, paddingRight, bottom)
                text = content
                setTextSize(TypedValue.COMPLEX_UNIT_DIP, FontSize.newsDetailContentSize)
                setLayoutParams(layoutParams)
                UrlUtil.makeLinksForUrlsAndPhones(this, content, mContext)
            }
        } else if (holder is NewsGuidelineTitleViewHolder) {
            val content = item.toString()
            val layoutParams =
                RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            // True only for the first type-605 item in the whole flat list, and that one gets 50
            // px of top padding instead of 5. For 605 items at positions 10 and 12, position 10
            // gets 50 and position 12 gets 5.
            val hasPrevious = cachedFormatList.withIndex()
                .filter { it.value.type == 605 }
                .firstOrNull()
                ?.index == adapterPosition
            val binding = holder.binding
            binding.tvGuidelineTitleText.apply {
                var top = 5
                if (hasPrevious) top = 50
                val bottom = 5
                setPadding(paddingLeft, top, paddingRight, bottom)
                text = content
                useStableTextDirection(this)
                setTextSize(TypedValue.COMPLEX_UNIT_DIP, FontSize.newsDetailContentSize)
                setLayoutParams(layoutParams)
            }
        } else if (holder is NewsGuidelineViewHolder) {
            val content = item.toString()
            val layoutParams =
                RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            // True only for the last type-610 item in the flat list, and that one gets 50 px of
            // bottom padding instead of 5.
            val hasNext = cachedFormatList.withIndex()
                .filter { it.value.type == 610 }
                .lastOrNull()
                ?.index == adapterPosition
            val binding = holder.binding
            binding.tvGuidelineText.apply {
                var bottom = 5

                if (hasNext) bottom = 50
                val top = 5
                setPadding(paddingLeft, top, paddingRight, bottom)
                // The prefix is a bullet and a space, two characters, so the underline runs from 2
                // to 2 plus the content length and covers only the content. For content "abc" the
                // text is "• abc" and the underline spans 2 to 5.
                val source = "• $content"
                val spannableString =
                    SpannableString(source)
                val start = 2
                val end = start + content.length

                spannableString.setSpan(UnderlineSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                useStableTextDirection(this)
                setText(spannableString)
                setTextSize(TypedValue.COMPLEX_UNIT_DIP, FontSize.newsDetailContentSize)
                setLayoutParams(layoutParams)
            }
        } else if (holder is NewsHyperViewHolder) {
            val content = item.toString()
            val layoutParams =
                RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            // The label is added unless the content already starts with it, so it is never
            // doubled. The link target is taken from this item's videoImage field.
            val count = "更多新聞："
            val link = cachedFormatList[adapterPosition].videoImage
            val fullText =
                if (content.startsWith(count)) content else "$count$content"
            val binding = holder.binding
            binding.tvNewsHyperText.apply {
                useStableTextDirection(this)
                val top = 20
                val bottom = 20
                setPadding(paddingLeft, top, paddingRight, bottom)
                val spannableString =
                    SpannableString(fullText)
                val clickableSpan = HyperLinkClickableSpan(link)
                val start = count.length
                val end = fullText.length
                // The span covers everything after the label. When the content is empty, end
                // equals start and no span is set.
                if (end > start) {
                    spannableString.setSpan(
                        clickableSpan,
                        start,
                        end,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                text = spannableString
                setTextSize(TypedValue.COMPLEX_UNIT_DIP, FontSize.newsDetailContentSize)
                setLayoutParams(layoutParams)
                // LinkMovementMethod is needed for the TextView to pass taps on to the
                // ClickableSpan.
                movementMethod = LinkMovementMethod.getInstance()
            }
        } else if (holder is NewsContentVideo) {
            // Inline video rows follow the same pool logic as the header player, but the player
            // goes into the padded container view itself.
            val formatItem = cachedFormatList[adapterPosition]
            val binding = holder.binding
            binding.vVideoLayout.apply {
                val paddingLeft = paddingLeft
                val top = 20
                val paddingRight = paddingRight
                val bottom = 20
                setPadding(paddingLeft, top, paddingRight, bottom)

                // The item must be a String; any other type makes this cast throw.
                val url = formatItem.item as String
                val existingVideoManager: VideoManager? = videoManagerPool.get(url)

                // A different manager left on a recycled holder is paused before the holder
                // switches players, so two players never share this view.
                holder.videoManager?.let { existingManager ->
                    if (existingManager !== existingVideoManager) {
                        existingManager.pauseForLifecycle()
                    }
                }

                // When a manager is reused, it is reattached and resumed under the same autoplay
                // rule as header videos.
                if (existingVideoManager != null) {
                    existingVideoManager.reattachToLayout(this)
                    holder.videoManager = existingVideoManager
                    existingVideoManager.resumeAfterLifecycleIfNeeded(
                        attachAutoResumeEnabled = shouldAutoPlay(
                            mContext,
                            AutoPlayType.NEWS
                        ) || existingVideoManager.shouldKeepPlayingWhenAutoplayOff()
                    )
                } else {
                    // New inline players get no m3u8 ad string and use the item's videoImage as
                    // the thumbnail.
                    val newVideoManager = VideoManager(
                        mContext as Activity,
                        url,
                        "",
                        this,
                        formatItem.videoImage,
                        newsDetailFragment,
                        newsDetailFragment,
                        false
                    )
                    holder.videoManager = newVideoManager
                    activeVideoManagers.add(newVideoManager)
                    videoManagerPool.put(url, newVideoManager)
                }
            }
        } else if (holder is NewsContentImageViewHolder) {
            val imageURL = item.toString()
            val binding = holder.binding
            binding.imgNewsContent.loadImage(imageURL)
            // The gallery of the article's images, opened at this one
            holder.itemView.setOnClickListener(HomeActivityClickListener(26, holder, this))
        } else if (holder is NewsContentImageDescribeViewHolder) {
            // The item must be a String caption.
            val describe = item as String
            holder.binding.newsDetailText.text = describe
        } else if (holder is NewsContentTopic) {
            // Before rebinding, a recycled carousel holder drops its previous page callback and
            // tab mediator. Otherwise the ViewPager2 would keep firing stale callbacks and the
            // tabs would stay tied to the old adapter.
            holder.pageChangeCallback?.let {
                holder.binding.vpContentCarouselPage.unregisterOnPageChangeCallback(it)
            }
            holder.pageChangeCallback = null
            holder.tabLayoutMediator?.detach()
            holder.tabLayoutMediator = null
            // Types 8 and 9 show a project carousel with tabs, while type 10 shows a photo
            // carousel with the tabs hidden.
            when (cachedFormatList[adapterPosition].type) {
                8, 9 -> {
                    val projectCarouselList =
                        item as ArrayList<TabProjectNewsListModel>
                    val binding = holder.binding
                    binding.tlContentCarouselPageTab.visibility =
                        View.VISIBLE
                    binding.tvNewsContentCarouselPageTitle.text =
                        mContext.getText(R.string.movement)
                    binding.imgContentCarouselPageIcon.setImageResource(R.drawable.icon_movement)
                    binding.vpContentCarouselPage.adapter =
                        ProjectCarouselAdapter(
                            projectCarouselList,
                            mContext,
                            "內頁動作",
                            newsToolbarTitle.value,
                            "newsDetail",
                            newsDetailFragment
                        )
                    // Keeps two pages built on each side of the current one, so neighbouring pages
                    // can show in the padded area.
                    binding.vpContentCarouselPage.offscreenPageLimit = 2
                    binding.vpContentCarouselPage.setCurrentItem(0)

                    (binding.vpContentCarouselPage.getChildAt(0) as RecyclerView).apply {
                        setPadding(
                            0,
                            0,
                            this.resources.getDimensionPixelOffset(R.dimen.width_pager_item_opposite),
                            0
                        )
                        clipToPadding = false
                    }

                    // The callback is stored on the holder so the next bind of this holder can
                    // unregister it.
                    val paddingCallback = DetailPagePaddingCallback(
                        this,
                        binding.vpContentCarouselPage.getChildAt(0) as RecyclerView,
                        holder,
                        binding.vpContentCarouselPage
                    )
                    holder.pageChangeCallback = paddingCallback
                    binding.vpContentCarouselPage.registerOnPageChangeCallback(paddingCallback)

                    // The tab configuration lambda sets nothing, so tabs are created one per page
                    // without text from here.
                    holder.tabLayoutMediator = TabLayoutMediator(
                        binding.tlContentCarouselPageTab,
                        binding.vpContentCarouselPage
                    ) { _, _ -> }.also { it.attach() }
                }

                10 -> {
                    val photoCarouselList = item as ArrayList<PhotoNewsModel>
                    val binding = holder.binding
                    binding.tlContentCarouselPageTab.visibility = View.GONE
                    binding.imgContentCarouselPageIcon.setImageResource(R.drawable.icon_pic)
                    binding.tvNewsContentCarouselPageTitle.text = mContext.getText(R.string.photos)
                    binding.vpContentCarouselPage.adapter =
                        PhotoCarouselAdapter(
                            photoCarouselList,
                            onShowDialog,
                            "newsDetail",
                            newsToolbarTitle.value,
                            newsDetailFragment
                        )

                    // The photo carousel uses its own peek width but otherwise the same page
                    // setup.
                    binding.vpContentCarouselPage.offscreenPageLimit = 2
                    binding.vpContentCarouselPage.setCurrentItem(0)

                    (binding.vpContentCarouselPage.getChildAt(0) as RecyclerView).apply {
                        setPadding(
                            0,
                            0,
                            this.resources.getDimensionPixelOffset(R.dimen.width_pager_item_garbage_opposite),
                            0
                        )
                        clipToPadding = false
                    }

                    // Only a page callback is registered for photos; no mediator is made, so
                    // tabLayoutMediator stays null.
                    val scrollCallback = DetailPageScrollCallback(
                        this
                    )
                    holder.pageChangeCallback = scrollCallback
                    binding.vpContentCarouselPage.registerOnPageChangeCallback(scrollCallback)
                }
            }
        } else if (holder is NewsContentExtendTitle) {
            val binding = holder.binding
            binding.tvNewsContentCategoryTitle.text = item.toString()
            // Type 901 gets the video icon and any other type here (1301) gets the news icon.
            if (cachedFormatList[adapterPosition].type == 901) {
                binding.imgContentCategoryIcon.setImageResource(R.drawable.icon_vod)
            } else {
                binding.imgContentCategoryIcon.setImageResource(R.drawable.icon_news)
            }
        } else if (holder is NewsContentExtendNews) {
            // Each extended-news row binds one article and builds a fresh sibling list on every
            // bind.
            val newsModel = item as BaseNewsDetailModel
            val extendNewsList = ArrayList<BaseNewsDetailModel>()
            val binding = holder.binding
            binding.include.apply {
                tvListSmallTitle.text = newsModel.shortSlug
                tvListSmallTitle.setTextSize(
                    TypedValue.COMPLEX_UNIT_DIP,
                    FontSize.newsListTitleSize
                )
                // Shows a relative time when a DateUtil instance exists, the raw string otherwise,
                // and no text when onlineTime is null.
                tvListSmallDate.text =
                    newsModel.onlineTime?.let {
                        if (DateUtil.getInstance() != null) {
                            DateUtil.calculateTimeDiff(
                                it
                            )
                        } else {
                            it
                        }
                    }
                tvListSmallDate.setTextSize(
                    TypedValue.COMPLEX_UNIT_DIP,
                    FontSize.newsListSubTitleSize
                )
                imgNewsVideoHint.visibility =
                    if (newsModel.hasVideo == true) View.VISIBLE else View.GONE
                // A URL is built only when both imageFile and imageID are present. Otherwise the
                // drawable is cleared, so a recycled row does not keep the previous picture.
                val imageUrl = newsModel.imageFile?.let { fileName ->
                    newsModel.imageID?.let { imageId ->
                        UrlUtil.getPicUrl(
                            imageId.toInt(),
                            fileName
                        )
                    }
                }
                if (imageUrl != null) {
                    imgListSmallPic.displayPic(imageUrl)
                } else {
                    imgListSmallPic.setImageDrawable(null)
                }
            }
            // Collects every article in section 900 so the click listener receives the whole
            // extended list along with the tapped one.
            mNewsDetailList[900]?.forEach {
                if (it.item is BaseNewsDetailModel) {
                    extendNewsList.add(it.item as BaseNewsDetailModel)
                }
            }
            holder.itemView.setOnClickListener(
                NewsListItemClickListener(
                    newsModel,
                    this,
                    extendNewsList,
                    4
                )
            )
        } else if (holder is NewsContentExtendRankNews) {
            // The item must be the list of ranked articles; a new layout manager and adapter are
            // set on every bind.
            val rankList = item as ArrayList<BaseNewsDetailModel>

            val binding = holder.binding
            binding.recyclerRankPopularView.apply {
                layoutManager = LinearLayoutManager(
                    mContext,
                    LinearLayoutManager.VERTICAL,
                    false
                )
                // Recycled holders keep their decorations, so the divider is added only once;
                // otherwise each rebind would stack another line. Insets are 20 px on each side
                // and the last item gets no divider.
                if (itemDecorationCount == 0) {
                    val divider = MaterialDividerItemDecoration(
                        mContext,
                        LinearLayoutManager.VERTICAL
                    )
                    val start = 20
                    val end = 20
                    divider.setDividerInsetStart(start)
                    divider.setDividerInsetEnd(end)
                    divider.setLastItemDecorated(false)
                    divider.setDividerColor(
                        mContext.getColor(com.renmetix.newsapp.R.color.color_line_gray))
                    addItemDecoration(divider)
                }
                adapter =
                    RankNewsAdapter(
                        rankList,
                        newsToolbarTitle.value,
                        newsDetailFragment
                    )
            }
        } else if (holder is NewsContentHotTagViewHolder) {
            // Lays out the hot tags in horizontal rows, using a weight budget of 15 per row and
            // charging each tag its weight plus 2.
            val hotTagList = item as ArrayList<HotTagModel>
            val binding = holder.binding
            binding.newsContentHotTag.apply {
                // Weighted width of the tags already placed on the current row
                var charCount = 0

                // Earlier rows are cleared first, because a recycled holder would otherwise append
                // a second set of tags.
                removeAllViews()

                var currentLinearLayout: LinearLayout? = null
                for (tagItem in hotTagList) {
                    // Layout of a single hot tag chip
                    val hotTagTextView =
                        LayoutInflater.from(context).inflate(
                            2131558551,
                            null
                        )

                    // Each tag gets small margins, left and top from one dimension and right and
                    // bottom from a slightly larger one.
                    hotTagTextView.setLayoutParams(
                        ConstraintLayout.LayoutParams(
                            ConstraintLayout.LayoutParams.WRAP_CONTENT,
                            ConstraintLayout.LayoutParams.WRAP_CONTENT
                        ).apply {
                            val left =
                                mContext.getResources()
                                    .getDimensionPixelSize(R.dimen.padding_extra_small)
                            val top =
                                mContext.getResources()
                                    .getDimensionPixelSize(R.dimen.padding_extra_small)
                            val right =
                                mContext.getResources()
                                    .getDimensionPixelSize(R.dimen.padding_small)
                            val bottom =
                                mContext.getResources()
                                    .getDimensionPixelSize(R.dimen.padding_small)
                            setMargins(left, top, right, bottom)
                        }
                    )

                    val hotTagText =
                        hotTagTextView.findViewById<TextView>(R.id.tvHotTagText)
                    useStableTextDirection(
                        hotTagText
                    )
                    hotTagText.text = tagItem.tagText

                    // A tap opens the search screen with the tag text as its keyword, plus the tag
                    // id, a fixed title and an empty image extra.
                    hotTagText.setOnClickListener {
                        val searchPageIntent =
                            Intent(
                                mContext,
                                SearchActivity::class.java
                            )
                        // The "page" extra (GlobalDef.HOME_NEWS_SEARCH of another version) is left
                        // out: this app's SearchActivity reads only its keyword extra.
                        searchPageIntent.putExtra("keyword", tagItem.tagText)
                        searchPageIntent.putExtra("id", tagItem.tagId)
                        searchPageIntent.putExtra(
                            "title",
                            mContext.getString(R.string.hotprogram_text)
                        )
                        searchPageIntent.putExtra(
                            "image",
                            ""
                        )
                        mContext.startActivity(searchPageIntent)
                    }

                    // Weight counts only Latin letters and CJK unified ideographs. Digits, spaces
                    // and symbols add nothing.
                    val countUpperCase =
                        "[A-Z]".toRegex().findAll(tagItem.tagText).count()
                    val countLowerCase =
                        "[a-z]".toRegex().findAll(tagItem.tagText).count()
                    val countChinese =
                        "[\\u4e00-\\u9fff]".toRegex().findAll(tagItem.tagText).count()

                    // Each CJK character counts 1, uppercase letters count 2/3 and lowercase
                    // letters 1/2, both with integer division over the whole count. For "ABCdef"
                    // that gives 3 * 2 / 3 = 2 plus 3 / 2 = 1, so a weight of 3.
                    val thisCount = (countChinese) + (countUpperCase * 2 / 3) + (countLowerCase / 2)
                    // A tag heavier than 15 has at least 16 characters, so cutting to 15
                    // characters plus an ellipsis is in range. It gets its own new row, and
                    // because charCount becomes more than 15, the next tag also starts a new row.
                    if (thisCount > 15) {
                        hotTagText.text = "${tagItem.tagText.substring(0, 15)}..."
                        charCount = thisCount + 2
                        currentLinearLayout = LinearLayout(context)
                        currentLinearLayout.orientation = LinearLayout.HORIZONTAL
                        binding.newsContentHotTag.addView(currentLinearLayout)
                        currentLinearLayout.addView(hotTagTextView)
                    } else if (charCount + thisCount + 2 <= 15) {
                        charCount += thisCount + 2
                        // The first tag that fits creates the first row lazily.
                        if (currentLinearLayout == null) {
                            currentLinearLayout = LinearLayout(context)
                            currentLinearLayout.orientation = LinearLayout.HORIZONTAL
                            binding.newsContentHotTag.addView(currentLinearLayout)
                        }
                        currentLinearLayout.addView(hotTagTextView)
                    } else {
                        // A tag that does not fit starts a new row, and the running total restarts
                        // from that tag's cost.
                        charCount = thisCount + 2
                        currentLinearLayout = LinearLayout(context)
                        currentLinearLayout.orientation = LinearLayout.HORIZONTAL
                        binding.newsContentHotTag.addView(currentLinearLayout)
                        currentLinearLayout.addView(hotTagTextView)
                    }
                }
            }
        } else if (holder is NewAttachViewHolder) {
            // The item must be a String notice.
            val attach = item as String
            val binding = holder.binding
            binding.tvNewsContentFamousPersonWarn.apply {
                useStableTextDirection(this)
                text = attach
            }
        } else if (holder is DFPAdViewHolder) {
            // The item must be an ADModel. It is recorded on the holder so the asynchronous load
            // callbacks can tell whether this holder still shows that ad.
            val adModel = item as ADModel
            holder.adModel = adModel

            loadDfpAdIfNeeded(adModel, holder, "bind")
        }
    }

    /**
     * Puts the loaded AdView into the holder inside a click-guard wrapper. The ad is detached from
     * any previous parent first, since a view with a parent cannot be added again without an
     * IllegalStateException.
     */
    fun attachDfpAdToHolder(holder: DFPAdViewHolder, adView: AdView) {
        val binding = holder.binding
        val currentContainer = binding.dfpBigAdLayout.getChildAt(0) as? ViewGroup
        // Does nothing when the holder already shows this exact AdView as the only child of its
        // wrapper, which avoids tearing down and re-adding a live ad on every rebind.
        if (currentContainer != null &&
            currentContainer.childCount == 1 &&
            currentContainer.getChildAt(0) === adView &&
            adView.parent === currentContainer
        ) {
            return
        }

        binding.dfpBigAdLayout.removeAllViews()
        val wrapper = AdClickGuardWrapper(mContext, touchSlopPx * touchSlopPx, this, adView)
        adView.detachFromParent()
        wrapper.addView(adView, adView.stableAdFrameLayoutParams())
        binding.dfpBigAdLayout.addView(wrapper, adView.stableAdFrameLayoutParams())
    }

    /**
     * Matches by identity. -1, the same value as NO_POSITION, means the model is no longer in the
     * list.
     */
    fun findAdModelPosition(model: ADModel): Int {
        return cachedFormatList.indexOfFirst { it.item === model }
    }

    /**
     * An already loaded ad is only attached, and only to a holder still bound to the model. A load
     * in progress clears the holder's container and leaves attaching to that load.
     */
    fun loadDfpAdIfNeeded(model: ADModel, holder: DFPAdViewHolder?, reason: String) {
        model.adView?.let { loadedAdView ->
            if (holder != null && isHolderBoundToAdModel(holder, model)) {
                attachDfpAdToHolder(holder, loadedAdView)
            }
            return
        }

        if (model.isAdViewLoading) {
            holder?.binding?.dfpBigAdLayout?.removeAllViews()
            return
        }

        // An ad already removed from the list is not requested.
        val position = findAdModelPosition(model)
        if (position == RecyclerView.NO_POSITION) return

        // Until the consent SDK allows ad requests, the load is rescheduled through the retry
        // loop, and each such attempt uses up one retry.
        if (!UserMessagingPlatform.getConsentInformation(mContext)
                .canRequestAds()
        ) {
            retryAdLoadIfPossible(model, position, holder, "consent_not_ready_$reason")
            return
        }

        // The loading flag blocks parallel requests for one model. The bumped sequence number lets
        // the callbacks spot that a newer request has replaced this one.
        model.isAdViewLoading = true
        model.adLoadSequence += 1
        val loadSequence = model.adLoadSequence
        NewsApplication.runWhenMobileAdsInitialized {
            // When the holder is still bound and its ad still listed but a newer request has
            // changed the sequence, this request stops after SDK initialisation.
            holder?.adModel?.let { holderAd ->
                if (holder.bindingAdapterPosition != RecyclerView.NO_POSITION &&
                    findAdModelPosition(holderAd) != RecyclerView.NO_POSITION &&
                    model.adLoadSequence != loadSequence
                ) {
                    return@runWhenMobileAdsInitialized
                }
            }

            // The position is checked again after the wait, and the loading flag is cleared if the
            // ad has been removed meanwhile.
            val currentPosition = findAdModelPosition(model)
            if (currentPosition == RecyclerView.NO_POSITION) {
                model.isAdViewLoading = false
                return@runWhenMobileAdsInitialized
            }

            // On success, a stale sequence is ignored. Otherwise the retry count is reset and the
            // row is notified, so a fresh bind attaches the view through the already-loaded path.
            AdMobUtils.loadDfpBigAd(mContext, model, {
                model.isAdViewLoading = false
                if (model.adLoadSequence != loadSequence) {
                    return@loadDfpBigAd
                }
                model.adLoadRetryCount = 0
                val loadedAdView = model.adView ?: return@loadDfpBigAd
                notifyItemChanged(currentPosition)

                val holderAd = holder?.adModel ?: cachedFormatList.getOrNull(currentPosition)?.item
                // Attaches straight away only when the original holder still sits at the same
                // position and is still bound to this model.
                if (holder != null && holderAd === model &&
                    holder.bindingAdapterPosition == currentPosition &&
                    isHolderBoundToAdModel(holder, model)
                ) {
                    attachDfpAdToHolder(holder, loadedAdView)
                }
            }, { loadError ->
                model.isAdViewLoading = false
                if (model.adLoadSequence != loadSequence) {
                    return@loadDfpBigAd
                }
                Log.w(
                    "NewsDetailAdapter",
                    "Load DFP ad failed. reason=$reason, position=$currentPosition, code=${loadError?.code}, message=${loadError?.message}"
                )
                notifyItemChanged(currentPosition)
                retryAdLoadIfPossible(model, currentPosition, holder, "fail_$reason")
            })
        }
    }

    /**
     * True only when the holder has a position and the flat list holds this exact model object
     * there.
     */
    fun isHolderBoundToAdModel(holder: DFPAdViewHolder, model: ADModel): Boolean {
        val adapterPosition = holder.bindingAdapterPosition
        if (adapterPosition == RecyclerView.NO_POSITION) return false

        val currentItem = cachedFormatList.getOrNull(adapterPosition)?.item ?: return false
        return currentItem === model
    }

    fun retryAdLoadIfPossible(
        model: ADModel,
        position: Int,
        holder: DFPAdViewHolder?,
        reason: String
    ) {
        // Allows at most six scheduled retries per model. The count is reset by a successful load
        // and by switchToNextFallbackAdCode, so with the first attempt included a model gets up to
        // seven tries.
        if (model.adLoadRetryCount >= 6) {
            Log.w("NewsDetailAdapter", "Stop retrying DFP ad. reason=$reason, position=$position")
            return
        }

        model.adLoadRetryCount += 1
        // Retries run on the main thread after 1500 ms. The old holder is reused only if it is
        // still at the same position and bound to the model; otherwise the load runs with no
        // holder and the next bind attaches the result.
        Handler(Looper.getMainLooper()).postDelayed(
            Runnable {
                val currentPosition = findAdModelPosition(model)
                if (currentPosition == RecyclerView.NO_POSITION) return@Runnable

                val currentHolder = holder?.let { oldHolder ->
                    oldHolder.takeIf {
                        it.bindingAdapterPosition == position && isHolderBoundToAdModel(
                            it,
                            model
                        )
                    }
                }
                loadDfpAdIfNeeded(model, currentHolder, reason)
            },
            1500L
        )
    }

    /*
    * 依自動播放設定讓所有影片播放或暫停
    * */
    fun manageVideoPlaybackBasedOnAutoplay(context: Context) {
        // Applies the current news autoplay setting to every player: with autoplay on all of them
        // play, and with it off all except those asking to keep playing are paused.
        val shouldAutoPlay =
            shouldAutoPlay(
                context,
                AutoPlayType.NEWS
            )
        activeVideoManagers.forEach { videoManager ->
            if (shouldAutoPlay) {
                videoManager.playerToPlay()
            } else if (!videoManager.shouldKeepPlayingWhenAutoplayOff()) {
                videoManager.playerToPause(isFromLifecycleStop = false)
            }
        }
    }

    /**
     * A video row coming back on screen resumes under the same rule used when binding.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        if (holder is NewsHeaderVideoViewHolder) {
            holder.videoManager?.let { videoManager ->
                val shouldResume = shouldAutoPlay(
                    mContext,
                    AutoPlayType.NEWS
                ) || videoManager.shouldKeepPlayingWhenAutoplayOff()
                videoManager.resumeAfterLifecycleIfNeeded(shouldResume)
            }
        } else if (holder is NewsContentVideo) {
            holder.videoManager?.let { videoManager ->
                val shouldResume = shouldAutoPlay(
                    mContext,
                    AutoPlayType.NEWS
                ) || videoManager.shouldKeepPlayingWhenAutoplayOff()
                videoManager.resumeAfterLifecycleIfNeeded(shouldResume)
            }
        } else if (holder is DFPAdViewHolder) {
            val loadedAdView = holder.adModel?.adView ?: return
        }
    }

    /**
     * Players pause as soon as their row leaves the window, without waiting for recycling.
     */
    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        if (holder is NewsHeaderVideoViewHolder) {
            holder.videoManager?.pauseForLifecycle()
        } else if (holder is NewsContentVideo) {
            holder.videoManager?.pauseForLifecycle()
        } else if (holder is DFPAdViewHolder) {
            val loadedAdView = holder.adModel?.adView ?: return
        }
    }

    /**
     * A recycled video holder pauses its player and drops the reference, so a later bind cannot
     * pause a player now owned by another holder; the manager stays in the pool and in the list. A
     * recycled ad holder loses its model link and its views, while the AdView stays on the model
     * for reuse.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        if (holder is NewsHeaderVideoViewHolder) {
            holder.videoManager?.pauseForLifecycle()
            holder.videoManager = null
        } else if (holder is NewsContentVideo) {
            holder.videoManager?.pauseForLifecycle()
            holder.videoManager = null
        } else if (holder is DFPAdViewHolder) {
            val loadedAdView = holder.adModel?.adView
            holder.adModel = null
            holder.binding.dfpBigAdLayout.removeAllViews()
        }
    }

    /**
     * Starts loads for every ad item of type 503 without a holder, so ads can be ready before
     * their rows appear; ads already loaded or loading are handled by loadDfpAdIfNeeded.
     */
    fun preloadInitialDfpAds() {
        cachedFormatList
            .asSequence()
            .mapNotNull {
                it.item as? ADModel
            }
            .filter {
                // ADUtil.getAdType gives 503 for a DFP banner.
                ADUtil.getAdType(it) == 503
            }
            .forEach {
                loadDfpAdIfNeeded(
                    it,
                    holder = null,
                    reason = "initial_preload"
                )
            }
    }

    class NewsHeaderVideoViewHolder(val binding: ItemVideoPlayerBinding) :
        RecyclerView.ViewHolder(binding.getRoot()) {
        /**
         * The player currently shown by this holder; it is set in bind and cleared on recycle.
         */
        var videoManager: VideoManager? = null
    }

    class NewsImageViewHolder(val binding: ItemNewsImageBinding) :
        RecyclerView.ViewHolder(binding.getRoot())

    class NewsContentTitleViewHolder(val binding: ItemNewsContentTitleBinding) :
        RecyclerView.ViewHolder(binding.getRoot())

    class NewsContentOnlineTime(val binding: ItemNewsContentOnlineTimeBinding) :
        RecyclerView.ViewHolder(binding.getRoot())

    class NewsContentViewHolder(val binding: ItemNewsContentTextBinding) :
        RecyclerView.ViewHolder(binding.getRoot()) {
        companion object {
            /**
             * Inflates the body-text layout without attaching it, as RecyclerView requires.
             */
            fun from(parent: ViewGroup): NewsContentViewHolder {
                val binding = ItemNewsContentTextBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                )

                return NewsContentViewHolder(binding)
            }
        }
    }

    class NewsGuidelineViewHolder(val binding: ItemNewsGuidelineBinding) :
        RecyclerView.ViewHolder(binding.getRoot())

    class NewsGuidelineTitleViewHolder(val binding: ItemNewsGuidelineTitleBinding) :
        RecyclerView.ViewHolder(binding.getRoot())

    class NewsHyperViewHolder(val binding: ItemNewsHyperLinkBinding) :
        RecyclerView.ViewHolder(binding.getRoot())

    class HyperLinkClickableSpan(private val date: String?) : ClickableSpan() {
        override fun onClick(widget: View) {
            // Opened list.ListActivity (a category list of another version, with
            // GlobalDef.HOME_LIST_POSITION), which this app does not have, so the link does nothing.
        }
    }

    class NewsContentVideo(val binding: ItemNewsContentVideoBinding) :
        RecyclerView.ViewHolder(binding.getRoot()) {
        /**
         * The player currently shown by this holder; it is set in bind and cleared on recycle.
         */
        var videoManager: VideoManager? = null
    }

    class NewsContentImageViewHolder(val binding: ItemNewsContentImageBinding) :
        RecyclerView.ViewHolder(binding.getRoot())

    class NewsContentImageDescribeViewHolder(val binding: ItemNewsDetailImageDescribeBinding) :
        RecyclerView.ViewHolder(binding.getRoot())

    /**
     * Keeps the page callback and tab mediator so the next bind can undo them before setting up
     * new ones.
     */
    class NewsContentTopic(val binding: ItemContentCarouselPageBinding) :
        RecyclerView.ViewHolder(binding.getRoot()) {
        var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null
        var tabLayoutMediator: TabLayoutMediator? = null
    }

    class NewsContentExtendTitle(val binding: ItemNewsContentCategoryTitleLeftBinding) :
        RecyclerView.ViewHolder(binding.getRoot())

    class NewsContentExtendNews(val binding: ItemNewsContentExtendNewsBinding) :
        RecyclerView.ViewHolder(binding.getRoot())

    class NewsContentExtendRankNews(val binding: ItemNewsContentRankViewBinding) :
        RecyclerView.ViewHolder(binding.getRoot())

    class NewsContentHotTagViewHolder(val binding: ItemNewsContentHotTagBinding) :
        RecyclerView.ViewHolder(binding.getRoot())

    class NewAttachViewHolder(val binding: ItemNewsContentAttachBinding) :
        RecyclerView.ViewHolder(binding.getRoot())

    class DFPAdViewHolder(val binding: ItemDfpBigAdBinding) :
        RecyclerView.ViewHolder(binding.getRoot()) {
        /**
         * The ad this holder was last bound to; it is set in bind and cleared on recycle.
         */
        var adModel: ADModel? = null
    }
}
