/*
 * Base adapter holding the helpers shared by the recommendation list adapters. setTagColor colours
 * a tag label from hex strings, falling back to defaults. The getNewsIds variants turn a model
 * list into an ID list for the detail screen. The intentToNewsDetail overloads open a news URL,
 * and only the RecommendNewsModel one adds a UTM string and an analytics event. setNewsLike keeps
 * liked and disliked IDs as two disjoint string lists in the "ai_like_status" preference store.
 */
package com.renmetix.newsapp.recommendPushList.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.renmetix.newsapp.GATrack;
import com.renmetix.newsapp.R;
import com.renmetix.newsapp.Utils.IntentUtil;
import com.renmetix.newsapp.Utils.SharedPreferenceUtil;
import com.renmetix.newsapp.news.Model.BaseNewsModel;
import com.renmetix.newsapp.recommendPushList.model.AiLocalMostReadNewsModel;
import com.renmetix.newsapp.recommendPushList.model.AiNearbyNewsModel;
import com.renmetix.newsapp.recommendPushList.model.RecommendNewsModel;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public abstract class BaseRecommendAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    /**
     * Like states are compared as strings: "1" liked, "-1" disliked, "0" no preference. Model
     * statuses must use these exact values for the switches and guards to match.
     */
    protected final String LIKE = "1";
    protected final String DISLIKE = "-1";
    protected final String NO_PREFER = "0";

    public void setTagColor(Context mContext, String fontColor, String backColor,TextView tag) {
        // mutate() keeps the colour change on this tag's drawable instead of the drawable state
        // shared with other views. The cast requires the tag background to be a GradientDrawable.
        GradientDrawable drawable = (GradientDrawable) tag.getBackground().mutate();
        int fontdefColor = ContextCompat.getColor(mContext, R.color.white);
        int backdefColor = ContextCompat.getColor(mContext, R.color.colorff4d4d);
        // An empty or null colour falls back to white text on colorff4d4d. Otherwise "#" is
        // prefixed, so "ff4d4d" becomes "#ff4d4d"; a value Color.parseColor cannot read throws
        // IllegalArgumentException.
        int newfontColor = !TextUtils.isEmpty(fontColor) ? Color.parseColor("#" + fontColor) : fontdefColor;
        int newbackColor = !TextUtils.isEmpty(backColor) ? Color.parseColor("#" + backColor) : backdefColor;
        drawable.setColor(newbackColor);
        tag.setTextColor(newfontColor);
    }

    /**
     * Keeps the list order and any duplicates, reading the int ID that BaseNewsModel exposes.
     */
    protected ArrayList<Integer> getNewsIds(ArrayList<? extends BaseNewsModel> recommendNewsModels){
        ArrayList<Integer> newsIdList = new ArrayList<>();
        for (BaseNewsModel model : recommendNewsModels) {
            newsIdList.add(model.getNewsID());
        }
        return newsIdList;
    }

    /**
     * These models hold the ID as a string, so each one is parsed; one ID that is not numeric
     * throws NumberFormatException and aborts the whole list.
     */
    protected ArrayList<Integer> getNearbyNewsIds(ArrayList<AiNearbyNewsModel> recommendNewsModels){
        ArrayList<Integer> newsIdList = new ArrayList<>();
        for (AiNearbyNewsModel model : recommendNewsModels) {
            newsIdList.add(Integer.parseInt(model.getNewsID()));
        }
        return newsIdList;
    }

    protected ArrayList<Integer> getLocalMostReadNewsIds(ArrayList<AiLocalMostReadNewsModel> recommendNewsModels){
        ArrayList<Integer> newsIdList = new ArrayList<>();
        for (AiLocalMostReadNewsModel model : recommendNewsModels) {
            newsIdList.add(Integer.parseInt(model.getNewsID()));
        }
        return newsIdList;
    }

    void intentToNewsDetail(Context mContext, ArrayList<Integer> newsIdList, RecommendNewsModel model, String whereFrom) {
        // The user's stored recommend group is added to the UTM string together with the model's
        // recommend and cluster values.
        String adcode = SharedPreferenceUtil.newInstance(mContext).getUserRecommendGroup();
        String source = "cluster_push";
        String utmString = GATrack.getInstance(mContext).getUtmString(source, model.getRecommend(), model.getCluster(), adcode, whereFrom);
        // The event is logged before navigation, using the same UTM string that is passed to
        // startUrl.
        sendPiwik(mContext, model, whereFrom, utmString);
        IntentUtil.startUrl(model.getUrl(), newsIdList, utmString);

    }

    private void sendPiwik(Context mContext, RecommendNewsModel newsModel, String whereFrom, String utmString) {
        String url = newsModel.getUrl() + utmString;
        String label;
        // Only "history" gets the history label; any other origin, including "personal", gets the
        // personal label.
        if(whereFrom.equals("history")){
            label = "新聞內頁_歷史推播";
        } else{
            label = "新聞內頁_個人推播";
        }
        GATrack.getInstance(mContext).trackEvent("推播列表",label,newsModel.getShortSlug(),newsModel.getUrl(), url);
    }

    /**
     * The nearby and local overloads open the URL without a UTM string and log nothing here; their
     * adapters log on their own.
     */
    void intentToNewsDetail(Context mContext, ArrayList<Integer> newsIdList, AiNearbyNewsModel model) {
        IntentUtil.startUrl(model.getUrl(), newsIdList);
    }

    void intentToNewsDetail(Context mContext, ArrayList<Integer> newsIdList, AiLocalMostReadNewsModel model) {
        IntentUtil.startUrl(model.getUrl(), newsIdList);
    }

    protected void setNewsLike(int newsLikeID, String newsLike, Context mContext, String url) {
        SharedPreferenceUtil aiLikeSpfUtil = SharedPreferenceUtil.newInstance(mContext, "ai_like_status");
        // Both lists are copied into sets, so an ID already stored is not added twice.
        ArrayList<String> aiNewsLikeIDs = aiLikeSpfUtil.getAiNewsLike();
        ArrayList<String> aiNewsDisLikeIDs = aiLikeSpfUtil.getAiNewsDisLike();
        Set<String> aiNewsLikeSets = new HashSet<String>(aiNewsLikeIDs);
        Set<String> aiNewsDisLikeSets = new HashSet<String>(aiNewsDisLikeIDs);

        // LIKE adds the ID to the liked set and removes it from the disliked set, and DISLIKE does
        // the reverse, so an ID is never in both. Only LIKE sends a tracking event.
        if (newsLike.equals(LIKE)){
            String utmString = GATrack.getInstance(mContext).getUtmString("cluster_push", true);
            GATrack.getInstance(mContext).trackEvent("推播列表", "愛心", "AI新聞", "", url + utmString);
            aiNewsLikeSets.add(String.valueOf(newsLikeID));
            aiNewsDisLikeSets.remove(String.valueOf(newsLikeID));

        } else if (newsLike.equals(DISLIKE)){
            aiNewsDisLikeSets.add(String.valueOf(newsLikeID));
            aiNewsLikeSets.remove(String.valueOf(newsLikeID));
        }

        // Both lists are saved on every call, even when newsLike matches neither constant; in that
        // case the stored contents stay the same.
        aiLikeSpfUtil.saveAiNewsLike(new ArrayList<String>(aiNewsLikeSets));
        aiLikeSpfUtil.saveAiNewsDisLike(new ArrayList<String>(aiNewsDisLikeSets));
    }
}
