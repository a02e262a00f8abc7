/*
 * Handles clicks on news rows for several screens with one class. classId picks a branch, and the
 * three untyped params are cast to the types that branch expects, so mismatched arguments throw
 * ClassCastException at click time. The news-list branches log analytics through GAManager, record
 * the article as read, grey out its title and date, and open its URL through IntentUtil along with
 * the adapter's news ids. One branch instead shows a selection dialog, and the fallback branch
 * serves related-reading links on the detail page.
 */
package com.renmetix.newsapp.news.list

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.renmetix.newsapp.GAManager
import com.renmetix.newsapp.R
import com.renmetix.newsapp.been.event.EventContentReplayModel
import com.renmetix.newsapp.been.news.BaseNewsDetailModel
import com.renmetix.newsapp.custom.CustomLinearLayoutManager
import com.renmetix.newsapp.custom.dialog.BrokeDialog
import com.renmetix.newsapp.event.adapter.AnswerReplyAdapter
import com.renmetix.newsapp.event.adapter.GenderSelectListener
import com.renmetix.newsapp.member.adapter.GenderAdapter
import com.renmetix.newsapp.newsdetail.adapter.NewsDetailAdapter
import com.renmetix.newsapp.utils.IntentUtil

/**
 * classId 0 is the main live news, 1 an AnswerReplyAdapter reply row, 2 the first big news and 3 a
 * regular news row. Any other value is a detail-page related item.
 */
