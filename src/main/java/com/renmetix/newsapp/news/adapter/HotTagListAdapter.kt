/*
 * Rows here use an ItemHotTagBinding, so a holder reaches its tag text view through the binding
 * and no id lookups are needed.
 */
package com.renmetix.newsapp.news.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.renmetix.newsapp.databinding.ItemHotTagBinding

class HotTagListAdapter() : RecyclerView.Adapter<HotTagListAdapter.HotTagListViewHolder>() {

    class HotTagListViewHolder(val binding: ItemHotTagBinding) :
        RecyclerView.ViewHolder(binding.root) {

    }

    override fun getItemCount(): Int {
        TODO("Not yet implemented")
    }

    override fun onBindViewHolder(holder: HotTagListViewHolder, position: Int) {
        val tvHotTag = holder.binding.tvHotTag
        TODO("Not yet implemented")
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HotTagListViewHolder {
        // The parent supplies layout parameters only, and false lets the RecyclerView add the row
        // itself.
        return HotTagListViewHolder(ItemHotTagBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }
}
