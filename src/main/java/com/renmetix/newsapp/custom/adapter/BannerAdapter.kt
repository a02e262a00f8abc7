/*
 * Binds a list of untyped items to banner rows in a RecyclerView, casting each item to
 * OverAllInfoModel. When a row's image URL is not empty, displayPic shows the image, and the row
 * gets a HomeActivityClickListener built from the holder and this adapter. Glide clears the image
 * when the row is detached or recycled, and the image loads again when the row reattaches.
 */
package com.renmetix.newsapp.custom.adapter

import com.renmetix.newsapp.home.HomeActivityClickListener
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.renmetix.newsapp.R
import com.renmetix.newsapp.been.overAllInfo.OverAllInfoModel
import com.renmetix.newsapp.databinding.ItemBannerBinding
import com.renmetix.newsapp.utils.displayPic

open class BannerAdapter(val overAllInfoModels: ArrayList<Any>) :
    RecyclerView.Adapter<BannerAdapter.BannerViewHolder>() {

    class BannerViewHolder(val binding: ItemBannerBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_banner, parent, false)
        val binding = ItemBannerBinding.bind(view)
        return BannerViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BannerViewHolder, position: Int) {
        // Any element that is not an OverAllInfoModel throws ClassCastException here.
        val model = overAllInfoModels[position] as OverAllInfoModel
        if (model.imgURL.length > 0) {
            val imgURL = model.imgURL
            displayPic(holder.binding.imgBanner, imgURL)
        }
        // Each bind sets a new listener, which replaces the previous one.
        holder.itemView.setOnClickListener(HomeActivityClickListener(3, holder, this))
    }

    override fun getItemCount(): Int {
        return overAllInfoModels.size
    }

    override fun onViewRecycled(holder: BannerViewHolder) {
        val context = holder.itemView.context
        Glide.with(context.applicationContext).clear(holder.binding.imgBanner)
    }

    override fun onViewAttachedToWindow(holder: BannerViewHolder) {
        // A holder whose adapter position is invalid, as after its item is removed, does not
        // reload an image.
        val position = holder.adapterPosition
        if (position == RecyclerView.NO_POSITION) return
        val model = overAllInfoModels[position] as OverAllInfoModel
        if (model.imgURL.length > 0) {
            displayPic(holder.binding.imgBanner, model.imgURL)
        }
    }

    /**
     * This clears the image on detach, and onViewAttachedToWindow loads it again.
     */
    override fun onViewDetachedFromWindow(holder: BannerViewHolder) {
        val context = holder.itemView.context
        Glide.with(context.applicationContext).clear(holder.binding.imgBanner)
    }
}
