/*
 * Binds a grid carousel item: a RelativeLayout root with a NewsItemImageView and a TextView.
 * inflate inflates R.layout.item_grid_carousel. bind then looks up imgGridImage and then
 * tvGridTitle by R.id, throwing a NullPointerException that names the first missing one. The image
 * view must be present for binding to succeed, but only the title is kept in a field.
 */
package com.renmetix.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmetix.newsapp.R;
import com.renmetix.newsapp.custom.imageView.NewsItemImageView;

public final class ItemGridCarouselBinding implements ViewBinding {
    public final RelativeLayout rootView;

    public final TextView tvGridTitle;

    /**
     * Accepts the image view but assigns only rootView and tvGridTitle.
     */
    public ItemGridCarouselBinding(RelativeLayout rootView, NewsItemImageView imgGridImage,
            TextView tvGridTitle) {
        this.rootView = rootView;
        this.tvGridTitle = tvGridTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemGridCarouselBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and leaves the root detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemGridCarouselBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_grid_carousel, parent, false);
        // The attach step is separate from inflation, and parent must be non-null when
        // attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemGridCarouselBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            // This view is required even though it is not retained: a layout without this id fails
            // binding.
            id = R.id.imgGridImage;
            NewsItemImageView imgGridImage = ViewBindings.findChildViewById(rootView, id);
            if (imgGridImage == null) {
                break missingId;
            }

            id = R.id.tvGridTitle;
            TextView tvGridTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvGridTitle == null) {
                break missingId;
            }

            return new ItemGridCarouselBinding((RelativeLayout) rootView, imgGridImage,
                    tvGridTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
