/*
 * Full-screen, non-cancelable splash advertisement. It loads an image from a URL, opens a web page
 * when the image or "more" is tapped, and closes itself when its countdown ends or skip is tapped.
 * Callers pass the model through setADView and the number of seconds through setCountDown before
 * calling show, because show starts the timer and the image's click handler reads the model.
 */
package com.renmetix.newsapp.custom.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.RequestOptions;
import com.renmetix.newsapp.R;
import com.renmetix.newsapp.Utils.IntentUtil;
import com.renmetix.newsapp.utils.PhoneSizeUtil;
import com.renmetix.newsapp.homePage.Model.ADCodeModel;
import com.renmetix.newsapp.webview.WebViewActivity;

public class WelcomeADDialog extends Dialog {

    private PhoneSizeUtil mPhoneSizeUtil;
    private ADCodeModel mADCodeModel;
    private Handler mHandler = new Handler();

    @BindView(R.id.ADView)
    ImageView ADView;

    @BindView(R.id.skip)
    TextView skip;

    @BindView(R.id.more)
    TextView more;

    @BindView(R.id.layout_bottom)
    LinearLayout layout_bottom;

    /**
     * Seconds left; with the default of 0, the dialog dismisses on the first tick right after
     * show.
     */
    private int countDown = 0;

    public WelcomeADDialog(Context context) {
        super(context, R.style.dialog_fullscreen);
        setContentView(R.layout.dialog_ad_welcome);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        ButterKnife.bind(this);
        mPhoneSizeUtil = PhoneSizeUtil.getInstance(context);
        setListener();
    }

    @SuppressLint("CheckResult")
    public void setADView(ADCodeModel model) {
        mADCodeModel = model;
        String url = mADCodeModel.getImgUrl();
        mPhoneSizeUtil.getPhoneHeight();
        mPhoneSizeUtil.getPhoneWidth();

        // RGB_565 uses half the memory per pixel of ARGB_8888 and drops alpha.
        Glide.with(getContext())
                .setDefaultRequestOptions(new RequestOptions()
                        .format(DecodeFormat.PREFER_RGB_565)).load(url).into(ADView);
        ((RelativeLayout.LayoutParams) more.getLayoutParams()).bottomMargin = 20;


    }

    private void setListener() {
        skip.setOnClickListener((view -> dismiss()));
        ADView.setOnClickListener((view) -> {
            IntentUtil.startIntent(WebViewActivity.class,
                    WebViewActivity.Companion.getWebActivityBundle(mADCodeModel.getText(),
                            mADCodeModel.getUrl()));
        });
        // Delegates to the image's click handler so that both open the same page.
        more.setOnClickListener(view -> ADView.performClick());
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // The model is cleared after dismissal, so a later tap on the image needs setADView to be
        // called again.
        mADCodeModel = null;
    }

    @Override
    public void show() {
        super.show();
        startCountDown();
    }

    public void setCountDown(int second) {
        countDown = second;
    }

    private void startCountDown() {
        // The runnable runs at once and then every second. With countDown 3, the skip label reads
        // 3, 2 and 1 on successive ticks; the fourth tick finds 0, dismisses, still writes 0, and
        // then decrements to -1.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (countDown <= 0) {
                    dismiss();
                } else {
                    // Re-posting this same runnable keeps a single loop going, and skipping the
                    // repost after dismissal ends it.
                    mHandler.postDelayed(this, 1000);
                }

                skip.setText(String.format(getContext().getString(R.string.welcome_current_time), countDown));
                countDown--;
            }
        }, 0);
    }
}
