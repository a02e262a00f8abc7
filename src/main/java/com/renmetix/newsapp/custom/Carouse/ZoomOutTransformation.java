/*
 * Shrinks ViewPager pages on both axes by their offset from centre, with a floor of 0.95. For
 * example, offset 0.02 gives scale 0.98 and offset -0.5 gives 0.95.
 */
package com.renmetix.newsapp.custom.Carouse;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

public class ZoomOutTransformation implements ViewPager.PageTransformer {
    @SuppressLint("NewApi")
    @Override
    public void transformPage(@NonNull View view, float position) {

        view.setLayerType(View.LAYER_TYPE_NONE, null);

        if (position <= 1) { // [-Infinity,1]
            view.setScaleX(Math.max(0.95f, 1 - Math.abs(position)));
            view.setScaleY(Math.max(0.95f, 1 - Math.abs(position)));
        }
    }
}
