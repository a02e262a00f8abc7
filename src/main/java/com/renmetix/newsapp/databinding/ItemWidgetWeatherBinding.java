/*
 * Exposes two images and three text views of the item_widget_weather card under a ConstraintLayout
 * root. Inflating produces a detached tree, optionally adds it to a parent, and defers to bind,
 * which checks the five children in declaration order. If any child is missing, the method leaves
 * the labelled block with that child's ID still in id and throws a NullPointerException naming it.
 * Otherwise every field is set and final.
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

public final class ItemWidgetWeatherBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final ImageView imgWeatherIcon;

    public final ImageView imgWeatherPopIcon;

    public final TextView tvWeatherArea;

    public final TextView tvWeatherPop;

    public final TextView tvWeatherTemperature;

    /**
     * Argument order mirrors the field declaration order and bind's lookup order.
     */
    public ItemWidgetWeatherBinding(ConstraintLayout rootView,
            ImageView imgWeatherIcon, ImageView imgWeatherPopIcon,
            TextView tvWeatherArea, TextView tvWeatherPop,
            TextView tvWeatherTemperature) {
        this.rootView = rootView;
        this.imgWeatherIcon = imgWeatherIcon;
        this.imgWeatherPopIcon = imgWeatherPopIcon;
        this.tvWeatherArea = tvWeatherArea;
        this.tvWeatherPop = tvWeatherPop;
        this.tvWeatherTemperature = tvWeatherTemperature;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemWidgetWeatherBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemWidgetWeatherBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_widget_weather, parent, false);
        // Attaching after inflation keeps root as the card; passing true with a null parent throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemWidgetWeatherBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // If both images are present but tvWeatherArea is not, the third check breaks with id
        // equal to R.id.tvWeatherArea, and the later text views are never looked up.
        missingId: {
            id = R.id.imgWeatherIcon;
            // Assignment casts the generic lookup result, so a view of another type under this ID
            // throws ClassCastException rather than breaking out.
            ImageView imgWeatherIcon = ViewBindings.findChildViewById(rootView, id);
            if (imgWeatherIcon == null) {
                break missingId;
            }

            id = R.id.imgWeatherPopIcon;
            ImageView imgWeatherPopIcon = ViewBindings.findChildViewById(rootView, id);
            if (imgWeatherPopIcon == null) {
                break missingId;
            }

            id = R.id.tvWeatherArea;
            TextView tvWeatherArea = ViewBindings.findChildViewById(rootView, id);
            if (tvWeatherArea == null) {
                break missingId;
            }

            id = R.id.tvWeatherPop;
            TextView tvWeatherPop = ViewBindings.findChildViewById(rootView, id);
            if (tvWeatherPop == null) {
                break missingId;
            }

            id = R.id.tvWeatherTemperature;
            TextView tvWeatherTemperature = ViewBindings.findChildViewById(rootView, id);
            if (tvWeatherTemperature == null) {
                break missingId;
            }

            // The root cast throws ClassCastException when bind gets a view that is not a
            // ConstraintLayout.
            return new ItemWidgetWeatherBinding((ConstraintLayout) rootView, imgWeatherIcon,
                    imgWeatherPopIcon, tvWeatherArea, tvWeatherPop, tvWeatherTemperature);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
