/*
 * Shows search results as news rows and opens the news detail screen when a row is tapped. Each
 * bind fills the row from the BaseNewsModel at that position: a video hint, a picture, the title,
 * a relative or raw date, and font sizes from FontSizeUtil. mBaseNewsModels is the only state, and
 * both binding and click handling read it. A click builds a detail bundle from the tapped news ID
 * plus every ID in the current list, then starts NewsDetailActivity as a new task.
 */
package com.renmetix.newsapp.search

import com.renmetix.newsapp.newsdetail.NewsDetailActivity
import android.content.Intent
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.renmetix.newsapp.R
import com.renmetix.newsapp.been.mostReadNews.BaseNewsModel
import com.renmetix.newsapp.databinding.ItemNewsListBinding
import com.renmetix.newsapp.utils.DateUtil
import com.renmetix.newsapp.utils.FontSizeUtil
import com.renmetix.newsapp.utils.IntentUtil
import com.renmetix.newsapp.utils.displayPic

class SearchResultAdapter : RecyclerView.Adapter<SearchResultAdapter.SearchResultViewHolder>() {
    /**
     * Read on every bind and every click; getItemCount treats null as an empty list.
     */
    var mBaseNewsModels : ArrayList<BaseNewsModel>? = null

    class SearchResultViewHolder(val binding: ItemNewsListBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int {
        var itemCount = 0
        mBaseNewsModels.also { itemCount = it?.size ?: 0 }
        return itemCount
    }

    override fun onBindViewHolder(holder: SearchResultViewHolder, position: Int) {
        val binding = holder.binding
        val adapter = this
        // When the list is null, nothing is bound; position must lie inside the list, or get
        // throws.
        mBaseNewsModels?.get(position)?.apply {
            val imgShowVideoHint = binding.imgNewsVideoHint
            val tvDate = binding.tvListSmallDate
            val tvTitle = binding.tvListSmallTitle

            // hasVideo is nullable, so both null and false hide the hint.
            imgShowVideoHint.visibility = if (hasVideo == true) View.VISIBLE else View.GONE
            binding.imgListSmallPic.displayPic(pic)
            tvTitle.text = shortSlug
            // Shows the relative time when DateUtil is available, otherwise the raw date
            tvDate.text = date?.let {
                val dateUtil = DateUtil.getInstance()
                // A null date leaves the text null; calculateTimeDiff is only called after
                // getInstance returns non-null.
                if (dateUtil != null) DateUtil.calculateTimeDiff(it) else it
            }
            // Sizes are set again on each bind because recycled rows keep whatever size they had
            // before.
            tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, FontSizeUtil.FontSize.getNewsListTitleSize())
            tvDate.setTextSize(TypedValue.COMPLEX_UNIT_SP, FontSizeUtil.FontSize.getNewsListSubTitleSize())
            holder.itemView.setOnClickListener {
                // If newsID is null, the bundle is null and the detail screen still starts without
                // one.
                val bundle = newsID?.let { newsId ->
                    val idList = ArrayList<Int>()
                    // IDs are collected from the list as it is at click time and null IDs are
                    // skipped, so "5", null, "9" gives [5, 9]; an ID that is not numeric makes
                    // toInt throw.
                    adapter.mBaseNewsModels?.forEach { news ->
                        news.newsID?.let { idList.add(it.toInt()) }
                    }
                    NewsDetailActivity.getNewsDetailBundle(newsId.toInt(), idList)
                }
                IntentUtil().startIntent(NewsDetailActivity::class.java, bundle, Intent.FLAG_ACTIVITY_NEW_TASK, null)
            }
        }
    }

    /**
     * Passing false to inflate leaves attaching the view to RecyclerView.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchResultViewHolder {
        return SearchResultViewHolder(
            ItemNewsListBinding.bind(LayoutInflater.from(parent.context).inflate(R.layout.item_news_list, parent, false))
        )
    }
}
