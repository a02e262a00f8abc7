/*
 * Builds an embedded video player inside a caller's ViewGroup and controls it. A URL that UrlUtil
 * recognises as YouTube gets a YouTube player view, and any other URL gets an ExoPlayer HLS
 * player, wrapped with IMA ads when an ad tag is set. Callers chain the setters, then call
 * setVideoView to build the player, then drive it with onVisible, onInVisible and onDestroy. Both
 * player kinds share a cover image with a play-button overlay, a mute flag kept in shared
 * preferences, and one full-screen Dialog that the player view is moved into and back out of. Play
 * and pause callbacks from either player update a per-kind flag and are forwarded to the
 * VideoListener.
 */
package com.renmetix.newsapp.custom.video;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ext.ima.ImaAdsLoader;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ads.AdsMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.ui.AdOverlayInfo;
import com.google.android.exoplayer2.ui.AdViewProvider;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.FullscreenListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.renmetix.newsapp.R;
import com.renmetix.newsapp.SETNewsApplication;
import com.renmetix.newsapp.Utils.DebugLog;
import com.renmetix.newsapp.Utils.HandlerUtil;
import com.renmetix.newsapp.Utils.SharedPreferenceUtil;
import com.renmetix.newsapp.Utils.UrlUtil;
import com.renmetix.newsapp.api.ApiConnectUtil;
import com.renmetix.newsapp.api.ApiUrl;
import com.renmetix.newsapp.api.BaseStringRequest;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The suppression covers the setRequestedOrientation calls that force landscape on entering full
 * screen and portrait on leaving it.
 */
@SuppressLint("SourceLockedOrientationActivity")
public class VideoManager {
    private static final String TAG = "VideoManager";

    /**
     * Created once in the constructor and reused by both player kinds each time full screen is
     * entered.
     */
    private Dialog mFullScreenDialog;

    /**
     * Cast to Activity for orientation changes and finishing checks, so full screen needs an
     * Activity context.
     */
    private Context mContext;
    /**
     * Stays empty until setVideoUrl gets a non-null value; setVideoView reads it to choose between
     * YouTube and HLS.
     */
    private String videoUrl = "";
    private boolean isLiveMode = false;
    private String coverImgUrl = "";
    /**
     * isFullScreen decides what the ExoPlayer full-screen button and a back press do;
     * isVideoVisible decides whether a newly built or newly cued player starts on its own.
     */
    private boolean isFullScreen, isVideoVisible = false;
    /**
     * -1 selects the default YouTube player with IFrame controls; any other value is inflated as a
     * custom player UI.
     */
    private int mCustomLayoutId = -1;
    /**
     * An empty tag makes the ExoPlayer path play the HLS source without an ads wrapper.
     */
    private String imaCode = "";
    /**
     * Only created for non-YouTube URLs with a cover image, so every use is null-checked.
     */
    private ProgressBar mProgressBar;
    private ImaAdsLoader mImaAdsLoader;
    private FragmentManager mFragmentManager;
    /**
     * Reassigned each time a player view is built, so these always point at the views of the
     * latest player.
     */
    private ImageView full_screen, playButton, coverImg, volumeButton;
    private VideoListener mVideoListener;

    private FrameLayout VideoFullScreenContainer;

    //IMA Player
    private PlayerView mImaPlayerView;
    private SimpleExoPlayer mSimpleExoPlayer;

    //Youtube Player
    private YouTubePlayerView mYouTubePlayerView;
    private YouTubePlayer mYouTubePlayer;

    private SharedPreferenceUtil mSharedPreferenceUtil;
    /**
     * Replaced in the constructor by the persisted value; true only until then.
     */
    private boolean isPlayerMute = true;

    /**
     * Updated from the ExoPlayer and YouTube callbacks; isVideoPlaying reads whichever matches the
     * player that exists.
     */
    private boolean ism3u8Playing = false;
    private boolean isYoutubePlaying  = false;

