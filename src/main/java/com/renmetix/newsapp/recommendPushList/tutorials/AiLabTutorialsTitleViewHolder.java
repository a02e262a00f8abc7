/*
 * Holder for title rows in the tutorial list; its constructor binds the title text view from the
 * row view so that the adapter can set its text.
 */
package com.renmetix.newsapp.recommendPushList.tutorials;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renmetix.newsapp.R;

public class AiLabTutorialsTitleViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.title)
    public TextView title;

    public AiLabTutorialsTitleViewHolder(@NonNull View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

}
