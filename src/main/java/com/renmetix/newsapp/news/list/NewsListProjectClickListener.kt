/*
 * Forwards a click on a project news row to the adapter's onClickListener with the row's
 * ProjectNews; classId 0 and every other value make the same call.
 */
package com.renmetix.newsapp.news.list

import android.view.View

class NewsListProjectClickListener(
    val adapter: NewsListAdapter, val news: ViewItems.ProjectNews, val classId: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (classId) {
            0->{
                adapter.onClickListener.clickListener(news)
            }
            else->{
                adapter.onClickListener.clickListener(news)
            }
        }
    }
}
