/*
 * Callback through which WheelView reports a newly focused wedge index.
 */
package com.renmetix.newsapp.custom.wheelview;

public interface WheelViewOnclickCallBack {
    void onWheelViewClick(int index);
}
