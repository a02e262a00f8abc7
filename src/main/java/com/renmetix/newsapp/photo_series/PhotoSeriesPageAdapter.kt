/*
 * Feeds a ViewPager2 one PhotoSeriesListFragment per PicTabModel, so the page count always equals
 * the tab list size.
 */
package com.renmetix.newsapp.photo_series

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.renmetix.newsapp.been.photo.PicTabModel
import com.renmetix.newsapp.photo_series.list.PhotoSeriesListFragment

class PhotoSeriesPageAdapter(val picTabModels: List<PicTabModel>, fragmentManager: FragmentManager, lifecycle: Lifecycle ) : FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun getItemCount(): Int = picTabModels.size

    /**
     * FragmentStateAdapter calls this when a page is needed; a new fragment is built each time and
     * gets the tab's projectTypeID and name through its arguments bundle, which the system can
     * restore with the fragment.
     */
    override fun createFragment(position: Int): Fragment {
        val id = picTabModels[position].projectTypeID
        val name = picTabModels[position].name
        val listFragment = PhotoSeriesListFragment()
        val bundle = Bundle()
        bundle.putInt("category_id", id)
        bundle.putString("category_name", name)
        listFragment.arguments = bundle
        return listFragment
    }
}
