/*
 * Shows a watermark image taken from a model held in TempData. When allowed, tapping it sends a
 * tracking request and opens the model's ad link. One shared instance keeps a context and the
 * ApiConnectUtil queue; getInstance builds it on the first call, and later calls reuse it whatever
 * context they pass. Both public initWaterMark overloads end in the private one, which binds the
 * click handler and then loads the image.
 */
package com.renmetix.newsapp.Utils;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.renmetix.newsapp.SETNewsApplication;
import com.renmetix.newsapp.TempData;
import com.renmetix.newsapp.api.ApiConnectUtil;
import com.renmetix.newsapp.api.BaseStringRequest;

import java.lang.ref.WeakReference;

public class WaterMarkUtil {

    private static final String TAG = "WaterMarkUtil";
    private Context mContext;
    private ApiConnectUtil mApiConnectUtil;

    private static WaterMarkUtil sWaterMarkUtil;

    private WaterMarkUtil(Context context) {
        mContext = new WeakReference<>(context).get();
        mApiConnectUtil = ApiConnectUtil.getInstance(context);
    }

    public static WaterMarkUtil getInstance(Context context) {
        if (sWaterMarkUtil == null) {
            sWaterMarkUtil = new WaterMarkUtil(context);
        }
        return sWaterMarkUtil;
    }

    public void initWaterMark(ImageView water_mark) {
        initWaterMark(water_mark,true);
    }

    /**
     * Clicking is turned off when the id that UrlUtil reads from the ad URL equals originId, for
     * example originId 123 against an ad URL whose id is "123". If there is no model, or its ad
     * URL is empty, the view is left untouched.
     */
    public void initWaterMark(ImageView water_mark, int originId) {
        if (TempData.getInstance().getWaterMarkerModel(mContext) != null && !TextUtils.isEmpty(TempData.getInstance().getWaterMarkerModel(mContext).getAdUrl())) {
            boolean canClick = true;
            if (UrlUtil.getInstance().getUrlId(TempData.getInstance().getWaterMarkerModel(mContext).getAdUrl()).equals(String.valueOf(originId))) {
                canClick = false;
            }
            initWaterMark(water_mark, canClick);
        }
    }

    private void initWaterMark(ImageView water_mark, boolean canClick) {
        if (water_mark == null || TempData.getInstance().getWaterMarkerModel(mContext) == null) {
            return;
        }
        if (canClick) {
            // The model is read again at click time, so the listener uses whatever TempData holds
            // then, not what it held when it was bound.
            water_mark.setOnClickListener(v -> {
                sendWaterMarkClickKPI(TempData.getInstance().getWaterMarkerModel(mContext).getUrl());
                IntentUtil.startUrl(TempData.getInstance().getWaterMarkerModel(mContext).getAdUrl());
            });
        } else {
            // Clearing matters because the view may still carry a listener from an earlier call.
            water_mark.setOnClickListener(null);
        }
        // With an empty image URL the view's visibility is not touched, so it keeps the state from
        // its layout.
        if (!TextUtils.isEmpty(TempData.getInstance().getWaterMarkerModel(mContext).getImgUrl())) {
            water_mark.setVisibility(View.VISIBLE);
            SETNewsApplication.displayPic(TempData.getInstance().getWaterMarkerModel(mContext).getImgUrl(), water_mark);
        }
    }

    /**
     * The model's url is requested only for tracking; the response or error is only logged.
     */
    private void sendWaterMarkClickKPI(String url) {
        BaseStringRequest request = new BaseStringRequest(url,
                response -> DebugLog.d(TAG, "sendWaterMarkClickKPI response : " + response),
                error -> DebugLog.e(TAG, "sendWaterMarkClickKPI error : " + error)
        );
        mApiConnectUtil.addToRequestQueue(request);
    }
}
