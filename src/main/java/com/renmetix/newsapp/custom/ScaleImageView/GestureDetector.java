/*
 * Contract for a touch handler that consumes MotionEvents, takes an OnGestureListener, and tells
 * whether scaling or dragging is under way.
 */
package com.renmetix.newsapp.custom.ScaleImageView;

import android.view.MotionEvent;

public interface GestureDetector {

    public boolean onTouchEvent(MotionEvent ev);

    public void setOnGestureListener(OnGestureListener listener);

    public boolean isScaling();

    public boolean isDragging();
}
