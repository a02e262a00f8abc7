/*
 * Lists one group's tags and lets the user toggle each tag in or out of the chosen set saved in
 * the "hot_tag" preferences as a map from tag id to tag name. A view's selected state mirrors
 * whether its tag id is in that map, and each tap updates the map and saves it at once.
 */
package com.renmetix.newsapp.recommendPushList.hottag.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renmetix.newsapp.R;
import com.renmetix.newsapp.Utils.SharedPreferenceUtil;
import com.renmetix.newsapp.recommendPushList.hottag.model.TagModel;
import com.renmetix.newsapp.recommendPushList.hottag.viewholder.AllTagItemViewHolder;

import java.util.ArrayList;
import java.util.LinkedHashMap;

class AllTagItemAdapter extends RecyclerView.Adapter<AllTagItemViewHolder> {

    private ArrayList<TagModel> data = new ArrayList<>();
    private LinkedHashMap<String, String> alreadyAddList;
    private SharedPreferenceUtil mSharedPreferenceUtil;

    public AllTagItemAdapter(Context context, ArrayList<TagModel> data) {
        this.data = data;
        mSharedPreferenceUtil = SharedPreferenceUtil.newInstance(context, "hot_tag");
        // Loaded here for binding. Each tap reloads the saved map, changes it and writes it back.
        alreadyAddList = mSharedPreferenceUtil.getHotTag();
    }

    @Override
    public AllTagItemViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_all_tag_item, viewGroup, false);
        return new AllTagItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AllTagItemViewHolder holder, final int position) {
        holder.tag.setText(data.get(position).getName());
        // Selection is found by looking up the tag id among the map's keys.
        holder.itemView.setSelected(alreadyAddList.containsKey(data.get(position).getTag_id()));
        holder.itemView.setOnClickListener(view -> {
            // Every group row in the outer list has its own adapter writing to the same
            // preferences, so reloading first keeps another row's saved changes from being lost.
            alreadyAddList = mSharedPreferenceUtil.getHotTag();
            // The view's current state decides the action: a selected tag is removed by id, and an
            // unselected one is added with its name. Only then is the view flipped so it matches
            // the map.
            if (holder.itemView.isSelected()) {
                alreadyAddList.remove(data.get(position).getTag_id());
            } else {
                alreadyAddList.put(data.get(position).getTag_id(), data.get(position).getName());
            }
            holder.itemView.setSelected(!holder.itemView.isSelected());
            mSharedPreferenceUtil.setHotTagList(alreadyAddList);
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
