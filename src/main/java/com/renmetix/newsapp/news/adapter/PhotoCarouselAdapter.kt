/*
 * Binds a list of PhotoNewsModel entries to rows that show each entry's project title and a
 * thumbnail. UrlUtil builds the thumbnail's address from the image id and file name. The item
 * count follows the list size, and the list is held by reference, so changes to it appear only
 * after the adapter is notified. Tapping a row hands the holder and this adapter to
 * HomeActivityClickListener.
 */
package com.renmetix.newsapp.news.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.renmetix.newsapp.been.news.PhotoNewsModel
import com.renmetix.newsapp.databinding.ItemNewsListPhotoCarouseBinding
import com.renmetix.newsapp.home.HomeActivityClickListener
import com.renmetix.newsapp.newsdetail.NewsDetailFragment
import com.renmetix.newsapp.photo_series.content.PhotoContentActivity
import com.renmetix.newsapp.utils.displayPic
import com.renmetix.newsapp.utils.UrlUtil

import java.util.ArrayList

class PhotoCarouselAdapter(
    val photoCarouselModels: ArrayList<PhotoNewsModel>,
    val onShowDialog: PhotoContentActivity.onShowErrorDialog,
    val openPage: String?,
    val newsCategoryName: String?,
    val newsDetailFragment: NewsDetailFragment?
) :
    RecyclerView.Adapter<PhotoCarouselAdapter.PhotoCarouselViewHolder>() {

    class PhotoCarouselViewHolder(val binding: ItemNewsListPhotoCarouseBinding) :
        RecyclerView.ViewHolder(binding.root) {

    }

    override fun getItemCount(): Int {
        return photoCarouselModels.size
    }

    override fun onBindViewHolder(holder: PhotoCarouselViewHolder, position: Int) {
        newsDetailFragment?.getAuthor()
        newsDetailFragment?.getArticleDate()

        // RecyclerView passes positions from 0 until getItemCount, so this index stays inside the
        // list.
        val photoCarouselModel = photoCarouselModels[position] as PhotoNewsModel
        holder.binding.tvListPhotoCarouseTitle.text = photoCarouselModel.projectTitle

        val picThumb = photoCarouselModel.imageFile
        val picThumbURL = UrlUtil.getPicUrl(
            photoCarouselModel.imageID,
            picThumb
        )

        // Each bind sets both the title and the picture, so a recycled holder shows no content
        // left from its previous position.
        displayPic(holder.binding.imgListPhotoCarousePic, picThumbURL)

        // The listener is set again on every bind because holders are reused. It gets the holder
        // and not a fixed position.
        holder.itemView.setOnClickListener(HomeActivityClickListener(17, holder, this))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhotoCarouselViewHolder {
        return PhotoCarouselViewHolder(
            ItemNewsListPhotoCarouseBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
    }
}
