/*
 * Dialog with three image buttons that hand off to IntentUtil's FB, Youtube and Line helpers. The
 * views are set up and the listeners wired in init. The window background is made transparent so
 * that only the layout's own drawing shows.
 */
package com.renmetix.newsapp.custom.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renmetix.newsapp.R;
import com.renmetix.newsapp.Utils.IntentUtil;

public class FindUsDialog extends Dialog {

    @BindView(R.id.fbIV)
    ImageView fbIV;

    @BindView(R.id.youtubeIV)
    ImageView youtubeIV;

    @BindView(R.id.lineIV)
    ImageView lineIV;

    public FindUsDialog(Context context) {
        this(context, R.style.ShapeDialog);
        init();
    }

    public FindUsDialog(Context context, int theme) {
        super(context, theme);
        init();
    }

    private void init() {
        setContentView(R.layout.dialog_find_us);
        // Binding must follow setContentView, because ButterKnife looks the ids up in the content
        // view that was just set.
        ButterKnife.bind(this);
        // Replaces the theme's window background, so the area outside the layout's own shapes is
        // see-through.
        getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        fbIV.setOnClickListener(v -> {
            IntentUtil.IntentToFB();
        });
        youtubeIV.setOnClickListener(v -> {
            IntentUtil.IntentToYoutube();
        });
        lineIV.setOnClickListener(v -> {
            IntentUtil.IntentToLine();
        });
    }

}
