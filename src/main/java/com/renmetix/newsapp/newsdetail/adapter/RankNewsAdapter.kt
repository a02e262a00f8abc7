/*
 * Lists ranked items from the extend list, each showing its slug and a numbered rank badge.
 * Tapping an item opens the fragment's extend screen at that item.
 */
package com.renmetix.newsapp.newsdetail.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.renmetix.newsapp.R
import com.renmetix.newsapp.been.news.BaseNewsDetailModel
import com.renmetix.newsapp.databinding.ItemNewsContentExtendRankNewsBinding
import com.renmetix.newsapp.newsdetail.NewsDetailFragment

class RankNewsAdapter(private val extendList: ArrayList<*>, private val newsToolbarTitle: String?, private val newsDetailFragment: NewsDetailFragment): RecyclerView.Adapter<RankNewsAdapter.RankNewsViewHolder>() {

    override fun getItemCount(): Int {
        return extendList.size
    }

    override fun onBindViewHolder(holder: RankNewsViewHolder, position: Int) {
        newsDetailFragment.author
        newsDetailFragment.articleDate

        with(holder.binding) {
            // Shadows the adapter position with a 1-based rank; list lookups subtract 1 again.
            val position = position+1
            // Each element must be a BaseNewsDetailModel or the cast throws.
            tvNewsContentRankTitle.text = (extendList[position-1] as BaseNewsDetailModel).newSlug
            // Ranks 1 to 10 get their own badge, and higher ranks reuse the first one. For
            // example, position 10 gives rank 11 and the rank-one image.
            imgNewsContentRank.setImageResource(
                when(position){
                    1 -> R.drawable.ic_no1
                    2 -> R.drawable.ic_no2
                    3 -> R.drawable.ic_no3
                    4 -> R.drawable.ic_no4
                    5 -> R.drawable.ic_no5
                    6 -> R.drawable.ic_no6
                    7 -> R.drawable.ic_no7
                    8 -> R.drawable.ic_no8
                    9 -> R.drawable.ic_no9
                    10 -> R.drawable.ic_no10
                    else -> R.drawable.ic_no1
                }
            )
            holder.itemView.setOnClickListener{
                // Passes the whole list with the tapped item's 0-based index.
                newsDetailFragment.openExtendFragment(newsToolbarTitle,extendList,position-1,0)

            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RankNewsViewHolder {
       // Inflates the row without attaching it, because RecyclerView adds rows itself.
       return RankNewsViewHolder(ItemNewsContentExtendRankNewsBinding.inflate(LayoutInflater.from(parent.context),parent,false))
    }
    class RankNewsViewHolder(val binding: ItemNewsContentExtendRankNewsBinding): RecyclerView.ViewHolder(binding.root)
}
