/*
 * Turns ADModel descriptions into ad data and reports the results through an ADUtilListener
 * callback object. getAD dispatches each model by ad mode on the UI thread. DFP models become
 * ready-made list entries with no network call. Native models are fetched over HTTP and parsed.
 * Flurry models start one Verizon NativeAdFactory per position. getDFP and getFooterAd load a
 * single banner view or footer ad on request. Every request for a position list splits the model's
 * comma-separated repeats string, so each position yields one FormatAdModel whose type code comes
 * from the mode and the size scale. The factories are kept in a list so abortVerizonAd can stop
 * every pending Verizon load.
 */
package com.renmetix.newsapp.Utils;

import android.app.Activity;
import android.text.TextUtils;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.renmetix.newsapp.Enum.ADModeType;
import com.renmetix.newsapp.ad.FormatAdModel;
import com.renmetix.newsapp.api.ApiConnectUtil;
import com.renmetix.newsapp.api.BaseStringRequest;
import com.renmetix.newsapp.homePage.Model.ADCodeModel;
import com.renmetix.newsapp.homePage.Model.ADModel;
import com.renmetix.newsapp.homePage.Model.FooterAdModel;
import com.verizon.ads.Component;
import com.verizon.ads.ErrorInfo;
import com.verizon.ads.nativeplacement.NativeAd;
import com.verizon.ads.nativeplacement.NativeAdFactory;

import java.util.ArrayList;
import java.util.Map;

/**
 * Describe: get ad content
 *
 */

public class ADUtil implements NativeAd.NativeAdListener {

    /**
     * The ADModel.getAdSizeScale() value that selects the list type rather than the big type.
     */
    public static final int AD_LIST = 11;
    /**
     * The checks below compare only against AD_LIST, so any scale other than AD_LIST selects the
     * big type, not just this value.
     */
    public static final int AD_BIG  = 10;
    public static final int Location_BigDataNews = 20;  //外景 大數據當篇新聞
    public static final int Location_ExtendNews = 19;   //外景 推廣新聞 廣編用

    /**
     * getDFP matches these with contains on the model's DFP size string, testing 320x50, then
     * 320x100, then 320x480. Anything else, including the 300x250 value here, gets a medium
     * rectangle.
     */
    public static final String DFP_SIZE_320X50 = "320x50";
    public static final String DFP_SIZE_320X100 = "320x100";
    public static final String DFP_SIZE_320X250 = "300x250";
    public static final String DFP_SIZE_320X480 = "320x480";

    /**
     * getFlurryAD uses the content placement when the ad location id is 23 and this list placement
     * otherwise.
     */
    private static final String Flurry_List = "setn_app_list_vm_ad_sdk";
    private static final String Flurry_Content = "setn_app_content_vm_ad_sdk";

    /**
     * These match the integer code passed to onAdFailedToLoad and are used only to pick the log
     * message.
     */
    public static final int ERROR_CODE_INTERNAL_ERROR = 0;
    public static final int ERROR_CODE_INVALID_REQUEST = 1;
    public static final int ERROR_CODE_NETWORK_ERROR = 2;
    public static final int ERROR_CODE_NO_FILL = 3;

    private Activity     mActivity;
    private ADUtilListener mADListener;
    private ApiConnectUtil mApiConnectUtil;
    /**
     * Grows by one factory per Flurry position loaded and is emptied only by abortVerizonAd.
     */
    private ArrayList<NativeAdFactory> mNativeAdFactories = new ArrayList<>();
    private SharedPreferenceUtil mSharedPreferenceUtil;

    private static final String TAG = "ADUtil";

    private ADUtil(Activity activity, ADUtilListener listener){

        mApiConnectUtil = ApiConnectUtil.getInstance(activity);
        mADListener = listener;
        mActivity = activity;
        mSharedPreferenceUtil = SharedPreferenceUtil.newInstance(activity);
    }

    /**
     * Leaves mADListener null until setADListener is called. Until then, the callback sites skip
     * their reports because of their null checks.
     */
    private ADUtil(Activity activity){

        mApiConnectUtil = ApiConnectUtil.getInstance(activity);
        mActivity = activity;
        mSharedPreferenceUtil = SharedPreferenceUtil.newInstance(activity);
    }

    /**
     * Builds a new instance on every call, so each caller holds its own listener and its own
     * factory list.
     */
    public static ADUtil getInstance(Activity activity, ADUtilListener listener){
        return new ADUtil(activity, listener);
    }