    /**
     * Reads the persisted mute flag from the "Setting" preferences and prepares the full-screen
     * dialog; no player exists until setVideoView runs.
     */
    private VideoManager(Context context) {
        mContext = new WeakReference<>(context).get();
        mSharedPreferenceUtil = SharedPreferenceUtil.newInstance(mContext,"Setting");
        isPlayerMute = mSharedPreferenceUtil.getVideoIsMute();
        initFullscreenDialog(mContext);
    }

    /**
     * Each call returns a separate manager with its own dialog, players and flags.
     */
    public static VideoManager newInstance(Context context) {
        return new VideoManager(context);
    }

    /**
     * If Youtube video put video url, otherwise put m3u8 | m3u9 url.
     *
     * @param url youtube video url / m3u8 url / m3u9 url.
     * @return VideoManager object.
     */
    public VideoManager setVideoUrl(String url) {
        DebugLog.d(TAG, "setVideoUrl : " + url);
        // A null URL is ignored, so the earlier value, empty at first, is kept.
        if (url != null) videoUrl = url;
        return this;
    }

    public VideoManager setImaCode(String code) {
        imaCode = code;
        return this;
    }

    public VideoManager setLiveMode(boolean b) {
        isLiveMode = b;
        return this;
    }

    /**
     * Set UI for Youtube video.
     *
     * @param layoutId for UI layout id.
     * @return VideoManager object.
     */
    public VideoManager setCustomView(int layoutId) {
        mCustomLayoutId = layoutId;
        return this;
    }

    /**
     * Set Video Full Screen Container
     *
     * @param frameLayout for Video Full Screen Container
     * @return VideoManager object.
     */
    public VideoManager setVideoFullScreenContainer(FrameLayout frameLayout){
        VideoFullScreenContainer = frameLayout;
        return this;
    }

    /**
     * Set FragmentManager
     *
     * @param fragmentManager the FragmentManager
     * @return VideoManager object.
     */
    public VideoManager setFragmentManager(FragmentManager fragmentManager) {
        mFragmentManager = fragmentManager;
        return this;
    }

    /**
     * Set Video Listener
     *
     * @param videoListener for Video Listener
     * @return VideoManager object.
     */
    public VideoManager setVideoListener(VideoListener videoListener) {
        mVideoListener = videoListener;
        return this;
    }

    /**
     * Set PlayButton Preview Image
     *
     * @param imgUrl for PlayButton Preview Image
     * @return VideoManager object.
     */
    public VideoManager setCoverImage(String imgUrl) {
        coverImgUrl = imgUrl;
        return this;
    }

    /**
     * Run all action for set video view.
     *
     * @param playView the view for video play.
     */
    public void setVideoView(ViewGroup playView) {
        DebugLog.d(TAG, "videoUrl : " + videoUrl);
        if (playView == null) return;
        // Clears earlier children so the container holds only the player built now.
        playView.removeAllViews();
        // Any URL not recognised as YouTube is treated as an HLS stream.
        if (UrlUtil.getInstance().isYoutubeUrl(videoUrl)) {
            DebugLog.d(TAG, "Is Youtube Video");
            // The youtube_cover_url resource is formatted with the video ID, replacing any image
            // given to setCoverImage.
            coverImgUrl = mContext.getString(R.string.youtube_cover_url, getYoutubeID());
            playView.addView(getYoutubeView());
        } else {
            DebugLog.d(TAG, "Is m3u8 Video");
            FrameLayout imaPlayerView = getImaPlayerView();
            // Detaching first stops addView from throwing IllegalStateException if the view
            // already has a parent.
            if (imaPlayerView.getParent() != null) ((ViewGroup) imaPlayerView.getParent()).removeView(imaPlayerView);
            playView.addView(imaPlayerView);
        }
    }

