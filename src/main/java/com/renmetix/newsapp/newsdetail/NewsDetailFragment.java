/*
 * Shows one news article in a RecyclerView, or a single 320x480 DFP ad when the fragment's newsID
 * argument is 0. For an article, init builds the adapter and presenter and requests the detail,
 * and the presenter reports back through the view callbacks, such as initDetailList, setAd,
 * initTitleAd, initContentAd and setError. initDetailList then starts footerRunnable, which asks
 * for a footer ad. Each resume while visible posts coverRunner, which registers broadcast
 * receivers that have this fragment as listener and starts the cover-ad, footer-ad and Piwik
 * services; onPause unregisters the receivers. Footer ad state lives in the footer_* view fields,
 * isCollapse and two countdown counters, all shared by the collapse and expand listeners and by
 * mFooterDismissRunnable, while coin rewards go out through CoinPresenter and return via onCoinGet
 * or onCoinGetError.
 */
package com.renmetix.newsapp.newsDetail;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.renmetix.newsapp.ad.FormatAdModel;
import com.renmetix.newsapp.GATrack;
import com.renmetix.newsapp.R;
import com.renmetix.newsapp.SETNewsApplication;
import com.renmetix.newsapp.TempData;
import com.renmetix.newsapp.Utils.ADUtil;
import com.renmetix.newsapp.Utils.ADUtilListener;
import com.renmetix.newsapp.Utils.DebugLog;
import com.renmetix.newsapp.Utils.HandlerUtil;
import com.renmetix.newsapp.Utils.IntentUtil;
import com.renmetix.newsapp.Utils.SharedPreferenceUtil;
import com.renmetix.newsapp.Utils.UrlUtil;
import com.renmetix.newsapp.Utils.WaterMarkUtil;
import com.renmetix.newsapp.custom.CustomLinearLayoutManager;
import com.renmetix.newsapp.custom.dialog.CoinDialog;
import com.renmetix.newsapp.custom.dialog.CoverAdDialog;
import com.renmetix.newsapp.custom.video.VideoManager;
import com.renmetix.newsapp.event.CoinPresenter;
import com.renmetix.newsapp.event.CoinView;
import com.renmetix.newsapp.event.Model.EventModel;
import com.renmetix.newsapp.event.Model.PutCoinResponseModel;
import com.renmetix.newsapp.event.compl.CoinPresenterCompl;
import com.renmetix.newsapp.homePage.Model.ADModel;
import com.renmetix.newsapp.homePage.Model.AdsFooter;
import com.renmetix.newsapp.homePage.Model.BasicConfigModel;
import com.renmetix.newsapp.homePage.Model.FooterAdModel;
import com.renmetix.newsapp.member.activity.MemberCenterActivity;
import com.renmetix.newsapp.news.Model.FormatNewsDetailModel;
import com.renmetix.newsapp.newsDetail.ViewHolder.VideoPlayer;
import com.renmetix.newsapp.setting.FontSizeSettingActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Presenter results, receiver broadcasts, the adapter's coin tap and coin results all arrive
 * through methods of this one fragment, because it implements every listener interface itself.
 */
public class NewsDetailFragment extends Fragment implements NewsDetailView.NewsDetailFragmentView, onReceive, PiwikReceiver.onReceive, NewsDetailAdapter.CoinInterFace, CoinView {

    @BindView(R.id.alertTV)
    TextView alertTV;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Hidden while loading; setError shows it with the message in alertTV, and a tap on it calls
     * getNewsDetail again.
     */
    @BindView(R.id.refreshRL)
    LinearLayout refreshRL;

    @BindView(R.id.progress_bar)
    ProgressBar progress_bar;

    /**
     * Handed to WaterMarkUtil together with the news ID during init on article pages.
     */
    @BindView(R.id.water_mark)
    ImageView water_mark;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Made visible only on the ad page, where the DFP view is added to it once it is ready.
     */
    @BindView(R.id.ad_layout)
    FrameLayout ad_layout;
    @BindView(R.id.font_select_cover)
    View font_select_cover;


    /**
     * Each instance keeps its own receivers, and unregisterReceiver acts on the ones this instance
     * registered.
     */
    private DFPAdReceiver sMDFPAdReceiver;
    /**
     * Registered with the news ID as its action string, so this fragment only gets footer
     * broadcasts sent for its own article.
     */
    private FooterAdReceiver sFooterAdReceiver;
    /**
     * Created in init only for article pages and set to null in onDestroyView, so it is null on
     * the ad page and after the view is gone.
     */
    private NewsDetailPresenter.NewsDetailFragmentPresenter mNewsDetailPresenter;
    /**
     * Public so other classes can reach the article list; it is null on the ad page and after
     * onDestroy or onDestroyView, which both release it.
     */
    public NewsDetailAdapter mNewsDetailAdapter;
    /**
     * Built in onDFPAdReceive and dismissed in onDestroyView if it is still showing.
     */
    private CoverAdDialog mCoverAdDialog;
    /**
     * Read from TempData in init; it supplies the ad unit codes for the cover, footer and ad-page
     * requests.
     */
    private BasicConfigModel mBasicConfigModel;
    private PiwikReceiver mPiwikReceiver;
    /**
     * Filled in setArguments; 0, from missing arguments or a missing key, turns the fragment into
     * the ad page.
     */
    private int newsID = 0;
    /**
     * Set by showVideoIcon; in the code here it is only written to a debug log.
     */
    private boolean isVideo = false;
    /**
     * Set by initDetailList and sent along with the news KPI.
     */
    private int pageGroupID = 0;
    private CoinPresenter mCoinPresenter;
    /**
     * Kept across view recreations: onCreateView inflates only when this is null, so a later
     * onCreateView reuses the same view tree.
     */
    private View mView;
    private SharedPreferenceUtil mSharedPreferenceUtil;
    /**
     * Makes sendNewsKPI fire once per fragment; onDestroy resets it.
     */
    private boolean isKPISend = false;

