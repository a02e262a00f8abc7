/*
 * Stand-in for the IndicatorSeekBar library (package me.blankm.widget), which the registry does not
 * serve: the listener of IndicatorSeekBar.
 */
package me.blankm.widget;

public interface OnSeekChangeListener {
    void onSeeking(SeekParams seekParams);

    void onStartTrackingTouch(IndicatorSeekBar seekBar);

    void onStopTrackingTouch(IndicatorSeekBar seekBar);
}