    /*
     * Set video play button and cover image.
     * @param parent ViewGroup container that holds the cover image.
     * */
    private void setPlayButtonAndCoverImage(ViewGroup parent) {
        // One params object is shared by the play button and the spinner, so both are centred.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        DebugLog.d(TAG, "coverImgUrl : " + coverImgUrl);
        // With an empty cover URL, no cover, play button or spinner is added; playback then starts
        // only through onVisible or autoplay.
        if (!TextUtils.isEmpty(coverImgUrl)) {
            coverImg = new ImageView(mContext);
            coverImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
            SETNewsApplication.displayPic(coverImgUrl, coverImg);
            // Added before the play button, so in the FrameLayout the button is drawn on top of
            // the cover.
            parent.addView(coverImg);

            playButton = new ImageView(mContext);
            playButton.setId(View.generateViewId());
            playButton.setImageResource(R.drawable.ic_play_hint);
            params.gravity = Gravity.CENTER;
            playButton.setLayoutParams(params);
            // A tap hides the overlay, shows the spinner, then starts whichever player exists:
            // ExoPlayer with a KPI request, or YouTube by loading the ID from 0 seconds and
            // playing.
            playButton.setOnClickListener(view -> {
                hidePlayButtonAndCoverImage();
                // Comes after the hide call, which also hides the spinner, so the spinner stays
                // visible until the ExoPlayer listener reports READY.
                if (mProgressBar != null) mProgressBar.setVisibility(View.VISIBLE);
                if (playButton != null) playButton.setVisibility(View.GONE);
                if (mSimpleExoPlayer != null) {
                    // Each tap on the ExoPlayer path sends one KPI request; the YouTube path sends
                    // none.
                    sendKPI();
                    mSimpleExoPlayer.setPlayWhenReady(true);
                    mSimpleExoPlayer.getPlaybackState();
                }
                if (mYouTubePlayer != null) {
                    mYouTubePlayer.loadVideo(getYoutubeID(), 0);
                    mYouTubePlayer.play();
                }
            });
            parent.addView(playButton);

            // The spinner exists only for HLS; the YouTube path shows and hides it only if one is
            // already present.
            if (!UrlUtil.getInstance().isYoutubeUrl(videoUrl)) {
                mProgressBar = new ProgressBar(mContext);
                mProgressBar.setVisibility(View.GONE);
                mProgressBar.setLayoutParams(params);
                parent.addView(mProgressBar);
            }

            coverImg.setVisibility(View.VISIBLE);
            playButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Each view is null-checked because YouTube players and empty cover URLs leave some of them
     * uncreated.
     */
    private void hidePlayButtonAndCoverImage() {
        if (playButton != null) playButton.setVisibility(View.GONE);
        if (coverImg != null) coverImg.setVisibility(View.GONE);
        if (mProgressBar != null) mProgressBar.setVisibility(View.GONE);
    }

    /**
     * IMA SDK PlayerView
     */
    private PlayerView getImaPlayerView() {
        // Each call builds a new PlayerView and a new SimpleExoPlayer and overwrites the fields.
        // The previous player and ads loader are released first.
        if (mSimpleExoPlayer != null) {
            mSimpleExoPlayer.release();
            mSimpleExoPlayer = null;
        }
        if (mImaAdsLoader != null) {
            mImaAdsLoader.release();
            mImaAdsLoader = null;
        }
        // Inflated without a parent; setVideoView attaches it afterwards.
        mImaPlayerView = (PlayerView) LayoutInflater.from(mContext).inflate(R.layout.video_manager_player_view, null);
        // An exception anywhere in setup is logged, and the inflated view is still returned.
        try {
            full_screen = mImaPlayerView.findViewById(R.id.exo_fullscreen_button);
            volumeButton = mImaPlayerView.findViewById(R.id.iv_volume);
            volumeButton.setOnClickListener(view -> {
                setVideoVolume();
            });

            mSimpleExoPlayer =
                    new SimpleExoPlayer.Builder(mContext)
                            .build();

            mImaPlayerView.setUseController(true);
            mImaPlayerView.requestFocus();
            mImaPlayerView.setPlayer(mSimpleExoPlayer);
            DebugLog.d(TAG, "m3u8 videoUrl : " + videoUrl);
            // Both strings are parsed up front; imaUri is used only when imaCode is non-empty.
            Uri uri = Uri.parse(videoUrl);
            Uri imaUri = Uri.parse(imaCode);

            // One factory, with a user agent built from the app name, serves both the HLS source
            // and the ads media source factory.
            DefaultDataSourceFactory defaultDataSourceFactory =
                    new DefaultDataSourceFactory(
                            mContext, Util.getUserAgent(mContext, mContext.getString(R.string.app_name)));

            // The URL is always loaded as HLS, whatever its extension.
            MediaSource mediaSource = new
                    HlsMediaSource.Factory(defaultDataSourceFactory).createMediaSource(uri);

            DebugLog.d(TAG, "imaCode : " + imaCode);
            if (!TextUtils.isEmpty(imaCode)) {
                // The ads loader is bound to the same player before prepare is called with the
                // wrapped source.
                mImaAdsLoader = new ImaAdsLoader(mContext, imaUri);
                mImaAdsLoader.setPlayer(mSimpleExoPlayer);
                // The ad tag is passed both as the DataSpec to load ads from and as the ads id.
                AdsMediaSource adsMediaSource = new AdsMediaSource(mediaSource, new DataSpec(imaUri), imaUri,
                        new DefaultMediaSourceFactory(defaultDataSourceFactory), mImaAdsLoader,
                        new AdViewProvider() {
                    @Override
                    public ViewGroup getAdViewGroup() {
                        // ViewGroup is abstract, so the fallback is an anonymous subclass with an
                        // empty onLayout that gives ads a container when no player view is left.
                        if (mImaPlayerView != null) return mImaPlayerView.getAdViewGroup();
                        return new ViewGroup(mContext) {
                            @Override
                            protected void onLayout(boolean changed, int l, int t, int r, int b) {
                            }
                        };
                    }

                    @Override
                    public List<AdOverlayInfo> getAdOverlayInfos() {
                        // The fallback registers no overlay views.
                        if (mImaPlayerView != null) return mImaPlayerView.getAdOverlayInfos();
                        return new ArrayList<>();
                    }
                });
                mSimpleExoPlayer.prepare(adsMediaSource);
            } else {
                mSimpleExoPlayer.prepare(mediaSource);
            }

            // Only playWhenReady together with READY counts as playing; any other pair fires
            // onPause, so playWhenReady true with BUFFERING also reports a pause.
            mSimpleExoPlayer.addListener(new Player.EventListener() {
                @Override
                public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                    if (playWhenReady && playbackState == Player.STATE_READY) {
                        ism3u8Playing = true;
                        hidePlayButtonAndCoverImage();
                        if (mVideoListener != null) mVideoListener.onPlay();
                    } else {
                        ism3u8Playing = false;
                        if (mVideoListener != null) mVideoListener.onPause();
                    }
                }
            });
            // Applies the persisted mute flag to the new player and sets the matching icon.
            setDefaultVolume();
            FrameLayout frameLayout = mImaPlayerView.findViewById(R.id.exo_content_frame);
            frameLayout.setOnClickListener(null);
            // The cover, play button and spinner are placed inside exo_content_frame.
            setPlayButtonAndCoverImage(frameLayout);
            // The icon is swapped before the view is moved, and isFullScreen picks the direction.
            full_screen.setOnClickListener(view -> {
                if (!isFullScreen) {
                    full_screen.setImageDrawable(ContextCompat
                            .getDrawable(mContext, R.drawable.exo_controls_fullscreen_exit));
                    openFullscreenDialog();
                } else {
                    full_screen.setImageDrawable(ContextCompat
                            .getDrawable(mContext, R.drawable.exo_controls_fullscreen_enter));
                    closeFullscreenDialog();
                }
            });

        } catch (Exception e) {
            DebugLog.e(TAG, e);
        }
        // Starts right away when onVisible already ran before the player was built.
        if (mSimpleExoPlayer != null && isVideoVisible) {
            mSimpleExoPlayer.setPlayWhenReady(true);
            mSimpleExoPlayer.getPlaybackState();
        }
        return mImaPlayerView;
    }

    /*
     * Create and Set YouTube Player
     * */
    private YouTubePlayerView getYoutubeView() {
        if (mCustomLayoutId == -1) {
            setDefaultYoutubePlayer();
        } else {
            setCustomYoutubePlayer();
        }
        // Recomputed here so the overlay always uses the ID-based cover URL.
        coverImgUrl = mContext.getString(R.string.youtube_cover_url, getYoutubeID());
        // The overlay is added straight into the YouTubePlayerView.
        setPlayButtonAndCoverImage(mYouTubePlayerView);
        return mYouTubePlayerView;
    }

    private void setDefaultYoutubePlayer() {
        // Automatic initialization is turned off so initYoutubePlayer can call initialize with its
        // own IFrame options.
        mYouTubePlayerView = new YouTubePlayerView(mContext);
        mYouTubePlayerView.setEnableAutomaticInitialization(false);
        full_screen = mYouTubePlayerView.findViewById(R.id.ic_full_screen);
        volumeButton = mYouTubePlayerView.findViewById(R.id.iv_volume);
        // The 12.x player draws YouTube's own web controls, which have no volume button.
        if (volumeButton != null) volumeButton.setOnClickListener(view -> {
            setVideoVolume();
        });
        // The library hands over its own full-screen view; it goes into the shared dialog.
        // isFullScreen is not set on this path.
        mYouTubePlayerView.addFullscreenListener(new FullscreenListener() {
            @Override
            public void onEnterFullscreen(@NonNull View fullscreenView, @NonNull Function0<Unit> exitFullscreen) {
                ((Activity) mContext).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                // Detached first, because setContentView cannot take a view that still has a
                // parent.
                if (fullscreenView.getParent() != null)
                    ((ViewGroup) fullscreenView.getParent()).removeView(fullscreenView);
                mFullScreenDialog.setContentView(fullscreenView);
                // Dismissing the dialog, for example with back, calls the library's exit function
                // so its full-screen state stays in step.
                mFullScreenDialog.setOnDismissListener(dialog -> exitFullscreen.invoke());
                // Showing a dialog for a finishing or destroyed Activity fails, so show is skipped
                // in that case.
                if (!((Activity) mContext).isFinishing() && !((Activity) mContext).isDestroyed()) {
                    mFullScreenDialog.show();
                }
            }

            @Override
            public void onExitFullscreen() {
                ((Activity) mContext).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                // The dismiss listener is cleared first so this dismiss does not call the exit
                // function again while the library is already exiting.
                mFullScreenDialog.setOnDismissListener(null);
                if (mFullScreenDialog.isShowing()) mFullScreenDialog.dismiss();
            }
        });
        initYoutubePlayer();
    }

    private void setCustomYoutubePlayer() {
        // Unlike the default path, no initialize call is made here; the custom layout is inflated
        // and a listener is added.
        mYouTubePlayerView = new YouTubePlayerView(mContext);
        View customView = mYouTubePlayerView.inflateCustomPlayerUi(mCustomLayoutId);
        mYouTubePlayerView.addYouTubePlayerListener(new AbstractYouTubePlayerListener() {
            @Override
            public void onReady(@NonNull YouTubePlayer youTubePlayer) {
                super.onReady(youTubePlayer);
                // Stored so the play button, volume and visibility calls can reach this player.
                mYouTubePlayer = youTubePlayer;
                // Gets the inflated custom layout and the player, and is registered as a player
                // listener.
                CustomPlayerUiController customPlayerUiController = new CustomPlayerUiController(mContext, customView, youTubePlayer);
                youTubePlayer.addListener(customPlayerUiController);
                // The custom path loads and starts at 0 seconds as soon as the player is ready,
                // without waiting for a tap or visibility.
                youTubePlayer.loadVideo(getYoutubeID(), 0);
                hidePlayButtonAndCoverImage();
            }

            @Override
            public void onStateChange(@NonNull YouTubePlayer youTubePlayer, @NonNull PlayerConstants.PlayerState state) {
                super.onStateChange(youTubePlayer, state);
                if (state == PlayerConstants.PlayerState.PLAYING) {
                    hidePlayButtonAndCoverImage();
                }
            }
        });
    }

    /**
     * Extracted by UrlUtil from the current videoUrl each time it is called.
     */
    private String getYoutubeID() {
        return UrlUtil.getInstance().getYoutubeID(videoUrl);
    }

    private void initYoutubePlayer() {
        if (mYouTubePlayerView != null) {
            // Captured before initialize, so onReady cues the ID from this moment even if videoUrl
            // changes later.
            String youtubeID = getYoutubeID();
            try {
                // The second argument lets the library handle network changes. The options are the
                // 12.x form of the old native UI: web controls with a full-screen button, without the
                // YouTube button (modest branding).
                mYouTubePlayerView.initialize(new AbstractYouTubePlayerListener() {
                    @Override
                    public void onError(@NonNull YouTubePlayer youTubePlayer, @NonNull PlayerConstants.PlayerError error) {
                        super.onError(youTubePlayer, error);
                        DebugLog.e(TAG, error.toString());
                        // The player is stored even on error, so later volume and play calls can
                        // still reach it.
                        mYouTubePlayer = youTubePlayer;
                    }

                    @Override
                    public void onReady(@NonNull YouTubePlayer youTubePlayer) {
                        super.onReady(youTubePlayer);
                        DebugLog.d(TAG, "onReady");
                        mYouTubePlayer = youTubePlayer;
                        setYouTubePlayer(youtubeID);
                    }

                    @Override
                    public void onStateChange(@NonNull YouTubePlayer youTubePlayer, @NonNull PlayerConstants.PlayerState state) {
                        super.onStateChange(youTubePlayer, state);
                        DebugLog.d(TAG, state.toString());
                        // States not listed, such as ENDED, leave the flag and the overlay as they
                        // were.
                        switch (state){
                            case UNSTARTED:
                                if (mProgressBar != null) mProgressBar.setVisibility(View.GONE);
                                break;
                            case BUFFERING :
                                if (playButton != null) playButton.setVisibility(View.GONE);
                                if (mProgressBar != null) mProgressBar.setVisibility(View.VISIBLE);
                                break;
                            case PLAYING:
                                isYoutubePlaying = true;
                                hidePlayButtonAndCoverImage();
                                if (mVideoListener != null) mVideoListener.onPlay();
                                break;
                            case PAUSED:
                            // A cue counts as a pause, so setYouTubePlayer's cueVideo fires
                            // onPause once the video is cued.
                            case VIDEO_CUED:
                                isYoutubePlaying = false;
                                if (mVideoListener != null) mVideoListener.onPause();
                                break;
                        }
                    }
                }, true, new IFramePlayerOptions.Builder().controls(1).fullscreen(1).modestBranding(1).build());
            } catch (IllegalStateException e) {
                // If initialize throws IllegalStateException, the video is cued with whatever
                // player is already stored, and nothing happens if there is none.
                setYouTubePlayer(youtubeID);
                e.printStackTrace();
            }
        }
    }

    /*
     * Set YouTube video will be load.
     * */
    private void setYouTubePlayer(String youtubeID) {
        // Does nothing until a player has been stored by a ready or error callback.
        if (mYouTubePlayer != null) {
            // Mute is applied before cueing so the video never starts at the wrong volume.
            setDefaultVolume();
            // Cueing loads the video without playing it; playback starts only through the play
            // button path.
            mYouTubePlayer.cueVideo(youtubeID, 0);
            // When visible, a simulated tap runs the same path as a user tap: hide the overlay,
            // loadVideo, play.
            if (isVideoVisible) playButton.performClick();
        }
    }

    /*
     * Send video play KPI request to server.
     * */
    private void sendKPI() {
        // The ID is formatted into the KPI endpoint template, and String.valueOf turns a null ID
        // into the text "null".
        String m3U8ID = UrlUtil.getInstance().getM3U8ID(videoUrl);
        DebugLog.d(TAG, m3U8ID);

        BaseStringRequest request = new BaseStringRequest(
                String.format(ApiUrl.getSendClickBoard_Video(), String.valueOf(m3U8ID)),
                s -> DebugLog.d(TAG, "Send_Video_KPI_Success"),
                e -> DebugLog.d(TAG, "Send_Video_KPI_Fail"));
        // Queued without waiting; the result is only logged.
        ApiConnectUtil.getInstance(mContext).addToRequestQueue(request);
    }

    /**
     * The ExoPlayer, the ads loader and the YouTube player view are released here. Clearing the
     * view makes the ad view provider use its fallback.
     */
    public void onDestroy() {
        DebugLog.d(TAG, "onDestroy");
        //for m3u8 or m3u9 release exo player
        if (mSimpleExoPlayer != null) {
            mSimpleExoPlayer.release();
            mSimpleExoPlayer = null;
            // The view is cleared only when a player existed.
            mImaPlayerView = null;
        }
        if (mImaAdsLoader != null) {
            mImaAdsLoader.release();
            mImaAdsLoader = null;
        }
        // The YouTube view is released, but mYouTubePlayer and the view field are kept.
        if (mYouTubePlayerView != null) mYouTubePlayerView.release();
    }

    /**
     * Play video when it becomes visible
     */
    public void onVisible() {
        // Set first so players built or cued later start on their own.
        isVideoVisible = true;
        // Resumes only when not playing; for example, ExoPlayer with ism3u8Playing true is left
        // alone.
        if (!isVideoPlaying()) {
            if (mYouTubePlayer != null) mYouTubePlayer.play();
            if (mSimpleExoPlayer != null) {
                mSimpleExoPlayer.setPlayWhenReady(true);
                mSimpleExoPlayer.getPlaybackState();
            }
        }
    }

    /**
     * Pause video when it becomes invisible
     */
    public void onInVisible() {
        isVideoVisible = false;
        // Both players are paused whatever their current state.
        if (mYouTubePlayer != null) mYouTubePlayer.pause();
        if (mSimpleExoPlayer != null) {
            mSimpleExoPlayer.setPlayWhenReady(false);
            mSimpleExoPlayer.getPlaybackState();
        }
    }

    /**
     * Flips the mute flag, applies it to both players and the icon, and persists it so new
     * managers start in the same state.
     */
    private void setVideoVolume() {
        DebugLog.d(TAG, "setVideoVolume");
        if (isPlayerMute) {
            if (mSimpleExoPlayer != null) mSimpleExoPlayer.setVolume(100);
            if (mYouTubePlayer != null) mYouTubePlayer.setVolume(100);
            if (volumeButton != null) volumeButton.setImageResource(R.drawable.ic_volume_up);
            isPlayerMute = false;
        } else {
            if (mSimpleExoPlayer != null) mSimpleExoPlayer.setVolume(0);
            if (mYouTubePlayer != null) mYouTubePlayer.setVolume(0);
            if (volumeButton != null) volumeButton.setImageResource(R.drawable.ic_volume_mute);
            isPlayerMute = true;
        }
        mSharedPreferenceUtil.setIsVideoIsMute(isPlayerMute);
    }

    /**
     * Applies the stored flag without changing it; runs when an ExoPlayer is built and before a
     * YouTube video is cued.
     */
    private void setDefaultVolume() {
        if (isPlayerMute) {
            if (mSimpleExoPlayer != null) mSimpleExoPlayer.setVolume(0);
            if (mYouTubePlayer != null) mYouTubePlayer.setVolume(0);
            if (volumeButton != null) volumeButton.setImageResource(R.drawable.ic_volume_mute);
        } else {
            if (mSimpleExoPlayer != null) mSimpleExoPlayer.setVolume(100);
            if (mYouTubePlayer != null) mYouTubePlayer.setVolume(100);
            if (volumeButton != null) volumeButton.setImageResource(R.drawable.ic_volume_up);
        }
    }

    /**
     * Init video full screen dialog
     */
    private void initFullscreenDialog(Context context) {
        mFullScreenDialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen) {
            //On back press, close the full screen
            @Override
            public void onBackPressed() {
                // For ExoPlayer full screen the view is moved back out first, then super dismisses
                // the dialog; on the YouTube path isFullScreen stays false, so the dismiss
                // listener does the exit.
                if (isFullScreen) closeFullscreenDialog();
                super.onBackPressed();
            }
        };
    }

