/*
 * Holds the binding of one selectable category row in the widget settings list.
 */
package com.renmetix.newsapp.widget.Viewholder

import androidx.recyclerview.widget.RecyclerView

import com.renmetix.newsapp.databinding.WidgetSettingOptionInflatorBinding

class NewsCategoryViewHolder(val binding: WidgetSettingOptionInflatorBinding) :
    RecyclerView.ViewHolder(
        binding.root,
    )
