package com.renmetix.newsapp.custom.ScaleImageView;

/**
 * Callbacks for drag deltas, fling start point and velocity, and a scale factor around a focus
 * point.
 */
public interface OnGestureListener {

	public void onDrag(float dx, float dy);

	public void onFling(float startX, float startY, float velocityX,
			float velocityY);

	public void onScale(float scaleFactor, float focusX, float focusY);

}
