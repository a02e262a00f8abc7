/*
 * Renders a list that mixes one looping banner carousel with video news rows, picking each row's
 * layout from the item's type. getItemViewType maps an item to a VideoListEnum code,
 * onCreateViewHolder inflates the matching binding, and onBindViewHolder fills it in.
 * onViewRecycled releases the pager callback and tab mediator that a banner bind attached. The
 * banner pages are padded at both ends, so when scrolling settles the page change callback can
 * jump from an edge copy to the real page it mirrors. mPosition carries the selected page from
 * onPageSelected to that callback.
 */
package com.renmetix.newsapp.video.list

import android.content.Context
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.renmetix.newsapp.R
import com.renmetix.newsapp.been.overAllInfo.OverAllInfoModel
import com.renmetix.newsapp.custom.adapter.BannerAdapter
import com.renmetix.newsapp.databinding.ItemBannerPageBinding
import com.renmetix.newsapp.databinding.ItemNewsListBigBinding
import com.renmetix.newsapp.news.ViewPager2Listener
import com.renmetix.newsapp.news.list.ViewItems
import com.renmetix.newsapp.utils.DateUtil
import com.renmetix.newsapp.utils.FontSizeUtil
import com.renmetix.newsapp.utils.displayPic
import java.lang.ref.WeakReference

