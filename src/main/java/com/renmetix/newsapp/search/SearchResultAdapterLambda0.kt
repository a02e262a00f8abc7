/*
 * Dispatches click handling for several list adapters through one OnClickListener, choosing the
 * behaviour by classId. Each branch casts item and owner to the types it expects. Branch 0 repeats
 * the news-detail navigation of SearchResultAdapter. Branches 1 and 2 log events for live or
 * programme entries of a ProgrammeListAdapter and open their URL. Branch 3 passes a keyword string
 * to the popular-keyword callback. Every other classId handles a video entry of a VideoListAdapter
 * by logging and handing its URL and the list's news IDs to that adapter's callback.
 */
package com.renmetix.newsapp.search

import android.content.Intent
import android.view.View

import com.renmetix.newsapp.GAManager
import com.renmetix.newsapp.been.mostReadNews.BaseNewsModel
import com.renmetix.newsapp.news.list.ViewItems
import com.renmetix.newsapp.newsdetail.NewsDetailActivity
import com.renmetix.newsapp.programme.list.ProgrammeListAdapter
import com.renmetix.newsapp.utils.IntentUtil
import com.renmetix.newsapp.video.list.VideoListAdapter

/**
 * item and owner must match the types the classId branch casts to; otherwise onClick throws
 * ClassCastException.
 */
internal class SearchResultAdapterLambda0(private val classId: Int, private val item: Any, private val owner: Any) : View.OnClickListener {
    override fun onClick(view: View) {
        when (classId) {
            0 -> {
                val item = item as BaseNewsModel
                val adapter = owner as SearchResultAdapter
                // A null newsID yields a null bundle; the other IDs come from the adapter's list
                // at click time, and null IDs are skipped.
                val bundle = item.newsID?.let { newsId ->
                    NewsDetailActivity()
                    val idList = ArrayList<Int>()
                    adapter.mBaseNewsModels?.forEach { news ->
                        news.newsID?.let { idList.add(it.toInt()) }
                    }
                    NewsDetailActivity.getNewsDetailBundle(newsId.toInt(), idList)
                }
                IntentUtil().startIntent(NewsDetailActivity::class.java, bundle, Intent.FLAG_ACTIVITY_NEW_TASK, null)
            }
            // Always logs the title; the two tab events need a non-null tabName, and the URL opens
            // either way.
            1 -> {
                val item = item as ViewItems.LiveListNews
                val adapter = owner as ProgrammeListAdapter
                // run makes the adapter the receiver, which is how tabName resolves at 106.
                adapter.run {
                    val title = item.liveList.captionText
                    GAManager.logEvent("program_article", hashMapOf("article_title" to title))

                    tabName?.let {
                        GAManager.logEvent(
                            "節目頁",
                            hashMapOf(
                                "content_type" to it,
                                "content_id" to item.liveList.captionText
                            )
                        )
                        // The content_type here carries an extra suffix after the tab name that
                        // branch 2 does not add.
                        GAManager.logEvent(
                            "select_content",
                            hashMapOf(
                                "content_type" to "節目_${it}_直播",
                                "item_id" to item.liveList.url
                            )
                        )
                    }
                    IntentUtil().startUrl(item.liveList.url)
                }
            }
            2 -> {
                val item = item as ViewItems.ProgrammeListNews
                val adapter = owner as ProgrammeListAdapter
                adapter.run {
                    val title = item.programmeList.captionText
                    GAManager.logEvent("program_article", hashMapOf("article_title" to title))

                    // The URL is read once here and opened at 150 after the logging.
                    val url = item.programmeList.url

                    tabName?.let {
                        GAManager.logEvent(
                            "節目頁",
                            hashMapOf(
                                "content_type" to it,
                                "content_id" to item.programmeList.captionText
                            )
                        )
                        GAManager.logEvent(
                            "select_content",
                            hashMapOf(
                                "content_type" to "節目_${it}",
                                "item_id" to item.programmeList.url
                            )
                        )
                    }
                    IntentUtil().startUrl(url)
                }
            }
            // The roles are reversed here: item is the keyword adapter and owner is the keyword
            // string handed to its callback.
            3 -> {
                val item = item as PopularKeyWordAdapter
                val keywordName = owner as String
                item.onClickListener.clickListener.invoke(keywordName)
            }
            else -> {
                // Reached for any classId other than 0 to 3, including negative values.
                val item = item as ViewItems.VideoListNews
                val adapter = owner as VideoListAdapter
                adapter.run {
                    val title = item.videoList.captionText
                    GAManager.logEvent("video_article", hashMapOf("article_title" to title))
                    // The select_content event is logged only when both the category name and the
                    // URL are non-null.
                    newsCategoryName?.let { categoryName ->
                        item.videoList.url?.let { url ->
                            GAManager.logEvent(
                                "select_content",
                                hashMapOf("content_type" to "影音_$categoryName", "item_id" to url)
                            )
                        }
                    }
                    // Keeps the news IDs of VideoListNews entries in list order and drops other
                    // entry types and null IDs; [video(3), other, video(null)] gives [3].
                    val idList =
                        ArrayList(currentList.map {
                            if (it is ViewItems.VideoListNews) it.videoList.newsID else null
                        }.filterNotNull())
                    // With a null URL the callback is never invoked, so the click only logs.
                    item.videoList.url?.let { url ->
                        onClickListener.clickListener.invoke(url, idList)
                    }
                }
            }
        }
    }
}
