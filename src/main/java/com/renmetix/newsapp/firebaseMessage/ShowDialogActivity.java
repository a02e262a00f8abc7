/*
 * Shows pushed messages as pages of a pager, one title per page, and can light the screen and
 * appear over the lock screen. The launching intent's extras become the first page. While the
 * activity lives, a receiver that accepts only this app's broadcasts appends each further
 * broadcast's extras as another page, so several pushes queue up in one screen. The page counter
 * and arrows refresh as the pager scrolls. The show button turns the current page's bundle into
 * LaunchActivity extras according to PushType and then finishes.
 */
package com.renmetix.newsapp.firebaseMessage;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renmetix.newsapp.R;
import com.renmetix.newsapp.custom.DialogNotificationViewPager;
import com.renmetix.newsapp.homePage.BaseActivity;
import com.renmetix.newsapp.launch.LaunchActivity;
import com.renmetix.newsapp.newsdetail.NewsDetailActivity;
import com.renmetix.newsapp.webview.WebViewActivity;

import java.util.ArrayList;

public class ShowDialogActivity extends BaseActivity {
    @BindView(R.id.message_count)
    TextView message_count;
    @BindView(R.id.HintLeft)
    ImageView HintLeft;
    @BindView(R.id.HintRight)
    ImageView HintRight;
    @BindView(R.id.vp_notification)
    DialogNotificationViewPager viewPager;
    @BindView(R.id.close)
    Button close;
    @BindView(R.id.show)
    Button show;
    private PagerAdapter mPagerAdapter;
    /**
     * Holds one bundle per page, in arrival order. The adapter's count and pages read from it
     * directly.
     */
    private ArrayList<Bundle> mBundles = new ArrayList<>();
    NotificationReceiver notificationReceiver;

    /**
     * This is static, so other classes can read it without an instance. It is true from
     * registration until onDestroy.
     */
    public static boolean isBroadcastRegister = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setScreenOn();
        setContentView(R.layout.dialog_notifcation);
        ButterKnife.bind(this);
        initData();
        setEvent();

        // The receiver is registered after initData, so mPagerAdapter already exists when the
        // first broadcast calls addBundle.
        registerReceiver();
    }

    private void registerReceiver() {
        notificationReceiver = new NotificationReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.renmetix.newsapp.firebaseMessage.ShowDialogActivity");
        ContextCompat.registerReceiver(this, notificationReceiver, intentFilter,
                ContextCompat.RECEIVER_NOT_EXPORTED);
        isBroadcastRegister = true;
    }

    private void initData() {
        mPagerAdapter = new PagerAdapter() {
            @Override
            public int getCount() {
                return mBundles.size();
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Each page is a new TextView showing Title, or empty text when Title is absent.
                String text = mBundles.get(position).getString("Title", "");
                TextView tvNotification = new TextView(ShowDialogActivity.this);
                tvNotification.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen._1607dp));
                tvNotification.setTextColor(getResources().getColor(R.color.push_dialog_text_color));
                tvNotification.setText(text);
                // Tags the show button with the bundle of the page just built.
                show.setTag(mBundles.get(position));

                container.addView(tvNotification);
                return tvNotification;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page's view is also its key object.
                return view == object;
            }
        };

        // Null extras leave zero pages, and the counter stays unset until a scroll happens.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null)
            addBundle(bundle);

        viewPager.setAdapter(mPagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                // The first argument is the leftmost visible page. For example, at position 1 of 3
                // bundles the counter reads "2/3".
                message_count.setText(String.valueOf(i + 1) + "/" + mBundles.size());
                setHintArrow(i);
            }

            @Override
            public void onPageSelected(int i) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    private void addBundle(Bundle bundle) {
        mBundles.add(bundle);
        // The pager only picks up the new count after this call. The default getItemPosition keeps
        // existing pages in place.
        mPagerAdapter.notifyDataSetChanged();
    }

    private void setScreenOn() {
        Window win = this.getWindow();
        // 解除键盘锁
        win.addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
        // 点亮屏幕
        win.addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        // 锁屏时显示
        win.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
    }

    private void setEvent() {
        show.setOnClickListener(view -> {
            // NewsId is parsed to an integer for every type, with "0" used when it is absent.
            Bundle bundle = mBundles.get(viewPager.getCurrentItem());
            final Integer id = Integer.valueOf(bundle.getString("NewsId", "0"));
            final String title = bundle.getString("Title", "");
            final String url = bundle.getString("PushURL", "");

            Intent intent = new Intent(this, LaunchActivity.class);
            Bundle goBundle = new Bundle();
            final String pushType = bundle.getString("PushType", "");
            // Any other PushType adds no extras, so the tap only opens LaunchActivity.
            switch (pushType) {
                case "url":
                    goBundle = WebViewActivity.Companion.getWebActivityBundle(bundle.getString("Title"),
                            bundle.getString("PushURL"));

                    // The OpenType comparison ignores case. The EnterType codes are 2 for "app"
                    // and 3 otherwise, 4 for lottery and 1 for news.
                    if (bundle.getString("OpenType", "").equalsIgnoreCase("app")) {
                        goBundle.putInt("EnterType", 2);
                    } else {
                        goBundle.putInt("EnterType", 3);
                    }

                    intent.putExtras(goBundle);
                    break;
                case "lotteryEvent":// click：樂透事件
                    // For lottery events the NewsId string is passed as event_id.
                    goBundle.putString("event_id", bundle.getString("NewsId"));
                    goBundle.putInt("EnterType", 4);
                    intent.putExtras(goBundle);
                    break;
                case "news":
                    goBundle = NewsDetailActivity.Companion.getNewsDetailBundle(id, new ArrayList<>());
                    goBundle.putInt("EnterType", 1);
                    intent.putExtras(goBundle);
                    break;
            }
            startActivity(intent);
            // Finishing after the start keeps this screen from staying behind the opened content.
            finish();
        });
        close.setOnClickListener(view -> finish());

        HintRight.setOnClickListener(view -> {
            // ViewPager clamps out-of-range indices, so tapping an arrow past either end does
            // nothing.
            viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);
        });

        HintLeft.setOnClickListener(view -> {
            viewPager.setCurrentItem(viewPager.getCurrentItem() - 1, true);
        });
    }

    /**
     * With 3 pages, i=0 shows only the right arrow, i=1 shows both and i=2 shows only the left
     * arrow. A single page, or none, hides both.
     */
    private void setHintArrow(int i) {
        if (mBundles.size() > 1) {
            if (i == 0) {
                HintLeft.setVisibility(View.INVISIBLE);
                HintRight.setVisibility(View.VISIBLE);
            } else if (i > 0 && i < mBundles.size() - 1) {
                HintLeft.setVisibility(View.VISIBLE);
                HintRight.setVisibility(View.VISIBLE);
            } else if (i == mBundles.size() - 1) {
                HintLeft.setVisibility(View.VISIBLE);
                HintRight.setVisibility(View.INVISIBLE);
            }
        } else {
            HintLeft.setVisibility(View.INVISIBLE);
            HintRight.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onDestroy() {
        // This pairs with the registration in onCreate, and the static flag is reset to match.
        unregisterReceiver(notificationReceiver);
        isBroadcastRegister = false;
        super.onDestroy();
    }

    private class NotificationReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Each broadcast that carries extras appends one page. A broadcast without extras is
            // ignored.
            Bundle bundle = intent.getExtras();
            if (bundle != null)
                addBundle(bundle);
        }
    }
}
