/*
 * Drives a custom overlay of controls for an embedded YouTube player by listening to player events
 * and reflecting them in a play/pause button, seek bar, volume button, cover and loading bar. The
 * constructor finds the views, registers a tracker and the seek bar with the player, mutes the
 * player and wires the click handlers. Tapping the panel shows the controls, and while the player
 * reports PLAYING a self-rescheduling runnable counts ticks and hides them on the third. isPlaying
 * and isMute mirror the player so each button knows which action to send next.
 */
package com.renmetix.newsapp.custom.video;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.utils.YouTubePlayerTracker;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.ui.views.YouTubePlayerSeekBar;
import com.renmetix.newsapp.R;
import com.renmetix.newsapp.Utils.HandlerUtil;

public class CustomPlayerUiController extends AbstractYouTubePlayerListener {

    private View panel, progressbar;
    private ImageView play_pause_button,volumeButton;
    private View cover;
    private YouTubePlayerSeekBar mYouTubePlayerSeekBar;
    private final YouTubePlayerTracker playerTracker;
    private boolean isPlaying = false;
    /**
     * Starts true, matching the setVolumeMute call made during view setup, so the first volume tap
     * unmutes.
     */
    private boolean isMute = true;
    private YouTubePlayer youTubePlayer;
    private Context context;
    /**
     * Ticks counted by the auto-hide runnable since the controls were last shown; showUiController
     * resets it to zero.
     */
    private int dismissUiControllerCount = 0;
    private Runnable dismissUiControllerRunnable;

    CustomPlayerUiController(Context context, View customPlayerUi, YouTubePlayer youTubePlayer) {
        this.context = context;
        this.youTubePlayer = youTubePlayer;

        playerTracker = new YouTubePlayerTracker();
        youTubePlayer.addListener(playerTracker);
        initViews(customPlayerUi);
    }

    private void initViews(View playerUi) {
        panel = playerUi.findViewById(R.id.panel);
        progressbar = playerUi.findViewById(R.id.progress_horizontal);
        mYouTubePlayerSeekBar = playerUi.findViewById(R.id.youtube_player_seekbar);
        play_pause_button = playerUi.findViewById(R.id.play_pause);
        cover = playerUi.findViewById(R.id.cover);
        volumeButton = playerUi.findViewById(R.id.volumeButton);

        // The seek bar is registered as a player listener so it receives player events directly;
        // user seeks go back to the player through the listener set in initListener.
        youTubePlayer.addListener(mYouTubePlayerSeekBar);
        setVolumeMute();
        initListener();
    }

    private void initListener() {
        panel.setOnClickListener(view -> showUiController());
        play_pause_button.setOnClickListener(view -> {
            // isPlaying changes only in onStateChange, so the button acts on the last state the
            // player reported, not on the request just sent.
            if (isPlaying) {
                youTubePlayer.pause();
            } else {
                youTubePlayer.play();
            }
        });

        volumeButton.setOnClickListener(view -> {
            if (isMute) {
                setVolumeOn();
            } else {
                setVolumeMute();
            }
            // isMute was already flipped by the call above, so the icon reflects the new state.
            updateVolumeButtonIcon(isMute);
        });

        // Android's View marks a view clickable even when given a null listener, so taps on the
        // cover are consumed without any action.
        cover.setOnClickListener(null);
        mYouTubePlayerSeekBar.setYoutubePlayerSeekBarListener(seekFraction -> youTubePlayer.seekTo(seekFraction));
    }

    private void showUiController() {
        dismissUiControllerCount = 0;
        cover.setVisibility(View.VISIBLE);
        play_pause_button.setVisibility(View.VISIBLE);
        mYouTubePlayerSeekBar.setVisibility(View.VISIBLE);
        volumeButton.setVisibility(View.VISIBLE);
    }

    private void hideUiController() {
        cover.setVisibility(View.GONE);
        play_pause_button.setVisibility(View.GONE);
        mYouTubePlayerSeekBar.setVisibility(View.GONE);
        volumeButton.setVisibility(View.GONE);
    }

    @Override
    public void onReady(YouTubePlayer youTubePlayer) {

    }

    @Override
    public void onStateChange(YouTubePlayer youTubePlayer, PlayerConstants.PlayerState state) {
        updateState(state);

        // Other states, such as UNSTARTED or ENDED, leave the panel background and the loading bar
        // as they were.
        if (state == PlayerConstants.PlayerState.PLAYING || state == PlayerConstants.PlayerState.PAUSED || state == PlayerConstants.PlayerState.VIDEO_CUED) {
            panel.setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent));
            progressbar.setVisibility(View.GONE);
        } else if (state == PlayerConstants.PlayerState.BUFFERING) {
            panel.setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent));
            progressbar.setVisibility(View.VISIBLE);
        }
    }

    private void updateState(PlayerConstants.PlayerState state) {
        switch (state) {
            case PLAYING:
                // The old runnable is removed before the field is replaced, because afterwards
                // this class holds no reference through which to remove it.
                HandlerUtil.removeRunnable(dismissUiControllerRunnable);
                dismissUiControllerRunnable = new Runnable() {
                    public void run() {
                        dismissUiControllerCount++;
                        // Hiding happens only when the count equals exactly 3; later ticks keep
                        // counting without hiding again until showUiController resets the count.
                        if (dismissUiControllerCount == 3) {
                            hideUiController();
                        }
                        HandlerUtil.startDelay(this,1000);
                    }
                };
                HandlerUtil.start(dismissUiControllerRunnable);
                isPlaying = true;
                break;
            // PAUSED and ENDED stop the auto-hide countdown and mark playback as stopped.
            case PAUSED:
            case ENDED:
                HandlerUtil.removeRunnable(dismissUiControllerRunnable);
                isPlaying = false;
                break;
        }

        // Runs for every state, so BUFFERING and other states redraw the icon from the unchanged
        // isPlaying.
        updatePlayPauseButtonIcon(isPlaying);
    }

    private void updatePlayPauseButtonIcon(boolean isPlaying) {
        play_pause_button.setImageResource(isPlaying ? R.drawable.ayp_ic_pause_36dp : R.drawable.ayp_ic_play_36dp);
    }
    private void updateVolumeButtonIcon(boolean isMute) {
        volumeButton.setImageResource(isMute ? R.drawable.ic_volume_mute : R.drawable.ic_volume_up);
    }

    private void setVolumeMute() {
        isMute = true;
        // The player is muted by setting its volume to 0 rather than through a separate mute call;
        // setVolumeOn restores 100.
        youTubePlayer.setVolume(0);
    }

    private void setVolumeOn() {
        isMute = false;
        youTubePlayer.setVolume(100);
    }
}
