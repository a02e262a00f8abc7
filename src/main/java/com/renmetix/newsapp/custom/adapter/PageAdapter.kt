/*
 * Supplies one NewsListFragment for each TabModel and passes that tab's id, title, type, image URL
 * and link URL as fragment arguments. The page count equals the size of the list.
 */
package com.renmetix.newsapp.custom.adapter

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.renmetix.newsapp.been.news.TabModel
import com.renmetix.newsapp.news.list.NewsListFragment

class PageAdapter(
    val tabModels: List<TabModel?>,
    activity: FragmentManager,
    lifecycle: Lifecycle
) : FragmentStateAdapter(activity, lifecycle) {
    /**
     * FragmentStateAdapter calls this method only when it needs a new fragment for a position, so
     * each call builds a fresh fragment and a fresh bundle.
     */
    override fun createFragment(position: Int): Fragment {
        // A null entry at this position throws NullPointerException here.
        val id = tabModels[position]!!.id
        val title = tabModels[position]!!.title
        val type = tabModels[position]!!.type
        val imgURL = tabModels[position]!!.imgURL
        val linkURL = tabModels[position]!!.linkURL
        val fragment = NewsListFragment()
        val bundle = Bundle()
        bundle.putString("id", id)
        bundle.putString("news_category_name", title)
        // The type is converted with toInt() and stored as an Int, while the other fields are
        // stored as strings.
        bundle.putInt("type", type.toInt())
        bundle.putString("image", imgURL)
        bundle.putString("url", linkURL)
        fragment.arguments = bundle
        return fragment
    }

    override fun getItemCount(): Int {
        return tabModels.size
    }
}
