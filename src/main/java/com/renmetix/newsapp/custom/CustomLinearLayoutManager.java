/*
 * A LinearLayoutManager that absorbs IndexOutOfBoundsException during layout and replaces smooth
 * scrolling with a scroller that moves at a fixed physical speed and lines the target item up with
 * the list's start. Each smoothScrollToPosition call builds a fresh scroller from the context
 * stored at construction.
 */
package com.renmetix.newsapp.Custom;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;

public class CustomLinearLayoutManager extends LinearLayoutManager {

    private Context mContext;

    public CustomLinearLayoutManager(Context context) {
        super(context);
        WeakReference<Context> reference = new WeakReference<>(context);
        mContext = reference.get();
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // If the superclass throws IndexOutOfBoundsException, the trace is printed and this layout
        // pass ends without rethrowing.
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        RecyclerView.SmoothScroller smoothScroller = new LinearSmoothScroller(mContext) {
            //This controls the direction in which smoothScroll looks
            //for your view
            @Override
            public PointF computeScrollVectorForPosition(int targetPosition) {
                return CustomLinearLayoutManager.this.computeScrollVectorForPosition(targetPosition);
            }

            //This returns the milliseconds it takes to
            //scroll one pixel.
            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                float dpi = displayMetrics.densityDpi;
                // densityDpi is pixels per inch, so 50 / dpi ms per pixel works out to 50 ms per
                // inch. At 480 dpi that is about 0.104 ms per pixel, so 1000 px take roughly 104
                // ms.
                return 50f / dpi;
            }

            @Override
            protected int getVerticalSnapPreference() {
                return LinearSmoothScroller.SNAP_TO_START; //EXACTLY one of SNAP_TO_START, SNAP_TO_END, and SNAP_TO_ANY.
            }
        };

        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }
}
