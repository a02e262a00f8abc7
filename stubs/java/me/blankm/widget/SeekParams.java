/*
 * Stand-in for the IndicatorSeekBar library (package me.blankm.widget), which the registry does not
 * serve: what IndicatorSeekBar reports on each seek step.
 */
package me.blankm.widget;

public class SeekParams {
    public IndicatorSeekBar seekBar;
    /** Progress between min and max, rounded. */
    public int progress;
    public float progressFloat;
    public boolean fromUser;
    /** Index of the tick the thumb stands on (0 = first). */
    public int thumbPosition;

    SeekParams(IndicatorSeekBar seekBar) {
        this.seekBar = seekBar;
    }
}
