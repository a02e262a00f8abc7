package com.renmetix.newsapp.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * Holds a carousel block: icon, title, and a TabLayout paired with a ViewPager2. The root is a
 * LinearLayout, and no factory method is declared.
 */
public final class ItemContentCarouselPageBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final ImageView imgContentCarouselPageIcon;

    public final TabLayout tlContentCarouselPageTab;

    public final TextView tvNewsContentCarouselPageTitle;

    public final ViewPager2 vpContentCarouselPage;

    public ItemContentCarouselPageBinding(LinearLayout rootView, ImageView imgContentCarouselPageIcon,
            TabLayout tlContentCarouselPageTab, TextView tvNewsContentCarouselPageTitle,
            ViewPager2 vpContentCarouselPage) {
        this.rootView = rootView;
        this.imgContentCarouselPageIcon = imgContentCarouselPageIcon;
        this.tlContentCarouselPageTab = tlContentCarouselPageTab;
        this.tvNewsContentCarouselPageTitle = tvNewsContentCarouselPageTitle;
        this.vpContentCarouselPage = vpContentCarouselPage;
    }
}
