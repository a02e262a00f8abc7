/*
 * Member center screen that shows the member's name, avatar, event number and coin count in a
 * collapsing header, with a list of member activities and options below. Two presenters drive it:
 * MemberCenterPresenterCompl loads the list items and coins, LoginPresenterCompl loads member
 * info, and each reports back through the MemberView callbacks implemented here. Member info is
 * read from TempData, and a stored member token decides whether anything is fetched or the
 * not-logged-in state is shown. The status bar colour follows the header's collapse state, and a
 * font-size broadcast receiver, registered in onCreate and removed in onDestroy, redraws the list.
 */
package com.renmetix.newsapp.member.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Outline;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.appbar.AppBarLayout;
import com.renmetix.newsapp.base.BaseFormatTypeModel;
import com.renmetix.newsapp.GATrack;
import com.renmetix.newsapp.R;
import com.renmetix.newsapp.SETNewsApplication;
import com.renmetix.newsapp.TempData;
import com.renmetix.newsapp.Utils.DebugLog;
import com.renmetix.newsapp.Utils.IntentUtil;
import com.renmetix.newsapp.Utils.StatusBarUtil;
import com.renmetix.newsapp.Custom.CustomCollapsingToolbarLayout;
import com.renmetix.newsapp.custom.CustomLinearLayoutManager;
import com.renmetix.newsapp.event.Model.EventModel;
import com.renmetix.newsapp.homePage.BaseActivity;
import com.renmetix.newsapp.member.MemberPresenter;
import com.renmetix.newsapp.member.MemberView;
import com.renmetix.newsapp.member.adapter.MemberCenterAdapter;
import com.renmetix.newsapp.member.compl.LoginPresenterCompl;
import com.renmetix.newsapp.member.compl.MemberCenterPresenterCompl;
import com.renmetix.newsapp.member.model.MemberInfoModel;
import com.renmetix.newsapp.newsDetail.FontSizeChangeReceiver;

import java.util.ArrayList;

