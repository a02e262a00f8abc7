/*
 * Binds each TabProjectNewsListModel to a row with a cover picture, a title and a nested vertical
 * list of that model's project news. A new TabProjectListAdapter fills the nested list on every
 * bind. The cover URL is built from the first news item's image. When the model is an assign page
 * and has a projectImgURL set, that URL is used instead. Tapping the cover passes the holder and
 * this adapter to HomeActivityClickListener.
 */
package com.renmetix.newsapp.news.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.divider.MaterialDividerItemDecoration
import com.renmetix.newsapp.R
import com.renmetix.newsapp.been.news.TabProjectNewsListModel
import com.renmetix.newsapp.databinding.ItemNewsListProjectCarouseBinding
import com.renmetix.newsapp.home.HomeActivityClickListener
import com.renmetix.newsapp.newsdetail.NewsDetailFragment
import com.renmetix.newsapp.utils.displayPic
import com.renmetix.newsapp.utils.UrlUtil

import java.util.ArrayList

class ProjectCarouselAdapter(
    val projectCarouselModels: ArrayList<TabProjectNewsListModel>,
    private val mContext: Context,
    val page: String,
    val newsCategoryName: String?,
    val openPage: String?,
    private val newsDetailFragment: NewsDetailFragment?,

    ) :
    RecyclerView.Adapter<ProjectCarouselAdapter.ProjectCarouselViewHolder>() {

    class ProjectCarouselViewHolder(val binding: ItemNewsListProjectCarouseBinding) :
        RecyclerView.ViewHolder(binding.root) {

    }

    override fun getItemCount(): Int {
        return projectCarouselModels.size
    }

    override fun onBindViewHolder(holder: ProjectCarouselViewHolder, position: Int) {

        val projectCarouselModel =
            projectCarouselModels[position] as TabProjectNewsListModel

        var picUrl: String? = null

        // Only the first news item is checked. With news [a with a null imageFile, b], no URL is
        // built even though b may have an image. An empty list also leaves picUrl null.
        if (projectCarouselModel.projectNews.isNotEmpty() && projectCarouselModel.projectNews[0].imageFile != null) {
            picUrl = UrlUtil.getPicUrl(
                projectCarouselModel.projectNews[0].imageID,
                projectCarouselModel.projectNews[0].imageFile!!
            )
        }

        // On assign pages projectImgURL wins. A null projectImgURL keeps the URL taken from the
        // first news item.
        if (projectCarouselModel.isAssignPage) {
            if (projectCarouselModel.projectImgURL != null) {
                picUrl = projectCarouselModel.projectImgURL
            }
        }

        val imgListProjectCarousePic = holder.binding.imgListProjectCarousePic
        val recyclerViewProjectCarouse = holder.binding.recyclerViewProjectCarouse
        displayPic(imgListProjectCarousePic, picUrl)

        holder.binding.tvListProjectCarouseTitle.text = projectCarouselModel.name
        // TabProjectListAdapter needs a non-null openPage, so a null openPage throws
        // NullPointerException at this call. The empty string is passed as tabName.
        val tabProjectListAdapter =
            TabProjectListAdapter(
                projectCarouselModel,
                page!!,
                "", newsCategoryName, openPage!!, newsDetailFragment
            )

        // A fresh vertical LinearLayoutManager replaces the one left on the nested list by the
        // holder's previous bind.
        val layoutManager = LinearLayoutManager(mContext)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        recyclerViewProjectCarouse.layoutManager = layoutManager

        // Dividers are drawn between rows but not after the last one, in the outline color and
        // inset 20 pixels at each end.
        val itemDecoration = MaterialDividerItemDecoration(mContext, MaterialDividerItemDecoration.VERTICAL)
        itemDecoration.isLastItemDecorated = false
        var iColor = mContext.getColor(R.color.outline)
        itemDecoration.setDividerColor(iColor)
        itemDecoration.dividerInsetStart =20
        itemDecoration.dividerInsetEnd = 20

        // A recycled holder already has the decoration from an earlier bind. Adding it only when
        // there is none keeps dividers from stacking, so the decoration built on later binds goes
        // unused.
        if (recyclerViewProjectCarouse.itemDecorationCount == 0) {
            recyclerViewProjectCarouse.addItemDecoration(itemDecoration)
        }

        // Setting the new adapter swaps the nested list's content to this model's news.
        recyclerViewProjectCarouse.adapter = tabProjectListAdapter

        holder.binding.imgListProjectCarousePic.setOnClickListener(HomeActivityClickListener(18, holder, this))
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ProjectCarouselViewHolder {
        return ProjectCarouselViewHolder(
            ItemNewsListProjectCarouseBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }
}
