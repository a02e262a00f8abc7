/*
 * Binds the views of NewsDetailFragment's layout to its fields the way ButterKnife's generated
 * bindings do, looking each id up in the given source view. findRequiredViewAsType and
 * findRequiredView fail when a view is absent or of the wrong type, so the layout must contain all
 * of them. Some ids are read from other libraries' R classes. unbind does nothing, so the fields
 * stay set after it is called.
 */
package com.renmetix.newsapp.newsDetail;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.login.R;

public class NewsDetailFragment_ViewBinding implements Unbinder {
    private NewsDetailFragment target;

    public NewsDetailFragment_ViewBinding(NewsDetailFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, com.renmetix.newsapp.R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.progress_bar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progress_bar'", ProgressBar.class);
        target.toolbar = Utils.findRequiredViewAsType(source, com.sandrios.sandriosCamera.R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.font_select_cover = Utils.findRequiredView(source, com.renmetix.newsapp.R.id.font_select_cover, "field 'font_select_cover'");
        target.ad_layout = Utils.findRequiredViewAsType(source, com.renmetix.newsapp.R.id.ad_layout, "field 'ad_layout'", FrameLayout.class);
        target.refreshRL  = Utils.findRequiredViewAsType(source, com.renmetix.newsapp.R.id.refreshRL, "field 'refreshRL'", LinearLayout.class);
        target.alertTV  = Utils.findRequiredViewAsType(source, com.renmetix.newsapp.R.id.alertTV, "field 'alertTV'", TextView.class);
        target.water_mark  = Utils.findRequiredViewAsType(source, com.renmetix.newsapp.R.id.water_mark, "field 'water_mark'", ImageView.class);
    }

    @Override
    public void unbind() {
    }
}