    /**
     * This method gonna capable full to screen,
     * using Dialog, and get our created view,
     * as its on Dialog window.
     */
    public void openFullscreenDialog() {
        DebugLog.d(TAG, "openFullscreenDialog");
        // Picks the YouTube view when a YouTube player exists, or else the ExoPlayer view; the
        // nested ternary gives mImaPlayerView whether it is null or not.
        View wantedToFullScreenView = mYouTubePlayer != null ? mYouTubePlayerView : mImaPlayerView == null ? null : mImaPlayerView;
        if (wantedToFullScreenView == null) return;
        ((Activity) mContext).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        if (wantedToFullScreenView.getParent() != null)
            ((ViewGroup) wantedToFullScreenView.getParent()).removeView(wantedToFullScreenView);
        mFullScreenDialog.setContentView(wantedToFullScreenView);
        // Set even when show is skipped for a finishing Activity.
        isFullScreen = true;
        if (!((Activity) mContext).isFinishing() && !((Activity) mContext).isDestroyed()) {
            mFullScreenDialog.show();
        }
        // Runs onVisible 300 ms later, which marks the video visible and resumes whichever player
        // is not playing.
        HandlerUtil.startDelay(this::onVisible, 300);
    }

    /**
     * This method gonna exit full to screen,
     * moving the view from the Dialog window
     * back to the full screen container.
     */
    public void closeFullscreenDialog() {
        DebugLog.d(TAG, "closeFullscreenDialog");
        View wantedToFullScreenView = mYouTubePlayer != null ? mYouTubePlayerView : mImaPlayerView == null ? null : mImaPlayerView;
        if (wantedToFullScreenView == null) return;
        ((Activity) mContext).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        if (wantedToFullScreenView.getParent() != null)
            ((ViewGroup) wantedToFullScreenView.getParent()).removeView(wantedToFullScreenView);

        // Without a container from setVideoFullScreenContainer, the view goes into a new
        // FrameLayout that this class never attaches.
        if (VideoFullScreenContainer == null) VideoFullScreenContainer = new FrameLayout(mContext);
        VideoFullScreenContainer.setBackgroundColor(Color.BLACK);
        VideoFullScreenContainer.addView(wantedToFullScreenView);
        isFullScreen = false;
        // Dismissed only after the view has been moved out of the dialog.
        if (mFullScreenDialog != null && mFullScreenDialog.isShowing()) {
            mFullScreenDialog.dismiss();
        }
    }

    /**
     * If a video is playing, return true
     * @return Boolean
     */
    public boolean isVideoPlaying() {
        // The YouTube flag wins when both players exist.
        if (mYouTubePlayer != null) return isYoutubePlaying;
        if (mSimpleExoPlayer != null) return ism3u8Playing;
        return false;
    }
}
