/*
 * Stand-in for the TickSeekBar library (com.warkiz.tickseekbar), which the registry does not
 * serve. The project only names the type (the old font-size screen's view binding): a plain
 * SeekBar.
 */
package com.warkiz.tickseekbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

public class TickSeekBar extends SeekBar {
    public TickSeekBar(Context context) {
        super(context);
    }

    public TickSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
