/*
 * Inflates carousel rows for a RecyclerView. onCreateViewHolder inflates a layout by its resource
 * id without attaching it to the parent, checks that the result holds a SafeRecyclerView child,
 * and wraps it in a view holder with no fields of its own.
 */
package com.renmetix.newsapp.news.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import com.renmetix.newsapp.custom.SafeRecyclerView

class GridPhotoCarouselAdapter() :
    RecyclerView.Adapter<GridPhotoCarouselAdapter.GridCarouselViewHolder>() {

    class GridCarouselViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    }

    override fun getItemCount(): Int {
        TODO("Not yet implemented")
    }

    override fun onBindViewHolder(holder: GridCarouselViewHolder, position: Int) {
        TODO("Not yet implemented")
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GridCarouselViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            2131558553,
            parent,
            false
        )
        // The layout is only usable when it contains its inner recycler view
        if (ViewBindings.findChildViewById<SafeRecyclerView>(view, 2131362700) == null) {
            // Failing here shows a mismatched layout at inflation time, and the message names the
            // absent id's resource.
            throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(2131362700)
            )
        }
        // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
        return GridCarouselViewHolder(view as LinearLayout)
    }

}
