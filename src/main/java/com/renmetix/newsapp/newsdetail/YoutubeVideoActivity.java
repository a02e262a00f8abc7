/*
 * Plays a video full-width below a toolbar, either a YouTube video or a CDN stream with an ad tag
 * and cover image. onCreate applies immersive UI flags and reads the intent extras. It then
 * chooses the YouTube path when a youtubeID is present and the CDN path otherwise, and both paths
 * build a VideoManager on player_layout. Rotating to landscape opens the manager's fullscreen
 * dialog and rotating to portrait closes it. onDestroy releases the manager if one was created.
 */
package com.renmetix.newsapp.newsDetail;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renmetix.newsapp.R;
import com.renmetix.newsapp.utils.PhoneSizeUtil;
import com.renmetix.newsapp.custom.video.VideoManager;
import com.renmetix.newsapp.homePage.BaseActivity;

public class YoutubeVideoActivity extends BaseActivity {
    VideoManager mVideoManager;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.player_layout)
    FrameLayout player_layout;

    private String youtubeID = "";
    private String cdnUrl;
    private String adUrl;
    private String cdnImg;
    private String title = "";
    private int startTime = 0;

    private View statusBar;

    /**
     * Builds extras for the YouTube path only; callers using the CDN path must put cdnUrl, adUrl
     * and cdnImg themselves and leave youtubeID empty.
     */
    public static Bundle getYoutubeActivityBundle(String title, String youtubeID) {
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("youtubeID", youtubeID);
        return bundle;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_detail_video);
        ButterKnife.bind(this);

        statusBar = getWindow().getDecorView();
        statusBar.setSystemUiVisibility(getSystemVisibility());

        Bundle bun = getIntent().getExtras();

        if (bun != null) {
            title = bun.getString("title");
            // An empty or missing youtubeID selects the CDN path. If there are no extras at all,
            // neither path runs and mVideoManager stays null.
            if (!TextUtils.isEmpty(bun.getString("youtubeID"))) {
                youtubeID = bun.getString("youtubeID");
                // Must run before initVideo so the start suffix is removed from the id passed to
                // the player.
                getStartTime();
                initVideo();
            } else {
                cdnUrl = bun.getString("cdnUrl");
                adUrl = bun.getString("adUrl");
                cdnImg = bun.getString("cdnImg");
                initCDN();
            }

        }

        initView();
        // Sets the player height to the phone height divided by 3.36. For example, 2240 px gives
        // 666 px.
        player_layout.getLayoutParams().height = (int) (PhoneSizeUtil.getInstance(this).getPhoneHeight() / 3.36);

    }

    private void getStartTime() {
        // Takes every character after the first "=" as an integer. For example, "abc?start=30"
        // gives startTime 30 and id "abc". Text other than digits after "=" throws
        // NumberFormatException.
        if (youtubeID.contains("start")) {
            StringBuilder time = new StringBuilder();
            int index = youtubeID.indexOf("=");
            for (int i = index + 1; i < youtubeID.length(); i++) {
                time.append(youtubeID.charAt(i));
            }
            startTime = Integer.valueOf(time.toString());
            youtubeID = youtubeID.replace("?start=" + time, "");
        }

    }

    private void initView() {
        //setupToolbar
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_back_white);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setTitle(title);
        }
        // The back arrow closes the activity.
        toolbar.setNavigationOnClickListener(v -> finish());
        toolbar.setSelected(true);


        player_layout.getLayoutParams().height = (int) (PhoneSizeUtil.getInstance(this).getPhoneHeight() / 3.36);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (statusBar != null) {
            // Reapplies the immersive flags each time the activity resumes.
            statusBar.setSystemUiVisibility(getSystemVisibility());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mVideoManager != null) {
            mVideoManager.onDestroy();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Fetches the decor view again if it is null before applying the flags.
        if (statusBar == null) {
            statusBar = getWindow().getDecorView();
        }

        statusBar.setSystemUiVisibility(getSystemVisibility());
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            enterFullScreen();
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            exitFullScreen();
        }

        // Hands orientation back to the device sensor after each change, so the user can keep
        // rotating between fullscreen and inline.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
    }

    private void enterFullScreen() {
        // No-op when no manager was built, for example when the intent had no extras.
        if (mVideoManager != null) {
            mVideoManager.openFullscreenDialog();
        }
    }


    private void exitFullScreen() {
        if (mVideoManager != null) {
            mVideoManager.closeFullscreenDialog();
        }

    }

    private void initVideo() {
        mVideoManager = VideoManager.newInstance(this);
        // The YouTube path passes the fragment manager to the VideoManager; the CDN path does not.
        mVideoManager.setVideoUrl(youtubeID)
                .setVideoFullScreenContainer(player_layout)
                .setFragmentManager(getSupportFragmentManager())
                .setVideoView(player_layout);
    }

    private void initCDN() {
        mVideoManager = VideoManager.newInstance(this);
        mVideoManager.setVideoUrl(cdnUrl)
                .setCoverImage(cdnImg)
                .setImaCode(adUrl)
                .setVideoFullScreenContainer(player_layout)
                .setVideoView(player_layout);
    }

    private int getSystemVisibility() {
        // Hides the status and navigation bars and lays content out behind them. With sticky
        // immersive mode, a swipe shows the bars only briefly before they hide again.
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        return flags;
    }
}
