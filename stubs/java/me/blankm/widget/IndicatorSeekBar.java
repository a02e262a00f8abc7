/*
 * Stand-in for the IndicatorSeekBar library (package me.blankm.widget), which the registry does not
 * serve: a working seek bar over a plain SeekBar, with 4 ticks on a 0..100 scale (the thumb snaps to
 * 0, 33, 67, 100). Every step calls OnSeekChangeListener.onSeeking, and a drag calls its
 * start/stop methods.
 */
package me.blankm.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.SeekBar;

public class IndicatorSeekBar extends FrameLayout implements SeekBar.OnSeekBarChangeListener {
    private static final int TICKS = 4;
    private static final float MAX = 100f;

    private final SeekBar seekBar;
    private OnSeekChangeListener listener;

    public IndicatorSeekBar(Context context) {
        this(context, null);
    }

    public IndicatorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        seekBar = new SeekBar(context);
        seekBar.setMax(TICKS - 1);
        seekBar.setOnSeekBarChangeListener(this);
        addView(seekBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setOnSeekChangeListener(OnSeekChangeListener listener) {
        this.listener = listener;
    }

    /** Moves the thumb to the tick nearest to progress (0..100). */
    public synchronized void setProgress(float progress) {
        int tick = Math.round(Math.max(0f, Math.min(MAX, progress)) * (TICKS - 1) / MAX);
        seekBar.setProgress(tick);
    }

    public int getProgress() {
        return Math.round(getProgressFloat());
    }

    public float getProgressFloat() {
        return seekBar.getProgress() * MAX / (TICKS - 1);
    }

    @Override
    public void onProgressChanged(SeekBar bar, int tick, boolean fromUser) {
        if (listener == null) {
            return;
        }
        SeekParams params = new SeekParams(this);
        params.thumbPosition = tick;
        params.progressFloat = getProgressFloat();
        params.progress = getProgress();
        params.fromUser = fromUser;
        listener.onSeeking(params);
    }

    @Override
    public void onStartTrackingTouch(SeekBar bar) {
        if (listener != null) {
            listener.onStartTrackingTouch(this);
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar bar) {
        if (listener != null) {
            listener.onStopTrackingTouch(this);
        }
    }
}
