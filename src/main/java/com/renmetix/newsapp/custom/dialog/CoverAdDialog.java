/*
 * Shows a full-screen, non-cancelable dialog that holds a DFP ad fetched through ADUtil. The
 * constructor binds the views and starts the request at once. The dialog shows itself only when
 * the ad view arrives and the host activity is still alive; on failure it calls the fail listener
 * and dismisses. The close text is made visible and tappable straight away, so it can be used
 * whenever the dialog is showing.
 */
package com.renmetix.newsapp.Custom.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.renmetix.newsapp.R;
import com.renmetix.newsapp.Utils.ADUtil;
import com.renmetix.newsapp.Utils.ADUtilListener;
import com.renmetix.newsapp.Utils.DebugLog;
import com.renmetix.newsapp.Utils.StatusBarUtil;
import com.renmetix.newsapp.homePage.Model.ADModel;

public class CoverAdDialog extends Dialog {
    @BindView(R.id.ad_layout)
    FrameLayout ad_layout;
    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.tv_close)
    TextView tv_close;
    private DpfFailListener mDpfFailListener;

    @Override
    public void onStart() {
        super.onStart();
        StatusBarUtil.getInstance().setStatusBar(this.getWindow(), R.color.cover_ad_status_bar_color);
    }

    public CoverAdDialog(@NonNull Context context, ADModel adModel) {
        this(context, R.style.dialog_fullscreen);
        setContentView(R.layout.dialog_cover_ad);
        // Back presses and outside taps do not close the dialog, so tv_close is the way out.
        setCancelable(false);
        ButterKnife.bind(this);
        // init runs after binding because both its callbacks and setCanCloseAd use the bound
        // views.
        init(getContext(),adModel);
    }

    /**
     * The request starts in the constructor, so only a listener set before the failure callback
     * runs is notified.
     */
    public void setDfpFailListener(DpfFailListener dfpFailListener) {
        mDpfFailListener = dfpFailListener;
    }

    /**
     * The other constructor uses this one only to apply the theme; on its own it sets no layout
     * and binds nothing.
     */
    public CoverAdDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    private void init(Context context, ADModel adModel){
        ADUtil.getInstance(getActivity(context)).getDFP(adModel, new ADUtilListener() {
            @Override
            public void initDFPAD(PublisherAdView publisherAdView) {
                DebugLog.d("CoverAdDialog","initDFPAD");
                // A view can have only one parent, so the ad view is detached from any earlier
                // container before it is added here.
                if (publisherAdView.getParent() != null) {
                    ((ViewGroup) publisherAdView.getParent()).removeView(publisherAdView);
                }
                progress.setVisibility(View.GONE);
                ad_layout.removeAllViews();
                ad_layout.addView(publisherAdView);

                Activity activity = getActivity(context);
                // The dialog is not shown for a finishing or destroyed activity, whose window can
                // no longer host it.
                if(activity!=null && !activity.isFinishing() && !activity.isDestroyed()) {
                    show();
                }
            }

            @Override
            public void DFPADFail() {
                if (mDpfFailListener != null)  {
                    mDpfFailListener.onDfpFail();
                }
                dismiss();
                DebugLog.d("CoverAdDialog","DFPADFail");
            }
        });
        setCanCloseAd();// 關閉廣告
    }

    /**
     * Walks the ContextWrapper chain through base contexts until it reaches an Activity. It
     * returns null for a null context or when the chain ends without one.
     */
    private Activity getActivity(Context context) {
        if (context == null) {
            return null;
        }

        if (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            return getActivity(((ContextWrapper) context).getBaseContext());
        }
        return null;
    }
    
    private void setClickListener() {
        tv_close.setOnClickListener(v -> dismiss());
    }

    private void setCanCloseAd() {
        setClickListener();
        tv_close.setVisibility(View.VISIBLE);
    }

    public interface DpfFailListener {
        void onDfpFail();
    }
}
