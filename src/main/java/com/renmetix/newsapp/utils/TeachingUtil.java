/*
 * Full-screen dialog that pages through a fixed set of tutorial images chosen by a type string.
 * The constructor picks the image array. onCreate inflates the layout, binds views with
 * ButterKnife and calls init, which wires the pager, adds one tab indicator per image and keeps
 * tabs and pages in sync both ways. On the last page the skip link and tabs hide and a confirm
 * area appears; either control dismisses the dialog. Back is passed to the default Dialog handling
 * only when a stored preference reports the tutorial as already shown.
 */
package com.renmetix.newsapp.Utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.renmetix.newsapp.custom.ScrollAbleViewPager;
import com.renmetix.newsapp.R;

public class TeachingUtil extends Dialog {
    public static final String TEACHING_START_UP = "startUp";
    public static final String TEACHING_TOPIC_SUBSCRIBE = "topic_subscribe";
    /**
     * Stays empty when the constructor gets an unrecognised type, which leaves the pager and the
     * tab strip with zero pages.
     */
    private int[] targetTeaching = {};
    private int[] teachingImage = {
            R.drawable.teaching_1,
            R.drawable.teaching_2,
            R.drawable.teaching_3,
            R.drawable.teaching_4,
            R.drawable.teaching_5
    };
    private int[] topicTeachingImage = {
            R.drawable.teaching_topci_subscribe_1,
            R.drawable.teaching_topci_subscribe_2,
            R.drawable.teaching_topci_subscribe_3
    };

    /**
     * These four fields are filled by ButterKnife.bind in onCreate and are null before that.
     */
    @BindView(R.id.view_pager)
    ScrollAbleViewPager view_pager;
    @BindView(R.id.skip)
    TextView skip;
    @BindView(R.id.confirmRL)
    RelativeLayout confirmRL;
    @BindView(R.id.tab_layout)
    TabLayout tab_layout;
    private Context mContext;
    private PagerAdapter mPagerAdapter;
    private SharedPreferenceUtil mSharedPreferenceUtil;

    public TeachingUtil(@NonNull Context context,String type) {
        super(context, R.style.dialog_fullscreen);
        mContext=context;
        // A switch on a String compares with equals; a null type throws a NullPointerException
        // here.
        switch (type){
            case TEACHING_START_UP:
                targetTeaching=teachingImage;
                break;
            case TEACHING_TOPIC_SUBSCRIBE:
                targetTeaching=topicTeachingImage;
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teaching);
        ButterKnife.bind(this);
        // Turns off cancelling by the back key or an outside touch.
        setCancelable(false);
        // init must run after bind, since it uses the bound views.
        init();
    }

    private void init() {
        //init View
        mPagerAdapter = new MyViewPagerAdapter();
        view_pager.setAdapter(mPagerAdapter);

        //init Data
        mSharedPreferenceUtil = SharedPreferenceUtil.newInstance(mContext);
        //one tab indicator per page
        for (int i = 0; i < targetTeaching.length; i++) {
            tab_layout.addTab(tab_layout.newTab());
        }

        //set Listener
        skip.setOnClickListener(mOnClickListener);
        confirmRL.setOnClickListener(mOnClickListener);
        // Together with the next listener this keeps both sides in step: swiping moves the
        // indicator, and tapping a tab moves the pager.
        view_pager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tab_layout));
        tab_layout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(view_pager));
        view_pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Example: with the five start-up images, selecting position 4 shows the confirm
                // area, while positions 0 to 3 show the skip link and tabs.
                if (position == targetTeaching.length - 1) {
                    skip.setVisibility(View.GONE);
                    tab_layout.setVisibility(View.GONE);
                    confirmRL.setVisibility(View.VISIBLE);
                } else {
                    skip.setVisibility(View.VISIBLE);
                    tab_layout.setVisibility(View.VISIBLE);
                    confirmRL.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Skip and confirm share this listener and only dismiss the dialog; nothing is written to
     * preferences here.
     */
    private View.OnClickListener mOnClickListener = view -> dismiss();

    @Override
    public void onBackPressed() {
        // mSharedPreferenceUtil is created in init, so this relies on onCreate having run.
        if (mSharedPreferenceUtil.getIsTeachingShowed()){
            super.onBackPressed();
        }
    }

    /**
     * Builds one ImageView per page on demand from targetTeaching; the view itself serves as the
     * page key.
     */
    public class MyViewPagerAdapter extends PagerAdapter {

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the view added by instantiateItem, since the returned key object is that
            // view.
            container.removeView((View) object);
        }

        @NonNull
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = new ImageView(mContext);
            // The image is set as the background, so it stretches to the view's bounds.
            imageView.setBackgroundResource(targetTeaching[position]);
            container.addView(imageView);
            return imageView;
        }

        @Override
        public int getCount() {
            return targetTeaching.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Holds because instantiateItem returns the ImageView itself as the key.
            return view == object;
        }

    }
}
