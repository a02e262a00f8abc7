/*
 * Implements both presenter contracts, but each instance holds only the view passed to its
 * factory, and the other view field stays null. getLiveList reports to mLiveView and
 * getLiveContent reports to mLiveContentView. Both methods build a string request, add it to the
 * ApiConnectUtil queue and handle the outcome the same way. A response that parses to null logs
 * the raw text and sends the parse-warning string. A network error sends a message that
 * ApiConnectUtil builds from the error's HTTP response.
 */
package com.renmetix.newsapp.live;

import android.content.Context;

import com.android.volley.VolleyError;
import com.renmetix.newsapp.R;
import com.renmetix.newsapp.Utils.DebugLog;
import com.renmetix.newsapp.api.ApiConnectUtil;
import com.renmetix.newsapp.api.ApiUrl;
import com.renmetix.newsapp.api.BaseStringRequest;
import com.renmetix.newsapp.live.Model.LiveContentDetail;
import com.renmetix.newsapp.live.Model.LiveList;

public class LivePresenterCompl implements LivePresenter, LivePresenter.LiveContentPresenter {

    private LiveView mLiveView;
    private LiveView.LiveContentView mLiveContentView;

    private ApiConnectUtil mApiConnectUtil;
    private Context mContext;

    /**
     * Java picks the overload from the static type of the view: LiveListFragment gets this one and
     * LiveContentActivity, a LiveContentView, gets the next.
     */
    public static LivePresenterCompl newInstance(Context context, LiveView view) {
        return new LivePresenterCompl(context,view);
    }

    public static LivePresenterCompl newInstance(Context context, LiveView.LiveContentView view) {
        return new LivePresenterCompl(context,view);
    }

    private LivePresenterCompl(Context context, LiveView view) {
        // Only the application context is stored; it is used for resource strings and to obtain
        // ApiConnectUtil.
        mContext = context.getApplicationContext();
        mLiveView = view;

        mApiConnectUtil = ApiConnectUtil.getInstance(mContext);
    }

    private LivePresenterCompl( Context context,
            LiveView.LiveContentView view) {
        mContext = context.getApplicationContext();
        mLiveContentView = view;

        mApiConnectUtil = ApiConnectUtil.getInstance(mContext);
    }

    @Override
    public void getLiveList() {
        BaseStringRequest baseStringRequest = new BaseStringRequest(ApiUrl.getLiveListUrl(),response -> {
            LiveList liveList = new LiveList().parseData(response);
            // parseData signals a bad body by returning null, so the view gets an error instead of
            // an empty list.
            if (liveList == null) {
                DebugLog.e(LivePresenterCompl.class.getSimpleName(),
                        "LiveList parse error:\t" + response);

                mLiveView.setErrorMessage(mContext.getResources().
                        getString(R.string.warn_parse_status));
                return;
            }

            mLiveView.initLiveList(liveList);
        }, (VolleyError error) -> {
            DebugLog.e(LivePresenterCompl.class.getSimpleName(),
                    "getLiveList onErrorResponse\t" + error);
            // Volley leaves networkResponse null when no HTTP response arrived, and that null is
            // passed on to getErrorMessage as it is.
            String errorMessage = mApiConnectUtil.getErrorMessage(error.networkResponse);
            mLiveView.setErrorMessage(errorMessage);
        });
        mApiConnectUtil.addToRequestQueue(baseStringRequest);
    }

    @Override
    public void getLiveContent(int liveId) {
        // liveId is put into the detail URL pattern with String.format, so each call requests one
        // programme.
        BaseStringRequest baseStringRequest = new BaseStringRequest(String.format(
                ApiUrl.getLiveContentDetailUrl(),liveId), response -> {
            // Despite its name, this variable holds a single programme's detail, and null here
            // means the parse failed.
            LiveContentDetail liveList = new LiveContentDetail().parse(response);
            if (liveList == null) {
                DebugLog.e(LivePresenterCompl.class.getSimpleName(),
                        "LiveContentDetail parse error:\t" + response);

                mLiveContentView.setErrorMessage(mContext.getResources().
                        getString(R.string.warn_parse_status));
                return;
            }

            mLiveContentView.initLiveContent(liveList);
        }, (VolleyError error) -> {
            DebugLog.e(LivePresenterCompl.class.getSimpleName(),
                    "getLiveContent onErrorResponse\t" + error);
            String errorMessage = mApiConnectUtil.getErrorMessage(error.networkResponse);
            mLiveContentView.setErrorMessage(errorMessage);
        });
        mApiConnectUtil.addToRequestQueue(baseStringRequest);
    }
}
