/*
 * Sizes the pager to its tallest attached child by measuring every child with an unbounded height
 * and forcing the largest result as an exact height.
 */
package com.renmetix.newsapp.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * ViewPager 的高度為最高子 View 的高度
 */
public class BannerViewPager extends CustomViewPager {


    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Keeps two pages on each side attached, so they take part in the height measurement.
        setOffscreenPageLimit(2);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int h = child.getMeasuredHeight();
            // With no children the pager gets height 0; children of 120, 200 and 150 pixels give
            // 200.
            if (h > height) height = h;
        }

        heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    }
}
