/*
 * A FragmentStatePagerAdapter over a list supplied by the caller, whose items are cast to Fragment
 * when the pager asks for a page.
 */
package com.renmetix.newsapp.Custom;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class PageFragmentAdapter<T> extends FragmentStatePagerAdapter {
    private List<T> mFragmentList;

    public PageFragmentAdapter(FragmentManager fm, List<T> list) {
        // Only the current page's fragment is resumed; the others stop at STARTED.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.mFragmentList = list;
    }

    @Override
    public Fragment getItem(int position) {
        // getCount is the list size, so the pager asks only for positions below it and the modulo
        // returns the same index.
        return (Fragment) mFragmentList.get(position % mFragmentList.size());
    }


    @Override
    public int getCount() {
        return mFragmentList.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes notifyDataSetChanged recreate every page from the list.
        return PagerAdapter.POSITION_NONE;
    }
}