    public static ADUtil getInstance(Activity activity){
        return new ADUtil(activity);
    }

    /**
     * Returns this so it can be chained after getInstance.
     */
    public ADUtil setADListener(ADUtilListener listener){
        mADListener = listener;
        return this;
    }

    /**
     * get ad data for dfp, native and flurry
     * @param ads ad list
     */
    public synchronized void getAD(final ArrayList<ADModel> ads){

        // When ads are disabled this returns with no listener callback at all, not even an empty
        // list.
        if(mSharedPreferenceUtil.isAdDisable()) return;

        // If called on the UI thread, the loop runs immediately while the lock is still held.
        // Otherwise it is queued and runs after getAD has returned and released the lock.
        mActivity.runOnUiThread(() -> {
            for (ADModel item : ads) {
                // Null entries are skipped, and modes other than the three known ones fall to the
                // empty default.
                if(item == null) continue;

                switch (item.getAdMode()){
                    case ADModeType.DFP:
                        setDFPAD(item); //predefine dfp value , no api

                        break;

                    case ADModeType.Native:
                        getNativeAD(item);

                        break;

                    case ADModeType.Flurry:
                        getFlurryAD(item);

                        break;

                        default:break;
                }
            }
        });
    }

    /**
     * predefine dfp ad data
     */
    private void setDFPAD(ADModel adModel){

        // One entry is made per position, and every entry references the same ADModel. For
        // example, repeats "2,5,7" gives three entries at positions "2", "5" and "7".
        ArrayList<FormatAdModel> adModels = new ArrayList<>();
        for (String position : getADRepeats(adModel.getRepeats())) {
            FormatAdModel item = new FormatAdModel();
            item.setItem(adModel);
            item.setAdPosition(position);

            if(adModel.getAdSizeScale() == AD_LIST){
                item.setType(ADModeType.ADListType.TYPE_DFP_LIST_AD);
            }else{
                item.setType(ADModeType.ADListType.TYPE_DFP_BIG_AD);
            }

            item.setArrayType(adModel.getType());
            adModels.add(item);
        }

        // The listener receives the whole list in a single call.
        if(mADListener != null) mADListener.setDFPAD(adModels);
    }

    /**
     * get big and small dfp
     * @param adCode ad code
     */
    public void getDFP(String adCode, ADUtilListener adUtilListener){
        // The fresh model carries only the ad code, so the size choice below depends on the
        // ADModel defaults.
        ADModel adModel = new ADModel();
        adModel.setAdCode(adCode);
        getDFP(adModel, adUtilListener);
    }

