/*
 * Binds topic albums into rows that show a title and a picture with the date hidden, and opens an
 * album when it is tapped. isAssignPage picks both the picture and the tap action. The picture
 * comes either from projectImgURL or from the first project news entry, and the tap opens either
 * WebViewActivity or IntentUtil.startUrl. The list is held by reference; setTopicListModels
 * replaces it and loadMore appends to it.
 */
package com.renmetix.newsapp.topic.Adapter;

import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renmetix.newsapp.CategoryViewHolder;
import com.renmetix.newsapp.R;
import com.renmetix.newsapp.SETNewsApplication;
import com.renmetix.newsapp.Utils.FontSizeUtil;
import com.renmetix.newsapp.Utils.IntentUtil;
import com.renmetix.newsapp.Utils.UrlUtil;
import com.renmetix.newsapp.custom.adapter.BaseAdapter;
import com.renmetix.newsapp.webview.WebViewActivity;
import com.renmetix.newsapp.topic.Model.TopicListModel;

import java.util.ArrayList;

public class TopicListAdapter extends BaseAdapter<CategoryViewHolder> {

    private ArrayList<TopicListModel> mTopicListModels;

    public TopicListAdapter(ArrayList<TopicListModel> topicListModels){
        this.mTopicListModels = topicListModels;
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_category_list, parent, false);

        return new CategoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CategoryViewHolder holder, int position) {

        TopicListModel model = mTopicListModels.get(position);

        if(model.isAssignPage()) {
            SETNewsApplication.displayPic(model.getProjectImgURL(), holder.image_live_view_item);

        }else{
            // A non-assign album needs at least one projectNews entry, because that first entry's
            // own imageFile and imageID build the picture.
            SETNewsApplication.displayPic(
                    UrlUtil.getInstance().getPicUrl(
                            model.getProjectNews().get(0).getImageFile(),  model.getProjectNews().get(0).getImageID()),
                            holder.image_live_view_item);
        }
        // Hidden on every bind; this adapter never makes the date view visible again.
        holder.text_live_view_item_date.setVisibility(View.GONE);
        holder.text_live_view_title.setText(model.getName());
        holder.text_live_view_title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, FontSizeUtil.getNewsListTitleSize());

        // The default news item is attached as the row's tag; nothing in this adapter reads it
        // back.
        holder.itemView.setTag(model.getDefaultNews());

        holder.itemView.setOnClickListener(view -> {
            if (model.isAssignPage()) {
                // The bundle gets an empty string as its first argument, alongside the album URL.
                IntentUtil.startIntent(WebViewActivity.class,
                        WebViewActivity.Companion.getWebActivityBundle("", model.getUrl()));
            } else {
                // Unlike the content list, no list of news IDs is passed along here.
                IntentUtil.startUrl(model.getUrl());
            }
        });
    }

    @Override
    public int getItemCount() {
        return mTopicListModels.size();
    }

    public void setTopicListModels(ArrayList<TopicListModel> topicListModels) {
        this.mTopicListModels = topicListModels;

        notifyDataSetChanged();
    }

    public void loadMore(ArrayList<TopicListModel> topicListModels) {

        int startIdx = mTopicListModels.size();

        mTopicListModels.addAll(topicListModels);

        // startIdx is the old size, so with 5 rows and 2 new ones, positions 5 and 6 are
        // announced.
        notifyItemRangeInserted(startIdx, topicListModels.size());
    }
}
