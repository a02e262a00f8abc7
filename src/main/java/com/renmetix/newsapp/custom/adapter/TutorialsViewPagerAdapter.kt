/*
 * Shows one page for each element of data, and each page loads its image into tutorImg with Coil.
 * Every element must be an Int, which Coil loads as a drawable resource ID.
 */
package com.renmetix.newsapp.custom.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import coil3.load

import com.renmetix.newsapp.R
import com.renmetix.newsapp.databinding.ViewPagerBinding

class TutorialsViewPagerAdapter(val data: ArrayList<Any>) :
    RecyclerView.Adapter<TutorialsViewPagerAdapter.PagerViewHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): TutorialsViewPagerAdapter.PagerViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.view_pager, parent, false)
        val binding = ViewPagerBinding.bind(view)
        return PagerViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: TutorialsViewPagerAdapter.PagerViewHolder,
        position: Int
    ) {
        // An element that is not an Int throws ClassCastException.
        val image = data[position] as Int
        holder.binding.tutorImg.load(image)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * The holder is declared inner, so each holder keeps a reference to its adapter even though it
     * never uses it.
     */
    inner class PagerViewHolder(binding: ViewPagerBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val binding: ViewPagerBinding

        init {
            this.binding = binding
        }
    }

}
