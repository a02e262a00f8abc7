/*
 * Binds a list of MemberActive entries into member plan cards, each with a title at the current
 * news-list title size and an image loaded by displayPic. onBindViewHolder fills the card for a
 * position, and a tap on its layout hands the holder and the title to the caller's OnClickListener
 * lambda.
 */
package com.renmetix.newsapp.member.adapter

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.renmetix.newsapp.been.memberActive.MemberActive
import com.renmetix.newsapp.databinding.ItemMemberCenterPlanBinding
import com.renmetix.newsapp.utils.FontSizeUtil
import com.renmetix.newsapp.utils.displayPic

class MemberCenterPlanAdapter(val data: ArrayList<*>, val onClickListener: OnClickListener) :
    RecyclerView.Adapter<MemberCenterPlanAdapter.BannerViewPagerAdapter>() {

    inner class BannerViewPagerAdapter(
        val binding: ItemMemberCenterPlanBinding
    ) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerViewPagerAdapter {
        val binding =
            ItemMemberCenterPlanBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BannerViewPagerAdapter(binding)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: BannerViewPagerAdapter, position: Int) {
        // Every element of data must be a MemberActive; any other element makes this cast throw
        // when its row binds.
        val memberActive: MemberActive = data[position] as MemberActive
        // The size is set again on each bind, so a recycled card takes the size FontSizeUtil
        // currently returns.
        holder.binding.memberTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, FontSizeUtil.FontSize.getNewsListTitleSize())
        holder.binding.memberTitle.text = memberActive.title
        holder.binding.memberLayout.setOnClickListener {
            onClickListener.clickListener(holder, memberActive.title)
        }

        val url = memberActive.imgURL
        displayPic(holder.binding.memberImg, url)
    }

    /**
     * Wraps the caller's lambda so the adapter can pass on the tapped holder and title.
     */
    class OnClickListener(val clickListener: (RecyclerView.ViewHolder, String) -> Unit)

}
