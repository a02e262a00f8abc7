/*
 * Shows a full-screen dialog with a toolbar title and body text, sets a white status bar each time
 * it starts, and closes when the toolbar's back icon is tapped. Callers can hide its image with
 * dismissImg.
 */
package com.renmetix.newsapp.Custom.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renmetix.newsapp.R;
import com.renmetix.newsapp.Utils.StatusBarUtil;

public class AboutUsDialog extends Dialog {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.img)
    ImageView img;

    private String title;

    @Override
    public void onStart() {
        super.onStart();
        StatusBarUtil.getInstance().setStatusBar(this.getWindow(), R.color.white);
    }

    public AboutUsDialog(@NonNull Context context, String title, String text) {
        super(context, R.style.dialog_fullscreen);
        // title must be stored before init runs, because init copies it into the toolbar title
        // view.
        this.title = title;
        init(context, text);
    }

    private void init(Context context, String text) {
        setContentView(R.layout.dialog_about_us);
        // Binding must follow setContentView, since the bound views come from that layout.
        ButterKnife.bind(this);
        content.setText(text);
        toolbar.setNavigationIcon(R.drawable.ic_back);
        toolbar.setNavigationOnClickListener(v -> {
            if (isShowing()) {
                dismiss();
            }
        });
        TypedValue tv = new TypedValue();
        // The title gets a right margin of 1.25 times the action bar height only when the theme
        // defines actionBarSize; for example, 168px gives 210px. Otherwise the title keeps its
        // existing layout params.
        if (context.getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
            int actionBarHeight = TypedValue.complexToDimensionPixelSize(tv.data, context.getResources().getDisplayMetrics());
            Toolbar.LayoutParams layoutParams = new Toolbar.LayoutParams(Toolbar.LayoutParams.MATCH_PARENT, Toolbar.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL);
            layoutParams.setMargins(0, 0, (int) (actionBarHeight * 1.25), 0);
            toolbar_title.setLayoutParams(layoutParams);
        }
        toolbar_title.setText(title);

    }

    public void dismissImg() {
        img.setVisibility(View.GONE);
    }
}
