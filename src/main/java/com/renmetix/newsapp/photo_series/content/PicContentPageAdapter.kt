/*
 * Pages through a photo series with one image per page, loading each from the fullImagePath of the
 * PhotoProject in mPhotoContentModels.
 */
package com.renmetix.newsapp.photo_series.content

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.renmetix.newsapp.R
import com.renmetix.newsapp.been.photo.PhotoProject
import com.renmetix.newsapp.databinding.ItemPhotoContentBinding
import com.renmetix.newsapp.utils.displayPic

class PicContentPageAdapter : RecyclerView.Adapter<PicContentPageAdapter.PicContentPageViewHolder>() {

    /**
     * Set by the caller. Nothing here calls a notify method, so the caller must refresh the
     * adapter after assigning it.
     */
    var mPhotoContentModels: ArrayList<PhotoProject>? = null

    class PicContentPageViewHolder(val binding: ItemPhotoContentBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) : PicContentPageViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_photo_content, parent, false)
        return PicContentPageViewHolder(ItemPhotoContentBinding.bind(view))
    }

    override fun onBindViewHolder(holder: PicContentPageViewHolder, position: Int) {
        mPhotoContentModels?.get(position)?.let {
            holder.binding.imgPhotoContent.displayPic(it.fullImagePath)
        }
    }

    override fun getItemCount(): Int {
        // Before a list is assigned, one item is reported. The null-safe lookup in
        // onBindViewHolder then binds nothing, leaving one blank page.
        return mPhotoContentModels?.size ?: 1
    }
}
