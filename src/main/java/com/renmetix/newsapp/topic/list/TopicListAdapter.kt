/*
 * Renders a topic list whose rows are either a looping banner carousel or a project card with a
 * nested news list. Banner binding pads the banner list with edge copies and registers a
 * BannerPageChangeCallback, which shares mPosition with this adapter. A TopicListCallback
 * configures the tabs, and onViewRecycled detaches the callback and pager adapter again. Project
 * cards get a width-truncated title, a nested TabProjectListAdapter, a picture, and click handlers
 * that all go through handleItemClick. The context is held weakly, and each piece that needs it is
 * skipped once it is gone.
 */
package com.renmetix.newsapp.topic.list

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.material.divider.MaterialDividerItemDecoration
import com.google.android.material.tabs.TabLayoutMediator
import com.renmetix.newsapp.GAManager
import com.renmetix.newsapp.R
import com.renmetix.newsapp.been.news.TabProjectNewsListModel
import com.renmetix.newsapp.been.news.TabProjectNewsModel
import com.renmetix.newsapp.been.overAllInfo.OverAllInfoModel
import com.renmetix.newsapp.custom.adapter.BannerAdapter
import com.renmetix.newsapp.databinding.ItemBannerPageBinding
import com.renmetix.newsapp.databinding.ItemProjectListBinding
import com.renmetix.newsapp.news.ViewPager2Listener
import com.renmetix.newsapp.news.adapter.TabProjectListAdapter
import com.renmetix.newsapp.news.list.ViewItems
import com.renmetix.newsapp.utils.IntentUtil
import com.renmetix.newsapp.utils.UrlUtil
import com.renmetix.newsapp.utils.displayPic
import java.lang.ref.WeakReference