    public NewsDetailFragment() {
    }

    /**
     * The share and font items in this menu are made visible by showShareAndFontIcon once the
     * article has loaded.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        toolbar.inflateMenu(R.menu.menu_news_detail_toolbar);
    }

    /**
     * Reading newsID here rather than in onCreate makes it available as soon as the arguments are
     * set; a null bundle gives 0, the ad page.
     */
    @Override
    public void setArguments(Bundle args) {
        if (args != null) {
            newsID = args.getInt("newsID", 0);
        } else
            newsID = 0;
        super.setArguments(args);
    }

    /**
     * Polls every 200 ms until the fragment is visible and resumed, then requests the footer ad
     * once; if a footer ad is already present it does nothing and stops re-posting.
     */
    private final Runnable footerRunnable = new Runnable() {
        @Override
        public void run() {
            if (isVisible() && isResumed()) {
                if (mNewsDetailPresenter != null && !isFooterAdAdded()) {
                    DebugLog.d("NewsDetailFragment", "getFooterAd()");
                    mNewsDetailPresenter.getFooterAd();
                    // Cancels any copy that is still queued, so the request is made only once.
                    HandlerUtil.removeRunnable(this);
                }
            } else {
                if (!isFooterAdAdded()) {
                    HandlerUtil.startDelay(this, 200);
                }
            }
        }
    };

    /**
     * Posted 100 ms after a visible resume, so it re-checks visibility in case the user paged away
     * meanwhile; the ad page is skipped because mSharedPreferenceUtil, which the register calls
     * read, is only set for articles.
     */
    private final Runnable coverRunner = () -> {
        if (isVisible() && isResumed() && !isAdPage()) {

            // The receivers are registered before the services are started, so a broadcast sent as
            // soon as a service runs already has a listener.
            registerFooterAdReceiver();
            registerReceiver();
            startDFPService();
            startPiwikService();
            DebugLog.d("NewsDetailFragment", "isVisible  newsID\t" + isVisible() + getNewsID());
            DebugLog.d("NewsDetailFragment", "isVideo  newsID\t" + this.isVideo + getNewsID());
            DebugLog.d("NewsDetailFragment", "getUserVisibleHint  newsID\t" + getUserVisibleHint() + getNewsID());
        }
    };


    /**
     * ButterKnife binding and init run on every view creation, even when mView is reused, so the
     * toolbar, adapter and presenter are rebuilt and the detail is requested again.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        DebugLog.d("NewsDetailFragment", "onCreateView");
        if (mView == null) {
            mView = inflater.inflate(R.layout.fragment_news_deatil, container, false);
        }
        ButterKnife.bind(this, mView);
        init();
        return mView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    private void init() {
        // The spinner stays until the article list or the ad-page DFP view arrives.
        progress_bar.setVisibility(View.VISIBLE);
        mBasicConfigModel = TempData.getInstance().getBasicConfigModel(getContext());
        initToolBar();
        if (!isAdPage()) {
            // The adapter is built before the presenter exists and before getNewsDetail, so
            // initDetailList always finds an adapter to fill.
            mSharedPreferenceUtil = SharedPreferenceUtil.newInstance(getContext());
            initAdapter();
            mNewsDetailPresenter = NewsDetailCompl.newInstance(getContext(), this);
            WaterMarkUtil.getInstance(getContext()).initWaterMark(water_mark, getNewsID());
            this.mCoinPresenter = CoinPresenterCompl.newInstance(getContext(), this);
            getNewsDetail();
        } else {
            // Ad page: requests a 320x480 DFP ad with the content-rule top code, or an empty code
            // when the config or its basic setting is missing.
            ad_layout.setVisibility(View.VISIBLE);
            ADModel adModel = new ADModel();
            adModel.setAdMode(1);
            adModel.setApP_DFPSize("320x480");
            adModel.setAdCode(mBasicConfigModel != null && mBasicConfigModel.getBasicSetting() != null ? mBasicConfigModel.getBasicSetting().getDfpContentRule()
                    .getAdResourceTop() : "");
            ADUtil.getInstance(getActivity()).getDFP(adModel, new ADUtilListener() {
                @Override
                public void initDFPAD(PublisherAdView publisherAdView) {
                    progress_bar.setVisibility(View.GONE);
                    ad_layout.addView(publisherAdView);
                }
            });

        }
    }

    /**
     * Used both for the first load and for the retry tap on refreshRL, so it resets the spinner
     * and hides the error row each time.
     */
    private void getNewsDetail() {
        progress_bar.setVisibility(View.VISIBLE);
        refreshRL.setVisibility(View.GONE);
        mNewsDetailPresenter.getNewsDetail(getNewsID());
    }

