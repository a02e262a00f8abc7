/*
 * Holder for content rows in the tutorial list. It exposes the icon, name and tag icon views that
 * AiLabTutorialsAdapter fills on each bind, and ButterKnife.bind in the constructor looks them up
 * once for each inflated row.
 */
package com.renmetix.newsapp.recommendPushList.tutorials;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renmetix.newsapp.R;

class AiLabTutorialsViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tutorials_icon)
    public ImageView tutorials_icon;
    @BindView(R.id.tutorials_name)
    public TextView tutorials_name;
    @BindView(R.id.tutorials_tag_icon)
    public ImageView tutorials_tag_icon;

    public AiLabTutorialsViewHolder(@NonNull View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

}
