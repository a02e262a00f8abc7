/*
 * One category's list of photo series, shown in a RecyclerView with pull-to-refresh and load-more.
 * init() builds the empty adapter, creates the presenter with this fragment as its view and
 * requests the first page. The presenter answers through initPhotoList(), loadMore() or
 * setErrorMessage(). The category ID from the arguments is passed with every presenter call.
 */
package com.renmetix.newsapp.pictureSeries;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.renmetix.newsapp.BaseFragment.BaseListFragment;
import com.renmetix.newsapp.Utils.DebugLog;
import com.renmetix.newsapp.Utils.HandlerUtil;
import com.renmetix.newsapp.custom.CustomLinearLayoutManager;
import com.renmetix.newsapp.pictureSeries.Adapter.PhotoListAdapter;
import com.renmetix.newsapp.pictureSeries.Model.PhotoListModel;

import java.util.ArrayList;

public class PhotoSeriesListFragment extends BaseListFragment implements PhotoSeriesView.PhotoList {
    /**
     * Category ID read from the arguments; 0 until setArguments runs.
     */
    private int id = 0;
    private String categoryName = "";
    private PhotoListAdapter mPhotoListAdapter;
    private PhotoSeriesPresenter mPhotoSeriesPresenter;

    public static PhotoSeriesListFragment newInstance(int id, String categoryName) {
        PhotoSeriesListFragment fragment = new PhotoSeriesListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("category_id", id);
        bundle.putString("category_name", categoryName);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setArguments(Bundle args) {
        id = args.getInt("category_id");
        categoryName = args.getString("category_name");
        super.setArguments(args);
    }

    @Override
    public void init() {
        // The adapter must exist before any presenter callback reaches initPhotoList or loadMore.
        initAdapter();
        mPhotoSeriesPresenter = PhotoSeriesPresenterCompl.newInstance(getContext(), this);
        DebugLog.d("VideoListFragment", "onStart" + id);
        getPhotoData();
        mProgressBar.setVisibility(View.VISIBLE);
        refresh.setOnRefreshListener(() -> {
            mPhotoSeriesPresenter.refresh(id);
        });
    }

    private void getPhotoData() {
        refreshRL.setVisibility(View.GONE);
        mPhotoSeriesPresenter.getPhotoList(id);
    }

    private void initAdapter() {
        ArrayList<PhotoListModel> mPhotoListModel = new ArrayList<>();
        recycler_view.setLayoutManager(new CustomLinearLayoutManager(getContext()));
        mPhotoListAdapter = new PhotoListAdapter(getActivity(), mPhotoListModel, categoryName);
        recycler_view.addOnScrollListener(loadMoreListener);
        recycler_view.setAdapter(mPhotoListAdapter);
    }

    @Override
    public void getMoreData() {
        mPhotoSeriesPresenter.loadMore(id);
    }

    @Override
    public void onFontSizeChange() {
        mPhotoListAdapter.notifyDataSetChanged();
    }

    @Override
    public void initPhotoList(ArrayList<PhotoListModel> photoListModels) {
        // The adapter update and the progress hide go through HandlerUtil.start, while the refresh
        // spinner is stopped right away.
        HandlerUtil.start(() -> {
            mPhotoListAdapter.setPicListModel(photoListModels);
            mProgressBar.setVisibility(View.GONE);
        });

        refresh.setRefreshing(false);

    }

    @Override
    public void loadMore(ArrayList<PhotoListModel> picListModelList) {
        // Clears the base class's loading flag so another load-more can start; an empty page
        // appends nothing.
        isLoadMore = false;
        if (picListModelList.size() == 0) {
            getContext();
        } else {
            mPhotoListAdapter.loadMore(picListModelList);
        }
    }

    @Override
    public void setErrorMessage(String meassage) {
        DebugLog.d("VideoListFragment", meassage);
        refresh.setRefreshing(false);
        mProgressBar.setVisibility(View.GONE);
        // With nothing on screen, the error replaces the list with a tap-to-retry message. With
        // items already shown, it only shows a toast, and only while a context is attached.
        if (mPhotoListAdapter == null || mPhotoListAdapter.getItemCount() == 0) {
            refreshRL.setVisibility(View.VISIBLE);
            alertTV.setText(meassage);
            refreshRL.setOnClickListener(view -> {
                getPhotoData();
            });
        } else {
            if (getContext() != null) {
                Toast.makeText(getContext(), meassage, Toast.LENGTH_SHORT).show();
            }
        }
    }
}
