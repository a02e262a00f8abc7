/*
 * Shows a list of news near the user inside the shared location-list layout. When the view is
 * created it switches to a loading state and asks the presenter for nearby news. The presenter
 * replies through onAiNearbyListModelGet with a list, or through setErrorMessage with a message.
 * The recycler view, progress bar, loading text, alert text and retry panel are inherited fields.
 * Both failure paths wire the retry panel back to getData.
 */
package com.renmetix.newsapp.recommendPushList;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.renmetix.newsapp.recommendPushList.adapter.AiNearbyLocationAdapter;
import com.renmetix.newsapp.recommendPushList.model.AiNearbyNewsModel;

import java.util.ArrayList;

public class AiNearbyNewsFragment extends BaseAiLocationListFragment implements RecommendView.AiNearbyNewsView {

    private RecommendPresenter.AiNearbyNewsPresenter aiNearbyNewsPresenter;
    private Context context;

    public static AiNearbyNewsFragment newInstance() {
        return new AiNearbyNewsFragment();
    }

    /**
     * The presenter is created here with this fragment as its view, so it is ready when
     * onViewCreated calls getData; each attach creates a new presenter.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        aiNearbyNewsPresenter = RecommendPresenterCompl.newInstance(context, this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getData();
    }

    /**
     * Failure path: hides the loading views, shows the panel with the message, and a tap on the
     * panel repeats the full request.
     */
    @Override
    public void setErrorMessage(String msg) {
        refreshRL.setVisibility(View.VISIBLE);
        mProgressBar.setVisibility(ProgressBar.GONE);
        locateLoadingTV.setVisibility(View.GONE);
        alertTV.setText(msg);
        refreshRL.setOnClickListener(view -> getData());
    }

    /**
     * Resets to the loading state before each request, so a retry from the panel hides the panel
     * until the next reply.
     */
    private void getData() {
        refreshRL.setVisibility(View.GONE);
        mProgressBar.setVisibility(ProgressBar.VISIBLE);
        locateLoadingTV.setVisibility(View.VISIBLE);
        aiNearbyNewsPresenter.getLocateToGetNearbyNews();
    }

    /**
     * Each non-empty reply builds a new adapter and layout manager, replacing any earlier list. An
     * empty reply leaves alertTV with its previous text.
     */
    @Override
    public void onAiNearbyListModelGet(ArrayList<AiNearbyNewsModel> aiNearbyNewsList) {
        // An empty list hides the loading views and shows the retry panel.
        if (aiNearbyNewsList.size() > 0) {
            AiNearbyLocationAdapter adapter = new AiNearbyLocationAdapter(context, aiNearbyNewsList);
            mRecyclerView.setAdapter(adapter);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
            mRecyclerView.setVisibility(View.VISIBLE);
            mProgressBar.setVisibility(ProgressBar.INVISIBLE);
            locateLoadingTV.setVisibility(View.INVISIBLE);
        } else {
            mProgressBar.setVisibility(ProgressBar.GONE);
            locateLoadingTV.setVisibility(View.GONE);
            refreshRL.setVisibility(View.VISIBLE);
            refreshRL.setOnClickListener(view -> getData());
        }
    }
}
