/*
 * Shows a mixed list by each entry's type code: a type-6 entry gets a title row with a fixed
 * string, every other type a gift row filled from the entry's EventGiftInfo. mData is read
 * directly for the count, the type and each bind.
 */
package com.renmetix.newsapp.event.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.renmetix.newsapp.R
import com.renmetix.newsapp.base.BaseFormatTypeModel
import com.renmetix.newsapp.been.event.EventGiftInfo
import com.renmetix.newsapp.custom.adapter.BaseAdapter
import com.renmetix.newsapp.databinding.ItemEventGiftBinding
import com.renmetix.newsapp.databinding.ItemEventGiftTitleBinding
import com.renmetix.newsapp.utils.displayPic

/**
 * The event page's prize list: EventPresenterCompl fills the event's giftList with one type-6 title
 * row followed by a type-7 row per EventGiftInfo. The rows look like the reply form's gift rows.
 */
class EventRewardAdapter : BaseAdapter<RecyclerView.ViewHolder>() {

    var mData: ArrayList<BaseFormatTypeModel> = arrayListOf()

    inner class GiftTitleViewHolder(val binding: ItemEventGiftTitleBinding) : RecyclerView.ViewHolder(binding.root)

    inner class GiftViewHolder(val binding: ItemEventGiftBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int = mData.size

    /**
     * The entry's own type is the view type, so onCreateViewHolder sees the same code.
     */
    override fun getItemViewType(position: Int): Int = mData[position].type

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Only 6 selects the title; any other code, even an unknown one, builds a gift row.
        return if (viewType == GIFT_TITLE_MODE) {
            GiftTitleViewHolder(ItemEventGiftTitleBinding.inflate(inflater, parent, false))
        } else {
            GiftViewHolder(ItemEventGiftBinding.inflate(inflater, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Holders are matched by class, so the branch follows the holder made in
        // onCreateViewHolder, not the type code stored at this position.
        when (holder) {
            is GiftTitleViewHolder ->
                holder.binding.giftTitle.text = holder.itemView.context.getString(R.string.bonus_information)
            is GiftViewHolder -> {
                // An entry whose item is not an EventGiftInfo returns before any text or picture
                // is set.
                val gift = mData[position].item as? EventGiftInfo ?: return
                holder.binding.title.text = gift.awardNa
                holder.binding.describe.text = gift.awardDesc
                displayPic(holder.binding.giftPic, gift.awardImg)
            }
        }
    }

    companion object {
        private const val GIFT_TITLE_MODE = 6
    }
}
