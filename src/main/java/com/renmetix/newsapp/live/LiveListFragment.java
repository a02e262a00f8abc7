/*
 * Shows the list of live programmes. init sets an empty adapter on the list, creates the presenter
 * and starts a load, and pull-to-refresh starts the same load again. The presenter answers through
 * initLiveList, which hands the list to the adapter, or through setErrorMessage. On an error the
 * fragment shows a short toast if rows are already on screen, and otherwise the full-screen retry
 * area.
 */
package com.renmetix.newsapp.live;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.renmetix.newsapp.BaseFragment.BaseListFragment;
import com.renmetix.newsapp.Utils.HandlerUtil;
import com.renmetix.newsapp.custom.CustomLinearLayoutManager;
import com.renmetix.newsapp.live.Adapter.LiveListAdapter;
import com.renmetix.newsapp.live.Model.LiveList;

public class LiveListFragment extends BaseListFragment implements LiveView {

    private LivePresenter mLivePresenter;
    private LiveListAdapter mLiveListAdapter;

    private boolean isRefresh = false;

    public static LiveListFragment newInstance() {
        return new LiveListFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

    }

    @Override
    public void init() {
        refreshRL.setVisibility(View.VISIBLE);
        initAdapter();

        // Built after initAdapter, so the adapter already exists when the presenter calls back.
        mLivePresenter = LivePresenterCompl.newInstance(getContext(),this);
        getLiveList();

        refresh.setOnRefreshListener(() -> {
            getLiveList();
            isRefresh = true;
        });
    }

    @Override
    public void getMoreData() {

    }

    @Override
    public void onFontSizeChange() {
        // Rebinding every row makes visible items pick up the new font size.
        mLiveListAdapter.notifyDataSetChanged();
    }

    private void getLiveList() {
        mProgressBar.setVisibility(View.VISIBLE);
        refreshRL.setVisibility(View.GONE);

        mLivePresenter.getLiveList();
    }

    @Override
    public void initLiveList(LiveList liveList) {
        // The pull indicator stops at once, while the adapter update and hiding the spinner are
        // posted through HandlerUtil.
        refresh.setRefreshing(false);
        HandlerUtil.start(() -> {
            mLiveListAdapter.setLiveList(liveList);
            mProgressBar.setVisibility(View.GONE);
        });
    }

    private void initAdapter() {
        LiveList liveList = new LiveList();
        CustomLinearLayoutManager layoutManager = new CustomLinearLayoutManager(getContext());
        recycler_view.setLayoutManager(layoutManager);
        mLiveListAdapter = new LiveListAdapter(getContext(),liveList);
        recycler_view.setAdapter(mLiveListAdapter);
        recycler_view.addOnScrollListener(loadMoreListener);
    }

    @Override
    public void setErrorMessage(String errorString) {
        refresh.setRefreshing(false);
        mProgressBar.setVisibility(View.GONE);

        // If rows are already shown, for example after an earlier load of 10 items, a failed
        // refresh only shows a toast; if the list is empty, the retry area replaces it.
        if (mLiveListAdapter != null && mLiveListAdapter.getItemCount() != 0) {

            // getContext is null once the fragment is detached, and then the toast is skipped.
            if (getContext() != null)
                Toast.makeText(getContext(), errorString, Toast.LENGTH_SHORT).show();
        } else {
            refreshRL.setVisibility(View.VISIBLE);
            alertTV.setText(errorString);

            // Tapping the retry area calls getLiveList, which hides the area and shows the spinner
            // again.
            refreshRL.setOnClickListener(v -> getLiveList());
        }
    }
}
