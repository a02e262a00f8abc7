/*
 * Shows the news list of one category. It reads a title and a category id from the launching
 * intent's extras, sets up the toolbar with that title and a back button, and puts a
 * NewsListFragment built from the same two values into the activity's main container. If the
 * intent has no extras, neither the toolbar nor the fragment is set up.
 */
package com.renmetix.newsapp.singleActivity;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renmetix.newsapp.R;
import com.renmetix.newsapp.Utils.DebugLog;
import com.renmetix.newsapp.homePage.BaseActivity;
import com.renmetix.newsapp.news.NewsListFragment;

public class CategoryActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.toolbar_title)
    TextView tv_title;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category);
        ButterKnife.bind(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // A missing title key falls back to the default given here, so the toolbar and the
            // fragment always get a non-null title.
            String title = bundle.getString("title", "");
            DebugLog.d("CategoryActivity", title);
            initToolBar(title);
            // Bundle.getInt returns 0 when the key is absent, so the fragment is then built with
            // category id 0.
            int id = bundle.getInt("category_id");
            NewsListFragment newsFragment = NewsListFragment.newInstance(id, title);
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.category_main_layout, newsFragment)
                    .commitAllowingStateLoss();
        }
    }

    private void initToolBar(String title) {
        setSupportActionBar(mToolbar);
        if (getSupportActionBar() != null) {
            TypedValue tv = new TypedValue();
            // If the theme does not define actionBarSize, the title keeps the layout params from
            // the XML and only the steps below apply.
            if (getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true)) {

                int actionBarHeight = TypedValue.complexToDimensionPixelSize(tv.data, getResources().getDisplayMetrics());

                Toolbar.LayoutParams LayoutParams = new Toolbar.LayoutParams(
                        Toolbar.LayoutParams.MATCH_PARENT,
                        Toolbar.LayoutParams.WRAP_CONTENT,
                        Gravity.CENTER_HORIZONTAL
                );
                // The right margin is 1.25 times the action bar height. For example, a 168 px bar
                // gives a 210 px margin, which moves the centred title to the left.
                LayoutParams.setMargins(0, 0, (int) (actionBarHeight * 1.25), 0);
                tv_title.setLayoutParams(LayoutParams);

            }
            getSupportActionBar().setHomeButtonEnabled(true);
            // The built-in action bar title is hidden so that only tv_title shows the category
            // name.
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            mToolbar.setNavigationIcon(R.drawable.ic_back);
            mToolbar.setNavigationOnClickListener(view -> finish());
            tv_title.setText(title);
        }
    }
}
