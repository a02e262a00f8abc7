/*
 * Loads all hot tag groups over the network and reports them to a HotTagView. getAllTag builds a
 * string request for the hot tag address from ApiUrl and queues it through ApiConnectUtil. Its
 * callbacks either sort the parsed groups and pass them to onAllTagGet, or pass a message to
 * setErrorMessage.
 */
package com.renmetix.newsapp.recommendPushList.hottag;

import android.content.Context;

import com.renmetix.newsapp.R;
import com.renmetix.newsapp.Utils.DebugLog;
import com.renmetix.newsapp.api.ApiConnectUtil;
import com.renmetix.newsapp.api.ApiUrl;
import com.renmetix.newsapp.api.BaseStringRequest;
import com.renmetix.newsapp.recommendPushList.hottag.model.AllHotTagModel;

import java.lang.ref.WeakReference;
import java.util.Collections;

class HotTagPresenterCompl implements HotTagPresenter {

    private String TAG = "PopularTagPresenterCompl";

    /**
     * Held to look up the load error string when a response cannot be used.
     */
    private final Context mContext;
    private final ApiConnectUtil mApiConnectUtil;
    private final HotTagView mTagNewsView;

    /**
     * Private; instances come from newInstance, which takes the view that receives both callbacks.
     */
    private HotTagPresenterCompl(Context context, HotTagView tagNewsView) {
        WeakReference<Context> contextWeakReference = new WeakReference<>(context);
        mContext = context;
        mApiConnectUtil = ApiConnectUtil.getInstance(contextWeakReference.get());
        mTagNewsView = tagNewsView;
    }

    public static HotTagPresenterCompl newInstance(Context context, HotTagView hotTagView) {
        return new HotTagPresenterCompl(context, hotTagView);
    }

    @Override
    public void getAllTag() {
        BaseStringRequest baseStringRequest = new BaseStringRequest(ApiUrl.getAllHotTagUrl(),
                response -> {
                    DebugLog.d(TAG, "getAllTag response :" + response);
                    AllHotTagModel allHotTagModel = new AllHotTagModel().parse(response);
                    // When the body cannot be parsed, the result flag is false or the list is
                    // empty, the view gets an error message.
                    if (allHotTagModel != null && allHotTagModel.isResult()
                            && allHotTagModel.getTags().size() > 0) {
                        // Groups are ordered ascending by group_sort before delivery, so sort
                        // values 3, 1, 2 arrive as 1, 2, 3.
                        Collections.sort(allHotTagModel.getTags(),
                                (tag1, tag2) -> tag1.getGroup_sort() - tag2.getGroup_sort());
                        mTagNewsView.onAllTagGet(allHotTagModel.getTags());
                    } else {
                        mTagNewsView.setErrorMessage(mContext.getString(R.string.load_data_error));
                    }
                }, error -> {
            // Network failures show the text ApiConnectUtil derives from the error's network
            // response, not the generic load error.
            DebugLog.d(TAG, "getAllTag error :" + mApiConnectUtil.getErrorMessage(error.networkResponse));
            mTagNewsView.setErrorMessage(mApiConnectUtil.getErrorMessage(error.networkResponse));
        });
        // The request runs asynchronously and nothing is returned here; results arrive only
        // through the view callbacks.
        mApiConnectUtil.addToRequestQueue(baseStringRequest);
    }
}
