/*
 * Lists membership options as rows with a title and an icon, and opens UnlockMemberActivity for
 * the tapped option. The icon is picked by matching the model's icon string against four known
 * names, and any other value leaves the row without an icon. mContext serves both for loading
 * drawables and for starting the activity, and the click listener reads the adapter's list at tap
 * time through the holder's current position.
 */
package com.renmetix.newsapp.member.adapter

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.OnClickListener
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.renmetix.newsapp.R
import com.renmetix.newsapp.custom.adapter.BaseAdapter
import com.renmetix.newsapp.databinding.ItemMemberOptionItemBinding
import com.renmetix.newsapp.member.activity.UnlockMemberActivity
import com.renmetix.newsapp.member.model.MemberOptionModel

class FirstMemberOptionAdapter(
    val mContext: Context,
    val optionModels: ArrayList<MemberOptionModel>
): BaseAdapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int {
        return optionModels.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val optionModel = optionModels[position]

        (holder as MemberOptionItemViewHolder).binding.apply {
            title.text = optionModel.title
            // Zero means no match: for example "icon_task" maps to icon_ic_task, while an unknown
            // or null name keeps 0.
            var iconLink = 0
            when (optionModel.icon) {
                "icon_shop" -> iconLink = R.drawable.icon_ic_shop
                "icon_personal" -> iconLink = R.drawable.icon_ic_personal
                "icon_task" -> iconLink = R.drawable.icon_ic_task
                "icon_broke_rounded" -> iconLink = R.drawable.icon_broke_rounded
            }

            if (iconLink != 0) {
                icon.setImageDrawable(mContext.getDrawable(iconLink))
            } else {
                // The icon is cleared explicitly so a recycled row does not keep the icon of the
                // option it showed before.
                icon.setImageDrawable(null)
            }
        }

        // A new listener is attached on each bind, replacing the one from the row's previous item.
        holder.itemView.setOnClickListener(
            OptionClickListener(holder, this)
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return MemberOptionItemViewHolder(ItemMemberOptionItemBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    inner class MemberOptionItemViewHolder(val binding: ItemMemberOptionItemBinding): RecyclerView.ViewHolder(binding.root)
    /**
     * Being a nested rather than an inner class, it receives the adapter explicitly to reach
     * mContext and optionModels.
     */
    private class OptionClickListener(val holder:MemberOptionItemViewHolder, val adapter:FirstMemberOptionAdapter): OnClickListener {
        override fun onClick(v: View?) {
            val context = adapter.mContext

            val intent = Intent(context, UnlockMemberActivity::class.java)
            val bundle = Bundle()
            // The whole option model is put into the extras as a Parcelable under "memberOption",
            // using the holder's position at the moment of the click.
            bundle.putParcelable("memberOption", adapter.optionModels[holder.bindingAdapterPosition])
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }
}
