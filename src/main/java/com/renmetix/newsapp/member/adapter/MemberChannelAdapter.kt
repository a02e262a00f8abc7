/*
 * Shows MemberActive titles as channel rows and sends each row tap to HomeActivityClickListener,
 * together with the holder and this adapter.
 */
package com.renmetix.newsapp.member.adapter

import com.renmetix.newsapp.home.HomeActivityClickListener
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.renmetix.newsapp.been.memberActive.MemberActive
import com.renmetix.newsapp.databinding.ItemMemberChannelBinding

class MemberChannelAdapter(val data: ArrayList<*>) :
    RecyclerView.Adapter<MemberChannelAdapter.MemberChannelViewHolder>() {

    inner class MemberChannelViewHolder(val channelViewBinding: ItemMemberChannelBinding) :
        RecyclerView.ViewHolder(channelViewBinding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MemberChannelViewHolder {
        val binding =
            ItemMemberChannelBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MemberChannelViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: MemberChannelViewHolder, position: Int) {
        // Elements of data must be MemberActive, or this cast throws during binding.
        val memberActive: MemberActive = data[position] as MemberActive
        holder.channelViewBinding.memberChannelTitle.text = memberActive.title
        // A new listener is built on every bind with the fixed value 14, so a recycled row carries
        // its current holder rather than one from an earlier position.
        holder.itemView.setOnClickListener(HomeActivityClickListener(14, holder, this))
    }

}
