/*
 * Image view that clips its drawing to a rectangle with only the top corners rounded, using a
 * radius taken from a dimension resource.
 */
package com.renmetix.newsapp.custom.imageView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.renmetix.newsapp.R;

public class VideoCarouseImageView extends ProportionImageView {

    Path clipPath = new Path();
    RectF rect;
    /**
     * Eight values as x/y radius pairs for top-left, top-right, bottom-right and bottom-left;
     * entries that are never set stay 0.
     */
    final float radii[] = new float[8];

    public VideoCarouseImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float round = getResources().getDimensionPixelSize(R.dimen._10dp);


        rect = new RectF(0, 0, getWidth(), getHeight());
        // Entries 0 to 3 cover the two top corners, so the bottom edge stays square.
        radii[0] = round;
        radii[1] = round;
        radii[2] = round;
        radii[3] = round;
        clipPath.addRoundRect(rect, radii, Path.Direction.CW);

        canvas.clipPath(clipPath);
        super.onDraw(canvas);
    }
}
