/*
 * Row holder for a video player. ButterKnife binds the player container, a LinearLayout and two
 * ImageButtons. The constructor then gives the container a fresh view id and sizes its height from
 * the phone height.
 */
package com.renmetix.newsapp.newsDetail.ViewHolder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renmetix.newsapp.R;
import com.renmetix.newsapp.utils.PhoneSizeUtil;

public class VideoPlayer extends RecyclerView.ViewHolder {
    @BindView(R.id.player_layout)
    public ConstraintLayout player_layout;

    @BindView(R.id.v_video_linear)
    public LinearLayout vVideoLinear;

    @BindView(R.id.v_video_control)
    public ImageButton vVideoControl;

    @BindView(R.id.v_video_mute)
    public ImageButton vVideoMute;


    public VideoPlayer(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);

        // Must run after bind, because player_layout is null until then. A generated id keeps each
        // holder's container id distinct from every other view's.
        player_layout.setId(View.generateViewId());
        ViewGroup.LayoutParams params = player_layout.getLayoutParams();
        // The height is set on the existing params object. For example, a phone height of 2016
        // gives 2016 / 3.36 = 600, with any fraction dropped by the int cast.
        params.height = (int) (PhoneSizeUtil.getInstance(itemView.getContext()).getPhoneHeight() / 3.360);
    }
}
