/*
 * Holds typed references to a banner item layout made of a ConstraintLayout root, a TabLayout and
 * a ViewPager2, so callers reach those views without repeated lookups. Every creation path
 * inflates the same numeric layout value. It then resolves both children by numeric id in a fixed
 * order, tab first and pager second. When either lookup comes back null, the id being sought is
 * turned into its resource name and thrown inside a NullPointerException, so a binding is never
 * built with a missing view.
 */
package com.renmetix.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public final class ItemBannerPageBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final TabLayout tlNewsListBanner;

    public final ViewPager2 vpBannerPage;

    public ItemBannerPageBinding(ConstraintLayout rootView, TabLayout tlNewsListBanner,
            ViewPager2 vpBannerPage) {
        this.rootView = rootView;
        this.tlNewsListBanner = tlNewsListBanner;
        this.vpBannerPage = vpBannerPage;
    }

    /**
     * This two-argument variant never attaches the root to parent; parent is passed only so the
     * inflater can build layout params for the root. Its lookups repeat those of bind inline
     * rather than delegating to it.
     */
    public static ItemBannerPageBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(2131558528, parent, false);
        // The layout root must be a ConstraintLayout, or this cast throws ClassCastException
        // before any child lookup runs.
        ConstraintLayout rootView = (ConstraintLayout)root;
        // id tracks the view currently sought, so the error below names the one that was missing.
        // For example, if the tab is found but the pager is not, id has been moved to the pager's
        // value before the throw.
        int id = 2131362939;
        TabLayout tblayout = ViewBindings.findChildViewById(root, 2131362939);
        if (tblayout != null) {
            id = 2131363128;
            ViewPager2 vpBannerPage = ViewBindings.findChildViewById(root, 2131363128);
            if (vpBannerPage != null) {
                return new ItemBannerPageBinding(rootView, tblayout, vpBannerPage);
            }
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBannerPageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBannerPageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated with attachToRoot false and added by hand, so bind always
        // receives the layout's own root rather than the parent. A true attachToParent therefore
        // needs a non-null parent.
        View root = inflater.inflate(2131558528, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBannerPageBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            id = 2131362939;
            TabLayout tlNewsListBanner = ViewBindings.findChildViewById(rootView, id);
            if (tlNewsListBanner == null) {
                break missingId;
            }

            id = 2131363128;
            ViewPager2 vpBannerPage = ViewBindings.findChildViewById(rootView, id);
            if (vpBannerPage == null) {
                break missingId;
            }

            return new ItemBannerPageBinding((ConstraintLayout) rootView, tlNewsListBanner,
                    vpBannerPage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
