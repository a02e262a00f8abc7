/*
 * Lists the topics of one page id, using the views and the isLoadMore flag that it inherits from
 * BaseListFragment. newInstance stores the page id in the arguments, and the setArguments override
 * caches it in pageId. init makes the first request, wires pull-to-refresh and builds the adapter.
 * The presenter then calls back initTopicList for page 0, loadMore for later pages, or
 * setErrorMessage. getMoreData passes load-more requests on to the presenter with the same page
 * id.
 */
package com.renmetix.newsapp.topic;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.renmetix.newsapp.BaseFragment.BaseListFragment;
import com.renmetix.newsapp.R;
import com.renmetix.newsapp.custom.CustomLinearLayoutManager;
import com.renmetix.newsapp.topic.Adapter.TopicListAdapter;
import com.renmetix.newsapp.topic.Model.TopicListModel;

import java.util.ArrayList;

public class TopicListFragment extends BaseListFragment implements TopicView.TopicListView {

    private TopicPresenter.TopicListPresenter mTopicPresenter;
    private int pageId;
    private TopicListAdapter mTopicListAdapter;

    public static TopicListFragment newInstance(int pageId){
        TopicListFragment topicListFragment = new TopicListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("topic_page_id", pageId);
        topicListFragment.setArguments(bundle);
        return topicListFragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The presenter is created as soon as the fragment is attached, so it exists before init
        // starts a request.
        mTopicPresenter = TopicPresenterCompl.newInstance(getContext(),this);
    }

    @Override
    public void setArguments(Bundle args) {
        // Reading the id inside setArguments keeps pageId in step with every call, including the
        // one made in newInstance.
        pageId = args.getInt("topic_page_id");
        super.setArguments(args);
    }

    @Override
    public void init() {
        // The first request is sent before the adapter is created in the same call, while the
        // refresh listener is being set.
        getTopicList();
        refresh.setOnRefreshListener(() -> mTopicPresenter.refreshList(pageId));
        initAdapter();
    }

    private void initAdapter(){
        ArrayList<TopicListModel> topicListModels = new ArrayList<>();
        mTopicListAdapter = new TopicListAdapter(topicListModels);
        recycler_view.setLayoutManager(new CustomLinearLayoutManager(getContext()));
        recycler_view.addOnScrollListener(loadMoreListener);
        recycler_view.setAdapter(mTopicListAdapter);
    }

    private void getTopicList(){
        mProgressBar.setVisibility(View.VISIBLE);
        mTopicPresenter.getTopicList(pageId);
        refreshRL.setVisibility(View.GONE);
    }

    @Override
    public void initTopicList(ArrayList<TopicListModel> topicListModels) {
        if (getActivity() != null) {
            // The adapter update runs only while an activity is attached. The refresh spinner is
            // stopped either way.
            getActivity().runOnUiThread(() -> {
                mProgressBar.setVisibility(View.GONE);
                mTopicListAdapter.setTopicListModels(topicListModels);
            });
        }
        refresh.setRefreshing(false);
    }

    @Override
    public void setErrorMessage(String errorString) {
        // Clearing the inherited isLoadMore flag lets a later load-more go ahead after a failure.
        isLoadMore = false;
        refresh.setRefreshing(false);
        mProgressBar.setVisibility(View.GONE);
        // If the list already has items, they stay on screen and a toast reports the error.
        // Otherwise the error panel is shown, and tapping it retries getTopicList.
        if (mTopicListAdapter != null && mTopicListAdapter.getItemCount() != 0) {
            if (getContext() != null) {
                Toast.makeText(getContext(), errorString, Toast.LENGTH_SHORT).show();
            }
        } else {
            refreshRL.setVisibility(View.VISIBLE);
            alertTV.setText(errorString);
            refreshRL.setOnClickListener(view -> getTopicList());
        }
    }

    @Override
    public void loadMore(ArrayList<TopicListModel> topicListModels) {
        isLoadMore = false;
        // An empty later page keeps the current list and shows a toast that there is no more data.
        // It does not reset any paging.
        if (topicListModels.size() == 0){
            if (getContext() != null) {
                Toast.makeText(getContext(), getContext().getString(R.string.warn_non_data_status), Toast.LENGTH_SHORT).show();
            }
        }else {
            mTopicListAdapter.loadMore(topicListModels);
        }
    }

    @Override
    public void getMoreData() {
        mTopicPresenter.loadMoreList(pageId);
    }

    @Override
    public void onFontSizeChange() {
        // Rebinds every row so that the text picks up the new font size.
        mTopicListAdapter.notifyDataSetChanged();
    }
}
