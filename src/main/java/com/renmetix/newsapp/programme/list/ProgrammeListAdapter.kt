/*
 * Supplies a programme screen's RecyclerView with four row kinds taken from ViewItems: a looping
 * banner pager, a live entry, a programme card and a category heading. getItemViewType maps each
 * item subtype to a number from 0 to 3, onCreateViewHolder inflates the matching holder for that
 * number, and onBindViewHolder fills the holder after checking its class. DiffCallback lets
 * ListAdapter match old and new rows by subtype and key whenever a new list is submitted. The
 * banner row's page callback writes the adapter-wide mPosition and may tell viewPager2Listener
 * when a drag starts.
 */
package com.renmetix.newsapp.programme.list

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.findNavController
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.renmetix.newsapp.GAManager
import com.renmetix.newsapp.NavigationDirections
import com.renmetix.newsapp.R
import com.renmetix.newsapp.been.overAllInfo.OverAllInfoModel
import com.renmetix.newsapp.been.programme.Live
import com.renmetix.newsapp.custom.adapter.BannerAdapter
import com.renmetix.newsapp.databinding.ItemBannerPageBinding
import com.renmetix.newsapp.databinding.ItemListBigSecondLiveBinding
import com.renmetix.newsapp.databinding.ItemNewsListBigBinding
import com.renmetix.newsapp.databinding.ItemProgrammeCategoryTitleBinding
import com.renmetix.newsapp.news.ViewPager2Listener
import com.renmetix.newsapp.news.list.ViewItems
import com.renmetix.newsapp.utils.DateUtil
import com.renmetix.newsapp.utils.FontSizeUtil
import com.renmetix.newsapp.utils.IntentUtil
import com.renmetix.newsapp.utils.displayPic
import com.renmetix.newsapp.utils.displayRoundedCornerPic

/**
 * mContext supplies the heading colours. viewPager2Listener may be null, and then banner drags
 * notify no one.
 */
