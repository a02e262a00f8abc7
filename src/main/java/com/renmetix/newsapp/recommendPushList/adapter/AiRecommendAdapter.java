/*
 * Lists RecommendNewsModel items in a RecyclerView, followed by one empty row. Each row builds its
 * picture URL with UrlUtil from the image file and image ID, and shows the page group name and the
 * slug as title. Thumb buttons update the model's status and save it through setNewsLike, which
 * logs only for likes. A row tap calls the RecommendNewsModel overload of intentToNewsDetail with
 * "personal". That overload builds a UTM string, logs the tap and opens the URL with the full ID
 * list.
 */
package com.renmetix.newsapp.recommendPushList.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renmetix.newsapp.R;
import com.renmetix.newsapp.SETNewsApplication;
import com.renmetix.newsapp.Utils.UrlUtil;
import com.renmetix.newsapp.recommendPushList.hottag.model.EmptyViewHolder;
import com.renmetix.newsapp.recommendPushList.model.RecommendNewsModel;
import com.renmetix.newsapp.recommendPushList.viewHolder.AiRecommendViewHolder;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class AiRecommendAdapter extends BaseRecommendAdapter<RecyclerView.ViewHolder> {

    private ArrayList<RecommendNewsModel> recommendNewsModels = new ArrayList<>();
    /**
     * Context used to open the detail page and to reach the like-status store.
     */
    private final Context mContext;

    public AiRecommendAdapter(Context mContext, ArrayList<RecommendNewsModel> recommendNewsModels) {
        this.recommendNewsModels = recommendNewsModels;
        this.mContext = new WeakReference<>(mContext).get();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // viewType carries the position, so the last index (size) gets the empty view and the rest
        // get item_ai_recommend rows.
        if (viewType != getItemCount() - 1) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_ai_recommend, parent, false);
            holder = new AiRecommendViewHolder(view);
        } else {
            View view = inflater.inflate(R.layout.item_empty_view, parent, false);
            holder = new EmptyViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // The trailing empty row has no model; skipping it keeps recommendNewsModels.get within
        // range.
        if(position != getItemCount() - 1){
            AiRecommendViewHolder holder = (AiRecommendViewHolder) viewHolder;
            RecommendNewsModel model = recommendNewsModels.get(position);
            holder.tag.setText(model.getPageGroupName());
            // The picture URL is derived from the image file and image ID through UrlUtil, not
            // read from the model directly.
            SETNewsApplication.displayPic(UrlUtil.getInstance().getPicUrl(model.getImageFile(), model.getImageID()), holder.news_img);
            holder.image_news_view_video.setVisibility(model.isHasVideo() ? View.VISIBLE : View.GONE);
            setTagColor(holder.tag.getContext(), model.getFontColor(), model.getBackColor(), holder.tag);
            holder.title.setText(model.getNewSlug());
            holder.date.setText(model.getOnlineTime());
            // A null like status would throw NullPointerException in this String switch; NO_PREFER
            // selects neither button.
            switch (model.getLikeStatus()){
                case LIKE: // 讚
                    holder.thumbUp.setSelected(true);
                    break;
                case DISLIKE: //倒讚
                    holder.thumbDown.setSelected(true);
                    break;
            }

            // No tracking event here: setNewsLike logs the like itself. The guard allows only
            // NO_PREFER or DISLIKE as the starting state.
            holder.thumbUp.setOnClickListener(view -> {
                if (model.getLikeStatus().equals(NO_PREFER) || model.getLikeStatus().equals(DISLIKE)){
                    onClickThumbUp(holder, model);
                }
            });

            // Runs only from NO_PREFER or LIKE. Dislikes are saved but not logged anywhere along
            // this path.
            holder.thumbDown.setOnClickListener(view -> {
                if (model.getLikeStatus().equals(NO_PREFER) || model.getLikeStatus().equals(LIKE)){
                    onClickThumbDown(holder, model);
                }
            });

            // getNewsIds reads int IDs directly, so no parsing happens here. "personal" makes
            // sendPiwik pick the non-history label.
            holder.itemView.setOnClickListener(view -> {
                ArrayList<Integer> newsIdList = getNewsIds(recommendNewsModels);
                intentToNewsDetail(mContext, newsIdList, model, "personal");
            });
        }
    }

    /**
     * Per-position view types let onCreateViewHolder recognise the last slot.
     */
    @Override
    public int getItemViewType(int position) { return position; }

    // one extra slot for the trailing empty view
    @Override
    public int getItemCount() {
        return recommendNewsModels.size() + 1;
    }

    /**
     * getNewsID is already an int here, so unlike the nearby adapters there is no parse step
     * before setNewsLike.
     */
    private void onClickThumbUp(AiRecommendViewHolder holder, RecommendNewsModel aiRecommendNewsModel){
        holder.thumbUp.setSelected(true);
        holder.thumbDown.setSelected(false);
        aiRecommendNewsModel.setLikeStatus(LIKE);
        setNewsLike(aiRecommendNewsModel.getNewsID(), LIKE, mContext, aiRecommendNewsModel.getUrl());
    }

    /**
     * Mirror of onClickThumbUp for DISLIKE, moving the ID into the disliked set.
     */
    private void onClickThumbDown(AiRecommendViewHolder holder, RecommendNewsModel aiRecommendNewsModel){
        holder.thumbDown.setSelected(true);
        holder.thumbUp.setSelected(false);
        aiRecommendNewsModel.setLikeStatus(DISLIKE);
        setNewsLike(aiRecommendNewsModel.getNewsID(), DISLIKE, mContext, aiRecommendNewsModel.getUrl());
    }
}
