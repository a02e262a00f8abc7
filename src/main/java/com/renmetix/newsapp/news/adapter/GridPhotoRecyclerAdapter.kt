/*
 * Rows here use an ItemGridCarouselBinding, so each holder reaches its views, such as the grid
 * title, through the binding and not by id lookups.
 */
package com.renmetix.newsapp.news.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.renmetix.newsapp.databinding.ItemGridCarouselBinding

class GridPhotoRecyclerAdapter() :
    RecyclerView.Adapter<GridPhotoRecyclerAdapter.GridPhotoRecyclerViewHolder>() {

    class GridPhotoRecyclerViewHolder(val binding: ItemGridCarouselBinding) :
        RecyclerView.ViewHolder(binding.root) {

    }

    override fun getItemCount(): Int {
        TODO("Not yet implemented")
    }

    override fun onBindViewHolder(holder: GridPhotoRecyclerViewHolder, position: Int) {
        val tvGridTitle = holder.binding.tvGridTitle
        TODO("Not yet implemented")
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GridPhotoRecyclerViewHolder {
        // Passing the parent gives the row the right layout parameters, and false leaves adding
        // the row to the RecyclerView itself.
        return GridPhotoRecyclerViewHolder(ItemGridCarouselBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

}