    public void getDFP(ADModel adModel, ADUtilListener adUtilListener){

        // This reports to the adUtilListener argument, not mADListener. When ads are disabled,
        // neither is called.
        if(mSharedPreferenceUtil.isAdDisable()) return;

        mActivity.runOnUiThread(() -> {
            DebugLog.d(TAG, "getDFP :\t" + adModel.getAdCode());
            final PublisherAdView mPublisherAdView = new PublisherAdView(mActivity);

            // The checks run in order, so a size string such as "320x50,320x100" picks BANNER.
            if(adModel.getApP_DFPSize().contains(DFP_SIZE_320X50)){
                mPublisherAdView.setAdSizes(AdSize.BANNER);
            }else if(adModel.getApP_DFPSize().contains(DFP_SIZE_320X100)){
                mPublisherAdView.setAdSizes(AdSize.LARGE_BANNER);
            }else if(adModel.getApP_DFPSize().contains(DFP_SIZE_320X480)){
                mPublisherAdView.setAdSizes(new AdSize(320, 480));
            }else{
                mPublisherAdView.setAdSizes(AdSize.MEDIUM_RECTANGLE);
            }

            mPublisherAdView.setAdUnitId(adModel.getAdCode());
            mPublisherAdView.loadAd(new PublisherAdRequest.Builder().build());

            mPublisherAdView.setAdListener(new AdListener() {

                @Override
                public void onAdLoaded() {
                    DebugLog.d(TAG, "onAdLoaded");
                    if(adUtilListener != null){
                        // The loaded view is handed over, and the listener is responsible for
                        // attaching it to a layout.
                        adUtilListener.initDFPAD(mPublisherAdView);
                    }else{
                        DebugLog.d(TAG, "adUtilListener null");
                    }
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {

                    switch (errorCode){
                        case ERROR_CODE_INTERNAL_ERROR:
                            DebugLog.d(TAG, "onAdFailedToLoad :\tERROR_CODE_INTERNAL_ERROR");
                            break;
                        case ERROR_CODE_INVALID_REQUEST:
                            DebugLog.d(TAG, "onAdFailedToLoad :\tERROR_CODE_INVALID_REQUEST");
                            break;
                        case ERROR_CODE_NETWORK_ERROR:
                            DebugLog.d(TAG, "onAdFailedToLoad :\tERROR_CODE_NETWORK_ERROR");
                            break;
                        case ERROR_CODE_NO_FILL:
                            DebugLog.d(TAG, "onAdFailedToLoad :\tERROR_CODE_NO_FILL");
                            break;
                            default:break;
                    }

                    // DFPADFail is sent for every error code, after the code has been logged.
                    if(adUtilListener != null){
                        adUtilListener.DFPADFail();
                    }
                }

                @Override
                public void onAdClosed() {
                    DebugLog.d(TAG, "onAdClosed");
                    super.onAdClosed();
                }

                @Override
                public void onAdLeftApplication() {
                    DebugLog.d(TAG, "onAdLeftApplication");
                    super.onAdLeftApplication();
                }

                @Override
                public void onAdOpened() {
                    DebugLog.d(TAG, "onAdOpened");
                    super.onAdOpened();
                }

                @Override
                public void onAdClicked() {
                    DebugLog.d(TAG, "onAdClicked");
                    super.onAdClicked();
                }

                @Override
                public void onAdImpression() {
                    DebugLog.d(TAG, "onAdImpression");
                    super.onAdImpression();
                }
            });
        });
    }

    /**
     * parse repeat to format data
     * @param num repeat, comma separated
     * @return  positions, e.g. [2,5,7]
     */
    private String[] getADRepeats(String num){
        // Neither entry is trimmed, so "2, 5" yields "2" and " 5". A null repeats string throws.
        return num.split(",");
    }

    private void getFlurryAD(final ADModel adModel) {

        // Each position gets its own factory and its own load. Every success then delivers a
        // one-element list, so initFlurryAD may fire once per position in any order, or not at all
        // for failed positions.
        String str = adModel.getAdLocationId() == 23 ? Flurry_Content : Flurry_List; // 內頁

        for (final String repeat : getADRepeats(adModel.getRepeats())) {
            final NativeAdFactory mNativeAdFactory = new NativeAdFactory(mActivity.getApplicationContext(), str, new String[]{
                    "100", "simpleImage", "simpleVideo"
            }, new NativeAdFactory.NativeAdFactoryListener() {
                @Override
                public void onLoaded(NativeAdFactory nativeAdFactory, NativeAd nativeAd) {
                    if (null != nativeAd) {
                        ArrayList<FormatAdModel> flurryNativeArrayList = new ArrayList<>();
                        FormatAdModel item = new FormatAdModel();
                        item.setItem(nativeAd);
                        item.setAdPosition(repeat);

                        if (adModel.getAdSizeScale() == AD_LIST) {
                            item.setType(ADModeType.ADListType.TYPE_FLURRY_LIST_AD);
                        } else {
                            item.setType(ADModeType.ADListType.TYPE_FLURRY_BIG_AD);
                        }

                        item.setArrayType(adModel.getType());
                        flurryNativeArrayList.add(item);
                        if (mADListener != null)
                            mADListener.initFlurryAD(flurryNativeArrayList);
                    }
                }

                @Override
                public void onError(NativeAdFactory nativeAdFactory, ErrorInfo errorInfo) {
                    DebugLog.e(TAG, "flurry error " + errorInfo);
                }
            });
            // Passing this registers the empty NativeAdListener methods at the bottom of the
            // class. Each factory is stored so abortVerizonAd can reach it.
            mNativeAdFactory.load(this);
            mNativeAdFactories.add(mNativeAdFactory);
        }
    }

    /**
     * force abort all ad connection
     */
    public void abortVerizonAd(){
        // This stops only Verizon factory loads. Pending native HTTP requests and DFP views are
        // not affected.
        for (NativeAdFactory item : mNativeAdFactories) {
            item.abortLoad();
        }
        mNativeAdFactories.clear();
    }

    /**
     * get native ad from api
     */
    private void getNativeAD(ADModel adModel){

        // The ad code is used as the request URL. There is no ad-disabled check here, so it relies
        // on getAD having checked.
        DebugLog.d(TAG, "Native ad url :\t" + adModel.getAdCode());
        BaseStringRequest request = new BaseStringRequest(adModel.getAdCode(), response -> {
            DebugLog.d(TAG, "getNativeAD Success:\t" + response);

            ArrayList<FormatAdModel> datas = new ArrayList<>();
            ArrayList<ADCodeModel> arrayList = new ADCodeModel().parse(response);
            // An empty parse returns without calling the listener, unlike the error path, which
            // reports an empty list.
            if(arrayList.size() == 0) return;

            int adIndex = 0;
            // With two parsed models and repeats "1,4,8", the positions get models 0, 1 and 0.
            for (String adPosition : getADRepeats(adModel.getRepeats())) {
                FormatAdModel item = new FormatAdModel();
                // Positions take the parsed models in parse order, wrapping when positions outnumber models.
                item.setItem(arrayList.get(adIndex++ % arrayList.size()));

                item.setAdPosition(adPosition);

                if(adModel.getAdSizeScale() == AD_LIST){
                    item.setType(ADModeType.ADListType.TYPE_NATIVE_LIST_AD);
                }else{
                    item.setType(ADModeType.ADListType.TYPE_NATIVE_BIG_AD);
                }

                item.setArrayType(adModel.getType());
                datas.add(item);
            }

            if(mADListener != null) mADListener.initNativeAD(datas);

        }, error -> {
            if(mADListener != null) mADListener.initNativeAD(new ArrayList<>());
            DebugLog.d(TAG, "getNativeAD error");
        });
        mApiConnectUtil.addToRequestQueue(request);
    }

    public void getFooterAd(ADModel adModel){

        // When ads are disabled or there is no code, this reports null at once, before any
        // request.
        if(mSharedPreferenceUtil.isAdDisable() || TextUtils.isEmpty(adModel.getAdCode())){
            if(mADListener != null){
                mADListener.initFooterAd(null);
            }
            return;
        }

        DebugLog.d(TAG, "getFooterAd");

        BaseStringRequest request = new BaseStringRequest(adModel.getAdCode(), response -> {
            DebugLog.d(TAG, "getFooterAd success : " + response);

            ArrayList<FooterAdModel> models = new FooterAdModel().parse(response);

            if(mADListener != null) {
                if(models.size() == 0){
                    mADListener.initFooterAd(null);
                }else{
                    // Only the first parsed footer model is used. Every outcome reports either a
                    // model or null.
                    mADListener.initFooterAd(models.get(0));
                }
            }

        }, error -> {

            if(mADListener != null) {
                mADListener.initFooterAd(null);
            }

            DebugLog.d(TAG, "getFooterAd error " + error.getMessage());
        });

        mApiConnectUtil.addToRequestQueue(request);
    }

    public static String getTestBannerDFP(){
        return "ca-app-pub-0000000000000000/0000000000";
    }

    /**
     * For DFP this always returns the big type, whatever the size scale, unlike setDFPAD. Unknown
     * modes also get the DFP big type.
     */
    public int getAdType(ADModel item){
        switch (item.getAdMode()) {
            case ADModeType.DFP:
                return ADModeType.ADListType.TYPE_DFP_BIG_AD;

            case ADModeType.Native:
                if(item.getAdSizeScale() == AD_LIST){
                    return ADModeType.ADListType.TYPE_NATIVE_LIST_AD;
                }else{
                    return ADModeType.ADListType.TYPE_NATIVE_BIG_AD;
                }

            case ADModeType.Flurry:
                if (item.getAdSizeScale() == AD_LIST) {
                    return ADModeType.ADListType.TYPE_FLURRY_LIST_AD;
                } else {
                    return ADModeType.ADListType.TYPE_FLURRY_BIG_AD;
                }
                default:
                    return ADModeType.ADListType.TYPE_DFP_BIG_AD;
        }
    }

    /**
     * These NativeAdListener callbacks receive events for factories loaded with this object as
     * listener, and each one is left empty.
     */
    @Override
    public void onError(NativeAd nativeAd, ErrorInfo errorInfo) {

    }

    @Override
    public void onEvent(NativeAd nativeAd, String s, String s1, Map<String, Object> map) {

    }

    @Override
    public void onClicked(NativeAd nativeAd, Component component) {

    }

    @Override
    public void onClosed(NativeAd nativeAd) {

    }

    @Override
    public void onAdLeftApplication(NativeAd nativeAd) {

    }
}
