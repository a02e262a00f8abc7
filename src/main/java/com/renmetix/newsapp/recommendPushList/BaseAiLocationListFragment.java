/*
 * Base fragment for location-based AI news lists. It inflates its layout once and binds the
 * loading, alert, empty and list views for subclasses, then hands the same view tree back whenever
 * the fragment's view is recreated. On resume it asks the hosting AiRecommendListActivity to hide
 * the add-topic menu item.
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

public abstract class BaseAiLocationListFragment extends Fragment {

    @BindView(R.id.alert_text) protected TextView alertTV;
    @BindView(R.id.loadingRel) protected LinearLayout refreshRL;
    @BindView(R.id.progress_bar) ProgressBar mProgressBar;
    @BindView(R.id.recycler_view) RecyclerView_EmptyView mRecyclerView;
    @BindView(R.id.empty_view) TextView empty_view;
    @BindView(R.id.loading_text) TextView locateLoadingTV;

    private View mView;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflation and binding happen only for the first view. Later calls return the cached
        // tree, so the bound fields stay valid.
        if (mView == null) {
            mView = inflater.inflate(R.layout.ai_nearby_news_fragment, container, false);
            ButterKnife.bind(this, mView);

            mRecyclerView.setEmptyView(empty_view);
            mRecyclerView.setHasFixedSize(true);
        } else {
            // A view can have only one parent, so the cached tree is removed from its previous
            // container before it is returned to be added again.
            ViewGroup parent = (ViewGroup) mView.getParent();
            if (parent != null) parent.removeView(mView);
        }

        return mView;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getActivity() != null && getActivity() instanceof AiRecommendListActivity)
            ((AiRecommendListActivity) getActivity()).showAddTopicImage(false);
    }
}
