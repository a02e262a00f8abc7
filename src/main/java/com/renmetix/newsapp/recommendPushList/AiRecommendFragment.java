/*
 * Shows AI-recommended pushed news. setData receives recommendation models and puts only the push
 * news list of the first model into the inherited recycler view. Each resume also passes fixed
 * labels to GATrack while a context is present.
 */
package com.renmetix.newsapp.recommendPushList;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.renmetix.newsapp.GATrack;
import com.renmetix.newsapp.recommendPushList.adapter.AiRecommendAdapter;
import com.renmetix.newsapp.recommendPushList.model.RecommendListModel;

import java.util.ArrayList;

public class AiRecommendFragment extends BaseRecommendFragment implements RecommendView {

    @Override
    public void setData(ArrayList<RecommendListModel> itemList) {
        if (itemList.size() > 0) {
            AiRecommendAdapter adapter = new AiRecommendAdapter(getContext(), itemList.get(0).getPushNewsList());
            mRecyclerView.setAdapter(adapter);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            mRecyclerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The context check keeps trackEvent from being called while the fragment has no context.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (getContext() != null) {
            GATrack.getInstance(getContext()).trackEvent("推播列表", "列表_AI新聞", "", " ", " ");
        }
    }
}
