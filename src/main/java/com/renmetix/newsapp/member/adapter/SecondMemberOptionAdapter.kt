/*
 * Creates member option item views from ItemMemberOptionItemBinding on top of the project's
 * BaseAdapter.
 */
package com.renmetix.newsapp.member.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.renmetix.newsapp.custom.adapter.BaseAdapter
import com.renmetix.newsapp.databinding.ItemMemberOptionItemBinding

class SecondMemberOptionAdapter : BaseAdapter<RecyclerView.ViewHolder>() {

    /**
     * Holds only the root view; the binding object is not kept, so child views must be reached
     * through itemView.
     */
    inner class MemberOptionItemViewHolder(view: View) : ViewHolder(view)

    /**
     * Inflates a fresh binding for each holder the RecyclerView asks for and returns a holder that
     * wraps its root.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val memberOptionItemBinding: ItemMemberOptionItemBinding =
            ItemMemberOptionItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent
            )
        return MemberOptionItemViewHolder(memberOptionItemBinding.root)
    }

    override fun getItemCount(): Int {
        TODO("Not yet implemented")
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        TODO("Not yet implemented")
    }
}
