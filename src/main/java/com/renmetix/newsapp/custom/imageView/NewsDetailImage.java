/*
 * Image view that draws its parent's content clipped to a rounded rectangle the size of the view.
 */
package com.renmetix.newsapp.custom.imageView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

/**
 * APP內使用的圓頭圖
 */
public class NewsDetailImage extends NewsFullImageView {

    Path clipPath = new Path();
    RectF rect;

    public NewsDetailImage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The corner radius is 18 raw pixels and is not scaled by screen density.
        float round = 18;

        rect = new RectF(0, 0, getWidth(), getHeight());
        clipPath.addRoundRect(rect, round, round, Path.Direction.CW);

        // The clip has to be set before super.onDraw so that the parent's drawing is masked.
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
    }
}
