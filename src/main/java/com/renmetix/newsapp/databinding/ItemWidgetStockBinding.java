/*
 * Holds the icon and the four text views of the item_widget_stock card, rooted at a
 * ConstraintLayout, so callers can fill them without repeated lookups. The inflate overloads
 * create the tree detached, attach it to a parent on request, then call bind. bind finds the five
 * children in a fixed order and aborts at the first one absent. The error path turns the ID being
 * looked up into a resource name for the NullPointerException message.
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

public final class ItemWidgetStockBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final ImageView imgStockIcon;

    public final TextView tvStockDailyReturn;

    public final TextView tvStockDate;

    public final TextView tvStockTAIEX;

    public final TextView tvStockTitle;

    /**
     * Parameters follow the same order as the lookups in bind: icon, tvStockDailyReturn,
     * tvStockDate, tvStockTAIEX, tvStockTitle.
     */
    public ItemWidgetStockBinding(ConstraintLayout rootView,
            ImageView imgStockIcon, TextView tvStockDailyReturn,
            TextView tvStockDate, TextView tvStockTAIEX,
            TextView tvStockTitle) {
        this.rootView = rootView;
        this.imgStockIcon = imgStockIcon;
        this.tvStockDailyReturn = tvStockDailyReturn;
        this.tvStockDate = tvStockDate;
        this.tvStockTAIEX = tvStockTAIEX;
        this.tvStockTitle = tvStockTitle;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemWidgetStockBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemWidgetStockBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false, so the result is the card root, not the parent.
        View root = inflater.inflate(R.layout.item_widget_stock, parent, false);
        if (attachToParent) {
            // Needs a non-null parent when the flag is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemWidgetStockBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // With five lookups, a layout lacking only tvStockDate passes the first two, sets id to
        // R.id.tvStockDate on the third, breaks, and reports that name.
        missingId: {
            id = R.id.imgStockIcon;
            ImageView imgStockIcon = ViewBindings.findChildViewById(rootView, id);
            if (imgStockIcon == null) {
                break missingId;
            }

            id = R.id.tvStockDailyReturn;
            TextView tvStockDailyReturn = ViewBindings.findChildViewById(rootView, id);
            if (tvStockDailyReturn == null) {
                break missingId;
            }

            id = R.id.tvStockDate;
            TextView tvStockDate = ViewBindings.findChildViewById(rootView, id);
            if (tvStockDate == null) {
                break missingId;
            }

            id = R.id.tvStockTAIEX;
            TextView tvStockTAIEX = ViewBindings.findChildViewById(rootView, id);
            if (tvStockTAIEX == null) {
                break missingId;
            }

            id = R.id.tvStockTitle;
            TextView tvStockTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvStockTitle == null) {
                break missingId;
            }

            // Reached only when all five children were found, so no field is ever null.
            return new ItemWidgetStockBinding((ConstraintLayout) rootView, imgStockIcon,
                    tvStockDailyReturn, tvStockDate, tvStockTAIEX, tvStockTitle);
        }
        // Runs only after a break, with id still set to the failed lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
