/*
 * Declares the callbacks a list fragment's view receives: one that takes no data, then banner,
 * marquee and live-section lists to render.
 */
package com.renmetix.newsapp.BaseFragment;

import com.renmetix.newsapp.been.overAllInfo.OverAllInfoModel;
import com.renmetix.newsapp.been.overAllInfo.MarqueeModel;

import java.util.ArrayList;

public interface BaseFragmentView {
    interface BaseListFragmentView {
        void initWaterMark();
        void initBanner(ArrayList<OverAllInfoModel> list);
        void initFastMessage(ArrayList<MarqueeModel> list);
        void initLive(ArrayList<OverAllInfoModel> list);
    }
}
