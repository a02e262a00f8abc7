package com.renmetix.newsapp.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds a root ConstraintLayout, two ImageViews and three TextViews. Arguments of the same type
 * follow field order, so a swapped pair would compile unnoticed.
 */
public final class ItemWidgetWeatherBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final ImageView imgWeatherIcon;

    public final ImageView imgWeatherPopIcon;

    public final TextView tvWeatherArea;

    public final TextView tvWeatherPop;

    public final TextView tvWeatherTemperature;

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
}
