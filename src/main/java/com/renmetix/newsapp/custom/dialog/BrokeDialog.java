/*
 * Builds a dialog from the dialog_broke layout and binds its RecyclerView, without setting an
 * adapter here.
 */
package com.renmetix.newsapp.Custom.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renmetix.newsapp.R;

public class BrokeDialog extends Dialog {
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    public BrokeDialog(Context context) {
        super(context, R.style.customDialog);
        init();

    }

    private void init() {
        setContentView(R.layout.dialog_broke);
        ButterKnife.bind(this);
        // A ColorDrawable of color 0 is fully transparent, so only the layout's own background is
        // visible.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
    }
}
