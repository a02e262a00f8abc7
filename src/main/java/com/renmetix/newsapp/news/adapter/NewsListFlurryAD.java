/*
 * Bare holder that keeps only its row view and binds no child views; its constructor is protected.
 */
package com.renmetix.newsapp.news.Adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class NewsListFlurryAD extends RecyclerView.ViewHolder {

    protected NewsListFlurryAD(View itemView) {
        super(itemView);
    }
}
