/*
 * Full-screen dialog that reports the result of a coin claim held in a PutCoinResponseModel. The
 * constructor sets the layout, binds the views, asks ADUtil for a DFP ad when the response carries
 * one, then fills the title, message and icon for success or failure and makes confirm dismiss the
 * dialog. When the ad callback runs, the icon's bottom margin grows from _110dp to _220dp to make
 * room for the ad. A response flagged as over also records that flag in the "member" shared
 * preferences.
 */
package com.renmetix.newsapp.custom.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.renmetix.newsapp.R;
import com.renmetix.newsapp.SETNewsApplication;
import com.renmetix.newsapp.TempData;
import com.renmetix.newsapp.Utils.ADUtil;
import com.renmetix.newsapp.Utils.ADUtilListener;
import com.renmetix.newsapp.Utils.SharedPreferenceUtil;
import com.renmetix.newsapp.Utils.StatusBarUtil;
import com.renmetix.newsapp.event.Model.PutCoinResponseModel;

public class CoinDialog extends Dialog {

    @BindView(R.id.imageView)
    ImageView imageView;

    @BindView(R.id.confirm)
    Button confirm;

    @BindView(R.id.message)
    TextView message;

    @BindView(R.id.message_title)
    TextView message_title;

    @BindView(R.id.dfp_layout)
    FrameLayout dfp_layout;

    /**
     * Must be set before init runs, because every setup step reads it; that is why the constructor
     * assigns it first.
     */
    private PutCoinResponseModel mPutCoinResponseModel;

    @Override
    public void onStart() {
        super.onStart();
        // Colours the status bar black each time the dialog starts.
        StatusBarUtil.getInstance().setStatusBar(getWindow(), R.color.black);
    }

    public CoinDialog(@NonNull Context context, PutCoinResponseModel putCoinResponseModel) {
        super(context, R.style.dialog_fullscreen);
        mPutCoinResponseModel = putCoinResponseModel;
        init();
    }

    private void init() {
        setContentView(R.layout.dialog_coin);
        ButterKnife.bind(this);
        setDfpAd();
        setLayout();
        setListener();
    }

    private void setDfpAd() {
        if (mPutCoinResponseModel.getDfp() != null) {
            // The Activity is found by unwrapping the dialog's context. When the ad arrives,
            // setIcon runs again with the larger _220dp bottom margin, replacing the _110dp set in
            // setLayout.
            ADUtil.getInstance(getActivity(getContext())).getDFP(mPutCoinResponseModel.getDfp().getAndroid(), new ADUtilListener() {
                @Override
                public void initDFPAD(PublisherAdView publisherAdView) {
                    // A view can have only one parent, and addView throws if it already has one,
                    // so the ad is detached from any earlier container first.
                    if (publisherAdView.getParent() != null) {
                        ((ViewGroup) publisherAdView.getParent()).removeView(publisherAdView);
                    }
                    dfp_layout.removeAllViews();
                    dfp_layout.addView(publisherAdView);
                    setIcon((int) getContext().getResources().getDimension(R.dimen._220dp));
                }
            });
        }
    }

    /**
     * On success the icon is a fixed _100dp square; on failure it wraps its drawable. Both are
     * centred, with _30dp side margins and the given bottom margin.
     */
    private void setIcon(int margin) {
        FrameLayout.LayoutParams layoutParams;
        if (mPutCoinResponseModel.isResult()) {
            layoutParams = new FrameLayout.LayoutParams((int) getContext().getResources().getDimension(R.dimen._100dp),
                    (int) getContext().getResources().getDimension(R.dimen._100dp));
        } else {
            layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        layoutParams.gravity = Gravity.CENTER;
        layoutParams.setMargins((int) getContext().getResources().getDimension(R.dimen._30dp), 0, (int) getContext().getResources().getDimension(R.dimen._30dp), margin);
        imageView.setLayoutParams(layoutParams);
    }

    private void setLayout() {
        setIcon((int) getContext().getResources().getDimension(R.dimen._110dp));
        // Back presses and outside taps do not close the dialog, so the confirm button is the only
        // way to close it here.
        setCancelable(false);
        if (mPutCoinResponseModel.isResult()) {
            message_title.setText(mPutCoinResponseModel.getMessage());
            message.setText("今日已領取" + mPutCoinResponseModel.getDailyGet() + "枚金幣");
            SETNewsApplication.displayPic(TempData.getInstance().getCoinEventModel(getContext()).getCoinImage(), imageView);
        } else {
            message_title.setText(mPutCoinResponseModel.getMessage());
            message.setText(mPutCoinResponseModel.getMsg());
            imageView.setImageResource(R.drawable.icon_get_coin_fail);
        }
        // Only a true flag is written; false leaves any stored value as it was.
        if (mPutCoinResponseModel.isIfOver()) {
            SharedPreferenceUtil.newInstance(getContext(), "member").setCoinIsOver(mPutCoinResponseModel.isIfOver());
        }
    }

    private void setListener() {
        confirm.setOnClickListener(v -> {
            dismiss();
        });
    }

    /**
     * Walks down ContextWrapper base contexts until it finds an Activity. It returns null for a
     * null context or for a chain that has no Activity.
     */
    private Activity getActivity(Context context) {
        if (context == null) {
            return null;
        } else if (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            } else {
                return getActivity(((ContextWrapper) context).getBaseContext());
            }
        }

        return null;
    }
}
