/*
 * Gives direct access to the icon and the two text views of the item_widget_recommend card under a
 * ConstraintLayout root. The inflate overloads create the tree without attaching it, add it to a
 * parent if asked, and pass it to bind. bind finds icon, subtitle and title in that order. Once
 * built, the holder is immutable; a missing child instead raises a NullPointerException carrying
 * its resource name.
 */
package com.renmetix.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmetix.newsapp.R;

public final class ItemWidgetRecommendBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final ImageView tvRecommendIcon;

    public final TextView tvRecommendSubtitle;

    public final TextView tvRecommendTitle;

    public ItemWidgetRecommendBinding(ConstraintLayout rootView,
            ImageView tvRecommendIcon, TextView tvRecommendSubtitle,
            TextView tvRecommendTitle) {
        this.rootView = rootView;
        this.tvRecommendIcon = tvRecommendIcon;
        this.tvRecommendSubtitle = tvRecommendSubtitle;
        this.tvRecommendTitle = tvRecommendTitle;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemWidgetRecommendBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to passing a null parent and false.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemWidgetRecommendBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_widget_recommend, parent, false);
        // True with a null parent throws NullPointerException from addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemWidgetRecommendBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Lookups stop at the first miss. With only the title absent, icon and subtitle are found,
        // id becomes R.id.tvRecommendTitle, and that is the reported name.
        missingId: {
            id = R.id.tvRecommendIcon;
            // The lookup result is cast to ImageView on assignment, so a different view type under
            // this ID throws ClassCastException.
            ImageView tvRecommendIcon = ViewBindings.findChildViewById(rootView, id);
            if (tvRecommendIcon == null) {
                break missingId;
            }

            id = R.id.tvRecommendSubtitle;
            TextView tvRecommendSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (tvRecommendSubtitle == null) {
                break missingId;
            }

            id = R.id.tvRecommendTitle;
            TextView tvRecommendTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvRecommendTitle == null) {
                break missingId;
            }

            // Requires the root to be a ConstraintLayout, or the cast throws.
            return new ItemWidgetRecommendBinding((ConstraintLayout) rootView, tvRecommendIcon,
                    tvRecommendSubtitle, tvRecommendTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
