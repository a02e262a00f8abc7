package com.renmetix.newsapp.databinding;

import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renmetix.newsapp.custom.imageView.NewsItemImageView;

/**
 * Holds an event row. eventDate, eventDescribe and eventTitle are all TextViews, so their
 * constructor order must match or text lands in the wrong view.
 */
public final class ItemEventListBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final Button award;

    public final TextView eventDate;

    public final TextView eventDescribe;

    public final NewsItemImageView eventImage;

    public final TextView eventTitle;

    public ItemEventListBinding(ConstraintLayout rootView, Button award, TextView eventDate,
            TextView eventDescribe, NewsItemImageView eventImage, TextView eventTitle) {
        this.rootView = rootView;
        this.award = award;
        this.eventDate = eventDate;
        this.eventDescribe = eventDescribe;
        this.eventImage = eventImage;
        this.eventTitle = eventTitle;
    }
}
