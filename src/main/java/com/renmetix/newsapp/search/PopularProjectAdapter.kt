/*
 * Lists popular projects with a fixed RecyclerView.Adapter: each row shows a placeholder image and
 * the project name, and a tap opens the project's url. The list is typed as Any, so each element
 * must be a SearchPopularProjectModel or binding throws ClassCastException.
 */
package com.renmetix.newsapp.search

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.renmetix.newsapp.R
import com.renmetix.newsapp.been.search.SearchPopularProjectModel
import com.renmetix.newsapp.databinding.ItemSearchPopularProjectBinding
import com.renmetix.newsapp.utils.IntentUtil

class PopularProjectAdapter(val popularProjectList: ArrayList<Any>) : RecyclerView.Adapter<PopularProjectAdapter.PopularProjectViewHolder>() {
    class PopularProjectViewHolder(val binding: ItemSearchPopularProjectBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * The count reads the list's current size, but nothing here tells RecyclerView when that list
     * changes.
     */
    override fun getItemCount(): Int = popularProjectList.size

    override fun onBindViewHolder(holder: PopularProjectViewHolder, position: Int) {
        val popularProject = popularProjectList[position] as SearchPopularProjectModel
        holder.binding.apply {
            // Every bind sets the same default image, so a recycled row never keeps an earlier
            // picture.
            imgPopularProject.setImageResource(R.drawable.default_image)
            tvPopularProjectTitle.text = popularProject.name

            // An assigned page opens its url in the browser, any other project through startUrl.
            holder.itemView.setOnClickListener {
                if (popularProject.isAssignPage) {
                    IntentUtil().intentToChrome(null, "", popularProject.url)
                } else {
                    IntentUtil().startUrl(popularProject.url)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PopularProjectViewHolder = PopularProjectViewHolder(
        ItemSearchPopularProjectBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )
}
