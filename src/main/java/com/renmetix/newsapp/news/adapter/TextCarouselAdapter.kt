/*
 * Shows marquee captions in a list that seems endless. The count is Int.MAX_VALUE, and each
 * position maps back to a caption by modulo. items is lateinit and must be set before the first
 * bind, or reading it throws UninitializedPropertyAccessException.
 */
package com.renmetix.newsapp.news.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.renmetix.newsapp.R
import com.renmetix.newsapp.been.overAllInfo.MarqueeModel

class TextCarouselAdapter() : RecyclerView.Adapter<TextCarouselAdapter.ViewHolder>() {

    lateinit var items: List<MarqueeModel>

    override fun getItemCount(): Int {
        // Effectively endless so the captions keep cycling
        return Int.Companion.MAX_VALUE
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // With no items the text is left as it was, which also avoids a modulo by zero. With 3
        // items, position 7 shows items[1].
        if (items.isNotEmpty()) {
            val caption = items[position % items.size].caption
            holder.textView.text = caption
        }
        holder.itemView.setOnClickListener {
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_carousel_cell, parent, false)
        // The cell layout's root must be a TextView, or this cast fails.
        return ViewHolder(view as TextView)
    }

    class ViewHolder(val textView: TextView) : RecyclerView.ViewHolder(textView) {

    }
}
