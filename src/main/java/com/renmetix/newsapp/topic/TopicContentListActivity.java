/*
 * Shows the articles of one topic, paged through a TopicContentPresenter. onCreate reads the topic
 * id and wires pull-to-refresh and a scroll listener. It then asks for the first page. The
 * presenter calls back initContentList for page 0, loadMore for later pages, or setErrorMessage
 * when a request fails. The flag isRefreshOrLoadMore is set before each refresh or load-more
 * request and cleared in all three callbacks, so scrolling cannot queue a second load-more. The
 * toolbar title comes from the response, so the toolbar is only set up once a first page has
 * arrived.
 */
package com.renmetix.newsapp.topic;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renmetix.newsapp.R;
import com.renmetix.newsapp.Utils.DebugLog;
import com.renmetix.newsapp.Utils.HandlerUtil;
import com.renmetix.newsapp.utils.PhoneSizeUtil;
import com.renmetix.newsapp.Utils.StatusBarUtil;
import com.renmetix.newsapp.Utils.WaterMarkUtil;
import com.renmetix.newsapp.custom.CustomLinearLayoutManager;
import com.renmetix.newsapp.homePage.BaseActivity;
import com.renmetix.newsapp.topic.Adapter.TopicContentAdapter;
import com.renmetix.newsapp.topic.Model.TopicContentListModel;

