/*
 * Shows tag groups as a vertical list, followed by one empty footer row. Each group row holds the
 * group name and a nested grid of that group's tags. For each group row, binding builds a
 * 12-column grid whose cell widths follow tag name length. It hands the group's tags to a new
 * AllTagItemAdapter, which handles selection. The item count is one more than the group count and
 * the view type equals the position, so creation and binding both find the footer by comparing
 * against the last position.
 */
package com.renmetix.newsapp.recommendPushList.hottag.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renmetix.newsapp.R;
import com.renmetix.newsapp.recommendPushList.hottag.model.AllTagModel;
import com.renmetix.newsapp.recommendPushList.hottag.model.EmptyViewHolder;
import com.renmetix.newsapp.recommendPushList.hottag.model.TagModel;
import com.renmetix.newsapp.recommendPushList.hottag.viewholder.AllTagViewHolder;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class AllTagAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private ArrayList<AllTagModel> mTagModels = new ArrayList<>();

    public AllTagAdapter(Context context, ArrayList<AllTagModel> tags) {
        mTagModels = tags;
        mContext = new WeakReference<Context>(context).get();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        RecyclerView.ViewHolder holder;
        // The last position is an empty footer view
        if (viewType != getItemCount() - 1) {
            View relatedNews = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_all_tag, viewGroup, false);
            holder = new AllTagViewHolder(relatedNews);
        } else {
            View view = inflater.inflate(R.layout.item_empty_view, viewGroup, false);
            holder = new EmptyViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        if (i != getItemCount() - 1) {
            final AllTagViewHolder holder = (AllTagViewHolder) viewHolder;
            holder.group.setText(mTagModels.get(i).getGroup_name());
            // A new grid manager is built on each bind, and its 12 spans are the row width that
            // each tag's span size is measured against.
            GridLayoutManager layoutManager = new GridLayoutManager(mContext, 12);
            layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Span width follows the tag name length
                    int length = mTagModels.get(i).getGroup_tags().get(position).getName().length();
                    // Names shorter than 3 characters get two extra spans and others get one,
                    // capped at the full width: a 2-letter name takes 4 of 12 spans, a 7-letter
                    // name takes 8, and a 15-letter name takes 12.
                    if (length < 3) {
                       length = length + 2;
                    } else {
                       length = length + 1;
                    }
                    return Math.min(length, 12);
                }
            });
            holder.tag_list.setLayoutManager(layoutManager);
            holder.tag_list.setAdapter(new AllTagItemAdapter(mContext, mTagModels.get(i).getGroup_tags()));
        }

    }

    @Override
    public int getItemCount() {
        return mTagModels.size()+1;
    }

    /**
     * Returning the position gives every row its own view type, so onCreateViewHolder can tell the
     * footer from a group row by the type alone.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

}
