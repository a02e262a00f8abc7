/*
 * Base screen for the member flow. onCreate installs the view returned by the subclass's
 * getLayout, binds the annotated fields into it, registers the activity through
 * SETNewsApplication.addMemberStep and only then calls init. That order lets init use toolbar,
 * toolbar_title and member_logo. Subclasses call initToolBar from init. Every touch-down first
 * gives KeyboardUtil a chance to hide the soft keyboard.
 */
package com.renmetix.newsapp.member.activity;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renmetix.newsapp.R;
import com.renmetix.newsapp.SETNewsApplication;
import com.renmetix.newsapp.Utils.KeyboardUtil;
import com.renmetix.newsapp.homePage.BaseActivity;

public abstract class BaseMemberActivity extends BaseActivity {
    @BindView(R.id.toolbar) protected Toolbar toolbar;
    @BindView(R.id.toolbar_title) protected TextView toolbar_title;
    @BindView(R.id.member_logo) protected ImageView member_logo;
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content must be set before ButterKnife.bind, because binding looks up the ids in the
        // activity's current view hierarchy.
        setContentView(getLayout());
        ButterKnife.bind(this);
        SETNewsApplication.addMemberStep(this);
        init();
    }

    /**
     * The returned view must contain toolbar, toolbar_title and member_logo, or binding fails.
     */
    protected abstract View getLayout();

    protected abstract void init();

    protected void initToolBar(String title) {
        setSupportActionBar(toolbar);
        final TypedValue typedValue = new TypedValue();
        // The back icon and title margin are applied only when an action bar exists and the theme
        // resolves actionBarSize.
        if (getSupportActionBar() != null && getTheme().resolveAttribute(android.R.attr.actionBarSize, typedValue, true)) {
            int actionBarHeight = TypedValue.complexToDimensionPixelSize(typedValue.data, getResources().getDisplayMetrics());
            Toolbar.LayoutParams params = new Toolbar.LayoutParams(Toolbar.LayoutParams.MATCH_PARENT, Toolbar.LayoutParams.WRAP_CONTENT,1);
            getSupportActionBar().setHomeButtonEnabled(true);
            toolbar.setNavigationIcon(R.mipmap.ic_back);
            toolbar.setNavigationOnClickListener(view -> onBackPressed());
            // The right margin is 1.25 times the action bar height. If the height resolves to
            // 168px, the title gets a 210px right margin.
            params.setMargins(0,0,(int)(actionBarHeight * 1.25),0);
            toolbar_title.setLayoutParams(params);
        }
        // Colour and text are set even when the branch above was skipped.
        toolbar_title.setTextColor(getResources().getColor(R.color.black));
        toolbar_title.setText(title);
    }

    protected View getBaseView() {
        // With a null root the inflated view stays detached, and the root's XML layout params are
        // not applied.
        return LayoutInflater.from(this).inflate(R.layout.activity_base_member, null);
    }

    protected void hideKeyboard(){
        KeyboardUtil.getInstance().hideKeyboard(this);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Only ACTION_DOWN is examined, and the focused view may be null. The event is always
        // passed on to the normal dispatch afterwards.
        if(event.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            KeyboardUtil.getInstance().hideKeyboard(v, event, this);
        }
        return super.dispatchTouchEvent(event);
    }



}
