/*
 * Shows tags as a ranked list, followed by one empty footer row. Each row has the tag name, a
 * formatted view count, a rank marker and a selector. Selections go into the map of chosen tag ids
 * to names, loaded from the "hot_tag" preferences in the constructor. Each tap on a selector
 * updates that in-memory map and saves the whole map back. The count is the tag count plus one and
 * the view type equals the position, so the last position is the footer.
 */
package com.renmetix.newsapp.recommendPushList.hottag.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renmetix.newsapp.R;
import com.renmetix.newsapp.utils.PhoneSizeUtil;
import com.renmetix.newsapp.Utils.SharedPreferenceUtil;
import com.renmetix.newsapp.Utils.StringUtil;
import com.renmetix.newsapp.recommendPushList.hottag.model.EmptyViewHolder;
import com.renmetix.newsapp.recommendPushList.hottag.model.TagModel;
import com.renmetix.newsapp.recommendPushList.hottag.viewholder.RankTagViewHolder;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedHashMap;

public class RankTagsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private ArrayList<TagModel> mTagModels = new ArrayList<>();
    private LinkedHashMap<String, String> alreadyAddList;
    private PhoneSizeUtil mPhoneSizeUtil;
    private SharedPreferenceUtil mSharedPreferenceUtil;

    public RankTagsAdapter(Context context, ArrayList<TagModel> tags) {
        mTagModels = tags;
        mContext = new WeakReference<Context>(context).get();
        mPhoneSizeUtil = PhoneSizeUtil.getInstance(mContext);
        mSharedPreferenceUtil = SharedPreferenceUtil.newInstance(context, "hot_tag");
        // Loaded once here, and later taps keep editing this same copy instead of rereading the
        // preferences.
        alreadyAddList = mSharedPreferenceUtil.getHotTag();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        RecyclerView.ViewHolder holder;
        // The last position is an empty footer view
        if (viewType != getItemCount() - 1) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_all_tags, viewGroup, false);
            holder = new RankTagViewHolder(view);
        } else {
            View view = inflater.inflate(R.layout.item_empty_view, viewGroup, false);
            holder = new EmptyViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        if (i != getItemCount() - 1) {
            final RankTagViewHolder holder = (RankTagViewHolder) viewHolder;
            holder.title.setText(mTagModels.get(i).getName());
            holder.views.setText(StringUtil.getTotalView(mTagModels.get(i).getTotal_view()));
            // The rank background is cleared first so that only position 0 ends up with the
            // rank-one icon set below.
            holder.rank.setBackground(null);
            // Rows whose tag id is already in the saved map are marked selected on the whole row
            // view.
            if (alreadyAddList.containsKey(mTagModels.get(i).getTag_id())) {
                holder.itemView.setSelected(true);
            }
            holder.selector.setOnClickListener(v -> {
                // The selector's own selected state picks remove or add, the map is saved, and
                // only then is that state flipped.
                if (holder.selector.isSelected()) {
                    alreadyAddList.remove(mTagModels.get(i).getTag_id());
                } else {
                    alreadyAddList.put(mTagModels.get(i).getTag_id(), mTagModels.get(i).getName());
                }
                mSharedPreferenceUtil.setHotTagList(alreadyAddList);
                holder.selector.setSelected(!holder.selector.isSelected());
            });
            // Position 0 shows only an icon with no text. Positions 1 and 2 show 2 and 3 in the
            // top-three colour. Every later position shows its position plus one in the other
            // colour.
            if (i == 0) {
                holder.rank.setText("");
                holder.rank.setBackground(mContext.getResources().getDrawable(R.drawable.icon_rank_1));
            } else if (i == 1 || i == 2) {
                holder.rank.setTextColor(mContext.getResources().getColor(R.color.ai_rank_top_three));
                holder.rank.setText(String.valueOf(i + 1));
                // getDimension returns pixels, so dividing by the screen density gives a dp number
                // for COMPLEX_UNIT_DIP: 90 px at density 3.0 becomes a size of 30.
                holder.rank.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mContext.getResources().getDimension(R.dimen._30dp) / mPhoneSizeUtil.getDisplayMetrics().density);

            } else {
                holder.rank.setTextColor(mContext.getResources().getColor(R.color.ai_rank_other));
                holder.rank.setText(String.valueOf(i + 1));
                holder.rank.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mContext.getResources().getDimension(R.dimen._25dp) / mPhoneSizeUtil.getDisplayMetrics().density);
            }
        }
    }

    @Override
    public int getItemCount() {
        return mTagModels.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

}
