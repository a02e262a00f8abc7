/*
 * Shows a list of AiLocalMostReadNewsModel items in a RecyclerView and adds one empty row after
 * the last item. Each news row binds its tag, picture, video marker, title and time. It also wires
 * thumb-up and thumb-down buttons that change the model's like status, save it through setNewsLike
 * and log a GATrack event marked nearby_seen. Tapping a row gives intentToNewsDetail the IDs of
 * every item in the list together with the tapped model. The list given to the constructor is kept
 * by reference, so its size decides getItemCount.
 */
package com.renmetix.newsapp.recommendPushList.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renmetix.newsapp.GATrack;
import com.renmetix.newsapp.R;
import com.renmetix.newsapp.SETNewsApplication;
import com.renmetix.newsapp.recommendPushList.hottag.model.EmptyViewHolder;
import com.renmetix.newsapp.recommendPushList.model.AiLocalMostReadNewsModel;
import com.renmetix.newsapp.recommendPushList.viewHolder.AiRecommendViewHolder;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class AiLocalMostReadAdapter extends BaseRecommendAdapter<RecyclerView.ViewHolder>{

    private ArrayList<AiLocalMostReadNewsModel> aiLocalMostReadList = new ArrayList<>();
    /**
     * Context used for analytics calls, opening the detail page and the like-status store.
     */
    private final Context mContext;

    public AiLocalMostReadAdapter(Context mContext, ArrayList<AiLocalMostReadNewsModel> aiLocalMostReadList) {
        this.aiLocalMostReadList = aiLocalMostReadList;
        this.mContext = new WeakReference<>(mContext).get();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // viewType is the adapter position (see getItemViewType), so this picks the last slot.
        // With 3 models getItemCount is 4, so position 3 gets the empty view and positions 0 to 2
        // get news rows.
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
        // The trailing slot has no model behind it, so skipping it keeps get(position) within
        // indices 0 to size-1.
        if (position != getItemCount() - 1) {
            AiRecommendViewHolder holder = (AiRecommendViewHolder) viewHolder;
            AiLocalMostReadNewsModel model = aiLocalMostReadList.get(position);
            holder.tag.setText(model.getGroupName());
            SETNewsApplication.displayPic(model.getImageUrl(), holder.news_img);
            holder.image_news_view_video.setVisibility(model.getHasVideo() ? View.VISIBLE : View.GONE);
            setTagColor(holder.tag.getContext(), model.getFontColor(), model.getBgColor(), holder.tag);
            holder.title.setText(model.getNewsTitle());
            holder.date.setText(model.getOnlineTime());
            // This only marks the matching button; NO_PREFER leaves both unselected. getLikeStatus
            // must not be null, because a switch on a null String throws NullPointerException.
            switch (model.getLikeStatus()){
                case LIKE: // 讚
                    holder.thumbUp.setSelected(true);
                    break;
                case DISLIKE: //倒讚
                    holder.thumbDown.setSelected(true);
                    break;
            }

            // This acts only when the item is not already liked, so repeated taps write nothing
            // and log nothing. The model is the one captured when this position was bound.
            holder.thumbUp.setOnClickListener(view -> {
                if (model.getLikeStatus().equals(NO_PREFER) || model.getLikeStatus().equals(DISLIKE)){
                    onClickThumbUp(holder, model);

                    // Appends the nearby_seen source and a like=true flag to the tracked news URL.
                    String utmString = "& src = nearby_seen & like = true";
                    String url  = "https://www.news.example/News.aspx?NewsID=" + model.getNewsID() + utmString;
                    GATrack.getInstance(mContext).trackEvent("推播列表", "愛心", "附近愛看", "", url);
                }
            });

            // This mirrors thumb-up: it runs only from NO_PREFER or LIKE, so a second tap on an
            // already disliked item does nothing.
            holder.thumbDown.setOnClickListener(view -> {
                if (model.getLikeStatus().equals(NO_PREFER) || model.getLikeStatus().equals(LIKE)){
                    onClickThumbDown(holder, model);

                    String utmString = "& src = nearby_seen & like = false";
                    String url  = "https://www.news.example/News.aspx?NewsID=" + model.getNewsID() + utmString;
                    GATrack.getInstance(mContext).trackEvent("推播列表", "愛心", "附近愛看", "", url);

                }
            });

            // IDs of all models are gathered, not just the tapped one. getLocalMostReadNewsIds
            // parses each ID string, so any ID that is not numeric throws NumberFormatException
            // here.
            holder.itemView.setOnClickListener(view -> {
                ArrayList<Integer> newsIdList = getLocalMostReadNewsIds(aiLocalMostReadList);
                intentToNewsDetail(mContext, newsIdList, model);

                String url  = "https://www.news.example/News.aspx? NewsID=" + model.getNewsID() + "& src = nearby_seen";
                GATrack.getInstance(mContext).trackEvent("推播列表","新聞內頁_附近愛看",model.getNewsTitle(), "", url);
            });
        }

    }

    // one extra slot for the trailing empty view
    @Override
    public int getItemCount() {
        return aiLocalMostReadList.size() + 1;
    }
    @Override
    public int getItemViewType(int position) { return position; }

    /**
     * Selects thumb-up and clears thumb-down so only one is selected. The model is set to LIKE
     * before saving, so the click guard blocks repeats. The ID string must be numeric for
     * Integer.parseInt.
     */
    private void onClickThumbUp(AiRecommendViewHolder holder, AiLocalMostReadNewsModel aiLocalMostReadNewsModel){
        holder.thumbUp.setSelected(true);
        holder.thumbDown.setSelected(false);
        aiLocalMostReadNewsModel.setLikeStatus(LIKE);
        setNewsLike(Integer.parseInt(aiLocalMostReadNewsModel.getNewsID()), LIKE, mContext, aiLocalMostReadNewsModel.getUrl());
    }

    /**
     * This mirrors onClickThumbUp with DISLIKE. In setNewsLike this moves the ID from the liked
     * set into the disliked set.
     */
    private void onClickThumbDown(AiRecommendViewHolder holder, AiLocalMostReadNewsModel aiLocalMostReadNewsModel){
        holder.thumbDown.setSelected(true);
        holder.thumbUp.setSelected(false);
        aiLocalMostReadNewsModel.setLikeStatus(DISLIKE);
        setNewsLike(Integer.parseInt(aiLocalMostReadNewsModel.getNewsID()), DISLIKE, mContext, aiLocalMostReadNewsModel.getUrl());
    }
}
