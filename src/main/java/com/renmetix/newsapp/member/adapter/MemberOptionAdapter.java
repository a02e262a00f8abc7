/*
 * Shows a list of member-page option rows, each with a title and an icon, and opens a screen when
 * a row is tapped. The list given to the constructor is read by position when binding and counting
 * rows. The shared-preference helper made at construction decides whether the AI notification row
 * shows its new-item icon. The row's id string selects the screen to open.
 */
package com.renmetix.newsapp.member.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renmetix.newsapp.R;
import com.renmetix.newsapp.Utils.IntentUtil;
import com.renmetix.newsapp.Utils.SharedPreferenceUtil;
import com.renmetix.newsapp.broke.BrokeActivity;
import com.renmetix.newsapp.event.activity.EventListActivity;
import com.renmetix.newsapp.member.model.MemberOptionModel;
import com.renmetix.newsapp.recommendPushList.AiRecommendListActivity;
import com.renmetix.newsapp.setting.SettingActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class MemberOptionAdapter extends RecyclerView.Adapter<MemberOptionItemViewHolder> {
    private SharedPreferenceUtil mSharedPreferenceUtil;
    private ArrayList<MemberOptionModel> optionModels = new ArrayList<>();
    private Context mContext;


    /**
     * The caller's list object itself is kept, so later changes to it show up once the adapter is
     * notified.
     */
    public MemberOptionAdapter(ArrayList<MemberOptionModel> memberOptionModels, Context context) {
        this.optionModels = memberOptionModels;
        WeakReference<Context> contxtRef = new WeakReference<>(context);
        mContext = contxtRef.get();
        mSharedPreferenceUtil = SharedPreferenceUtil.newInstance(mContext);

    }

    @NonNull
    @Override
    public MemberOptionItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_member_option_item, parent, false);

        return new MemberOptionItemViewHolder(row);
    }

    @Override
    public void onBindViewHolder(@NonNull MemberOptionItemViewHolder holder, int position) {
        final MemberOptionModel model = optionModels.get(position);

        holder.title.setText(model.getTitle());

        // Only the row with id ai_notification can get the special icon, and only while the
        // preference flag reports a new recommendation; every other row falls through to its named
        // drawable.
        if (model.getId().equals("ai_notification") && mSharedPreferenceUtil.isHasNewAiRecommend()) {
            holder.icon.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ai_has_new_icon));
        } else {
            // The model's icon field is a drawable resource name resolved at each bind. A name
            // with no matching drawable gives 0, for which getDrawable throws.
            int _id = mContext.getResources().getIdentifier(model.getIcon(), "drawable", mContext.getPackageName());
            holder.icon.setImageDrawable(mContext.getResources().getDrawable(_id));
        }


        // The listener is set again on every bind, so a recycled row opens the screen for its
        // current model; ids other than the four listed do nothing.
        holder.itemView.setOnClickListener(v -> {
            String id = model.getId();
            switch (id) {
                case "setting":
                    IntentUtil.startIntent(SettingActivity.class);
                    break;
                case "ai_notification":
                    Bundle AiRecommendListbundle = AiRecommendListActivity.getPushListBundle(String.valueOf("來源_個人主頁"));
                    IntentUtil.startIntent(AiRecommendListActivity.class,AiRecommendListbundle);
                    break;
                case "active":
                    IntentUtil.startIntent(EventListActivity.class);
                    break;
                case "broke":
                    IntentUtil.startIntent(BrokeActivity.class);
                    break;
                default:
                    break;
            }
        });
    }

    @Override
    public int getItemCount() {
        return optionModels.size();
    }
}
