/*
 * Looks up VideoPlayer's four views by id with type checks and assigns them to the holder; unbind
 * does nothing, so the fields stay set. These lookups run inside ButterKnife.bind, before
 * VideoPlayer's constructor replaces player_layout's id, so they still match the layout ids.
 */
package com.renmetix.newsapp.newsDetail.ViewHolder;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmetix.newsapp.R;

public class VideoPlayer_ViewBinding implements Unbinder {
    private VideoPlayer target;

    @UiThread
    public VideoPlayer_ViewBinding(final VideoPlayer target, View source) {
        this.target = target;

        target.player_layout = Utils.findRequiredViewAsType(source, R.id.player_layout, "field 'player_layout'", ConstraintLayout.class);
        target.vVideoLinear = Utils.findRequiredViewAsType(source, R.id.v_video_linear, "field 'vVideoLinear'", LinearLayout.class);
        target.vVideoControl = Utils.findRequiredViewAsType(source, R.id.v_video_control, "field 'vVideoControl'", ImageButton.class);
        target.vVideoMute = Utils.findRequiredViewAsType(source, R.id.v_video_mute, "field 'vVideoMute'", ImageButton.class);
    }

    @Override
    public void unbind() {

    }
}
