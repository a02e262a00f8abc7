/*
 * Renders a photo-series list mixing banner carousel rows and series rows, choosing the layout
 * from the ViewItems subtype. The banner row pads its items with a copy of the last item in front
 * and the first at the end. A page-change callback then jumps from those copies back to the real
 * pages, so the carousel loops endlessly. PhotoSeriesListCallbacks hides the tab dots of the
 * copies. Series rows show title, time, thumbnail and font sizes, and pass taps to the fragment.
 */
package com.renmetix.newsapp.photo_series.list

import com.renmetix.newsapp.home.HomeActivityClickListener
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
import com.renmetix.newsapp.news.list.ViewItems
import com.renmetix.newsapp.utils.DateUtil
import com.renmetix.newsapp.utils.FontSizeUtil
import com.renmetix.newsapp.utils.UrlUtil
import com.renmetix.newsapp.utils.displayPic

class PhotoSeriesListAdapter(val onShowDialog: PhotoSeriesListFragment, context: Context, val category: String?) : ListAdapter<ViewItems, RecyclerView.ViewHolder>(
        DiffCallback()
) {
    /**
     * Last banner page selected, or -1 before any selection. The idle handler reads it to decide
     * whether to jump.
     */
    private var mPosition = -1

    companion object {
        private const val VIEW_TYPE_BANNER = 0
        private const val VIEW_TYPE_LIST = 1
    }

    class DiffCallback : DiffUtil.ItemCallback<ViewItems>() {

        override fun areItemsTheSame(oldItem: ViewItems, newItem: ViewItems): Boolean {
            // Identity and content both use full equality, so any changed field makes DiffUtil
            // treat the row as a new item rather than an update.
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: ViewItems, newItem: ViewItems): Boolean {
            return oldItem == newItem
        }
    }

    class BannerViewHolder(val binding: ItemBannerPageBinding) : RecyclerView.ViewHolder(binding.root) {
        var mediator: TabLayoutMediator? = null
        var pageCallback: ViewPager2.OnPageChangeCallback? = null
    }

    class PhotoSeriesListViewHolder(val binding: ItemNewsListBigBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        return when (viewType) {

            VIEW_TYPE_BANNER -> {
                BannerViewHolder(ItemBannerPageBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            }

            VIEW_TYPE_LIST -> {
                PhotoSeriesListViewHolder(ItemNewsListBigBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            }

            else -> {
                // Only thrown for a viewType other than the two returned by getItemViewType.
                throw ClassCastException("Unknown viewType $viewType")
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        if (holder is BannerViewHolder) {
            val banner = (getItem(position) as ViewItems.BannerNews).banners

            // 前後各補一頁，用於無限輪播
            val overAllInfoModels: ArrayList<Any> = ArrayList()
            // Needs at least one banner, because the index access fails on an empty list. Example:
            // banners [A,B,C] become [C,A,B,C,A].
            overAllInfoModels.add(banner.banner[banner.banner.size - 1])
            for (obj in banner.banner) {
                overAllInfoModels.add(obj)
            }
            overAllInfoModels.add(banner.banner[0])

            holder.binding.run {

                // Pager and dots stay hidden until the callback first sees the pager come to rest.
                vpBannerPage.visibility = View.INVISIBLE
                tlNewsListBanner.visibility = View.INVISIBLE

                holder.mediator?.detach()
                holder.pageCallback?.let { vpBannerPage.unregisterOnPageChangeCallback(it) }

                val adapter = BannerAdapter(overAllInfoModels)
                vpBannerPage.adapter = adapter

                holder.mediator = TabLayoutMediator(tlNewsListBanner, vpBannerPage, PhotoSeriesListCallbacks(adapter)).also { it.attach() }
                vpBannerPage.offscreenPageLimit = 2
                // Index 1 is the first real banner, past the leading copy.
                vpBannerPage.currentItem = 1
                val pageCallback = object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageScrollStateChanged(state: Int) {
                        if (state != ViewPager2.SCROLL_STATE_IDLE) {
                            return
                        }
                        // 滑動停住後，從補上的頁面跳回對應的實際頁面
                        if (mPosition == 0) {
                            vpBannerPage.setCurrentItem(adapter.overAllInfoModels.size - 2, false)
                        } else if (mPosition == adapter.overAllInfoModels.size - 1) {
                            vpBannerPage.setCurrentItem(1, false)
                        }
                        vpBannerPage.visibility = View.VISIBLE
                        tlNewsListBanner.visibility = View.VISIBLE
                    }
                    override fun onPageSelected(position: Int) {
                        mPosition = position
                    }
                }
                vpBannerPage.registerOnPageChangeCallback(pageCallback)
                holder.pageCallback = pageCallback
            }

        } else if (holder is PhotoSeriesListViewHolder) {
            val info = (getItem(position) as ViewItems.PhotoSeriesNews).photoSeriesList
            holder.binding.apply {
                val tvTitle = tvListBigTitle
                val tvDate = tvListBigDate
                tvTitle.text = info.projectTitle

                val dateString = info.onlineTime
                // Relative time is shown only when a DateUtil instance exists; otherwise the raw
                // onlineTime string is shown.
                DateUtil.getInstance()?.let {
                    tvDate.text = DateUtil.calculateTimeDiff(dateString)
                } ?: run {
                    tvDate.text = dateString
                }

                // Sizes are read on every bind, so a changed font setting applies as rows are
                // rebound.
                tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, FontSizeUtil.FontSize.getNewsListTitleSize())
                tvDate.setTextSize(TypedValue.COMPLEX_UNIT_DIP, FontSizeUtil.FontSize.getNewsListSubTitleSize())

                imgListLeftBigHint.setImageResource(R.drawable.icon_list_hint_photo)

                val imgPath = info.imageFile
                val fullPath = UrlUtil.getPicUrl(info.imageID, imgPath)
                imgListBigPic.displayPic(fullPath)

                holder.itemView.setOnClickListener(HomeActivityClickListener(28, info, this@PhotoSeriesListAdapter))
            }
        }
    }
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is ViewItems.BannerNews -> VIEW_TYPE_BANNER
            is ViewItems.PhotoSeriesNews -> VIEW_TYPE_LIST
            else -> Log.v("error", "error type")
        }
    }
}
