/*
 * Shows a mixed list of award rows, where each element of mData is read as a BaseFormatTypeModel
 * whose type picks both the row layout and how it is filled. onCreateViewHolder maps type 1 to a
 * gift title, 2 to a date, 3 to a winner, 5 to a policy text, and any other value to a divider.
 * onBindViewHolder repeats the same type checks, so the holder it casts matches the one created
 * for that type. mData must be assigned before the RecyclerView asks for the item count.
 */
package com.renmetix.newsapp.event.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.renmetix.newsapp.R
import com.renmetix.newsapp.base.BaseFormatTypeModel
import com.renmetix.newsapp.been.award.AwardWinnerModel
import com.renmetix.newsapp.custom.adapter.BaseAdapter
import com.renmetix.newsapp.databinding.ItemAwardDateBinding
import com.renmetix.newsapp.databinding.ItemAwardGiftTitleBinding
import com.renmetix.newsapp.databinding.ItemAwardWinnerBinding
import com.renmetix.newsapp.databinding.ItemEventPolicyBinding

class AwardAdapter : BaseAdapter<RecyclerView.ViewHolder>() {

    /**
     * Used only to look up the date format string; while it is null, date rows get null text.
     */
    var mContext:Context? = null
    /**
     * Must be set before the adapter is attached, or getItemCount throws because the lateinit
     * property is uninitialized.
     */
    lateinit var mData:ArrayList<Any>

    inner class AwardGiftTitleViewHolder(val titleViewBinding: ItemAwardGiftTitleBinding) : RecyclerView.ViewHolder(titleViewBinding.root)
    inner class AwardWinnerViewHolder(val winnerViewBinding: ItemAwardWinnerBinding) : RecyclerView.ViewHolder(winnerViewBinding.root)
    inner class AwardDivideViewHolder(dvideView: View) : RecyclerView.ViewHolder(dvideView)
    inner class AwardDateViewHolder(val dateViewBinding: ItemAwardDateBinding) : RecyclerView.ViewHolder(dateViewBinding.root)
    inner class EventReplyPolicyViewHolder(val eventReplyPolicyViewBinding: ItemEventPolicyBinding) : RecyclerView.ViewHolder(eventReplyPolicyViewBinding.root)

    override fun getItemCount(): Int {
        return mData.size
    }

    override fun getItemViewType(position: Int): Int {
        // Every element must be a BaseFormatTypeModel, or the cast throws ClassCastException.
        return (mData[position] as BaseFormatTypeModel).type
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val baseFormatTypeModel = (mData.get(position) as BaseFormatTypeModel)
        val viewHolderType = baseFormatTypeModel.type
        // The type checks here must match onCreateViewHolder, since each branch casts the holder
        // to the class created for that type. Divider types, such as 4, need no binding and fall
        // through.
        if (viewHolderType == 1) {
            val awardGiftTitleViewHolder = holder as AwardGiftTitleViewHolder
            awardGiftTitleViewHolder.titleViewBinding.giftName.text = baseFormatTypeModel.item.toString()
        } else if (viewHolderType == 2) {
            val awardGiftDateViewHolder = holder as AwardDateViewHolder
            val myText = mContext?.getString(R.string.EAO106)
            // The item is passed as the argument to the resource's format pattern.
            val dateSpannable = myText?.let { String.format(it, baseFormatTypeModel.item) }
            awardGiftDateViewHolder.dateViewBinding.awardDate.text = dateSpannable
        } else if (viewHolderType == 3) {
            val awardGiftWinnerViewHolder = holder as AwardWinnerViewHolder
            // For type 3, item must be an AwardWinnerModel, or this cast throws.
            val winnerModel = baseFormatTypeModel.item as AwardWinnerModel
            val viewBinding = awardGiftWinnerViewHolder.winnerViewBinding
            viewBinding.winnerName.text = winnerModel.username
            viewBinding.winnerPhone.text = winnerModel.cellPhone
            viewBinding.winnerEmail.text = winnerModel.eMail
        } else if (viewHolderType == 5) {
            val eventReplyPolicyViewHolder = holder as EventReplyPolicyViewHolder
            eventReplyPolicyViewHolder.eventReplyPolicyViewBinding.policy.text = baseFormatTypeModel.item.toString()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        if (viewType == 1) {
            val awardGiftTitleViewHolder = LayoutInflater.from(parent.context).inflate(R.layout.item_award_gift_title, parent, false)
            val titleViewBinding = ItemAwardGiftTitleBinding.bind(awardGiftTitleViewHolder)
            return AwardGiftTitleViewHolder(titleViewBinding)
        } else if (viewType == 2) {
            val awardGiftDateViewHolder = LayoutInflater.from(parent.context).inflate(R.layout.item_award_date, parent, false)
            val dateViewBinding = ItemAwardDateBinding.bind(awardGiftDateViewHolder)
            return AwardDateViewHolder(dateViewBinding)
        } else if (viewType == 3) {
            val awardGiftWinnerViewHolder = LayoutInflater.from(parent.context).inflate(R.layout.item_award_winner, parent, false)
            val winnerViewBinding = ItemAwardWinnerBinding.bind(awardGiftWinnerViewHolder)
            return AwardWinnerViewHolder(winnerViewBinding)
        } else if (viewType == 5) {
            val eventReplyPolicyViewHolder = LayoutInflater.from(parent.context).inflate(R.layout.item_event_policy, parent, false)
            val eventReplyPolicyViewBinding = ItemEventPolicyBinding.bind(eventReplyPolicyViewHolder)
            return EventReplyPolicyViewHolder(eventReplyPolicyViewBinding)
        } else {
            val awardGiftDivideViewHolder = LayoutInflater.from(parent.context).inflate(R.layout.item_award_divide, parent, false)
            return AwardDivideViewHolder(awardGiftDivideViewHolder)
        }
    }

}