class VideoListAdapter(
    context: Context,
    val onClickListener: OnClickListener,
    val viewPager2Listener: ViewPager2Listener,
    val newsCategoryName: String
) :
    ListAdapter<ViewItems, RecyclerView.ViewHolder>(DiffCallback()) {

    /**
     * Holds the last page selected by a banner pager, and is -1 until the first onPageSelected. It
     * is read when scrolling settles, to tell whether the pager stopped on a padding page.
     */
    private var mPosition: Int = -1
    /**
     * The listener is held weakly so the adapter does not keep it alive. Once it has been
     * collected, a drag simply skips the disableScroll call.
     */
    private val viewPager2ListenerRef = WeakReference(viewPager2Listener)

    /**
     * A new callback is built on every banner bind, and the holder stores it as well so it can be
     * unregistered later.
     */
    private lateinit var bannerPageChangeCallback: ViewPager2.OnPageChangeCallback

    /**
     * Returns BANNER_VIEWS for a banner item and VIDEO_VIEWS for a video item.
     */
    override fun getItemViewType(position: Int): Int {
        val currentItem = getItem(position)
        return if (currentItem is ViewItems.BannerNews) {
            VideoListEnum.BANNER_VIEWS
        } else if (currentItem is ViewItems.VideoListNews) {
            VideoListEnum.VIDEO_VIEWS
        } else {
            Log.v("error", "error type")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        if (holder is BannerViewHolder) {
            // At least one banner is required, because with an empty list the index size - 1
            // throws.
            val bannerList = (getItem(position) as ViewItems.BannerNews).banners.banner
            val arrayList = arrayListOf<OverAllInfoModel>()

            // Pad both ends with a copy of the opposite end so the pager can loop
            arrayList.add(bannerList[bannerList.size - 1])
            // For banners [A, B, C] the pager gets [C, A, B, C, A], which is five pages with the
            // real ones at indexes 1 to 3.
            arrayList.addAll(bannerList)
            arrayList.add(bannerList[0])

            (holder as BannerViewHolder).binding.apply {
                // The pager and its tabs stay hidden until the callback sees the scroll settle to
                // idle.
                vpBannerPage.visibility = View.INVISIBLE

                tlNewsListBanner.visibility = View.INVISIBLE


                // A reused holder still carries the callback and mediator from its previous bind.
                // Dropping them first keeps old listeners off the new pages.
                holder.pageChangeCallback?.let { vpBannerPage.unregisterOnPageChangeCallback(it) }
                holder.tabLayoutMediator?.detach()

                val adapter = BannerAdapter(ArrayList<Any>(arrayList))

                vpBannerPage.adapter = adapter
                // The holder keeps the callback of its latest bind, and onViewRecycled unregisters
                // that one.
                bannerPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageScrollStateChanged(state: Int) {
                        val items = adapter.overAllInfoModels
                        val binding = (holder as BannerViewHolder).binding
                        if (state == ViewPager2.SCROLL_STATE_DRAGGING) {

                            // When the user drags the banner, it asks the outer listener to
                            // disable its own scrolling.
                            viewPager2ListenerRef.get()?.disableScroll()
                        }
                        if (state == ViewPager2.SCROLL_STATE_IDLE) {
                            // Jump from a padding page to the real page it mirrors
                            if (mPosition == 0) {
                                // With five pages, settling on 0 (the copy of C) jumps to 3, the
                                // real C, and settling on 4 (the copy of A) jumps to 1. The jump
                                // is not animated, so no movement shows.
                                binding.vpBannerPage.setCurrentItem(items.size - 2, false)
                            } else if (mPosition == items.size - 1) {
                                binding.vpBannerPage.setCurrentItem(1, false)
                            }
                            binding.vpBannerPage.visibility = View.VISIBLE
                            binding.tlNewsListBanner.visibility = View.VISIBLE
                        }
                    }

                    override fun onPageSelected(position: Int) {
                        // This only records the page. The jump to the real page happens once
                        // scrolling is idle.
                        mPosition = position

                    }
                }

                holder.tabLayoutMediator = TabLayoutMediator(tlNewsListBanner, vpBannerPage) { tab, position ->
                    // Hide the tabs of the padding pages
                    if (position == adapter.overAllInfoModels.size - 1) {
                        tab.view.visibility = View.GONE
                    } else if (position == 0) {
                        tab.view.visibility = View.GONE
                    }
                }.also { it.attach() }
                // Keeps two neighbouring pages on each side of the current one created.
                vpBannerPage.offscreenPageLimit = 2
                // Starts on index 1, the first real banner, not on its padding copy.
                vpBannerPage.currentItem = 1
                vpBannerPage.registerOnPageChangeCallback(bannerPageChangeCallback)
                holder.pageChangeCallback = bannerPageChangeCallback

            }
        } else if (holder is VideoViewHolder) {
            val newsList = getItem(position) as ViewItems.VideoListNews
            val model = newsList.videoList
            holder.apply {
                binding.apply {
                    imgListLeftBigHint.setImageResource(R.drawable.ic_video_hint)
                    tvListBigTitle.text = model.captionText

                    // The text sizes are set on every bind so they follow the current FontSizeUtil
                    // values.
                    tvListBigTitle.setTextSize(
                        TypedValue.COMPLEX_UNIT_DIP,
                        FontSizeUtil.FontSize.getNewsListTitleSize()
                    )
                    tvListBigDate.setTextSize(
                        TypedValue.COMPLEX_UNIT_DIP,
                        FontSizeUtil.FontSize.getNewsListSubTitleSize()
                    )
                    // startTime is shown as it is unless DateUtil has an instance, in which case
                    // the result of calculateTimeDiff replaces it.
                    var time = model.startTime
                    if (DateUtil.getInstance() != null) {
                        time = DateUtil.calculateTimeDiff(time)
                    }
                    tvListBigDate.text = time
                    binding.imgListBigPic.displayPic(model.imageUrl)
                }
                with(holder) {
                    // The listener is replaced on every bind, so a reused row reports the item
                    // that is bound to it now.
                    itemView.setOnClickListener {
                        onClickListener.onClick(newsList)
                    }
                }
            }


        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {
        // Any view type other than the two VideoListEnum codes throws ClassCastException.
        return when (viewType) {
            VideoListEnum.BANNER_VIEWS -> {
                val view = ItemBannerPageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                BannerViewHolder(view)
            }
            VideoListEnum.VIDEO_VIEWS -> {

                val view = ItemNewsListBigBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                // binding is lateinit, and it is set here right after construction, before any
                // bind reads it.
                VideoViewHolder(view.root).apply {
                    binding = view
                }
            }

            else ->
                throw ClassCastException("Unknown viewType $viewType")
        }
    }
    class VideoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        lateinit var binding: ItemNewsListBigBinding

        companion object
    }

    /**
     * Only video items with equal newsID count as the same item. Banner items never match, so
     * DiffUtil replaces a banner row instead of updating it in place. Contents are compared with
     * ViewItems equality.
     */
    class DiffCallback : DiffUtil.ItemCallback<ViewItems>() {
        override fun areItemsTheSame(oldItem: ViewItems, newItem: ViewItems): Boolean {
            if (oldItem is ViewItems.VideoListNews && newItem is ViewItems.VideoListNews) {
                return oldItem.videoList.newsID == newItem.videoList.newsID
            }
            return false
        }

        override fun areContentsTheSame(oldItem: ViewItems, newItem: ViewItems): Boolean {
            return oldItem == newItem
        }
    }


    /**
     * Wraps a lambda so that rows report clicks together with the clicked video item.
     */
    class OnClickListener(
        val clickListener: (newsData: ViewItems.VideoListNews) -> Unit
    ) {
        fun onClick(
            newsData: ViewItems.VideoListNews
        ) = clickListener(newsData)
    }


    class BannerViewHolder(val binding: ItemBannerPageBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Set by the latest bind and cleared by onViewRecycled.
         */
        var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null
        var tabLayoutMediator: TabLayoutMediator? = null
        companion object
    }

    /**
     * Unregisters the banner's callback and detaches its tab mediator, so a recycled pager stops
     * notifying and its tabs stop syncing with it. Null fields mean there is nothing to undo.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {

        if (holder is BannerViewHolder) {
            val binding = holder.binding
            val viewPager = binding.vpBannerPage
            holder.pageChangeCallback?.let { viewPager.unregisterOnPageChangeCallback(it) }
            holder.pageChangeCallback = null
            holder.tabLayoutMediator?.detach()
            holder.tabLayoutMediator = null
        }
    }
}
