/*
 * Connects the views of the font-size settings screen to fields on FontSizeSettingActivity, and
 * detaches them again. The constructor looks up each view by its R id in the given root view and
 * casts it to the field's type. unbind nulls the same fields and the stored target. Bind must come
 * first, and unbind may run only once.
 */
package com.renmetix.newsapp.setting;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sandrios.sandriosCamera.R;
import com.warkiz.tickseekbar.TickSeekBar;

public class FontSizeSettingActivity_ViewBinding implements Unbinder {
    private FontSizeSettingActivity target;

    /**
     * ButterKnife's findRequiredViewAsType throws when an id is missing or the view has the wrong
     * type. The quoted field name is used in that error message, so a layout change shows up here
     * at bind time.
     */
    public FontSizeSettingActivity_ViewBinding(FontSizeSettingActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'title'", TextView.class);
        target.mTickSeekBar = Utils.findRequiredViewAsType(source, R.id.seek_bar, "field 'mTickSeekBar'", TickSeekBar.class);
        target.example_list_title = Utils.findRequiredViewAsType(source, R.id.example_list_title, "field 'example_list_title'", TextView.class);
        target.example_list_sub_title = Utils.findRequiredViewAsType(source, R.id.example_list_sub_title, "field 'example_list_sub_title'", TextView.class);
        target.example_detail_title = Utils.findRequiredViewAsType(source, R.id.example_detail_title, "field 'example_detail_title'", TextView.class);
        target.example_detail_date = Utils.findRequiredViewAsType(source, R.id.example_detail_date, "field 'example_detail_date'", TextView.class);
        target.example_detail_content = Utils.findRequiredViewAsType(source, R.id.example_detail_content, "field 'example_detail_content'", TextView.class);
    }

    @Override
    public void unbind() {
        FontSizeSettingActivity target = this.target;
        // A second unbind call fails at this point rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target reference is cleared before the fields, so every later unbind call hits the
        // check above.
        this.target = null;

        // Nulling each view field lets the activity drop its references to the views once it is
        // unbound.
        target.toolbar = null;
        target.title = null;
        target.mTickSeekBar = null;
        target.example_list_title = null;
        target.example_list_sub_title = null;
        target.example_detail_title = null;
        target.example_detail_date = null;
        target.example_detail_content = null;
    }
}
