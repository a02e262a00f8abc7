/*
 * Holds the binding of the header row in the widget settings list.
 */
package com.renmetix.newsapp.widget.Viewholder

import androidx.recyclerview.widget.RecyclerView

import com.renmetix.newsapp.databinding.WidgetSettingTitleInflatorBinding

class TitleViewHolder(val binding: WidgetSettingTitleInflatorBinding) :
    RecyclerView.ViewHolder(binding.root)
