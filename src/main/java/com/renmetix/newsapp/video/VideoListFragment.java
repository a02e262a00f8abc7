/*
 * Shows one category's video list in a recycler view, with pull-to-refresh, load-more on scroll
 * and a retry panel on error. The category id and name arrive as arguments and are copied into
 * fields as they are set. init builds the adapter, creates this page's own presenter and asks for
 * the first page; the presenter answers through initVideoList, loadMore or setErrorMessage. The
 * adapter gets two scroll switches: one turns off the parent pager's swiping, the other turns off
 * this list's own scrolling.
 */
package com.renmetix.newsapp.Video;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.renmetix.newsapp.BaseFragment.BaseListFragment;
import com.renmetix.newsapp.Utils.DebugLog;
import com.renmetix.newsapp.Utils.HandlerUtil;
import com.renmetix.newsapp.Video.Adapter.VideoListAdapter;
import com.renmetix.newsapp.Video.Model.VideoListModel;
import com.renmetix.newsapp.custom.CustomLinearLayoutManager;

import java.util.ArrayList;

public class VideoListFragment extends BaseListFragment implements VideoView.VideoViewList {
    private VideoPresenter mVideoPresenter;

    /**
     * Category id sent with every request; it stays 0 until setArguments runs.
     */
    private int id = 0;
    private String categoryName = "";
    private VideoListAdapter mVideoListAdapter;

    /**
     * Set only by the one-argument constructor; the no-argument constructor leaves it null.
     */
    public VideoFragment.DisableViewPagerScrolling disableViewPagerScrolling;
    public VideoListFragment() {
    }
    public VideoListFragment(VideoFragment.DisableViewPagerScrolling disableViewPagerScrolling){
        this.disableViewPagerScrolling=disableViewPagerScrolling;

    }
    public static VideoListFragment newInstance(int id, String videoCategoryTabName, VideoFragment.DisableViewPagerScrolling disableViewPagerScrolling) {
        VideoListFragment fragment =new VideoListFragment(disableViewPagerScrolling);
        Bundle bundle = new Bundle();
        bundle.putInt("video_category_id", id);
        bundle.putString("video_category_name", videoCategoryTabName);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setArguments(Bundle bundle) {
        // Overridden so the fields are filled as soon as newInstance sets the bundle, before init
        // runs.
        id = bundle.getInt("video_category_id");
        categoryName = bundle.getString("video_category_name");
        super.setArguments(bundle);
    }

    @Override
    public void init() {
        initAdapter();
        // Each page has its own presenter, so each keeps its own page counter.
        mVideoPresenter = VideoPresenterCompl.newInstance(getContext(), this);
        DebugLog.d("VideoListFragment","onStart"+this.id);
        getVideoList();
        mProgressBar.setVisibility(View.VISIBLE);
        // refresh resets the presenter's page to 0, so the answer arrives through initVideoList
        // and replaces the list.
        refresh.setOnRefreshListener(() -> mVideoPresenter.refresh(this.id));
    }

    private void getVideoList() {
        mVideoPresenter.getVideoList(id);
    }


    private void initAdapter() {
        ArrayList<VideoListModel> videoListModels = new ArrayList<>();
        recycler_view.setLayoutManager(new CustomLinearLayoutManager(getContext()));
        // The lambda casts the layout manager, so it relies on the CustomLinearLayoutManager set
        // just above.
        DisableRecyclerListScrolling disableRecyclerListScrolling = disableRecyclerList -> ((CustomLinearLayoutManager) recycler_view.getLayoutManager()).setScrollEnabled(!disableRecyclerList);
        mVideoListAdapter = new VideoListAdapter(getContext(), videoListModels, categoryName,disableViewPagerScrolling,disableRecyclerListScrolling);
        recycler_view.addOnScrollListener(loadMoreListener);
        recycler_view.setAdapter(mVideoListAdapter);
    }


    @Override
    public void initVideoList(ArrayList<VideoListModel> videoListModels) {
        // The adapter and views are updated inside HandlerUtil.start, while the refresh spinner is
        // stopped right away.
        HandlerUtil.start(() -> {
            mVideoListAdapter.setVideoListModels(videoListModels);
            mProgressBar.setVisibility(View.GONE);
            refreshRL.setVisibility(View.GONE);
        });
        refresh.setRefreshing(false);
    }

    @Override
    public void loadMore(ArrayList<VideoListModel> videoListModels) {
        // Resets the load-more flag so the scroll listener can ask for the next page.
        isLoadMore = false;
        if (videoListModels.size()==0){
            getContext();
        } else {
            mVideoListAdapter.loadMore(videoListModels);
        }
    }

    @Override
    public void getMoreData() {
        mVideoPresenter.loadMore(id);
    }


    @Override
    public void onFontSizeChange() {
        mVideoListAdapter.notifyDataSetChanged();
    }


    /**
     * With an empty list, the retry panel shows the message and a tap requests the list again.
     * With items already shown, only a toast appears, so the list stays visible.
     */
    @Override
    public void setErrorMessage(String errorMessage) {
        DebugLog.d("VideoListFragment",errorMessage);
        refresh.setRefreshing(false);
        mProgressBar.setVisibility(View.GONE);
        if (mVideoListAdapter == null || mVideoListAdapter.getItemCount() == 0) {
            refreshRL.setVisibility(View.VISIBLE);
            alertTV.setText(errorMessage);
            refreshRL.setOnClickListener(v -> getVideoList());
        } else {
            // getContext returns null while the fragment is detached, and then the toast is
            // skipped.
            if (getContext() != null) {
                Toast.makeText(getContext(), errorMessage, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Passing true turns off this list's scrolling.
     */
    public interface DisableRecyclerListScrolling {
        void disableRecyclerListScrolling(Boolean disableRecyclerList);
    }

    @Override
    public void onPause() {
        super.onPause();
        mVideoListAdapter.onPauseVideo();

    }

    @Override
    public void onResume() {
        super.onResume();
        mVideoListAdapter.onPauseVideo();

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Passes the destroy event on to the adapter.
        mVideoListAdapter.onDestroy();
    }
}