public class MemberCenterActivity extends BaseActivity implements MemberView.MemberActive,
        MemberView.LoginView, FontSizeChangeReceiver.OnFontSizeChange {
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.toolbar_member_name)
    TextView toolbar_member_name;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.progress_bar)
    ProgressBar mProgressBar;
    @BindView(R.id.refreshRL)
    LinearLayout refreshRL;
    @BindView(R.id.alertTV)
    TextView alertTV;
    @BindView(R.id.member_icon)
    ImageView member_icon;
    @BindView(R.id.coin_icon)
    ImageView coin_icon;
    @BindView(R.id.member_coin_layout)
    LinearLayout member_coin_layout;
    @BindView(R.id.member_coin)
    TextView member_coin;
    @BindView(R.id.copy)
    ImageView copy;
    @BindView(R.id.member_serial_number_layout)
    LinearLayout member_serial_number_layout;
    @BindView(R.id.member_serial_number)
    TextView member_serial_number;
    @BindView(R.id.member_name)
    TextView member_name;
    @BindView(R.id.refresh)
    ImageView refresh;
    @BindView(R.id.collapsing_toolbar)
    CustomCollapsingToolbarLayout collapsing_toolbar;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    private MemberCenterAdapter mMemberCenterAdapter;
    private MemberPresenter.ActivePresenter mActivePresenter;
    private MemberPresenter.LoginPresenter mLoginPresenter;
    /**
     * Shared by the avatar and the name, and attached only after the activity list loads or fails,
     * so neither is clickable before then.
     */
    private View.OnClickListener memberInfoListener = view -> {
        IntentUtil.startIntent(MemberInformationActivity.class);
    };
    /**
     * Last collapse state reported by the collapsing toolbar; onResume uses it to restore the
     * matching status bar colour.
     */
    private boolean isViewCollapsing = false;
    private FontSizeChangeReceiver sFontSizeChangeReceiver;

    @Override
    public void onStart() {
        super.onStart();
        // Resets to the expanded-header colour on every start; onResume runs afterwards and
        // switches to the scrim colour if the header was left collapsed.
        StatusBarUtil.getInstance().setStatusBar(getWindow(), R.color.member_status_bar);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_center);
        // Views must be bound before init, which already touches the progress bar and the member
        // icon.
        ButterKnife.bind(this);
        init();
        initToolBar();
        setListener();
        registerFontSizerReceiver();
    }

    private void getMemberCoins() {
        // Coins are requested only when a member token exists; otherwise the coin row stays as the
        // other methods left it.
        if (TempData.getInstance().getMemberToken(this) != null) {
            mActivePresenter.getMemberCoins();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver();
    }

    @Override
    public void onResume() {
        super.onResume();
        DebugLog.d("MemberCenterActivity", "onResume");
        // With a token but no cached info, fetch it and let onMemberInfoGet render it; in every
        // other case render from the cache, which shows the not-logged-in state when info is
        // absent.
        if (TempData.getInstance().getsMemberInfoModel(this) == null && TempData.getInstance().getMemberToken(this) != null) {
            getMemberInfo();
        } else {
            setMemberInfo();
        }
        if (isViewCollapsing) {
            StatusBarUtil.getInstance().setStatusBar(getWindow(), R.color.member_center_content_scrim);
        } else {
            StatusBarUtil.getInstance().setStatusBar(getWindow(), R.color.member_status_bar);
        }
    }

    private void initToolBar() {
        DebugLog.d("MemberCenterActivity", "initToolBar");
        setSupportActionBar(mToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("");
        }
        TypedValue tv = new TypedValue();
        // Trace: a 168 px action bar height gives a right margin of (int)(1.25 * 168) = 210 px on
        // the centred member name; if the attribute cannot be resolved, the name keeps its layout
        // params.
        if (getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
            int toolbarSize = TypedValue.complexToDimensionPixelSize(tv.data, getResources().getDisplayMetrics());
            Toolbar.LayoutParams params = new Toolbar.LayoutParams(Toolbar.LayoutParams.MATCH_PARENT, Toolbar.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL);
            int margin = (int) (1.25 * toolbarSize);
            params.setMargins(0, 0, margin, 0);
            toolbar_member_name.setLayoutParams(params);
        }
        mToolbar.setNavigationIcon(R.drawable.ic_back);
    }

    private void init() {
        // Presenters are created before any request; both list requests run now and their results
        // arrive in onMemberOption and onMemberActiveGot in whatever order the presenter delivers
        // them.
        mMemberCenterAdapter = new MemberCenterAdapter(this, false, this);
        mActivePresenter = MemberCenterPresenterCompl.newInstance(this, this);
        mLoginPresenter = LoginPresenterCompl.newInstance(this, this);
        mActivePresenter.getMemberOption();
        getMemberActive();
        mProgressBar.setVisibility(View.VISIBLE);

        // The oval outline clips the avatar to a circle on API 21 and above; older versions show
        // it unclipped.
        if (android.os.Build.VERSION.SDK_INT >= 21) {
            member_icon.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    outline.setOval(0, 0, view.getWidth(), view.getHeight());
                }
            });
            member_icon.setClipToOutline(true);
        }

        EventModel eventModel = TempData.getInstance().getCoinEventModel(this);
        // The coin picture comes from the cached coin event; without one, the coin icon keeps its
        // layout default.
        if (eventModel != null) {
            SETNewsApplication.displayCoinPic(eventModel.getCoinImage(), coin_icon);
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Delivered when this activity is reused, so member info and coins are fetched again
        // instead of relying on the earlier state.
        getMemberInfo();
        getMemberCoins();
    }

    private void getMemberActive() {
        refreshRL.setVisibility(View.GONE);
        mProgressBar.setVisibility(View.VISIBLE);
        mActivePresenter.getMemberActive();
    }

    private void getMemberInfo() {
        // Hides the retry icon that onMemberInfoError shows; without a token the header falls back
        // to the default icon and the not_login text, with the coin and serial rows hidden.
        refresh.setVisibility(View.GONE);
        DebugLog.d("MemberCenterActivity", "getMemberInfo");
        if (TempData.getInstance().getMemberToken(this) != null) {
            mLoginPresenter.getMemberInfo();
        } else {
            member_coin_layout.setVisibility(View.GONE);
            member_icon.setImageResource(R.drawable.icon_default_member_icon);
            member_serial_number_layout.setVisibility(View.GONE);

            toolbar_member_name.setText(getResources().getString(R.string.not_login));
            member_name.setText(getResources().getString(R.string.not_login));
        }
    }

    private void setMemberInfo() {
        // Coins are refreshed each time info is rendered, which also covers the onResume path that
        // never calls getMemberInfo.
        getMemberCoins();
        DebugLog.d("MemberCenterActivity", "setMemberInfo");

        member_name.setVisibility(View.VISIBLE);
        refresh.setVisibility(View.GONE);
        MemberInfoModel memberInfo = TempData.getInstance().getsMemberInfoModel(this);
        if (memberInfo != null) {
            toolbar_member_name.setText(memberInfo.getUserName());
            member_name.setText(memberInfo.getUserName());

            member_serial_number_layout.setVisibility(View.VISIBLE);
            int eventIdNum = memberInfo.getId() * 3 + 3;    // event id derived from the member id
            // Trace: member id 10 gives 10 * 3 + 3 = 33, shown after the member_event_id label.
            String eventId = getString(R.string.member_event_id) + " : " + eventIdNum;
            member_serial_number.setText(eventId);
            member_serial_number_layout.setOnClickListener(view -> {
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // Only the number, not the label, goes to the clipboard; tracking and the toast
                // happen only when the clipboard service was obtained.
                ClipData clip = ClipData.newPlainText("會員活動編號", String.valueOf(eventIdNum));
                if (clipboard != null) {
                    clipboard.setPrimaryClip(clip);
                    GATrack.getInstance(this).trackEvent("會員", "點擊", "會員");
                    Toast.makeText(this, "會員活動編號複製成功", Toast.LENGTH_SHORT).show();
                }
            });

            DebugLog.d("MemberCenterActivity", "member ID : " + memberInfo.getId());
            DebugLog.d("MemberCenterActivity", "fb picture : " + memberInfo.getFbPicture());
            // Avatar source priority: getFbPicture, then getSnapShot, then the bundled default
            // icon.
            if (!TextUtils.isEmpty(memberInfo.getFbPicture())) {
                SETNewsApplication.displayMemberIcon(memberInfo.getFbPicture(), member_icon);
            } else if (!TextUtils.isEmpty(memberInfo.getSnapShot())) {
                SETNewsApplication.displayMemberIcon(memberInfo.getSnapShot(), member_icon);
            } else {
                member_icon.setImageResource(R.drawable.icon_default_member_icon);
            }
        } else {
            member_serial_number_layout.setVisibility(View.GONE);
            member_coin_layout.setVisibility(View.GONE);
            member_icon.setImageResource(R.drawable.icon_default_member_icon);

            toolbar_member_name.setText(getResources().getString(R.string.not_login));
            member_name.setText(getResources().getString(R.string.not_login));
        }
    }

    private void setListener() {
        // Stores the state for onResume and applies the matching status bar colour right away.
        collapsing_toolbar.setListener(is_view_collapsing -> {
            isViewCollapsing = is_view_collapsing;
            if (is_view_collapsing) {
                StatusBarUtil.getInstance().setStatusBar(getWindow(), R.color.member_center_content_scrim);
            } else {
                StatusBarUtil.getInstance().setStatusBar(getWindow(), R.color.member_status_bar);
            }
        });

        appbar.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
            // The proportional alpha is overwritten just below, so the name is either fully shown
            // or hidden: with a 400 px scroll range, offset -400 gives alpha 1 and -399 gives 0.
            toolbar_member_name.setAlpha((float) (0.001 * Math.abs(verticalOffset)));
            if (Math.abs(verticalOffset) - appBarLayout.getTotalScrollRange() == 0) {
                toolbar_member_name.setAlpha((float) 1);
            } else {
                toolbar_member_name.setAlpha((float) 0);
            }
        });

        mToolbar.setNavigationOnClickListener(view -> finish());
    }

    @Override
    public void onMemberActiveGot(ArrayList<BaseFormatTypeModel> formatMemberActiveModels) {
        mProgressBar.setVisibility(View.GONE);
        // Whichever list callback arrives first attaches the layout manager and adapter; the null
        // check stops the second one from replacing them.
        if (recycler_view.getAdapter() == null) {
            recycler_view.setLayoutManager(new CustomLinearLayoutManager(this));
            recycler_view.setAdapter(mMemberCenterAdapter);
        }
        // Items are appended, not replaced, so each delivery adds to what the adapter already
        // holds, including a reload started from the retry row.
        mMemberCenterAdapter.getMBaseFormatTypeModels().addAll(formatMemberActiveModels);
        mMemberCenterAdapter.notifyDataSetChanged();
        member_icon.setOnClickListener(memberInfoListener);
        member_name.setOnClickListener(memberInfoListener);
    }

    @Override
    public void onMemberOption(BaseFormatTypeModel baseFormatModel) {
        mProgressBar.setVisibility(View.GONE);
        if (recycler_view.getAdapter() == null) {
            recycler_view.setLayoutManager(new CustomLinearLayoutManager(this));
            recycler_view.setAdapter(mMemberCenterAdapter);
        }
        // Adds the single option item to the end of the current list.
        mMemberCenterAdapter.getMBaseFormatTypeModels().add(baseFormatModel);
        mMemberCenterAdapter.notifyDataSetChanged();
    }

    /**
     * -1 means no coin count (MemberView.MemberActive): the coin row is hidden.
     */
    @Override
    public void onMemberCoinsGet(int coins) {
        member_coin.setText(String.valueOf(coins));
        // The value is written even when it is -1; only the row's visibility hides it.
        showSanlihCoins(coins != -1);
    }

    @Override
    public void showSanlihCoins(boolean show) {
        member_coin_layout.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onMemberInfoGet() {
        setMemberInfo();
    }

    @Override
    public void onMemberInfoError(String errMsg) {
        // INVISIBLE keeps the name's space in the header while the retry icon stands in for it;
        // tapping the icon reruns getMemberInfo.
        refresh.setVisibility(View.VISIBLE);
        member_name.setVisibility(View.INVISIBLE);
        refresh.setOnClickListener((View view) ->
                getMemberInfo());
        showToast(errMsg);
    }

    @Override
    public void setErrorMessage(String errMsg) {
        mProgressBar.setVisibility(View.GONE);
        // When the activity list fails, a retry row appears whose tap reruns getMemberActive,
        // which hides the row again; the avatar and name still get their click listener so member
        // info stays reachable.
        refreshRL.setVisibility(View.VISIBLE);
        alertTV.setText(errMsg);

        refreshRL.setOnClickListener((view) ->
                getMemberActive());
        showToast(errMsg);

        member_icon.setOnClickListener(memberInfoListener);
        member_name.setOnClickListener(memberInfoListener);
    }

    private void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSocialLogin() {

    }

    protected void unregisterReceiver() {
        try {
            // Calls the inherited Context.unregisterReceiver; an IllegalArgumentException from a
            // receiver that is not registered is caught and logged instead of crashing onDestroy.
            unregisterReceiver(sFontSizeChangeReceiver);
        } catch (IllegalArgumentException | NullPointerException e) {
            e.printStackTrace();
        }
    }

    private void registerFontSizerReceiver() {
        sFontSizeChangeReceiver = new FontSizeChangeReceiver();
        sFontSizeChangeReceiver.setReceiverListener(this);
        // Listens for the "FONT_CHANGE" action, with this activity set as the receiver's listener.
        registerReceiver(sFontSizeChangeReceiver, new IntentFilter("FONT_CHANGE"));
    }

    @Override
    public void onFontChange() {
        // Rebinds every visible row so the list takes on the new font size.
        mMemberCenterAdapter.notifyDataSetChanged();
    }
}
