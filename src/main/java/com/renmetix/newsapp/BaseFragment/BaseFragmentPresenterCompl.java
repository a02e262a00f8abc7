/*
 * Presenter that fetches the overall info and hands its sections to the list fragment view.
 * getOverAllInfo queues a string request. On a response it parses an OverAllInfo, and if parsing
 * gives null it logs and stops. Otherwise it passes the banner, fast message and live data to the
 * view, stores the watermark model in TempData and then tells the view to set up the watermark.
 * Request errors are only logged.
 */
package com.renmetix.newsapp.BaseFragment;

import android.content.Context;

import com.renmetix.newsapp.TempData;
import com.renmetix.newsapp.Utils.DebugLog;
import com.renmetix.newsapp.api.ApiConnectUtil;
import com.renmetix.newsapp.api.ApiUrl;
import com.renmetix.newsapp.api.BaseStringRequest;
import com.renmetix.newsapp.homePage.Model.OverAllInfo;

import java.lang.ref.WeakReference;

public class BaseFragmentPresenterCompl implements BaseFragmentPresenter.BaseListFragmentPresenter {

    /**
     * member variable
     **/
    private Context mContext;
    private BaseFragmentView.BaseListFragmentView mListFragmentView;
    private ApiConnectUtil mApiConnectUtil;

    /**
     * The application context is passed on, so the presenter holds no Activity context.
     */
    public static BaseFragmentPresenterCompl newInstance(Context mContext, BaseFragmentView.BaseListFragmentView mListFragmentView) {
        return new BaseFragmentPresenterCompl(mContext.getApplicationContext(), mListFragmentView);
    }

    private BaseFragmentPresenterCompl(Context mContext, BaseFragmentView.BaseListFragmentView mListFragmentView) {
        this.mContext = new WeakReference<>(mContext).get();
        mApiConnectUtil = ApiConnectUtil.getInstance(mContext);
        this.mListFragmentView = mListFragmentView;
    }

    @Override
    public void getOverAllInfo() {
        DebugLog.d("BaseFragmentPresenterCompl", "getOverAllInfo");
        BaseStringRequest request = new BaseStringRequest(ApiUrl.getOverAllInfoUrl(), response -> {
            DebugLog.d("BaseFragmentPresenterCompl", "getOverAllInfo onResponse");
            OverAllInfo overAllInfo = new OverAllInfo().parsing(response);
            // A parse failure leaves every view section untouched rather than passing nulls on.
            if (overAllInfo == null) {
                DebugLog.e("BaseFragmentPresenterCompl", "OverAllInfo null");
                return;
            }
            mListFragmentView.initBanner(overAllInfo.getBanner());
            mListFragmentView.initFastMessage(overAllInfo.getFastMessage());
            mListFragmentView.initLive(overAllInfo.getLive());
            // The watermark model is stored before initWaterMark is called, so it is in place when
            // the view is told to set up the watermark.
            TempData.getInstance().setsWaterMarkModel(mContext, overAllInfo.getAdWaterMark());
            mListFragmentView.initWaterMark();
        }, error -> DebugLog.i("BaseFragmentPresenterCompl", "getOverAllInfo onErrorResponse:\t" + error));
        // The response and error callbacks run only after the queued request completes, not during
        // this call.
        mApiConnectUtil.addToRequestQueue(request);
    }

}
