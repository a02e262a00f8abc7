/*
 * Binds a content carousel page laid out in a LinearLayout root with an icon ImageView, a
 * TabLayout, a title TextView and a ViewPager2. inflate builds the tree from
 * R.layout.item_content_carousel_page and hands it to bind. bind resolves the four children by
 * their R.id constants in that order. The first view not found stops binding with a
 * NullPointerException that names it, so a returned binding always holds all four views. Nothing
 * here links the tab layout to the pager.
 */
package com.renmetix.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.renmetix.newsapp.R;

public final class ItemContentCarouselPageBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final ImageView imgContentCarouselPageIcon;

    public final TabLayout tlContentCarouselPageTab;

    public final TextView tvNewsContentCarouselPageTitle;

    public final ViewPager2 vpContentCarouselPage;

    /**
     * The arguments follow the field order, and bind passes them in the same sequence.
     */
    public ItemContentCarouselPageBinding(LinearLayout rootView, ImageView imgContentCarouselPageIcon,
            TabLayout tlContentCarouselPageTab, TextView tvNewsContentCarouselPageTitle,
            ViewPager2 vpContentCarouselPage) {
        this.rootView = rootView;
        this.imgContentCarouselPageIcon = imgContentCarouselPageIcon;
        this.tlContentCarouselPageTab = tlContentCarouselPageTab;
        this.tvNewsContentCarouselPageTitle = tvNewsContentCarouselPageTitle;
        this.vpContentCarouselPage = vpContentCarouselPage;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemContentCarouselPageBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root gets no parent layout params and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemContentCarouselPageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_content_carousel_page, parent, false);
        // Attaching happens here rather than inside inflate, which keeps the returned root the
        // layout's own view. A true attachToParent needs a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemContentCarouselPageBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Each lookup sets id first. If the icon and tab exist but the title does not, id holds
        // R.id.tvNewsContentCarouselPageTitle when the block breaks, and that name goes into the
        // message.
        missingId: {
            id = R.id.imgContentCarouselPageIcon;
            ImageView imgContentCarouselPageIcon = ViewBindings.findChildViewById(rootView, id);
            if (imgContentCarouselPageIcon == null) {
                break missingId;
            }

            id = R.id.tlContentCarouselPageTab;
            TabLayout tlContentCarouselPageTab = ViewBindings.findChildViewById(rootView, id);
            if (tlContentCarouselPageTab == null) {
                break missingId;
            }

            id = R.id.tvNewsContentCarouselPageTitle;
            TextView tvNewsContentCarouselPageTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvNewsContentCarouselPageTitle == null) {
                break missingId;
            }

            id = R.id.vpContentCarouselPage;
            ViewPager2 vpContentCarouselPage = ViewBindings.findChildViewById(rootView, id);
            if (vpContentCarouselPage == null) {
                break missingId;
            }

            // This point is reached only after all four lookups succeed. The cast fails if the
            // root is not a LinearLayout.
            return new ItemContentCarouselPageBinding((LinearLayout) rootView,
                    imgContentCarouselPageIcon, tlContentCarouselPageTab,
                    tvNewsContentCarouselPageTitle, vpContentCarouselPage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
