/*
 * Lists the projectNews of one TabProjectNewsListModel and shows each item's newSlug as its title.
 * Taps on a row's layout go to HomeActivityClickListener with the holder and this adapter.
 * ProjectCarouselAdapter creates one of these for each row it binds and supplies the page values.
 */
package com.renmetix.newsapp.news.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.renmetix.newsapp.been.news.TabProjectNewsListModel
import com.renmetix.newsapp.databinding.ItemNewsListTabProjectListBinding
import com.renmetix.newsapp.newsdetail.NewsDetailFragment
import com.renmetix.newsapp.home.HomeActivityClickListener

class TabProjectListAdapter(
    val tabProjectNewsModel: TabProjectNewsListModel,
    val page: String,
    val tabName: String?,
    val newsToolbarTitle: String?,
    val openPage: String,
    val newsDetailFragment: NewsDetailFragment?
) :
    RecyclerView.Adapter<TabProjectListAdapter.ProjectListViewHolder>() {

    class ProjectListViewHolder(val binding: ItemNewsListTabProjectListBinding) :
        RecyclerView.ViewHolder(binding.root) {

    }

    override fun getItemCount(): Int {
        return tabProjectNewsModel.projectNews.size
    }

    override fun onBindViewHolder(holder: ProjectListViewHolder, position: Int) {
        holder.binding.tvListProjectItemTitle.apply {
            val fontSize = textSize
            // Extra spacing is 23.4 divided by the text size in pixels, with a 0.8 multiplier. At
            // 36px text, 0.65px is added and the line height is scaled to 0.8. A size of zero
            // would divide by zero, so spacing is then left at its defaults.
            if (fontSize > 0f) {
                setLineSpacing(23.4f / fontSize, 0.8f)
            } else {
                // Handle the case where font size is invalid
                setLineSpacing(0f, 1f)
            }
            text = tabProjectNewsModel.projectNews[position].newSlug
        }

        newsDetailFragment?.getAuthor()
        newsDetailFragment?.getArticleDate()

        // The listener sits on the row's whole layout, so any part of the row is a tap target.
        holder.binding.clListProjectItemLayout.setOnClickListener(HomeActivityClickListener(19, holder, this))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProjectListViewHolder {
        return ProjectListViewHolder(
            ItemNewsListTabProjectListBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
    }
}