class ProgrammeListAdapter(val mContext : Context, onClickListener: OnClickListener, val  tabName : String?, var viewPager2Listener : ViewPager2Listener?) :
    ListAdapter<ViewItems, RecyclerView.ViewHolder>(DiffCallback()) {
    /**
     * Last page index reported by a banner pager's onPageSelected, and -1 until a page is
     * selected. There is one field for the whole adapter, so every bound banner pager writes to it
     * and the idle handler reads whichever value came last.
     */
    var mPosition = -1;
    /**
     * Holds the large programme card layout. binding is assigned by from right after construction,
     * so holders must be made through from.
     */
    class ProgrammeViewHolder private constructor(itemView : View) : RecyclerView.ViewHolder(itemView){
        @SuppressLint("StaticFieldLeak")
        lateinit var binding: ItemNewsListBigBinding
        companion object {
            fun from(parent: ViewGroup): ProgrammeViewHolder {
                val layoutInflater =
                    LayoutInflater.from(parent.context)
                val binding =
                    ItemNewsListBigBinding.inflate(layoutInflater, parent, false)
                val viewHolder =
                    ProgrammeViewHolder(binding.root)
                viewHolder.binding = binding
                return viewHolder
            }
        }
    }

    /**
     * Holds the category heading layout and, like the other holders, gets its binding only through
     * from.
     */
    class ProgrammeTitleViewHolder private constructor(itemView : View) : RecyclerView.ViewHolder(itemView){
        @SuppressLint("StaticFieldLeak")
        lateinit var binding: ItemProgrammeCategoryTitleBinding
        companion object {
            fun from(parent: ViewGroup): ProgrammeTitleViewHolder {
                val layoutInflater =
                    LayoutInflater.from(parent.context)
                val binding =
                    ItemProgrammeCategoryTitleBinding.inflate(layoutInflater, parent, false)
                val viewHolder =
                    ProgrammeTitleViewHolder(binding.root)
                viewHolder.binding = binding
                return viewHolder
            }
        }
    }

    /**
     * Holds the live entry layout. Its binding is set in from before the holder is returned.
     */
    class LiveListViewHolder private constructor(itemView : View) : RecyclerView.ViewHolder(itemView){
        @SuppressLint("StaticFieldLeak")
        lateinit var binding: ItemListBigSecondLiveBinding
        companion object {
            fun from(parent: ViewGroup): LiveListViewHolder {
                val layoutInflater =
                    LayoutInflater.from(parent.context)
                val binding =
                    ItemListBigSecondLiveBinding.inflate(layoutInflater, parent, false)
                val viewHolder =
                    LiveListViewHolder(binding.root)
                viewHolder.binding = binding
                return viewHolder
            }
        }
    }
    /**
     * Unlike the other holders, it takes its binding in the constructor, so the binding is never
     * left unset.
     */
    class BannerViewHolder private constructor(val binding: ItemBannerPageBinding) : RecyclerView.ViewHolder(binding.root){
        var bannerMediator: TabLayoutMediator? = null
        var bannerPageCallback: ViewPager2.OnPageChangeCallback? = null
        companion object {
            fun from(parent: ViewGroup): BannerViewHolder {
                val layoutInflater =
                    LayoutInflater.from(parent.context)
                val binding =
                    ItemBannerPageBinding.inflate(layoutInflater, parent, false)
                return BannerViewHolder(binding)
            }
        }
    }

    /**
     * Has no members. It only types the constructor's onClickListener argument.
     */
    class OnClickListener()

    /**
     * Numbers must match getItemViewType: 0 is the banner, 1 is live, 2 is a programme and 3 is a
     * heading. Any other number throws ClassCastException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> BannerViewHolder.from(parent)
            1 -> LiveListViewHolder.from(parent)
            2 -> ProgrammeViewHolder.from(parent)
            3 -> ProgrammeTitleViewHolder.from(parent)
            else -> throw ClassCastException("Unknown viewType $viewType")
        }
    }
    /**
     * The row type comes only from the item's ViewItems subtype. onCreateViewHolder depends on
     * these exact numbers.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is ViewItems.BannerNews -> 0
            is ViewItems.LiveListNews -> 1
            is ViewItems.ProgrammeListNews -> 2
            is ViewItems.CategoryTitle-> 3
            else -> Log.v("error", "error type") as Int
        }
    }

    class DiffCallback : DiffUtil.ItemCallback<ViewItems>() {
        override fun areContentsTheSame(oldItem: ViewItems, newItem: ViewItems): Boolean {
            return oldItem == newItem
        }

        /**
         * Two items are the same row only if they share a subtype. Live and programme items are
         * then keyed by URL, and headings by their text. Any two banner items always match, so a
         * new banner list rebinds the existing row instead of inserting one. areContentsTheSame
         * then uses equals to detect changed content.
         */
        override fun areItemsTheSame(oldItem: ViewItems, newItem: ViewItems): Boolean {
            return if (oldItem::class.java != newItem::class.java) false else when (oldItem) {
                is ViewItems.BannerNews -> true
                is ViewItems.LiveListNews -> (oldItem).liveList.url == (newItem as ViewItems.LiveListNews).liveList.url
                is ViewItems.ProgrammeListNews -> (oldItem).programmeList.url == (newItem as ViewItems.ProgrammeListNews).programmeList.url
                is ViewItems.CategoryTitle -> (oldItem).categoryTitle == (newItem as ViewItems.CategoryTitle).categoryTitle
                else -> oldItem.id == newItem.id
            }
        }
    }

    /**
     * Dispatches on the holder's class, then casts getItem(position) to the subtype that
     * getItemViewType paired with that holder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = holder.itemView
        if (holder is BannerViewHolder) {
            val currentItem = getItem(position) as ViewItems.BannerNews
            val banners = currentItem.banners.banner
            // Pad with the last and first banner so the pager can loop around
            val tempList = ArrayList<Any>()
            // For banners [A, B, C], tempList becomes [C, A, B, C, A]. The list must hold at least
            // one banner, or these index reads throw.
            tempList.add(banners[banners.size-1])
            for (news in banners) tempList.add(news)
            tempList.add(banners[0])
            val adapter = BannerAdapter(tempList)
            with(holder.binding){
                // Pager and indicator stay hidden until the callback below first sees the idle
                // state, when the pager rests on a page.
                vpBannerPage.visibility = View.INVISIBLE
                tlNewsListBanner.visibility = View.INVISIBLE
                holder.bannerMediator?.detach()
                holder.bannerPageCallback?.let { vpBannerPage.unregisterOnPageChangeCallback(it) }
                vpBannerPage.adapter = adapter
                // The callbacks object hides the indicator tabs of the two padding pages, so only
                // one tab per real banner shows.
                val mediator = TabLayoutMediator(tlNewsListBanner,vpBannerPage,ProgrammeListAdapterCallbacks(adapter))
                mediator.attach()
                holder.bannerMediator = mediator
                vpBannerPage.offscreenPageLimit = 2
                // Page 1 is the first real banner, because page 0 is the padded copy of the last
                // one.
                vpBannerPage.setCurrentItem(1)
                val pageCallback = object :
                    ViewPager2.OnPageChangeCallback() {
                    override fun onPageSelected(position: Int) {
                        mPosition = position
                    }

                    // When a swipe settles on a padding page, the pager jumps without animation to
                    // the real twin. With 5 pages, settling on 0 jumps to 3 (the real C), and
                    // settling on 4 jumps to 1 (the real A), so swiping never reaches an end.
                    override fun onPageScrollStateChanged(state: Int) {
                        val currentBanners = adapter.overAllInfoModels
                        // State 1 is ViewPager2.SCROLL_STATE_DRAGGING, so disableScroll is called
                        // each time a drag on the banner starts.
                        if (state == 1) viewPager2Listener?.disableScroll()
                        if (state == ViewPager2.SCROLL_STATE_IDLE) {
                            if (mPosition == 0) {
                                vpBannerPage.setCurrentItem(currentBanners.size-2, false)
                            } else if (mPosition == currentBanners.size - 1) {
                                vpBannerPage.setCurrentItem(1, false)
                            }
                            vpBannerPage.visibility = View.VISIBLE
                            tlNewsListBanner.visibility = View.VISIBLE
                        }

                    }
                }
                vpBannerPage.registerOnPageChangeCallback(pageCallback)
                holder.bannerPageCallback = pageCallback
            }
        }
        else if (holder is LiveListViewHolder) {
            val currentItem = getItem(position) as ViewItems.LiveListNews
            val content: Live = currentItem.liveList
            val binding = holder.binding
            binding.tvListBigLiveTitle.text = (content.captionText)
            // Title size comes from the current FontSizeUtil setting rather than the layout, so
            // rebinding applies a changed setting.
            binding.tvListBigLiveTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, FontSizeUtil.FontSize.newsListTitleSize)
            // Live rows never show a date, and INVISIBLE keeps the date's space in the layout.
            binding.tvListBigLiveDate.visibility = View.INVISIBLE
            displayPic(binding.imgListBigLivePic, content.imageUrl)
            binding.imgListBigLivePic.visibility = View.VISIBLE
            binding.imgListBigLivePic.visibility = View.VISIBLE
            item.setOnClickListener{
                GAManager.logEvent("program_article", hashMapOf("article_title" to content.captionText))
                tabName?.let {
                    GAManager.logEvent("節目頁", hashMapOf("content_type" to it, "content_id" to content.captionText))
                    GAManager.logEvent("select_content", hashMapOf("content_type" to "節目_${it}_直播", "item_id" to content.url))
                }
                IntentUtil().startUrl(content.url)
            }
        }
        else if (holder is ProgrammeViewHolder) {
            val currentItem = getItem(position) as ViewItems.ProgrammeListNews
            val content: Live = currentItem.programmeList
            val binding = holder.binding
            binding.tvListBigTitle.text = (content.captionText)
            binding.tvListBigTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, FontSizeUtil.FontSize.newsListTitleSize!!)
            binding.tvListBigDate.setTextSize(TypedValue.COMPLEX_UNIT_DIP, FontSizeUtil.FontSize.newsListSubTitleSize!!)
            val shortYmd = content.startTime
            // Shows DateUtil's relative time when its instance exists, and otherwise the raw
            // startTime. On the first path startTime must be non-null or the !! throws.
            binding.tvListBigDate.text = if (DateUtil.getInstance() !=null) DateUtil.calculateTimeDiff(shortYmd!!) else shortYmd
            // The date shows only when content.isvod is true. INVISIBLE, not GONE, keeps the
            // card's height the same either way.
            if(content.isvod){
                binding.tvListBigDate.visibility = View.VISIBLE
            }else{
                binding.tvListBigDate.visibility = View.INVISIBLE
            }
            displayRoundedCornerPic(binding.imgListBigPic, content.imageUrl)
            binding.imgListBigPic.visibility = View.VISIBLE
            binding.imgListBigPic.visibility = View.VISIBLE
            item.setOnClickListener{
                GAManager.logEvent("program_article", hashMapOf("article_title" to content.captionText))
                tabName?.let {
                    GAManager.logEvent("節目頁", hashMapOf("content_type" to it, "content_id" to content.captionText))
                    GAManager.logEvent("select_content", hashMapOf("content_type" to "節目_${it}", "item_id" to content.url))
                }
                IntentUtil().startUrl(content.url)
            }
        }
        else if (holder is ProgrammeTitleViewHolder) {
            val currentItem = getItem(position) as ViewItems.CategoryTitle
            val content: String = currentItem.categoryTitle

            val binding = holder.binding

            binding.tvProgrammeCategoryTitle.text = content
            // Headings that contain this phrase get red text and the live icon, and all others get
            // green text and the plain icon. Each branch sets both icons, so a recycled holder
            // carries no icon state from its previous heading.
            val isLiveColor = content.contains("現正直播中",false)
            if(isLiveColor){
                binding.tvProgrammeCategoryTitle.setTextColor(mContext.getColor(R.color.text_red))
                binding.imgProgrammeLiveIcon.visibility = View.VISIBLE
                binding.imgProgrammeIcon.visibility = View.GONE
                binding.imgProgrammeLiveIcon.setOnClickListener {
                    it.findNavController().navigate(NavigationDirections.LiveIconToLiveContentReels())
                }
            }else{
                binding.tvProgrammeCategoryTitle.setTextColor(mContext.getColor(R.color.green))
                binding.imgProgrammeIcon.visibility = View.VISIBLE
                binding.imgProgrammeLiveIcon.visibility = View.GONE
            }

        }
    }
}
