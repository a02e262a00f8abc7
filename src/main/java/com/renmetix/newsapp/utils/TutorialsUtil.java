/*
 * Shows a full-screen dialog that cannot be cancelled by touch and pages through a fixed series of
 * tutorial images picked by a type key. The constructor selects the image array and, for every
 * type except start-up, switches the window to immersive full screen. onCreate inflates the
 * layout, binds the views and calls init, which attaches the pager adapter, adds one tab per image
 * and keeps the pager and tabs in step. On the last page the skip button and tabs hide and the
 * confirm area shows; either button dismisses the dialog. The back key closes the dialog only once
 * the stored preference reports the tutorial as shown.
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

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.renmetix.newsapp.R;
import com.renmetix.newsapp.custom.ScrollAbleViewPager;

public class TutorialsUtil extends Dialog {
    private final Context mContext;

    private static final int[] tutorStartUp = {
            R.drawable.teaching_1
            , R.drawable.teaching_2
            , R.drawable.teaching_3
            , R.drawable.teaching_4
            , R.drawable.teaching_5
    };
    private static final int[] tutorialAiRecommendTeachingImage = {
            R.drawable.tutorials_ai_recommend_2
    };
    private static final int[] tutorialAiLabTeachingImage = {
            R.drawable.tutorials_ai_lab_edition_2
    };
    private static final int[] tutorialHotTag = {
            R.drawable.tutorials_hot_tag_1
            , R.drawable.tutorials_hot_tag_2
            , R.drawable.tutorials_hot_tag_3_edition2
    };
    private static final int[] tutorialTopicSubscribe = {
            R.drawable.tutorials_topic_subscribe_1_edtion2
            , R.drawable.tutorials_topic_subscribe_2_edition_2
            , R.drawable.tutorials_topic_subscribe_3
    };


    /**
     * Drawable IDs for the chosen tutorial, one per page. It stays empty for an unknown type,
     * giving a pager with no pages and the confirm area shown at once.
     */
    private int[] targetTeaching = new int[0];

    private PagerAdapter mPagerAdapter;
    private SharedPreferenceUtil mSharedPreferenceUtil;

    @BindView(R.id.view_pager)
    ScrollAbleViewPager view_pager;
    @BindView(R.id.skip)
    TextView skip;
    @BindView(R.id.confirmRL)
    RelativeLayout confirmRL;
    @BindView(R.id.tab_layout)
    TabLayout tab_layout;


    public TutorialsUtil(Context context, String type) {
        super(context, R.style.dialog_fullscreen);
        this.mContext = context;
        switch (type) {
            case TutorialsType.TUTORIALS_START_UP:
                targetTeaching = tutorStartUp;
                break;
            case TutorialsType.TUTORIALS_AI_LAB_HOT_TAG:
                // The Dialog constructor has already created the window, so these flags can be set
                // before onCreate.
                getWindow().getDecorView().setSystemUiVisibility(getSystemVisibility());
                targetTeaching = tutorialHotTag;
                break;
            case TutorialsType.TUTORIALS_AI_LAB:
                getWindow().getDecorView().setSystemUiVisibility(getSystemVisibility());
                targetTeaching = tutorialAiLabTeachingImage;
                break;
            case TutorialsType.TUTORIALS_AI_LAB_AI_RECOMMEND:
                getWindow().getDecorView().setSystemUiVisibility(getSystemVisibility());
                targetTeaching = tutorialAiRecommendTeachingImage;
                break;
            case TutorialsType.TUTORIALS_AI_LAB_TOPIC_SUBSCRIBE:
                getWindow().getDecorView().setSystemUiVisibility(getSystemVisibility());
                targetTeaching = tutorialTopicSubscribe;
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teaching);
        // Binding must follow setContentView because the views it looks up come from that layout,
        // and init uses them straight away.
        ButterKnife.bind(this);
        setCancelable(false);

        init();
    }

    private void init() {
        mPagerAdapter = new MyViewPagerAdapter();
        view_pager.setAdapter(mPagerAdapter);

        mSharedPreferenceUtil = SharedPreferenceUtil.newInstance(mContext);

        // One tab per page, so the tabs act as a page indicator; start-up, for example, gets five.
        for (int i = 0; i < targetTeaching.length; i++) {
            tab_layout.addTab(tab_layout.newTab());
        }
        skip.setOnClickListener(mOnClickListener);
        confirmRL.setOnClickListener(mOnClickListener);

        // Listeners run both ways: swiping a page selects the matching tab, and tapping a tab
        // moves the pager.
        view_pager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tab_layout));
        tab_layout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(view_pager));
        view_pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // For start-up, with length 5, page 4 is the last: skip and tabs hide and the
                // confirm area shows. Swiping back to page 3 restores them.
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

        // Covers the case where the first page is already the last page: for one image or none,
        // the last-page layout is set here directly.
        if (targetTeaching.length <= 1) {
            skip.setVisibility(View.GONE);
            tab_layout.setVisibility(View.GONE);
            confirmRL.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBackPressed() {
        // While the preference is false, the back key does nothing, so the buttons are the only
        // way out.
        if (mSharedPreferenceUtil.getIsTeachingShowed()) {
            super.onBackPressed();
        }
    }

    /**
     * Shared by skip and confirm; both only close the dialog.
     */
    private View.OnClickListener mOnClickListener = view -> dismiss();

    /**
     * Sticky immersive flags: content is laid out under the status and navigation bars, both bars
     * are hidden, and a swipe from an edge shows them only for a moment.
     */
    private int getSystemVisibility() {
        return View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                | View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
    }

    /**
     * Builds one ImageView per page with the drawable as its background, and removes that view
     * from the container when the pager discards the page.
     */
    public class MyViewPagerAdapter extends PagerAdapter {

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView view = new ImageView(mContext);
            view.setBackgroundResource(targetTeaching[position]);
            container.addView(view);
            return view;
        }


        public MyViewPagerAdapter() {

        }

        @Override
        public int getCount() {
            return targetTeaching.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page's key object is its view, so matching is by identity.
            return view == object;
        }
    }
}
