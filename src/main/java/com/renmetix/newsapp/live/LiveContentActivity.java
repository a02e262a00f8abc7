/*
 * Runs the detail screen for one live programme. onCreate takes the programme id from the intent
 * extras and getLive asks the presenter to load it. The presenter then calls back either
 * initLiveContent, which fills the header texts, wires the Facebook row and builds the list of
 * entries, or setErrorMessage, which shows a retry area that runs getLive again. The share menu
 * item reads the detail cached by initLiveContent, so it has nothing to share until a load has
 * succeeded.
 */
package com.renmetix.newsapp.live;

import android.content.res.Configuration;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renmetix.newsapp.R;
import com.renmetix.newsapp.Utils.FontSizeUtil;
import com.renmetix.newsapp.Utils.IntentUtil;
import com.renmetix.newsapp.Utils.StatusBarUtil;
import com.renmetix.newsapp.custom.CustomLinearLayoutManager;
import com.renmetix.newsapp.homePage.BaseActivity;
import com.renmetix.newsapp.live.Adapter.LiveContentAdapter;
import com.renmetix.newsapp.live.Model.LiveContentDetail;
import com.renmetix.newsapp.live.Model.LiveContentDetailData;
import com.renmetix.newsapp.been.programme.liveList.MultiLive;
import com.renmetix.newsapp.webview.WebViewActivity;

import java.util.ArrayList;

public class LiveContentActivity extends BaseActivity implements LiveView.LiveContentView {

    @BindView(R.id.progress_bar)
    ProgressBar progress_bar;

    @BindView(R.id.refreshRL)
    LinearLayout refreshRL;

    @BindView(R.id.alertTV)
    TextView alertTV;

    /**
     * Set only in initLiveContent and stays null until the first successful load, which is why
     * onOptionsItemSelected checks it before sharing.
     */
    private LiveContentDetail mLiveContentDetail;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.live_recycler_view)
    RecyclerView live_recycler_view;

    @BindView(R.id.live_content_title)
    TextView live_content_title;

    @BindView(R.id.relative_layout_face_book)
    RelativeLayout relative_layout_face_book;

    /**
     * Created on the first getLive call and reused by every retry.
     */
    private LivePresenter.LiveContentPresenter mLiveContentPresenter;

    @Override
    public void onStart() {
        super.onStart();

        StatusBarUtil.getInstance().setStatusBar(getWindow(), R.color.black);
    }

    @BindView(R.id.live_content_online_time)
    TextView live_content_online_time;

    @BindView(R.id.live_content_content)
    TextView live_content_content;

    /**
     * Stays 0 when the intent carries no extras bundle, and the same happens when the bundle has
     * no "live_id" key.
     */
    private int id;

    private LiveContentAdapter mLiveContentAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_contnet);

        ButterKnife.bind(this);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Same key that getLiveContentActivity writes, so callers should build their extras
            // with that method.
            id = bundle.getInt("live_id");
        }
        // Must run after ButterKnife.bind, because getLive touches progress_bar and init touches
        // toolbar.
        init();
    }
    private void init() {
        getLive();

        toolbar.setNavigationIcon(R.drawable.ic_back_white);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setHomeButtonEnabled(true);
        }

        setSupportActionBar(toolbar);
        // The back arrow on the toolbar closes this screen.
        toolbar.setNavigationOnClickListener(v -> finish());

        toolbar.setSelected(true);
    }

    private void getLive() {
        if (mLiveContentPresenter == null)
            mLiveContentPresenter = LivePresenterCompl.newInstance(this, this);

        mLiveContentPresenter.getLiveContent(id);

        // The spinner shows and the error area hides until the presenter calls initLiveContent or
        // setErrorMessage.
        progress_bar.setVisibility(View.VISIBLE);
        refreshRL.setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Clearing first means the share item is never listed twice, whatever the menu held
        // before.
        menu.clear();
        getMenuInflater().inflate(R.menu.menu_toolbar_share, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void initLiveContent(LiveContentDetail liveContentDetail) {
        progress_bar.setVisibility(View.GONE);
        // The presenter only passes a result that parsed to non-null, but getData itself is not
        // checked here.
        LiveContentDetailData data = liveContentDetail.getData();

        mLiveContentDetail = liveContentDetail;

        toolbar.setTitle(data.getCaptionText());
        live_content_title.setText(data.getCaptionText());
        live_content_title.setTextSize(TypedValue.COMPLEX_UNIT_SP,
                FontSizeUtil.getNewsDetailTitleSize());
        live_content_online_time.setText(data.getStartTime());
        live_content_online_time.setTextSize(TypedValue.COMPLEX_UNIT_SP,
                FontSizeUtil.getNewsDetailSubTitleSize());
        live_content_content.setText(data.getVideoText());
        live_content_content.setTextSize(TypedValue.COMPLEX_UNIT_SP,
                FontSizeUtil.getNewsDetailContentSize());
        // The lambda captures this detail, so the row opens the Facebook message URL from the
        // latest successful load in the web view screen.
        relative_layout_face_book.setOnClickListener(v -> {
            IntentUtil.startIntent(WebViewActivity.class,
                    WebViewActivity.Companion.getWebActivityBundle(
                            getResources().getString(R.string.web_activity_title_fb),
                            liveContentDetail.getFbMessageURL()));
        });
        initRecyclerView(liveContentDetail.getMultiLive());
    }

    @Override
    public void setErrorMessage(String errorMessage) {
        refreshRL.setVisibility(View.VISIBLE);
        progress_bar.setVisibility(View.GONE);
        alertTV.setText(errorMessage);
        // A new listener is set on each error; tapping calls getLive, which hides this area again
        // and shows the spinner.
        refreshRL.setOnClickListener(v -> getLive());
    }

    private void initRecyclerView(ArrayList<MultiLive> multiLives) {
        mLiveContentAdapter = new LiveContentAdapter(multiLives, this,
                getSupportFragmentManager());
        CustomLinearLayoutManager layoutManager = new CustomLinearLayoutManager(this);
        live_recycler_view.setLayoutManager(layoutManager);
        live_recycler_view.setAdapter(mLiveContentAdapter);
        // The Facebook row stays hidden until the entries list has been built from a successful
        // load.
        relative_layout_face_book.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returns true even when no detail has loaded yet, so the tap is consumed without sharing
        // anything.
        if (item.getItemId() == R.id.menu_share) {
            if (mLiveContentDetail != null) {
                IntentUtil.share(mLiveContentDetail.getData().getCaptionText(),
                        mLiveContentDetail.getUrl());
            }
            return true;
        }

        // Any other item returns false without calling super.
        return false;
    }

    /**
     * Builds the extras for starting this screen, and onCreate reads them back under the same
     * "live_id" key.
     */
    public static Bundle getLiveContentActivity(int id) {
        Bundle bundle = new Bundle();
        bundle.putInt("live_id", id);
        return bundle;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The adapter only exists after a successful load, so its cleanup is skipped when every
        // load failed.
        if (mLiveContentAdapter != null)
            mLiveContentAdapter.onDestroy();
    }
}