    private void initToolBar() {
        // Assumes the host activity is an AppCompatActivity; the toolbar becomes its action bar
        // with an empty title and a back arrow.
        AppCompatActivity activity = ((AppCompatActivity) getActivity());
        activity.setSupportActionBar(toolbar);
        ActionBar actionBar = activity.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle("");
            actionBar.setHomeAsUpIndicator(R.drawable.ic_back_white);
            // The arrow calls the activity's onBackPressed only while the fragment is still
            // attached.
            toolbar.setNavigationOnClickListener(v -> {
                if (getActivity() != null)
                    getActivity().onBackPressed();
            });

        }
        toolbar.setSelected(true);

    }

    /**
     * The list starts from an empty LinkedHashMap that setNewsDetailList fills later; nothing is
     * built if the context is already gone.
     */
    private void initAdapter() {
        DebugLog.d("NewsDetailFragment", "initAdapter");
        if (getContext() != null) {
            Map<Integer, List<FormatNewsDetailModel>> newsData = new LinkedHashMap<>();
            CustomLinearLayoutManager mLinearLayoutManager = new CustomLinearLayoutManager((getContext()));
            recyclerView.setLayoutManager(mLinearLayoutManager);
            // The adapter calls this with true to freeze list scrolling and with false to allow it
            // again, because the flag is inverted into setScrollEnabled.
            StopNewsRecyclerviewScrolling stopNewsRecyclerviewScrolling = bool -> ((CustomLinearLayoutManager) (recyclerView.getLayoutManager())).setScrollEnabled(!bool);
            mNewsDetailAdapter = new NewsDetailAdapter(getContext(), newsData, this, this, newsID, stopNewsRecyclerviewScrolling);
            recyclerView.setAdapter(mNewsDetailAdapter);
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(NewsDetailFragment.this.recyclerView, dx, dy);
                    // Returns null when adapter position 0 is not laid out, for example after
                    // scrolling past it; null is not a VideoPlayer, so the adapter's media is told
                    // it is invisible then too.
                    RecyclerView.ViewHolder viewHolder = NewsDetailFragment.this.recyclerView.findViewHolderForAdapterPosition(0);
                    if (!(viewHolder instanceof VideoPlayer) && mNewsDetailAdapter != null) {
                        mNewsDetailAdapter.onInVisible();
                    }
                }
            });
        }
    }

    @Override
    public void initDetailList(Map<Integer, List<FormatNewsDetailModel>> newsDetailModel, int pagegroupid) {
        pageGroupID = pagegroupid;
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> {
                if (mNewsDetailAdapter != null)
                    mNewsDetailAdapter.setNewsDetailList(newsDetailModel);

            });
        }
        showShareAndFontIcon();
        progress_bar.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        // The KPI is sent here only if the page is already on screen; otherwise onResume sends it
        // when the page becomes visible.
        if (isVisible() && isResumed()) {
            sendNewsKPI();
        }
        // Starts footer-ad polling once the article exists.
        if (getActivity() != null)
            getActivity().runOnUiThread(footerRunnable);
    }

    @Override
    public void setErrorMessage(String message) {

    }


    @Override
    public void setAd(ArrayList<FormatAdModel> models) {
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> {
                if (mNewsDetailAdapter != null && getActivity() != null)
                    mNewsDetailAdapter.setAd(models);
            });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mNewsDetailAdapter != null) {
            mNewsDetailAdapter.onDestroy();
            mNewsDetailAdapter = null;
        }
        unregisterReceiver();
        unregisterFooterReceiver();
        DebugLog.d("NewsDetailFragment", "onDestroy" + getNewsID());
        recyclerView.setAdapter(null);
        // Lets a fresh instance of the view send its KPI again.
        isKPISend = false;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mNewsDetailAdapter != null) {
            if (mNewsDetailAdapter.videoManager != null) {
                mNewsDetailAdapter.videoManager.playerDestroy();
            }
        }
        DebugLog.d("NewsDetailFragment", "onDestroyView" + getNewsID());
        if (mNewsDetailAdapter != null) {
            mNewsDetailAdapter.onDestroy();
            mNewsDetailAdapter = null;
        }
        if (mNewsDetailPresenter != null) {
            mNewsDetailPresenter = null;
        }
        if (mCoverAdDialog != null && mCoverAdDialog.isShowing()) {
            mCoverAdDialog.dismiss();
        }
        if (footerVideoManager != null) {
            footerVideoManager.onDestroy();
        }
        if (footer_layout != null) {
            footer_layout.removeAllViews();
        }
        // Stops footer polling once the view is gone.
        HandlerUtil.removeRunnable(footerRunnable);
        // Resetting the elapsed seconds makes a later footer ad start its countdown from zero.
        mFooterCurrentCountDown = 0;
        footerCountDownPause();
        super.onDestroyView();
    }

    /**
     * Nothing is registered when the user has turned ads off; otherwise both the cover-ad and the
     * Piwik receiver are set up with fixed action strings.
     */
    private void registerReceiver() {
        if (getContext() != null) {
            if (!mSharedPreferenceUtil.isAdDisable()) {
                DebugLog.d("NewsDetailFragment", "registerReceiver\t" + getNewsID());

                sMDFPAdReceiver = new DFPAdReceiver();
                sMDFPAdReceiver.setReceiverListener(this);
                // RECEIVER_NOT_EXPORTED keeps broadcasts from other apps out of this receiver.
                ContextCompat.registerReceiver(getContext(), sMDFPAdReceiver, new IntentFilter("com.renmetix.newsapp.newsDetail"), ContextCompat.RECEIVER_NOT_EXPORTED);
                mPiwikReceiver = new PiwikReceiver();
                mPiwikReceiver.setOnReceive(this);
                ContextCompat.registerReceiver(getContext(), mPiwikReceiver, new IntentFilter("com.renmetix.newsapp.newsDetail.piwik"), ContextCompat.RECEIVER_NOT_EXPORTED);
            }
        }
    }

    /**
     * For news ID 12345 the action is the string "12345", matching the ID that
     * startFooterAdService puts into its intent.
     */
    private void registerFooterAdReceiver() {
        if (getContext() != null) {
            if (!mSharedPreferenceUtil.isAdDisable()) {
                sFooterAdReceiver = new FooterAdReceiver();
                sFooterAdReceiver.setOnReceive(this);
                ContextCompat.registerReceiver(getContext(), sFooterAdReceiver, new IntentFilter(String.valueOf(getNewsID())), ContextCompat.RECEIVER_NOT_EXPORTED);
            }
        }
    }

    /**
     * Called from onPause, onResume and onDestroy, so it must tolerate receivers that are not
     * registered (IllegalArgumentException) and a detached fragment (NullPointerException); both
     * are ignored.
     */
    private void unregisterReceiver() {
        try {
            DebugLog.d("NewsDetailFragment", "unregisterReceiver\t" + getNewsID());
            getContext().unregisterReceiver(sMDFPAdReceiver);
        } catch (IllegalArgumentException | NullPointerException e) {
        }
        try {
            getContext().unregisterReceiver(mPiwikReceiver);
        } catch (IllegalArgumentException | NullPointerException e) {
        }
    }

    /**
     * Same tolerance as unregisterReceiver, for the footer receiver alone.
     */
    private void unregisterFooterReceiver() {
        try {
            getContext().unregisterReceiver(sFooterAdReceiver);
        } catch (IllegalArgumentException | NullPointerException e) {
        }
    }

    @Override
    public void setError(String message) {
        if (getContext() != null && getUserVisibleHint()) {
            progress_bar.setVisibility(View.GONE);
            refreshRL.setVisibility(View.VISIBLE);
            alertTV.setText(message);
            refreshRL.setOnClickListener(v -> {
                getNewsDetail();
            });

        }
    }

    /**
     * startService can throw IllegalStateException when the app is not allowed to start a service
     * at that moment, so the failure is only logged.
     */
    private void startDFPService() {
        if (getContext() != null && !mSharedPreferenceUtil.isAdDisable()) {
            DebugLog.d("NewsDetailFragment", "startDFPService :" + getNewsID());
            try {
                Intent mIntent = new Intent(getContext(), ShowCoverAdService.class);
                getContext().startService(mIntent);
            } catch (IllegalStateException e) {
                DebugLog.e("NewsDetailFragment", e);
            }
        }
    }

    /**
     * Started only while the fragment is on screen and ads are enabled; the bundle carries the
     * page name, the ad model and the news ID, and any failure is ignored.
     */
    private void startFooterAdService(String showPage, FooterAdModel ad) {
        if (getContext() != null && isVisible() && isResumed()) {
            if (!mSharedPreferenceUtil.isAdDisable()) {
                DebugLog.d("NewsDetailFragment", "startFooterAdService :" + getNewsID());
                try {
                    Intent mIntent = new Intent(getContext(), FooterAdService.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("showPage", showPage);
                    bundle.putSerializable("adData", ad);
                    bundle.putInt("ID", getNewsID());
                    mIntent.putExtras(bundle);
                    getContext().startService(mIntent);
                } catch (Exception e) {
                }
            }
        }
    }

    private void startPiwikService() {
        if (getContext() != null) {
            DebugLog.d("NewsDetailFragment", "startPiwikService" + getNewsID());
            try {
                Intent mIntent = new Intent(getContext(), PiwikService.class);
                getContext().startService(mIntent);
            } catch (IllegalStateException e) {
                DebugLog.e("NewsDetailFragment", e);
            }
        }
    }

    @Override
    public void showVideoIcon() {
        isVideo = true;
    }

    @Override
    public void setFooterAd(String showPage, FooterAdModel ad) {
        startFooterAdService(showPage, ad);
    }

    @Override
    public void initTitleAd(FormatNewsDetailModel formatAdModel) {
        if (mNewsDetailAdapter != null)
            mNewsDetailAdapter.setTitleAd(formatAdModel);
    }

    @Override
    public void initContentAd(FormatNewsDetailModel formatAdModel) {
        if (mNewsDetailAdapter != null)
            mNewsDetailAdapter.setContentAd(formatAdModel);
    }

    /**
     * Each item is checked separately because the menu may lack either one.
     */
    private void showShareAndFontIcon() {
        Menu menu = toolbar.getMenu();
        if (menu != null) {
            MenuItem share = menu.findItem(R.id.action_share);
            MenuItem font = menu.findItem(R.id.action_font);
            if (share != null)
                share.setVisible(true);
            if (font != null)
                font.setVisible(true);

        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mNewsDetailAdapter != null) {
            mNewsDetailAdapter.onInVisible();
        }
        if (footerVideoManager != null) {
            footerVideoManager.onInVisible();
        }
        if (mNewsDetailAdapter != null) {
            if (mNewsDetailAdapter.videoManager != null) {
                mNewsDetailAdapter.videoManager.playerToPause();
            }
        }
        unregisterFooterReceiver();
        footerCountDownPause();
        unregisterReceiver();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getChildFragmentManager().getBackStackEntryCount() != 0) {
            getChildFragmentManager().popBackStack("NewsDetailFragment", 0);
        }
        if (!isCollapse && isFooterAdAdded()) {
            footerCountDownStart();
        }
        if (getView() != null && mNewsDetailAdapter != null) {
            if (isVisible() && isResumed()) {
                sendNewsKPI();
                mNewsDetailAdapter.onVisible();
            } else {
                mNewsDetailAdapter.onInVisible();
            }
        }
        if (mNewsDetailAdapter != null)
            mNewsDetailAdapter.autoPlayVideo();
        if (isVisible() && isResumed()) {
            if (footerVideoManager != null) {
                footerVideoManager.onVisible();
            }
            if (isFooterAdAdded() && !isCollapse) {
                footerCountDownStart();
            }
            // If a login started from this fragment has produced a member token, the adapter is
            // refreshed; with no token, the login return target is moved to MemberCenterActivity.
            if (TempData.getInstance().loginBackPage.getBackClass().getName().equals(NewsDetailFragment.class.getName()) && TempData.getInstance().getMemberToken(getContext()) != null && mNewsDetailAdapter != null)
                mNewsDetailAdapter.notifyDataChange();
            if (TempData.getInstance().loginBackPage.getBackClass().getName().equals(NewsDetailFragment.class.getName()) && TempData.getInstance().getMemberToken(getContext()) == null)
                TempData.getInstance().loginBackPage.setBackClass(MemberCenterActivity.class);
            // The 100 ms delay gives the pager time to settle, and coverRunner checks visibility
            // again before registering anything.
            HandlerUtil.startDelay(coverRunner, 100);
        } else {
            // Resumed but not visible, for example an off-screen pager page: timers, the footer
            // video and the receivers are stopped.
            footerCountDownPause();
            if (footerVideoManager != null) {
                footerVideoManager.onInVisible();
            }
            unregisterReceiver();
        }

    }

    /**
     * Runs only when footer views exist and the collapse button is showing, that is, while the
     * footer is expanded.
     */
    private void footerCountDownStart() {
        if (footer_big != null && footer_collapse.getVisibility() == View.VISIBLE)
            HandlerUtil.start(mFooterDismissRunnable);
    }

    private void footerCountDownPause() {
        HandlerUtil.removeRunnable(mFooterDismissRunnable);
    }

    /**
     * Always returns false, so the selection is not consumed here.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_share:
                // The share is tracked with the article title and share URL before the share sheet
                // opens.
                GATrack.getInstance(getContext()).trackEvent("新聞內頁", "分享", mNewsDetailPresenter.getTitle(), mNewsDetailPresenter.getShareUrl());
                IntentUtil.share(mNewsDetailPresenter.getTitle(), mNewsDetailPresenter.getShareUrl());
                break;
            case R.id.action_font:
                IntentUtil.startIntent(FontSizeSettingActivity.class);
                break;
            case R.id.action_backToFirst:
                if (recyclerView != null)
                    recyclerView.scrollToPosition(0);
                break;
        }
        return false;
    }

    public int getNewsID() {
        return newsID;
    }

    /**
     * True for newsID 0, which setArguments stores when the argument is absent.
     */
    private boolean isAdPage() {
        return getNewsID() == 0;
    }

    @Override
    public void onDFPAdReceive() {
        DebugLog.d("NewsDetailFragment", "onDFPAdReceive\t" + isVisible() + getNewsID());
        if (isAdded() && getActivity() != null && isVisible() && isResumed() && getNewsID() != 0) {
            setScrollable(false);
            ADModel cover = new ADModel();
            // The launch-ad resource is read from the config without null checks, so
            // mBasicConfigModel and its basic setting must be present here.
            cover.setAdCode(mBasicConfigModel.getBasicSetting().getLaunchAd().getResource());
            cover.setAdMode(1);
            cover.setApP_DFPSize("320x480");
            cover.setAdCode(mBasicConfigModel.getBasicSetting().getLaunchAd().getResource());
            mCoverAdDialog = new CoverAdDialog(getActivity(), cover);
            mCoverAdDialog.setDfpFailListener(() -> setScrollable(true));
            mCoverAdDialog.setOnDismissListener(dialogInterface -> setScrollable(true));
        }
    }

    private void findFooterView(FooterAdModel footerAd) {
        // Inflates the footer layout only when no banner_ad view exists yet, so repeated
        // broadcasts do not stack footers; closeType 1 picks the resident layout, and any other
        // value the normal one.
        if (getActivity() != null) {
            footer_layout = mView.findViewById(R.id.footer_ad_layout);
            if (footerAd != null && footer_layout != null && mView.findViewById(R.id.banner_ad) == null) {
                View footerView;
                if (footerAd.getCloseType() == 1)
                    footerView = LayoutInflater.from(getActivity()).inflate(R.layout.footer_type_resident, null);
                else
                    footerView = LayoutInflater.from(getActivity()).inflate(R.layout.footer_type_normal, null);
                footer_layout.addView(footerView);
            }
            footer_banner = mView.findViewById(R.id.banner_ad);
            footer_big = mView.findViewById(R.id.big_ad);
            footer_collapse = mView.findViewById(R.id.footer_collapse);
            footer_expend = mView.findViewById(R.id.footer_expend);
            // video_layout is assigned only in setFooterVideo, so before a video footer exists
            // this check reports empty and footer_big is left as inflated.
            if (!isFooterViewEmpty())
                footer_big.setVisibility(View.VISIBLE);
        }
    }

    private boolean isFooterViewEmpty() {
        // True when any footer view is missing, including the video container.
        return mView == null || footer_banner == null || footer_big == null || footer_layout == null || footer_collapse == null || footer_expend == null || video_layout == null;
    }

    @Override
    public void onFooterReceive(FooterAdModel ad) {
        findFooterView(ad);
        // The added-check runs before posting; the posted block then checks again that the
        // fragment is still on screen.
        if (!isFooterAdAdded() && getActivity() != null)
            getActivity().runOnUiThread(() -> {
                if (ad != null) {
                    if (isAdded() && isVisible() && isResumed()) {
                        setFooterBanner(ad.getAdUrl(), ad.getUrl());
                        if (!TextUtils.isEmpty(ad.getYtId())) {
                            setFooterVideo(ad.getAdUrl(), ad.getUrl(), ad.getYtId(), ad.getCountDownSec());
                        } else {
                            if (TextUtils.isEmpty(ad.getBgImgUrl()))
                                onFooterReceive(null);
                            else {
                                setFooterNativeAd(ad.getAdUrl(), ad.getUrl(), ad.getCountDownSec());
                                SETNewsApplication.displayPicWithoutPlaceHolder(ad.getAdImgUrl(), footer_big);
                            }
                        }
                        // The banner image is loaded for both the video and the native footer.
                        SETNewsApplication.displayPicWithoutPlaceHolder(ad.getBgImgUrl(), footer_banner);
                    }
                } else
                    setFooterDFPAd();
            });
    }

    private void setFooterVideo(String clickToUrl, String clickToKPiUrl, String ytId, int countDownSec) {
        // Builds the video footer: the player goes into easyPlayerContainer, and the collapse
        // button sits at the container's top-end corner with 10 px margins.
        Animation animationDown;
        Animation animationUp;
        video_layout = mView.findViewById(R.id.easyPlayerContainer);
        footerVideoManager = VideoManager.newInstance(getContext());
        footerVideoManager.setVideoUrl(ytId)
                .setCustomView(R.layout.activity_footer_video).setVideoView(video_layout);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_TOP, video_layout.getId());
        params.addRule(RelativeLayout.ALIGN_END, video_layout.getId());
        params.setMargins(0, 10, 10, 0);
        footer_collapse.setLayoutParams(params);
        footer_collapse.setVisibility(View.VISIBLE);
        // Waits for the first layout to know the video height, adds one clickable overlay, then
        // removes itself so the overlay is added only once.
        video_layout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Context context = getContext();
                View view = new View(context);
                // The overlay covers the top 66% of the video, for example 198 px of a 300 px
                // container, and a tap on it opens the ad.
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, (int) (0.66 * video_layout.getHeight()));
                view.setOnClickListener(v -> sendFooterAdClick(clickToUrl, clickToKPiUrl));
                params.addRule(RelativeLayout.ALIGN_TOP, video_layout.getId());
                view.setLayoutParams(params);
                video_layout.addView(view);
                video_layout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
        // The article's own media is told it is invisible before the footer video starts playing.
        if (mNewsDetailAdapter != null) {
            mNewsDetailAdapter.onInVisible();
        }
        footerVideoManager.onVisible();
        animationDown = getCollapseAnimation();
        animationUp = getExpendAnimation();
        footer_collapse.setOnClickListener(v -> {
            // A manual collapse pauses the countdown and sets isCollapse, so onResume will not
            // restart it; the video fades out and the expand button appears.
            footerCountDownPause();
            isCollapse = true;
            animationDown.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    footer_collapse.setVisibility(View.GONE);
                    footerVideoManager.onInVisible();
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    if (footer_expend != null && video_layout != null) {
                        footer_expend.setVisibility(View.VISIBLE);
                        video_layout.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            video_layout.startAnimation(animationDown);
        });
        // Expanding fades the video back in, restores the collapse button and resumes the footer
        // video once the animation ends.
        footer_expend.setOnClickListener(v -> {
            animationUp.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    footer_expend.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    if (footer_collapse != null && video_layout != null && footerVideoManager != null) {
                        footer_collapse.setVisibility(View.VISIBLE);
                        video_layout.setVisibility(View.VISIBLE);
                        footerVideoManager.onVisible();
                    }
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            video_layout.startAnimation(animationUp);
        });
        // The countdown length comes from the ad; when it runs out, mFooterDismissRunnable
        // collapses the footer.
        mFooterCountDown = countDownSec;
        footerCountDownStart();
    }

    /**
     * A banner tap opens the ad; the expand button fades footer_big back in and shows the collapse
     * button.
     */
    private void setFooterBanner(String clickToUrl, String clickToKPiUrl) {
        footer_banner.setOnClickListener(v -> sendFooterAdClick(clickToUrl, clickToKPiUrl));
        Animation animationUp = getExpendAnimation();
        footer_expend.setOnClickListener(v -> {
            animationUp.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    footer_expend.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    if (footer_collapse != null && footer_big != null) {
                        footer_collapse.setVisibility(View.VISIBLE);
                        footer_big.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            footer_big.startAnimation(animationUp);
        });
    }

    private void setFooterNativeAd(String clickToUrl, String clickToKPiUrl, int countDownSec) {
        // Native footer: the collapse button fades footer_big out, pauses the countdown and shows
        // the expand button, and a tap on footer_big opens the ad.
        mFooterCountDown = countDownSec;
        View.OnClickListener clickListener = v -> sendFooterAdClick(clickToUrl, clickToKPiUrl);
        Animation animationDown = getCollapseAnimation();
        footer_collapse.setOnClickListener((v) -> {
            animationDown.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    footer_collapse.setVisibility(View.GONE);
                    footerCountDownPause();
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    if (footer_expend != null && footer_big != null) {
                        footer_expend.setVisibility(View.VISIBLE);
                        footer_big.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            footer_big.startAnimation(animationDown);
        });
        footerCountDownStart();
        footer_big.setOnClickListener(clickListener);
    }

    /**
     * With footer views missing or no banner image, only a DFP view inside footer_layout counts as
     * an added ad; otherwise the ad counts as added, and the collapse and expand buttons are
     * synced to whether the ad is hidden.
     */
    private boolean isFooterAdAdded() {
        if (isFooterViewEmpty() || footer_banner.getDrawable() == null) {
            if (footer_layout != null) {
                for (int i = 0; i < footer_layout.getChildCount(); i++) {
                    if (footer_layout.getChildAt(i) instanceof PublisherAdView)
                        return true;
                }
            }
            return false;
        } else {
            // The earlier check guarantees video_layout is non-null here, so reading its
            // visibility is safe.
            if (footer_big.getVisibility() == View.GONE || video_layout.getVisibility() == View.GONE) {
                footer_expend.setVisibility(View.VISIBLE);
                footer_collapse.setVisibility(View.GONE);
            } else {
                footer_expend.setVisibility(View.GONE);
                footer_collapse.setVisibility(View.VISIBLE);
            }
            return true;

        }
    }

    /**
     * A new Animation is loaded on each call, so each footer setup gets its own instance and
     * listener.
     */
    private Animation getCollapseAnimation() {
        return AnimationUtils.loadAnimation(getContext(), R.anim.footer_ad_fade_out);
    }

    private Animation getExpendAnimation() {
        return AnimationUtils.loadAnimation(getContext(), R.anim.footer_ad_fade_in);
    }

    private void setFooterDFPAd() {
        // The footer DFP code and size come from the config's footer settings, which must be
        // present.
        ADModel adModel = new ADModel();
        AdsFooter adsFooter = mBasicConfigModel.getBasicSetting().getAdsFooter();
        adModel.setAdCode(adsFooter.getAdsFooterDFP());
        adModel.setApP_DFPSize(adsFooter.getAdsFooterSize());
        if (getContext() != null) {
            ADUtil.getInstance(getActivity()).getDFP(adModel, new ADUtilListener() {
                @Override
                public void initDFPAD(PublisherAdView publisherAdView) {
                    if (footer_layout != null) {
                        footer_layout.removeAllViews();
                        // A view can only have one parent, so the ad view is detached from any
                        // earlier container before footer_layout adds it.
                        if (publisherAdView.getParent() != null)
                            ((ViewGroup) publisherAdView.getParent()).removeView(publisherAdView);
                        footer_layout.setGravity(Gravity.CENTER_HORIZONTAL);
                        footer_layout.addView(publisherAdView);
                    }
                }
            });
        }
    }

    /**
     * Opens the ad target first, then reports the click through the presenter.
     */
    private void sendFooterAdClick(String clickToUrl, String clickToKPiUrl) {
        IntentUtil.startUrl(clickToUrl);
        mNewsDetailPresenter.sendFooterAdKPI(clickToKPiUrl);
    }

    private void setScrollable(boolean scrollable) {
        // Locks or unlocks the host pager only when the host is a NewsDetailActivity.
        if (getActivity() instanceof NewsDetailActivity)
            ((NewsDetailActivity) getActivity()).mViewPager.setScrollable(scrollable);
    }

    private void sendNewsKPI() {
        // The flag is set only once the presenter exists, so a call made before init does not use
        // up the single send.
        if (!isKPISend) {
            if (mNewsDetailPresenter != null) {
                mNewsDetailPresenter.sendNewsKPI(newsID, pageGroupID);
                isKPISend = true;
            }
        }
    }


    /**
     * Target countdown in seconds, taken from the footer ad.
     */
    private int mFooterCountDown = 0;
    /**
     * Seconds counted so far; it survives pauses and is reset when the countdown finishes and in
     * onDestroyView.
     */
    private int mFooterCurrentCountDown = 0;
    /**
     * Filled by findFooterView; video_layout is filled only by setFooterVideo.
     */
    private RelativeLayout footer_layout;
    private ImageView footer_big;
    private ImageView footer_banner;
    private ImageView footer_collapse;
    private ImageView footer_expend;
    private RelativeLayout video_layout;
    private VideoManager footerVideoManager;
    /**
     * Set to true only when the user collapses the video footer; while true, onResume does not
     * restart the countdown.
     */
    private boolean isCollapse = false;

    /**
     * Each run adds one to the counter and re-posts itself after 1000 ms while visible, so it
     * counts seconds; with mFooterCountDown 5 the fifth run resets the counter and collapses the
     * footer. With a target of 0 the counter starts at 1, never matches, and the footer stays
     * open.
     */
    private final Runnable mFooterDismissRunnable = new Runnable() {
        @Override
        public void run() {
            mFooterCurrentCountDown++;
            DebugLog.d("NewsDetailFragment", "mFooterCurrentCountDown " + mFooterCurrentCountDown + "\n newsId " + getNewsID());
            if (mFooterCurrentCountDown == mFooterCountDown) {
                if (footer_collapse != null) {
                    mFooterCurrentCountDown = 0;
                    // Uses the same collapse listener as a user tap, including its animation.
                    footer_collapse.performClick();
                }
            } else {
                if (isVisible() && isResumed()) {
                    HandlerUtil.startDelay(this, 1000);
                }
            }
        }
    };

    /**
     * Builds the arguments this fragment reads: newsID for setArguments, and URL, which
     * onPiwikReceive appends to the news URL.
     */
    public static Bundle getNewsDetailFragmentBundle(int newsID, String url) {
        Bundle bundle = new Bundle();
        bundle.putInt("newsID", newsID);
        bundle.putString("URL", url);
        return bundle;
    }

    //coin
    @Override
    public void onCoinClick() {
        // Sends a coin claim for the current event with the game ID and type, the presenter's UTC
        // time, the news ID and the coin value; nothing happens when TempData has no coin event.
        EventModel coinEventModel = TempData.getInstance().getCoinEventModel(getContext());
        if (coinEventModel != null) {
            HashMap<String, String> params = new HashMap<>();
            params.put("GameId", String.valueOf(coinEventModel.getId()));
            params.put("GameType", String.valueOf(coinEventModel.getGameType()));
            params.put("ReadDateTime", mNewsDetailPresenter.getSystemTime().getUtcTime());
            params.put("Newsid", String.valueOf(newsID));
            params.put("Coins", coinEventModel.getCoinValue());
            mCoinPresenter.putCoins(params);
        }
    }

    @Override
    public void onCoinGet(PutCoinResponseModel model) {
        if (getActivity() != null && getContext() != null) {
            CoinDialog coinDialog = new CoinDialog(getContext(), model);
            if (!getActivity().isFinishing() && !getActivity().isDestroyed()) {
                coinDialog.show();
            }
        }
        if (mNewsDetailAdapter != null) {
            // A won or finished event removes the coin, and a failed claim shows it again; when
            // the event is over and the claim failed, both calls run, so the coin ends up shown.
            if (model.isIfOver() || model.isResult())
                mNewsDetailAdapter.removeCoin();
            if (!model.isResult())
                mNewsDetailAdapter.showCoin();
        }
        // The news is recorded as claimed whatever the result.
        mCoinPresenter.saveAlreadyCoinGetNews(newsID);
    }

    @Override
    public void onCoinGetError() {
        if (getContext() != null && getActivity() != null) {
            PutCoinResponseModel putCoinResponseModel = new PutCoinResponseModel();
            putCoinResponseModel.setMsg(getContext().getResources().getString(R.string.warn_error));
            putCoinResponseModel.setMessage(getContext().getResources().getString(R.string.event_coin_error));
            CoinDialog coinDialog = new CoinDialog(getContext(), putCoinResponseModel);
            if (!getActivity().isFinishing() && !getActivity().isDestroyed())
                coinDialog.show();
        }
        if (mNewsDetailAdapter != null) {
            mNewsDetailAdapter.showCoin();
        }
    }

    @Override
    public void onPiwikReceive() {
        if (isVisible() && isResumed()) {
            HandlerUtil.startDelay(() -> {
                if (isVisible() && isResumed() && getContext() != null) {
                    if (mNewsDetailPresenter != null && !TextUtils.isEmpty(mNewsDetailPresenter.getTitle())) {
                        String newsUrl = UrlUtil.getInstance().getNewsUrl(getContext(), getNewsID());
                        String url = newsUrl + (getArguments() != null ? getArguments().getString("URL", "") : "");
                        GATrack.getInstance(getContext()).trackEvent("新聞內頁", "滑動", mNewsDetailPresenter.getTitle() + "_" + newsUrl, "", 0L, url);
                    }
                }
            }, 3000);
        }
    }

    /**
     * Lets the adapter lock or unlock list scrolling: true locks it and false unlocks it, as wired
     * in initAdapter.
     */
    public interface StopNewsRecyclerviewScrolling {
        void stopNewsRecyclerviewScrolling(Boolean bool);
    }
}
