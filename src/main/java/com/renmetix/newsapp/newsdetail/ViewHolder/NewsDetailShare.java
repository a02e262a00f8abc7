/*
 * Field-less holder type whose only constructor is protected and takes no view.
 */
package com.renmetix.newsapp.newsDetail.ViewHolder;

import androidx.recyclerview.widget.RecyclerView;

public class NewsDetailShare extends RecyclerView.ViewHolder {
    protected NewsDetailShare() {
        super(null);
    }
}
