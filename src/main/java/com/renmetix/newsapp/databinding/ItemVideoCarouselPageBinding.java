/*
 * Holds the icon, arrow, more text and SafeRecyclerView of the item_video_carousel_page block, all
 * under a LinearLayout root. The inflate overloads create the tree detached, add it to a parent
 * only on request, then defer to bind. bind finds the four children in declaration order. Every
 * field is final and non-null once construction succeeds; otherwise a NullPointerException names
 * the first child that could not be found.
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

import com.renmetix.newsapp.R;
import com.renmetix.newsapp.custom.SafeRecyclerView;

public final class ItemVideoCarouselPageBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final ImageView imgVideoPageIcon;

    public final ImageView imgVideoRightArrow;

    public final TextView tvVideoPageMore;

    public final SafeRecyclerView vpVideoPage;

    public ItemVideoCarouselPageBinding(LinearLayout rootView,
            ImageView imgVideoPageIcon, ImageView imgVideoRightArrow,
            TextView tvVideoPageMore, SafeRecyclerView vpVideoPage) {
        this.rootView = rootView;
        this.imgVideoPageIcon = imgVideoPageIcon;
        this.imgVideoRightArrow = imgVideoRightArrow;
        this.tvVideoPageMore = tvVideoPageMore;
        this.vpVideoPage = vpVideoPage;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemVideoCarouselPageBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for an inflate with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemVideoCarouselPageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The detached inflate keeps the returned root as the LinearLayout even when a parent is
        // supplied.
        View root = inflater.inflate(R.layout.item_video_carousel_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemVideoCarouselPageBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Order is icon, arrow, more text, list. For a layout missing only vpVideoPage, three
        // lookups succeed, id ends as R.id.vpVideoPage, and that name is reported.
        missingId: {
            id = R.id.imgVideoPageIcon;
            ImageView imgVideoPageIcon = ViewBindings.findChildViewById(rootView, id);
            if (imgVideoPageIcon == null) {
                break missingId;
            }

            id = R.id.imgVideoRightArrow;
            ImageView imgVideoRightArrow = ViewBindings.findChildViewById(rootView, id);
            if (imgVideoRightArrow == null) {
                break missingId;
            }

            id = R.id.tvVideoPageMore;
            TextView tvVideoPageMore = ViewBindings.findChildViewById(rootView, id);
            if (tvVideoPageMore == null) {
                break missingId;
            }

            id = R.id.vpVideoPage;
            // The generic lookup result is cast to SafeRecyclerView on assignment, so a view of
            // another class under this ID throws ClassCastException rather than returning null.
            SafeRecyclerView vpVideoPage = ViewBindings.findChildViewById(rootView, id);
            if (vpVideoPage == null) {
                break missingId;
            }

            // Fails with ClassCastException if the bound root is not a LinearLayout.
            return new ItemVideoCarouselPageBinding((LinearLayout) rootView, imgVideoPageIcon,
                    imgVideoRightArrow, tvVideoPageMore, vpVideoPage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
