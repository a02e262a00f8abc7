/*
 * A TabLayout whose minimum width for scrollable tabs is set to one eighteenth of the screen
 * width, through reflection on the private mScrollableTabMinWidth field. Every constructor chains
 * to the three-argument one, so the width is set once for each instance.
 */
package com.renmetix.newsapp.Custom;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.tabs.TabLayout;
import com.renmetix.newsapp.utils.PhoneSizeUtil;

import java.lang.reflect.Field;

public class CustomTabLayout extends TabLayout {
    public CustomTabLayout(Context context) {
        this(context, null);
    }

    public CustomTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initTabWidth(context);
    }

    private void initTabWidth(Context context) {
        int phoneWidth = PhoneSizeUtil.getInstance(context).getPhoneWidth();
        // Integer division: a 1080 px wide screen gives 60 px.
        int pagerMinWWidth = phoneWidth / 18;

        try {
            Field mScrollableTabMinWidth = TabLayout.class.getDeclaredField("mScrollableTabMinWidth");
            mScrollableTabMinWidth.setAccessible(true);
            mScrollableTabMinWidth.set(this, pagerMinWWidth);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }
}
