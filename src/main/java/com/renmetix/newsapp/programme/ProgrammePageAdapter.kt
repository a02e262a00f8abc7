/*
 * Supplies one ProgrammeListFragment per programme tab to a ViewPager2, and the page count follows
 * the tab list size. Each page gets its tab id and menu name from the tab model at its position.
 */
package com.renmetix.newsapp.programme

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.renmetix.newsapp.been.programme.ProgrammeTabModel
import com.renmetix.newsapp.news.ViewPager2Listener
import com.renmetix.newsapp.programme.list.ProgrammeListFragment

class ProgrammePageAdapter(val programmeTabModels: List<ProgrammeTabModel>, manager: FragmentManager, lifecycle: Lifecycle, val viewPager2Listener: ViewPager2Listener)
    : FragmentStateAdapter(manager, lifecycle) {
        override fun getItemCount(): Int {
            return programmeTabModels.size
        }

        /**
         * Each call builds a new fragment. The tab id and name go in the arguments Bundle because
         * FragmentStateAdapter may recreate pages from saved state, which keeps arguments but not
         * constructor values.
         */
        override fun createFragment(position: Int): Fragment {
            val typeid = programmeTabModels[position].typeId
            val programmeTabName = programmeTabModels[position].menuName
            val fragment: Fragment = ProgrammeListFragment()
            val data = Bundle()
            data.putInt("programmeTabId", typeid)
            data.putString("programmeTabName", programmeTabName)
            fragment.arguments = data
            return fragment
        }
}