class NewsListItemClickListener(val param1: Any?, val param2: Any?, val param3: Any?, val classId:Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (classId) {
            0->{
                val adapter = param1 as NewsListAdapter
                val news = param2 as ViewItems.MainLiveNews
                val itemId = param3 as String
                GAManager.logEvent("首頁動作", hashMapOf("動作" to "新聞"))
                // This event is logged only when the adapter has a category name, while the
                // home-action event above is always logged.
                adapter.newsCategoryName?.let {
                    val contentType = "新聞_${it}_直播"
                    GAManager.logEvent("select_content", hashMapOf("content_type" to contentType, "item_id" to itemId))
                }
                IntentUtil().startUrl(news.mainLiveNews.url)
            }
            1->{
                val adapter = param1 as AnswerReplyAdapter
                val holder = param2 as AnswerReplyAdapter.EventReplyContentViewHolder
                val element = param3 as EventContentReplayModel
                val dialog =
                    adapter.mContext?.let { BrokeDialog(it) }
                dialog?.binding?.recyclerView?.layoutManager =
                    CustomLinearLayoutManager(adapter.mContext!!)
                dialog?.binding?.recyclerView?.adapter = GenderAdapter(
                    adapter.mContext!!,
                    v!!.tag.toString(),
                    GenderSelectListener(holder, element, dialog)
                )
                dialog?.show()
            }
            2->{
                val adapter = param1 as NewsListAdapter
                val news = param2 as ViewItems.FirstBigNews
                val holder = param3 as RecyclerView.ViewHolder
                val element = news.mainBigNews
                val categoryName = adapter.newsCategoryName
                val mContext = adapter.mContext
                // Both analytics events need a category name, and the title and URL are each
                // logged only when non-null.
                categoryName?.let {
                    element.title?.let { it1 ->
                        GAManager.logEvent(
                            "main_realtimenews",
                            hashMapOf("article_title" to it1)
                        )
                    }
                    element.url?.let { it1 ->
                        val contentType = "新聞_$it"
                        GAManager.logEvent(
                            "select_content",
                            hashMapOf("content_type" to contentType, "item_id" to it1)
                        )
                    }
                }
                if (adapter.readRecordNews != null) {
                    // The id is appended only when it is absent, so repeated clicks add no
                    // duplicates.
                    if (adapter.readRecordNews?.contains(element.newsID.toString()) == false) {
                        val readRecordNews = adapter.readRecordNews!! as ArrayList<String>
                        readRecordNews.add(element.newsID.toString())
                        adapter.readRecordNews = readRecordNews
                        readRecordNews.clear()
                    }
                }
                val binding = (holder as NewsListAdapter.BigNewsItemViewHolder).binding
                val tvListBigTitle = binding.tvListBigTitle
                val tvListBigDate = binding.tvListBigDate
                // Setting title and date to newsDetailGray marks the row as read at once, without
                // rebinding it.
                tvListBigTitle.setTextColor(mContext!!.getColor(R.color.newsDetailGray))
                tvListBigDate.setTextColor(mContext.getColor(R.color.newsDetailGray))
                // Nothing opens when the article has no URL.
                element.url?.let {
                    IntentUtil().startUrl(
                        it,
                        adapter.getNewsIds()
                    )
                }
            }
            3->{
                val adapter = param1 as NewsListAdapter
                val news = param2 as ViewItems.FirstNews
                val holder = param3 as RecyclerView.ViewHolder
                val element = news.mainNews2
                val categoryName = adapter.newsCategoryName
                val mContext = adapter.mContext
                categoryName?.let {
                    element.title?.let { it1 ->
                        GAManager.logEvent(
                            "main_realtimenews",
                            hashMapOf("article_title" to it1)
                        )
                    }
                    element.url?.let { it1 ->
                        val contentType = "新聞_$it"
                        GAManager.logEvent(
                            "select_content",
                            hashMapOf("content_type" to contentType, "item_id" to it1)
                        )
                    }
                }
                if (adapter.readRecordNews != null) {
                    val readRecordNewsReadRecordNews = adapter.readRecordNews!! as ArrayList<String>
                    if (adapter.readRecordNews?.contains(element.newsID.toString()) == false) {
                        readRecordNewsReadRecordNews.add(element.newsID.toString())
                        adapter.readRecordNews = readRecordNewsReadRecordNews
                    }
                    // 已讀紀錄超過 300 筆時移除最舊的一筆
                    if (adapter.readRecordNews!!.size > 300) {
                        readRecordNewsReadRecordNews.removeAt(0)
                        adapter.readRecordNews = readRecordNewsReadRecordNews
                    }
                    readRecordNewsReadRecordNews.clear()
                }
                val binding = (holder as NewsListAdapter.NewsItemViewHolder).binding
                val tvListSmallTitle = binding.tvListSmallTitle
                val tvListSmallDate = binding.tvListSmallDate
                tvListSmallTitle.setTextColor(mContext!!.getColor(R.color.newsDetailGray))
                tvListSmallDate.setTextColor(mContext.getColor(R.color.newsDetailGray))
                element.url?.let {
                    // Unlike branch 2, the home-action event here is logged only when a URL
                    // exists.
                    GAManager.logEvent("首頁動作", hashMapOf("動作" to "新聞"))
                    IntentUtil().startUrl(
                        it,
                        adapter.getNewsIds()
                    )
                }
            }
            else->{
                // In this branch the params come in a different order, with the model first and
                // the adapter second.
                val element = param1 as BaseNewsDetailModel
                val adapter = param2 as NewsDetailAdapter
                val miniToMaxList = param3 as ArrayList<BaseNewsDetailModel>
                element.url?.let { it ->
                    GAManager.logEvent("內頁動作", hashMapOf("動作" to "延伸閱讀"))
                    val newsDetailFragment = adapter.newsDetailFragment
                    // This event describes the article shown by the detail fragment, plus the slug
                    // of the one being opened.
                    GAManager.logEvent(
                        "article_readmore",
                        hashMapOf(
                            "newid" to newsDetailFragment.newsId,
                            "article_title" to newsDetailFragment.shareNewsTitle,
                            "author" to newsDetailFragment.author,
                            "category" to newsDetailFragment.category,
                            "article_date" to newsDetailFragment.articleDate,
                            "next_article_title" to element.shortSlug.toString()
                        )
                    )
                    val contentType = "新聞內頁_${adapter.newsToolbarTitle.value}_延伸閱讀"
                    GAManager.logEvent(
                        "select_content",
                        hashMapOf("content_type" to contentType, "item_id" to it)
                    )
                    IntentUtil().startUrl(
                        it,
                        ArrayList(miniToMaxList.mapNotNull { model -> model.newsID?.toInt() })
                    )
                }
            }
        }
    }

}
