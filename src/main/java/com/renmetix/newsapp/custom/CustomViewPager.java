/*
 * A ViewPager whose swiping can be switched off through setPagingEnabled; setCurrentItem is not
 * affected.
 */
package com.renmetix.newsapp.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class CustomViewPager extends ViewPager {
    private boolean isPagingEnabled = true;

    public CustomViewPager(Context context, AttributeSet attr) {
        super(context, attr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        try {
            // When paging is off, super is not called and false is returned, so swipes are neither
            // handled nor intercepted. Any exception from super is printed and the event is
            // reported unhandled.
            return isPagingEnabled && super.onTouchEvent(event);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        try {
            return isPagingEnabled && super.onInterceptTouchEvent(event);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public void setPagingEnabled(boolean enabled) {
        isPagingEnabled = enabled;
    }
}