class TopicListAdapter(
    context: Context,
    val tabName: String?,
    val viewPager2Listener: ViewPager2Listener,
    val newsCategoryName: String
) : ListAdapter<ViewItems, RecyclerView.ViewHolder>(DiffCallback()) {
    /**
     * Page label passed to every nested TabProjectListAdapter.
     */
    val page = "專題頁"
    val contextRef = WeakReference(context)
    /**
     * Last selected banner page. BannerPageChangeCallback writes it on selection and reads it on
     * scroll idle to decide the loop jump; it stays -1 until a page is selected.
     */
    var mPosition = -1
    /**
     * Equality decides both identity and content, so a changed item counts as a different item and
     * is removed and inserted rather than rebound in place.
     */
    class DiffCallback : DiffUtil.ItemCallback<ViewItems>() {

        override fun areItemsTheSame(oldItem: ViewItems, newItem: ViewItems): Boolean = oldItem == newItem

        override fun areContentsTheSame(oldItem: ViewItems, newItem: ViewItems): Boolean = oldItem == newItem
    }


    /**
     * 0 marks banner rows and 1 marks project rows, matching the branches in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is ViewItems.BannerNews -> 0
            is ViewItems.ProjectListNews -> 1
            else -> Log.v("error", "error type")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> BannerViewHolder.create(parent)
            1 -> TopicListViewHolder.create(parent)
            else -> throw ClassCastException("Unknown viewType $viewType")
        }
    }

    /**
     * Logs two analytics events only when tabName is set, then opens the URL. Assigned pages and
     * items without news go through intentToChrome, which is skipped when url is null; the rest
     * use startUrl.
     */
    fun handleItemClick(item: TabProjectNewsListModel) {
        tabName?.let {
            GAManager.logEvent("專題頁", hashMapOf("content_type" to it, "content_id" to item.name))
            val contentType = "專題_$it"
            GAManager.logEvent("select_content", hashMapOf("content_type" to contentType, "item_id" to item.url))
        }

        if(item.isAssignPage || item.projectNews.isEmpty()){
            val url = item.url
            IntentUtil().let {
                url?.let { url -> it.intentToChrome(null, "", url) }
            }
        } else {
            IntentUtil().startUrl(item.url)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(holder) {
            is BannerViewHolder -> holder.apply {
                val bannerList = (getItem(position) as ViewItems.BannerNews).banners.banner
                val finalBannerList = ArrayList<Any>()

                // Pads the list as [last, all items, first], so banners A,B,C become C,A,B,C,A and
                // a swipe past either end lands on a copy. Needs at least one banner, because an
                // empty list makes the first index -1.
                finalBannerList.add(bannerList[bannerList.size - 1])
                finalBannerList.addAll(bannerList)
                finalBannerList.add(bannerList[0])

                binding.apply {
                    // Only BannerPageChangeCallback makes these visible again, when a scroll
                    // settles.
                    vpBannerPage.visibility = View.INVISIBLE
                    tlNewsListBanner.visibility = View.INVISIBLE

                    // Once the context is gone no adapter is created, leaving the pager empty and
                    // the callbacks without a banner list.
                    val bannerAdapter = if (contextRef.get() != null) BannerAdapter(finalBannerList) else null
                    vpBannerPage.adapter = bannerAdapter

                    // TopicListCallback hides the tabs for the two padding pages, so the tab count
                    // matches the real banners.
                    TabLayoutMediator(
                        tlNewsListBanner,
                        vpBannerPage,
                        TopicListCallback(bannerAdapter)
                    ).attach()

                    vpBannerPage.offscreenPageLimit = 2

                    // Index 1 is the first real banner, past the leading copy.
                    vpBannerPage.currentItem = 1

                    // Kept on the holder so onViewRecycled can unregister this same instance.
                    val callback: BannerPageChangeCallback = BannerPageChangeCallback(this@TopicListAdapter, bannerAdapter, holder)
                    pageChangeCallback = callback
                    vpBannerPage.registerOnPageChangeCallback(callback)
                }
            }

            is TopicListViewHolder -> holder.apply {

                val projectListData = (getItem(position) as ViewItems.ProjectListNews).projectList

                binding.apply {
                    // Truncate the project title to the visible width
                    val projectListTitleWidth = tvProjectListTitle.paint.measureText("測".repeat(13)) //建立可視範圍
                    val projectListTitleString = projectListData.name
                    var realViewLength = 0f
                    var showProjectListTitleString = ""
                    // Characters are added while their summed width stays within the width of 13
                    // sample glyphs minus the width of "...". The first character that overflows
                    // is replaced by "..." and the loop stops, so a short title is shown whole.
                    for (cha in projectListTitleString) {
                        realViewLength += tvProjectListTitle.paint.measureText(cha.toString())
                        if (realViewLength > projectListTitleWidth - tvProjectListTitle.paint.measureText("...")) {
                            showProjectListTitleString += "..."
                            break
                        }
                        showProjectListTitleString += cha
                    }
                    tvProjectListTitle.text = showProjectListTitleString

                    recyclerProjectList.apply {
                        // With no news the nested list gets a null adapter, so a reused row keeps
                        // no stale items.
                        if (projectListData.projectNews.isNotEmpty()) {
                            val adapter = TabProjectListAdapter(projectListData, page, tabName, newsCategoryName, "topic", null)
                            // Becomes null when the context is gone.
                            layoutManager = contextRef.get()?.let { LinearLayoutManager(it) }?.apply { orientation = LinearLayoutManager.VERTICAL }

                            val itemDecoration = contextRef.get()?.let {
                                MaterialDividerItemDecoration(it, LinearLayoutManager.VERTICAL).apply {
                                    dividerInsetStart = 20
                                    dividerInsetEnd = 20
                                }
                            }
                            itemDecoration?.isLastItemDecorated = false
                            contextRef.get()?.let { context ->
                                itemDecoration?.let { itemDecoration ->
                                    itemDecoration.dividerColor = context.getColor(R.color.main_gray)
                                }
                            }
                            // Added once, so a recycled row does not stack dividers.
                            itemDecoration?.let { if (itemDecorationCount == 0) addItemDecoration(it) }

                            // this. is needed because the local adapter val shadows the
                            // RecyclerView property.
                            this.adapter = adapter
                        } else {
                            adapter = null
                        }
                    }

                    // Set pic for project img
                    if (projectListData.isAssignPage) {
                        displayPic(imgProjectListPic, projectListData.projectImgURL)
                    } else if (projectListData.projectNews.isNotEmpty()) {
                        // Builds the URL from the first news entry, which is cast to
                        // TabProjectNewsModel and throws if it is another type.
                        val picUrl = UrlUtil.getPicUrl(
                            (projectListData.projectNews[0] as TabProjectNewsModel).imageID,
                            (projectListData.projectNews[0] as TabProjectNewsModel).imageFile
                        )
                        displayPic(imgProjectListPic, picUrl)
                    } else {
                        // The placeholder is only set while the context is still present.
                        contextRef.get()?.let { imgProjectListPic.setImageDrawable(it.getDrawable(R.drawable.image_nopic)) }
                    }

                    // Title, picture and "more" all open the same item.
                    tvProjectListMore.setOnClickListener {
                        handleItemClick(projectListData)
                    }
                    tvProjectListTitle.setOnClickListener {
                        handleItemClick(projectListData)
                    }
                    imgProjectListPic.setOnClickListener {
                        handleItemClick(projectListData)
                    }
                }
            }
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        if(holder is BannerViewHolder) {
            holder.apply {
                binding.apply {
                    // Clearing the adapter and unregistering the callback stops a reused holder
                    // from driving the old banner pages.
                    vpBannerPage.adapter = null
                    pageChangeCallback?.let { vpBannerPage.unregisterOnPageChangeCallback(it) }
                    pageChangeCallback = null
                }
            }
        }

        if(holder is TopicListViewHolder) {
            // Cancels any pending image load so it cannot land in the reused row.
            contextRef.get()?.applicationContext?.let { Glide.with(it).clear(holder.binding.imgProjectListPic) }
        }
    }

    class BannerViewHolder(
        val binding: ItemBannerPageBinding
    ) : RecyclerView.ViewHolder(binding.root){
        /**
         * Set in onBindViewHolder and cleared in onViewRecycled.
         */
        var pageChangeCallback: BannerPageChangeCallback? = null

        companion object {
            fun create(parent: ViewGroup): BannerViewHolder {
                return BannerViewHolder(
                    ItemBannerPageBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent
                    )
                )
            }
        }
    }

    class TopicListViewHolder(
        val binding: ItemProjectListBinding
    ) : RecyclerView.ViewHolder(binding.root){
        companion object {
            fun create(parent: ViewGroup): TopicListViewHolder {
                return TopicListViewHolder(
                    ItemProjectListBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
        }
    }
}
