/*
 * Binds a list of topic news items into rows showing a title, a date string, a picture and a video
 * hint, and opens the tapped item. The caller's list is kept by reference. setTopicContentModels
 * swaps in a new list with a full refresh, while loadMore appends to the current list and
 * announces only the new range. A tap records an analytics event, then passes the item's URL and
 * the news IDs of every loaded row to IntentUtil.
 */
package com.renmetix.newsapp.topic.Adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renmetix.newsapp.CategoryViewHolder;
import com.renmetix.newsapp.GATrack;
import com.renmetix.newsapp.R;
import com.renmetix.newsapp.SETNewsApplication;
import com.renmetix.newsapp.Utils.FontSizeUtil;
import com.renmetix.newsapp.Utils.IntentUtil;
import com.renmetix.newsapp.Utils.UrlUtil;
import com.renmetix.newsapp.custom.adapter.BaseAdapter;
import com.renmetix.newsapp.topic.Model.TopicContentModel;

import java.util.ArrayList;

public class TopicContentAdapter extends BaseAdapter<CategoryViewHolder> {

    private ArrayList<TopicContentModel> mTopicContentModels;
    private Context mContext;

    public TopicContentAdapter(Context context, ArrayList<TopicContentModel> data) {
        // Only the application context is kept, and click handlers use it for tracking, so no
        // activity instance is held through this field.
        mContext = context.getApplicationContext();
        mTopicContentModels = data;
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_category_list, parent, false);

        return new CategoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CategoryViewHolder holder, final int position) {

        final TopicContentModel model = mTopicContentModels.get(position);
        holder.text_live_view_title.setText(model.getShortSlug());
        // Font sizes are read on every bind, so a row picks up the current size setting whenever
        // it is rebound.
        holder.text_live_view_title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, FontSizeUtil.getNewsListTitleSize());

        holder.text_live_view_item_date.setTextSize(TypedValue.COMPLEX_UNIT_DIP, FontSizeUtil.getNewsListSubTitleSize());

        holder.text_live_view_item_date.setText(model.getOnlineTime());

        // The picture URL comes from the nested image object's file and ID, not from the model's
        // own imageFile and imageID fields.
        SETNewsApplication.displayPic(UrlUtil.getInstance().getPicUrl(model.getImage().getImageFile(), model.getImage().getImageID())
                , holder.image_live_view_item);

        holder.play_hint.setVisibility(model.isHasVideo() ? View.VISIBLE : View.GONE);

        holder.itemView.setOnClickListener(view -> {

            GATrack.getInstance(mContext).trackEvent("專題", "專題_內頁", model.getShortSlug(), model.getUrl());
            // The ID list is built at tap time, so it includes items appended by loadMore after
            // this row was bound.
            IntentUtil.startUrl(model.getUrl(), getNewsIDs());
        });
    }

    @Override
    public int getItemCount() {
        return mTopicContentModels.size();
    }

    public void setTopicContentModels(ArrayList<TopicContentModel> topicContentModels) {
        this.mTopicContentModels = topicContentModels;
        notifyDataSetChanged();
    }

    public void loadMore(ArrayList<TopicContentModel> topicContentModel) {

        int startIdx = mTopicContentModels.size();

        mTopicContentModels.addAll(topicContentModel);

        // The list is grown before notifying so the announced positions already exist. Example:
        // with 10 rows and 3 appended, startIdx is 10 and positions 10 to 12 are announced; an
        // empty batch announces nothing.
        notifyItemRangeInserted(startIdx, topicContentModel.size());
    }

    private ArrayList<Integer> getNewsIDs() {

        ArrayList<Integer> list = new ArrayList<>();


        // One ID per loaded row, in adapter order, with duplicates kept.
        for (TopicContentModel model : mTopicContentModels) {

            list.add(model.getNewsID());
        }

        return list;
    }
}
