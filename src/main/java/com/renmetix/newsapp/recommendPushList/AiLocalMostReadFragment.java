/*
 * Shows a list of locally most-read news inside the shared location-list layout. When the view is
 * created it switches to a loading state and asks the presenter for data. The presenter answers
 * through onLocalMostReadModelGet with a list, or through setErrorMessage with a message. The
 * retry panel, progress bar, loading text, alert text and recycler view are inherited fields. Both
 * failure paths end by wiring the retry panel back to getData.
 */
package com.renmetix.newsapp.recommendPushList;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.renmetix.newsapp.recommendPushList.adapter.AiLocalMostReadAdapter;
import com.renmetix.newsapp.recommendPushList.model.AiLocalMostReadNewsModel;

import java.util.ArrayList;

public class AiLocalMostReadFragment extends BaseAiLocationListFragment implements RecommendView.AiLocalMostReadView {
    private RecommendPresenter.AiLocalMostReadPresenter aiLocalMostReadPresenter;
    private Context context;

    public static AiLocalMostReadFragment newInstance(){
        return new AiLocalMostReadFragment();
    }

    /**
     * The presenter is built here with this fragment as its view, so it exists before
     * onViewCreated calls getData; each attach creates a new presenter.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        aiLocalMostReadPresenter = RecommendPresenterCompl.newInstance(context, this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getData();
    }

    /**
     * Failure path: hides the loading views, shows the retry panel with the message, and lets a
     * tap on the panel restart the whole request.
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
     * Enters the loading state before asking the presenter, so a retry from the panel hides the
     * panel again until the next answer arrives.
     */
    private void getData(){
        refreshRL.setVisibility(View.GONE);
        mProgressBar.setVisibility(ProgressBar.VISIBLE);
        locateLoadingTV.setVisibility(View.VISIBLE);
        aiLocalMostReadPresenter.getLocateToGetLocalMostReadNews();
    }

    /**
     * A non-empty list gets a new adapter and layout manager on every call, replacing any earlier
     * list. In the empty case alertTV keeps whatever text it already had.
     */
    @Override
    public void onLocalMostReadModelGet(ArrayList<AiLocalMostReadNewsModel> aiMostReadNewsList) {
        // An empty list hides the loading views and shows the retry panel.
        if (aiMostReadNewsList.size() > 0) {
            AiLocalMostReadAdapter adapter = new AiLocalMostReadAdapter(context, aiMostReadNewsList);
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
