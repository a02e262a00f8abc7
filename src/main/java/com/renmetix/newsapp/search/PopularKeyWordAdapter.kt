/*
 * Shows keyword strings as ranked rows, each with a rank icon chosen from its position, and passes
 * the tapped keyword to a SearchKeyWordAdapter.OnClickListener. The strings arrive through
 * ListAdapter.submitList, and DiffUtil compares them with DiffCallback.
 */
package com.renmetix.newsapp.search

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.renmetix.newsapp.R
import com.renmetix.newsapp.databinding.ItemSearchPopularNewsBinding

class PopularKeyWordAdapter(val onClickListener: SearchKeyWordAdapter.OnClickListener) : ListAdapter<String, PopularKeyWordAdapter.PopularKeyWordViewHolder>(DiffCallback()) {
    class PopularKeyWordViewHolder(val binding: ItemSearchPopularNewsBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Strings carry no separate id, so both checks are plain equality, and two equal keywords in
     * one list count as the same item.
     */
    class DiffCallback : DiffUtil.ItemCallback<String>() {
        override fun areItemsTheSame(oldItem: String, newItem: String): Boolean = oldItem == newItem
        override fun areContentsTheSame(oldItem: String, newItem: String): Boolean = oldItem == newItem
    }


    override fun onBindViewHolder(holder: PopularKeyWordViewHolder, position: Int) {
        val popularKeyWord = getItem(position)

        holder.binding.apply {
            tvPopularNews.text = popularKeyWord

            // The rank is the position plus one, so position 4 gets the rank-5 icon. Position 0,
            // and any position past 9, falls through to the rank-1 icon.
            val imgRes = when ((position + 1)) {
                2 -> R.drawable.icon_news_search_rank_2
                3 -> R.drawable.icon_news_search_rank_3
                4 -> R.drawable.icon_news_search_rank_4
                5 -> R.drawable.icon_news_search_rank_5
                6 -> R.drawable.icon_news_search_rank_6
                7 -> R.drawable.icon_news_search_rank_7
                8 -> R.drawable.icon_news_search_rank_8
                9 -> R.drawable.icon_news_search_rank_9
                10 -> R.drawable.icon_news_search_rank_10
                else -> R.drawable.icon_news_search_rank_1
            }

            // The listener is set on every bind, so a recycled row reports the keyword it shows
            // now.
            holder.itemView.setOnClickListener {
                onClickListener.clickListener(popularKeyWord)
            }

            imgPopularNewsRank.setImageResource(imgRes)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PopularKeyWordViewHolder = PopularKeyWordViewHolder(
        ItemSearchPopularNewsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )
}