public class TopicContentListActivity extends BaseActivity implements TopicView.TopicListContentView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;

    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.progress_bar)
    ProgressBar mProgressBar;

    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;

    @BindView(R.id.alertTV)
    TextView alertTV;
    @BindView(R.id.refreshRL)
    LinearLayout refreshRL;
    @BindView(R.id.water_mark)
    ImageView water_mark;

    private TopicPresenter.TopicContentPresenter mContentPresenter;
    private TopicContentAdapter mTopicContentAdapter;
    /**
     * This stays 0 when the intent has no extras or no topic_id key. Every request is then made
     * for topic 0.
     */
    private int mTopicID = 0;
    /**
     * True while a refresh or load-more request is pending. While set, scrolling does not start
     * another load-more. The success and error callbacks clear it.
     */
    private boolean isRefreshOrLoadMore = false;

    @Override
    public void onStart(){
        super.onStart();
        // The status bar colour is applied again on every start, not only when the activity is
        // created.
        StatusBarUtil.getInstance().setStatusBar(getWindow(), R.color.tool_bar_bg);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_topic_content);
        ButterKnife.bind(this);
        mContentPresenter = TopicPresenterCompl.newInstance(this, this);
        // initData must run before the watermark and the first request, because both read
        // mTopicID.
        initData();
        WaterMarkUtil.getInstance(this).initWaterMark(water_mark, mTopicID);
        initView();
        // The adapter must exist before getTopicContent, because the callbacks and setErrorMessage
        // use it.
        initAdapter();
        getTopicContent();
    }

    private void initData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mTopicID = bundle.getInt("topic_id");
        }
    }

    private void initView() {
        refresh.setOnRefreshListener(() -> {
            // The flag is set here so that a scroll during the refresh does not also start a
            // load-more. The presenter resets its page to 0, so the result arrives in
            // initContentList.
            isRefreshOrLoadMore = true;
            mContentPresenter.refreshContent(mTopicID);
        });
    }

    private void initAdapter() {
        TopicContentListModel topicContentListModel = new TopicContentListModel();
        recycler_view.setLayoutManager(new CustomLinearLayoutManager(this));
        // The adapter starts with the news list of a newly built model, before any data has been
        // loaded.
        mTopicContentAdapter = new TopicContentAdapter(this, topicContentListModel.getNewsList());
        recycler_view.addOnScrollListener(loadMoreListener);
        recycler_view.setAdapter(mTopicContentAdapter);
    }

    private void getTopicContent() {
        // Hides the error panel when the first load is started or retried.
        refreshRL.setVisibility(View.GONE);
        mProgressBar.setVisibility(View.VISIBLE);
        mContentPresenter.getTopicContentList(mTopicID);
    }

    private void initToolBar(String title) {
        DebugLog.d("TopicContentActivity", "initToolBar");
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            setSupportActionBar(toolbar);
            TypedValue tv = new TypedValue();
            if (getSupportActionBar() != null) {
                if (getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true)) {

                    int actionBarHeight = TypedValue.complexToDimensionPixelSize(tv.data, getResources().getDisplayMetrics());

                    Toolbar.LayoutParams LayoutParams = new Toolbar.LayoutParams(
                            Toolbar.LayoutParams.MATCH_PARENT,
                            Toolbar.LayoutParams.WRAP_CONTENT,
                            Gravity.CENTER_HORIZONTAL
                    );
                    LayoutParams.setMargins(0, 0, (int) (actionBarHeight * 1.25), 0);
                    toolbar_title.setLayoutParams(LayoutParams);
                }
                getSupportActionBar().setHomeButtonEnabled(true);
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                toolbar_title.setText(title);
                // getDimension returns pixels, and dividing by the density turns the value back
                // into dip before it is set. For example, 44 px at density 2.0 becomes 22 dip.
                toolbar_title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, getResources().getDimension(R.dimen._22dp)/ PhoneSizeUtil.getInstance(this).getDisplayMetrics().density);
                toolbar.setNavigationIcon(R.drawable.ic_back);
                // The back arrow closes this activity.
                toolbar.setNavigationOnClickListener(view -> finish());
            }
        }
    }


    @Override
    public void initContentList(TopicContentListModel topicContentListModel) {
        // This callback handles page 0, from the first load or a pull-to-refresh. It clears both
        // the refresh spinner and the initial progress bar.
        isRefreshOrLoadMore = false;
        refresh.setRefreshing(false);
        mProgressBar.setVisibility(View.GONE);
        // The toolbar is set up on every page-0 result, because the project title only arrives
        // with the content.
        initToolBar(topicContentListModel.getProjectTitle());
        HandlerUtil.start(() -> mTopicContentAdapter.setTopicContentModels(topicContentListModel.getNewsList()));
    }

    @Override
    public void loadMore(TopicContentListModel topicContentListModel) {
        isRefreshOrLoadMore = false;
        // Later pages go to the adapter's loadMore. The spinners are not touched, since a
        // load-more never shows them.
        mTopicContentAdapter.loadMore(topicContentListModel.getNewsList());
    }

    @Override
    public void setErrorMessage(String errorString) {
        isRefreshOrLoadMore = false;
        refresh.setRefreshing(false);
        mProgressBar.setVisibility(View.GONE);
        // If the list already has items, a short toast is enough and the items stay on screen.
        // Otherwise the error panel replaces the empty list.
        if (mTopicContentAdapter != null && mTopicContentAdapter.getItemCount() != 0) {
            Toast.makeText(TopicContentListActivity.this, errorString, Toast.LENGTH_SHORT).show();
        } else {
            refreshRL.setVisibility(View.VISIBLE);
            alertTV.setText(errorString);
            // Tapping the panel calls getTopicContent again. That method asks for whatever content
            // page the presenter currently holds.
            refreshRL.setOnClickListener(view -> getTopicContent());
        }
    }

    private RecyclerView.OnScrollListener loadMoreListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            if (layoutManager != null) {
                int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                int totalItemCount = layoutManager.getItemCount();
                // The threshold is three items before the end. With 10 items it is position 7.
                // With 2 or fewer items it is the last position, and with 0 items it is -1, which
                // findLastVisibleItemPosition's NO_POSITION (-1) also meets.
                if (totalItemCount > 2) {
                    totalItemCount = totalItemCount - 3;
                } else {
                    totalItemCount = totalItemCount - 1;
                }
                // The check on dy means only downward scrolls can trigger a load, so scrolling
                // back up near the end does not request another page.
                if (lastVisibleItem >= totalItemCount && dy > 0) {
                    if (!isRefreshOrLoadMore) {
                        isRefreshOrLoadMore = true;
                        mContentPresenter.loadMoreContent(mTopicID);
                    }
                }
            }

        }
    };

    /**
     * Builds the extras this activity expects, under the same topic_id key that initData reads.
     */
    public static Bundle getTopicContentBundle(int topicID) {
        Bundle bundle = new Bundle();
        bundle.putInt("topic_id", topicID);
        return bundle;
    }
}
