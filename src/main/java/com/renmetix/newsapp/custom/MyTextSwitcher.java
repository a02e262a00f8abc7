/*
 * Rotates MarqueeModel captions through a sliding TextSwitcher on a five-second timer. setListData
 * builds the text views on first use, restarts the count and starts the loop. The posted runnable
 * shows the next caption, tags the switcher with its model and reposts itself. removeTimerCallback
 * stops the loop, and resumeTimerCallback restarts it after one full delay.
 */
package com.renmetix.newsapp.custom;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.renmetix.newsapp.R;
import com.renmetix.newsapp.Utils.DebugLog;
import com.renmetix.newsapp.utils.PhoneSizeUtil;
import com.renmetix.newsapp.been.overAllInfo.MarqueeModel;

import java.util.ArrayList;

/**
 * 定時輪播 MarqueeModel 標題的文字
 */
public class MyTextSwitcher extends TextSwitcher {
    private ArrayList<MarqueeModel> mList = new ArrayList<>();
    private Context mContext;
    private MyTextSwitcher mMyTextSwitcher;
    private Runnable mRunnable;
    /**
     * Tied to the looper of the thread that creates the view, so the captions change on that
     * thread.
     */
    private Handler mHandler = new Handler();
    private final int delay = 5000;
    private int count = 0;

    public MyTextSwitcher(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = getContext();
        mMyTextSwitcher = this;
    }

    public void setListData(ArrayList<MarqueeModel> dataList) {
        if (dataList == null || dataList.size() == 0) {
            DebugLog.d("MyTextSwitcher", "dataList no data");
            return;
        }
        mList = dataList;
        //TextView
        if (mMyTextSwitcher.getChildCount() == 0) mMyTextSwitcher.setFactory(() -> {
            // Called for each of the switcher's two text views; the factory is only set while the
            // switcher has no children, since a TextSwitcher holds at most two.
            TextView textView = new TextView(mContext);
            // getDimension returns pixels and dividing by density gives dips back, so an 18dp
            // dimension on a density-3 screen becomes 54 / 3 = 18.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mContext.getResources().getDimension(R.dimen._18dp) / PhoneSizeUtil.getInstance(mContext).getDisplayMetrics().density);
            textView.setTextColor(ContextCompat.getColor(mContext, R.color.marquee_text));
            textView.setTypeface(Typeface.DEFAULT_BOLD);
            if (Build.VERSION.SDK_INT >= 21) {
                textView.setLetterSpacing(0.05f);
            }
            textView.setSingleLine(true);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            return textView;
        });

        //動畫效果
        Animation in = AnimationUtils.loadAnimation(mContext, R.anim.slide_in_right);
        Animation out = AnimationUtils.loadAnimation(mContext, R.anim.slide_out_left);
        mMyTextSwitcher.setInAnimation(in);
        mMyTextSwitcher.setOutAnimation(out);
        // Cancels any running loop before count resets, so a new list does not start a second
        // timer.
        mHandler.removeCallbacks(mRunnable);
        count = 0;
        setSwitchContent(mMyTextSwitcher);
    }

    //設定顯示的文字
    private void setSwitchContent(final TextSwitcher textSwitcher) {

        mRunnable = () -> {
            mHandler.removeCallbacks(mRunnable);
            // With three captions, count 4 shows index 1.
            int order = count % mList.size();
            MarqueeModel mMarqueeModel = mList.get(order);
            textSwitcher.setText(mMarqueeModel.getCaption());
            //存一下mMarqueeModel
            mMyTextSwitcher = (MyTextSwitcher) textSwitcher;
            // The shown model can be read back with getTag.
            mMyTextSwitcher.setTag(mMarqueeModel);
            count++;
            mHandler.postDelayed(mRunnable, delay);
        };
        // A zero delay shows the first caption at once.
        mHandler.postDelayed(mRunnable, 0);

    }

    //開始定時器
    public void resumeTimerCallback() {
        DebugLog.d("MyTextSwitcher", "resumeTimerCallback");
        if (mList.size() < 1) {
            return;
        }
        mHandler.removeCallbacks(mRunnable);
        // The current caption stays for a full delay before the next one appears.
        mHandler.postDelayed(mRunnable, delay);

    }

    //停止定時器
    public void removeTimerCallback() {
        DebugLog.d("MyTextSwitcher", "removeTimerCallback");
        mHandler.removeCallbacks(mRunnable);

    }

}
