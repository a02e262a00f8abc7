/*
 * Base fragment for recommendation lists, acting as the RecommendView of a RecommendPresenter. It
 * requests data when its view is first built and shows a progress bar while it waits. The
 * presenter answers with either a list or an error message through the view callbacks. Lists go to
 * the abstract setData, which subclasses use to fill the list. Errors show an alert that retries
 * when tapped. It keeps one inflated view tree and hides the add-topic item on resume.
 */
package com.renmetix.newsapp.recommendPushList;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renmetix.newsapp.R;
import com.renmetix.newsapp.custom.RecyclerView_EmptyView;
import com.renmetix.newsapp.recommendPushList.model.RecommendListModel;

import java.util.ArrayList;

public abstract class BaseRecommendFragment extends Fragment implements RecommendView {
    @BindView(R.id.alert_text) protected TextView alertTV;
    @BindView(R.id.loadingRel) protected LinearLayout refreshRL;
    @BindView(R.id.progress_bar) ProgressBar mProgressBar;
    @BindView(R.id.recycler_view) RecyclerView_EmptyView mRecyclerView;
    @BindView(R.id.empty_view) TextView empty_view;
    private RecommendPresenter mRecommendPresenter;
    private View mView;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Created at attach time, before onCreateView, so the first getData call already has a
        // presenter.
        mRecommendPresenter = RecommendPresenterCompl.newInstance(context, this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mView == null) {
            mView = inflater.inflate(R.layout.recommend_fragment, container, false);
            ButterKnife.bind(this, mView);
            mRecyclerView.setEmptyView(empty_view);
            mRecyclerView.setHasFixedSize(true);
            // Data is requested only on first inflation. A recreated view reuses the cached tree
            // and its existing content without a new request.
            getData();
        } else {
            ViewGroup parent = (ViewGroup) mView.getParent();
            if (parent != null) parent.removeView(mView);
        }
        return mView;
    }

    @Override
    public void onRecommendListGet(ArrayList<RecommendListModel> recommendListModels) {
        mProgressBar.setVisibility(View.GONE);
        setData(recommendListModels);
    }

    @Override
    public void setErrorMessage(String msg) {
        refreshRL.setVisibility(View.VISIBLE);
        mProgressBar.setVisibility(View.GONE);
        alertTV.setText(msg);
        // Tapping the alert area calls getData, which hides the alert again and shows the progress
        // bar before retrying.
        refreshRL.setOnClickListener(v -> getData());
    }

    public void getData() {
        refreshRL.setVisibility(View.GONE);
        mProgressBar.setVisibility(View.VISIBLE);
        mRecommendPresenter.getRecommendList();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getActivity() != null && getActivity() instanceof AiRecommendListActivity)
            ((AiRecommendListActivity) getActivity()).showAddTopicImage(false);
    }

    public abstract void setData(ArrayList<RecommendListModel> modelList);
}
