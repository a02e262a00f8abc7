/*
 * Drives an auto-advancing image carousel. The adapter supplies one page per model plus two extra
 * edge pages. A handler-posted runnable moves the pager forward one page every five seconds, and
 * the touch listener pauses that loop while the user drags and restarts it on release. The
 * constructor registers the listener, swaps in a slower scroller by reflection and starts the
 * timer, so the loop keeps running until stop is called.
 */
package com.renmetix.newsapp.custom.Carouse;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.renmetix.newsapp.base.BaseFormatTypeModel;
import com.renmetix.newsapp.custom.CarouseViewPager;
import com.renmetix.newsapp.custom.adapter.CircleAdapter;
import com.renmetix.newsapp.Utils.DebugLog;

import java.lang.reflect.Field;
import java.util.ArrayList;

public class CarouselPagerAdapter extends CircleAdapter implements View.OnTouchListener {
    private ArrayList<BaseFormatTypeModel> mFormatMarqueeModels;
    private Handler mHandler = new Handler();
    /**
     * Reposts itself after each page change, so a single post keeps the carousel advancing
     * indefinitely.
     */
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            mViewPager.setCurrentItem(currentPosition + 1, true);
            //指定刷新的时间间隔 5秒
            mHandler.postDelayed(this, 5000);
        }
    };

    /**
     * Guards start and stop so repeated MOVE events don't cancel again and a release doesn't queue
     * a second runnable, which would double the advance rate.
     */
    private boolean isPause = false;

    public CarouselPagerAdapter(FragmentManager fm, ArrayList<BaseFormatTypeModel> mFormatMarqueeModels, CarouseViewPager mViewPager, TabLayout mTabLayout) {
        super(fm);
        this.mFormatMarqueeModels = mFormatMarqueeModels;
        this.mViewPager = mViewPager;
        this.mTabLayout = mTabLayout;
        this.mViewPager.setOnTouchListener(this);
        setMyScroller();
        start();
    }

    @Override
    public Fragment getItem(int position) {
        // Position 0 shows the last model and the final position shows model 0. With three models,
        // five pages map to 2, 0, 1, 2, 0.
        if (position == 0) {
            return PicMarqueeItemFragment.newInstance(mFormatMarqueeModels, mFormatMarqueeModels.size() - 1);
        } else if (position > 0 && position <= mFormatMarqueeModels.size()) {
            return PicMarqueeItemFragment.newInstance(mFormatMarqueeModels, position - 1);
        }
        return PicMarqueeItemFragment.newInstance(mFormatMarqueeModels, 0);
    }

    @Override
    public int getCount() {
        // Adds one wrap-around page before the first model and one after the last.
        return mFormatMarqueeModels.size() + 2;
    }

    private void start() {
        DebugLog.d("CarouselPagerAdapter", "start");
        isPause = false;
        //启动
        mHandler.postDelayed(mRunnable, 5000);
    }

    public void stop() {
        DebugLog.d("CarouselPagerAdapter", "stop");
        //取消
        isPause = true;
        mHandler.removeCallbacks(mRunnable);
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_MOVE && !isPause) {
            DebugLog.d("CarouselPagerAdapter", event.getAction());
            stop();
        } else if ((event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) && isPause) {
            start();
        }
        // Returning false leaves the touch for the ViewPager, so swiping still works.
        return false;
    }

    private void setMyScroller() {
        try {
            Field mScroller;
            // Replaces the pager's private scroller field. If that fails, the error is printed and
            // the default scroller stays.
            mScroller = ViewPager.class.getDeclaredField("mScroller");
            mScroller.setAccessible(true);
            Scroller scroller = new MyScroller(mTabLayout.getContext());
            mScroller.set(mViewPager, scroller);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public class MyScroller extends Scroller {
        private MyScroller(Context context) {
            super(context, new DecelerateInterpolator());
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int duration) {
            // Ignores the requested duration, so every page change takes 600 ms with deceleration.
            super.startScroll(startX, startY, dx, dy, 600);
        }
    }

}
