/*
 * Shows a list of DisclosedItem entries as radio buttons, one inflated ItemBrokeTypeBinding row
 * each. Binding copies an item's checked flag onto its button and its type or city name into the
 * button text. A tap passes the item to the OnClickListener, which must change isChecked itself
 * and notify the adapter, since nothing here does.
 */
package com.renmetix.newsapp.broke.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.renmetix.newsapp.broke.model.DisclosedItem
import com.renmetix.newsapp.databinding.ItemBrokeTypeBinding

import java.util.ArrayList

class BrokeTypeAdapter(val mDisclosedItems: ArrayList<DisclosedItem>, val mOnClickListener: OnClickListener): RecyclerView.Adapter<BrokeTypeAdapter.BrokeTypeViewHolder>() {

    inner class BrokeTypeViewHolder(val binding: ItemBrokeTypeBinding): RecyclerView.ViewHolder(binding.root)

    interface OnClickListener {
        fun onClick(item: DisclosedItem)
    }

    override fun getItemCount(): Int {
        return mDisclosedItems.size
    }

    override fun onBindViewHolder(holder: BrokeTypeViewHolder, position: Int) {
        val item = mDisclosedItems[position]
        holder.binding.radioButton.text = item.typeName ?: item.cityName

        with(holder.binding.radioButton) {
            isChecked = item.isChecked
            // Looks up the position when tapped, not when bound, so a row whose position has
            // shifted reports its current item.
            setOnClickListener { holder.adapterPosition.let { pos -> if (pos != RecyclerView.NO_POSITION) mOnClickListener.onClick(mDisclosedItems[pos]) } }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BrokeTypeViewHolder {
        val binding = ItemBrokeTypeBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return BrokeTypeViewHolder(binding)
    }
}
