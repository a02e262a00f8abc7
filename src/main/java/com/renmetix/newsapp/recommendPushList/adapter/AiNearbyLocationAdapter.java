/*
 * Lists AiNearbyNewsModel items in a RecyclerView, with an extra empty row after the last news
 * row. Binding fills each row's tag, picture, video marker, title and time. Thumb buttons switch
 * the model's like status, save it through setNewsLike and send a GATrack event marked local_news.
 * A row tap sends the IDs of the whole list and the chosen model to intentToNewsDetail, which
 * opens the model's URL.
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
import com.renmetix.newsapp.recommendPushList.model.AiNearbyNewsModel;
import com.renmetix.newsapp.recommendPushList.viewHolder.AiRecommendViewHolder;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class AiNearbyLocationAdapter extends BaseRecommendAdapter<RecyclerView.ViewHolder> {

    private ArrayList<AiNearbyNewsModel> aiNearbyNewsList = new ArrayList<>();
    /**
     * Context shared by the tracking calls, navigation and the like-status store.
     */
    private final Context mContext;

    public AiNearbyLocationAdapter(Context mContext, ArrayList<AiNearbyNewsModel> aiNearbyNewsList) {
        this.aiNearbyNewsList = aiNearbyNewsList;
        this.mContext = new WeakReference<>(mContext).get();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Because getItemViewType returns the position, viewType equal to getItemCount()-1 means
        // the empty trailing slot. For example, with 5 models, viewType 5 inflates
        // item_empty_view.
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
        // The last position is the empty row and has no model, so it is left unbound and the list
        // is never read past its end.
        if (position != getItemCount() - 1) {
            AiRecommendViewHolder holder = (AiRecommendViewHolder) viewHolder;
            AiNearbyNewsModel model = aiNearbyNewsList.get(position);
            holder.tag.setText(model.getGroupName());
            SETNewsApplication.displayPic(model.getImageUrl(), holder.news_img);
            holder.image_news_view_video.setVisibility(model.getHasVideo() ? View.VISIBLE : View.GONE);
            setTagColor(holder.tag.getContext(), model.getFontColor(), model.getBgColor(), holder.tag);
            holder.title.setText(model.getNewsTitle());
            holder.date.setText(model.getOnlineTime());
            // Only LIKE or DISLIKE selects a button; any other value leaves both as inflated or
            // recycled. A null status would throw NullPointerException in this String switch.
            switch (model.getLikeStatus()){
                case LIKE: // 讚
                    holder.thumbUp.setSelected(true);
                    break;
                case DISLIKE: //倒讚
                    holder.thumbDown.setSelected(true);
                    break;
            }

            // A like is only accepted from NO_PREFER or DISLIKE. The model's status changes inside
            // onClickThumbUp, so a second tap fails this check.
            holder.thumbUp.setOnClickListener(view -> {
                if (model.getLikeStatus().equals(NO_PREFER) || model.getLikeStatus().equals(DISLIKE)){
                    onClickThumbUp(holder, model);
                    String utmString = "& src = local_news & like = true";
                    String url  = "https://www.news.example/News.aspx?NewsID=" + model.getNewsID() + utmString;
                    GATrack.getInstance(mContext).trackEvent("推播列表", "愛心", "地方新聞", "", url);
                }
            });

            // A dislike is only accepted from NO_PREFER or LIKE, which keeps repeated taps from
            // saving or logging again.
            holder.thumbDown.setOnClickListener(view -> {
                if (model.getLikeStatus().equals(NO_PREFER) || model.getLikeStatus().equals(LIKE)){
                    onClickThumbDown(holder, model);
                    String utmString = "& src = local_news & like = false";
                    String url  = "https://www.news.example/News.aspx?NewsID=" + model.getNewsID() + utmString;
                    GATrack.getInstance(mContext).trackEvent("推播列表", "愛心", "地方新聞", "", url);
                }
            });

            // Every model's ID is collected on each tap. getNearbyNewsIds parses the strings, so
            // an ID that is not numeric throws NumberFormatException before navigation.
            holder.itemView.setOnClickListener(view -> {
                ArrayList<Integer> newsIdList = getNearbyNewsIds(aiNearbyNewsList);
                intentToNewsDetail(mContext, newsIdList, model);

                String url  = "https://www.news.example/News.aspx? NewsID=" + model.getNewsID() + "& src = local_news";
                GATrack.getInstance(mContext).trackEvent("推播列表","新聞內頁_地方新聞",model.getNewsTitle(), "", url);

            });
        }
    }

    @Override
    public int getItemViewType(int position) { return position; }

    // one extra slot for the trailing empty view
    @Override
    public int getItemCount() {
        // With an empty list this returns 1, so only the empty row shows.
        return aiNearbyNewsList.size() + 1;
    }

    /**
     * Sets the buttons so only thumb-up is selected, stores LIKE on the model for later guard
     * checks, then saves the parsed numeric ID through setNewsLike.
     */
    private void onClickThumbUp(AiRecommendViewHolder holder, AiNearbyNewsModel aiNearbyNewsModel){
        holder.thumbUp.setSelected(true);
        holder.thumbDown.setSelected(false);
        aiNearbyNewsModel.setLikeStatus(LIKE);
        setNewsLike(Integer.parseInt(aiNearbyNewsModel.getNewsID()), LIKE, mContext, aiNearbyNewsModel.getUrl());
    }

    /**
     * Same steps as onClickThumbUp with DISLIKE, so setNewsLike moves the ID from the liked set
     * into the disliked set.
     */
    private void onClickThumbDown(AiRecommendViewHolder holder, AiNearbyNewsModel aiNearbyNewsModel){
        holder.thumbDown.setSelected(true);
        holder.thumbUp.setSelected(false);
        aiNearbyNewsModel.setLikeStatus(DISLIKE);
        setNewsLike(Integer.parseInt(aiNearbyNewsModel.getNewsID()), DISLIKE, mContext, aiNearbyNewsModel.getUrl());
    }
}
