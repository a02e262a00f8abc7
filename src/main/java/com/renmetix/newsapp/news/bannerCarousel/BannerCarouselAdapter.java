/*
 * Supplies one banner fragment per pager page and pads a list of more than one item with a copy of
 * the last item in front and a copy of the first item at the end, giving a circular layout with
 * edge pages for wrap-around. The constructor stores the ViewPager and TabLayout into fields that
 * CircleAdapter provides. The model list is read on every call and is not copied.
 */
package com.renmetix.newsapp.news.bannerCarousel;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.renmetix.newsapp.custom.adapter.CircleAdapter;
import com.renmetix.newsapp.been.overAllInfo.OverAllInfoModel;

import java.util.ArrayList;

public class BannerCarouselAdapter extends CircleAdapter {

    private ArrayList<OverAllInfoModel> mOverAllInfoModels;

    public BannerCarouselAdapter(FragmentManager fm, ArrayList<OverAllInfoModel> overAllInfoModels, ViewPager viewPager, TabLayout tabLayout) {
        super(fm);
        this.mOverAllInfoModels = overAllInfoModels;
        this.mViewPager = viewPager;
        this.mTabLayout = tabLayout;
    }

    @Override
    public Fragment getItem(int position) {
        // Worked example with three items, where the count is 5: position 0 shows item 2 (the copy
        // of the last item), positions 1 to 3 show items 0 to 2, and position 4 falls to the else
        // branch and shows item 0. With a single item the count is 1, so only position 0 is used,
        // and it shows that one item.
        if (position == 0) {
            return BannerCarouselItemFragment.newInstance(mOverAllInfoModels.get(mOverAllInfoModels.size() - 1));
        } else if (position > 0 && position <= mOverAllInfoModels.size()) {
            return BannerCarouselItemFragment.newInstance(mOverAllInfoModels.get(position - 1));
        } else {
            return BannerCarouselItemFragment.newInstance(mOverAllInfoModels.get(0));
        }
    }

    @Override
    public int getCount() {
        // Only lists of two or more items get the two extra edge pages. An empty list gives 0
        // pages, so getItem is never asked for a page.
        if (mOverAllInfoModels.size() > 1)
            return mOverAllInfoModels.size() + 2;
        else
            return mOverAllInfoModels.size();
    }
}
