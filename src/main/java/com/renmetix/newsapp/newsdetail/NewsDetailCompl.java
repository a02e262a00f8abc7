/*
 * Loads one news article from the API, turns it into ordered sections for the detail list, and
 * drives the fragment view through NewsDetailView.NewsDetailFragmentView. getNewsDetail queues a
 * Volley request; on a parsed response it first updates the stored daily coin state, then
 * formatNewsDetailData fills integer-keyed buckets, sort reorders them by each bucket's first sort
 * value, the view receives the result, and the title and content ads are shown. The parsed model
 * stays in mNewsDetailModel, which getFooterAd, getShareUrl and getSystemTime read later, so they
 * depend on a response having arrived. Ad loading goes through the shared ADUtil instance, with a
 * new listener set on it for each request.
 */
package com.renmetix.newsapp.newsDetail;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.renmetix.newsapp.ad.FormatAdModel;
import com.renmetix.newsapp.R;
import com.renmetix.newsapp.TempData;
import com.renmetix.newsapp.Utils.ADUtil;
import com.renmetix.newsapp.Utils.ADUtilListener;
import com.renmetix.newsapp.Utils.DateUtil;
import com.renmetix.newsapp.Utils.DebugLog;
import com.renmetix.newsapp.Utils.HandlerUtil;
import com.renmetix.newsapp.Utils.SharedPreferenceUtil;
import com.renmetix.newsapp.Utils.UrlUtil;
import com.renmetix.newsapp.api.ApiConnectUtil;
import com.renmetix.newsapp.api.ApiUrl;
import com.renmetix.newsapp.api.BaseStringRequest;
import com.renmetix.newsapp.homePage.Model.ADModel;
import com.renmetix.newsapp.homePage.Model.FooterAdModel;
import com.renmetix.newsapp.news.Model.FormatNewsDetailModel;
import com.renmetix.newsapp.news.Model.PhotoNews;
import com.renmetix.newsapp.news.Model.ProjectNews;
import com.renmetix.newsapp.newsDetail.Model.AdFooter;
import com.renmetix.newsapp.newsDetail.Model.ExtendNews;
import com.renmetix.newsapp.newsDetail.Model.NewsAttach;
import com.renmetix.newsapp.newsDetail.Model.NewsContent;
import com.renmetix.newsapp.been.news.NewsDetailContentDataModel;
import com.renmetix.newsapp.newsDetail.Model.NewsDetailContentModel;
import com.renmetix.newsapp.newsDetail.Model.NewsDetailExtendNewsModel;
import com.renmetix.newsapp.newsDetail.Model.NewsDetailModel;
import com.renmetix.newsapp.newsDetail.Model.SystemTimeModel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class NewsDetailCompl implements NewsDetailPresenter.NewsDetailFragmentPresenter {

    /**
     * Holds the last non-empty headline met while formatting content entries; stays empty until a
     * response has been formatted.
     */
    private String title = "";
    private ApiConnectUtil mApiConnectUtil;
    private NewsDetailView.NewsDetailFragmentView mNewsDetailFragmentView;
    private Context mContext;
    /**
     * Parsed response of the latest getNewsDetail call; null before any response, and set back to
     * null when parsing fails.
     */
    private NewsDetailModel mNewsDetailModel;

    public static NewsDetailCompl newInstance(Context context, NewsDetailView.NewsDetailFragmentView newsDetailFragmentView) {
        return new NewsDetailCompl(context, newsDetailFragmentView);
    }

    private NewsDetailCompl(Context context, NewsDetailView.NewsDetailFragmentView newsDetailFragmentView) {
        mContext = context;
        // The request helper gets the application context, while mContext is kept as passed in so
        // getActivity can later unwrap it to an Activity for UI-thread and ad work.
        mApiConnectUtil = ApiConnectUtil.getInstance(context.getApplicationContext());
        mNewsDetailFragmentView = newsDetailFragmentView;
    }

    @Override
    public void getNewsDetail(final int newsId) {
        DebugLog.d("NewsDetailCompl", "getNewsDetail doRequest\t" + newsId);

        // The article id is substituted into the detail URL pattern with String.format.
        BaseStringRequest request = new BaseStringRequest(String.format(ApiUrl.getNewsDetailUrl(), newsId),
                response -> {
                    mNewsDetailModel = new NewsDetailModel();
                    // parseData returns the model to keep, and null signals a response it could
                    // not parse, so the result replaces the freshly built instance.
                    mNewsDetailModel = mNewsDetailModel.parseData(response);
                    if (mNewsDetailModel == null) {
                        DebugLog.e("NewsDetailCompl", "NewsDetailModel parse error:\t" + response);
                        mNewsDetailFragmentView.setError(mContext.getResources().getString(R.string.warn_parse_status));
                    } else {

                        // Runs before formatting so that, when the server day has moved on, the
                        // claimed-coin list and the over flag are reset before getCoinShouldShow
                        // reads them.
                        checkCoinTime();

                        Map<Integer, List<FormatNewsDetailModel>> list = formatNewsDetailData(
                                new LinkedHashMap<>(), mNewsDetailModel, newsId);
                        // Reads the first content entry, so a parsed model is expected to hold at
                        // least one.
                        DebugLog.d("NewsDetailCompl", "getNewsDetail onResponse\t" + newsId + " " + mNewsDetailModel.getNewsContent().get(0).getDataList().getNewsTitle());
                        mNewsDetailFragmentView.initDetailList(list, mNewsDetailModel.getPageGroupID());
                        // Title and content ads are placed only after the list has been handed to
                        // the view.
                        getContentAd();
                    }
                },
                error -> {
                    DebugLog.e("NewsDetailCompl", "getNewsDetail onErrorResponse:\t" + error);
                    // The shown message comes from the failed request's network response.
                    mNewsDetailFragmentView.setError(mApiConnectUtil.getErrorMessage(error.networkResponse));
                }
        );
        mApiConnectUtil.addToRequestQueue(request);
    }

    /**
     * Uses the first Android ad of the first content entry as the title ad and the second, if
     * present, as the content ad; each is shown only when its ad code is non-empty. Nothing
     * happens when no model is loaded, the list is empty, or the context does not unwrap to an
     * Activity.
     */
    private void getContentAd() {
        if (mNewsDetailModel != null) {
            final ArrayList<ADModel> items = mNewsDetailModel.getNewsContent().get(0).getAndroidADs();
            if (items != null && items.size() != 0) {
                Activity activity = getActivity(mContext);
                if (activity != null) {
                    // Posted to the Activity's UI thread because the view is updated from here.
                    activity.runOnUiThread(() -> {
                        ADUtil util = ADUtil.getInstance(activity);
                        FormatNewsDetailModel titleModel = new FormatNewsDetailModel();
                        ADModel adModel = items.get(0);
                        if (!TextUtils.isEmpty(adModel.getAdCode())) {
                            titleModel.setType(util.getAdType(adModel));
                            titleModel.setItem(adModel);
                            mNewsDetailFragmentView.initTitleAd(titleModel);
                        }

                        FormatNewsDetailModel contentModel = new FormatNewsDetailModel();
                        ADModel contentAdModel = items.size() > 1 ? items.get(1) : null;
                        if (contentAdModel != null && !TextUtils.isEmpty(contentAdModel.getAdCode())) {
                            contentModel.setItem(contentAdModel);
                            contentModel.setType(util.getAdType(items.get(1)));
                            mNewsDetailFragmentView.initContentAd(contentModel);
                        }
                    });
                }
            }
        }
    }

    @Override
    public void getFooterAd() {
        if (mNewsDetailModel != null
                && mNewsDetailModel.getAdFooter() != null) {
            Iterator<AdFooter> iterator = mNewsDetailModel.getAdFooter().iterator();
            while (iterator.hasNext()) {
                AdFooter footer = iterator.next();
                for (final ADModel adModel : footer.getAndroidADs()) {
                    ADUtil.getInstance(getActivity(mContext))
                            .setADListener(new ADUtilListener() {
                                @Override
                                public void initFooterAd(FooterAdModel model) {
                                    if (mNewsDetailFragmentView != null) {
                                        mNewsDetailFragmentView.setFooterAd(adModel.getRepeats(), model);
                                    }
                                }
                            })
                            .getFooterAd(adModel);
                }
            }
        }
    }


    /**
     * Compares the previously stored server time with the new one and, when isNeedToClear reports
     * a later day, empties the list of news already paid out and clears the coin-over flag. A
     * response without a server time leaves the stored state untouched.
     */
    private void checkCoinTime() {

        SharedPreferenceUtil sharedPreferenceUtil = SharedPreferenceUtil.newInstance(mContext, "member");
        if (mNewsDetailModel.getSysTime() != null) {
            if (sharedPreferenceUtil.getSystemTime() != null) {
                SystemTimeModel old = sharedPreferenceUtil.getSystemTime();
                Date oldDate = DateUtil.getInstance().utc2Local(old.getUtcTime());
                Date nowDate = DateUtil.getInstance().utc2Local(mNewsDetailModel.getSysTime().getUtcTime());
                if (isNeedToClear(oldDate, nowDate)) {
                    sharedPreferenceUtil.setAlreadyNewsCoinGet(new ArrayList<>());
                    sharedPreferenceUtil.setCoinIsOver(false);
                }
            }
            // The new time is stored even when there was no previous value, so the first response
            // only records a baseline and the next one is compared against it.
            sharedPreferenceUtil.setSystemTime(mNewsDetailModel.getSysTime());
        }
    }

    /**
     * Builds one list per section key, each entry tagged with a view type and a sort value taken
     * from its source block, then returns sort's reordering of them. The map must arrive empty, as
     * every key is put fresh here.
     */
    private synchronized Map<Integer, List<FormatNewsDetailModel>> formatNewsDetailData(Map<Integer, List<FormatNewsDetailModel>> data, NewsDetailModel newsDetailModel, int newsId) {
        // Insertion order matters: sort breaks ties and fills empty buckets by this order, which
        // places key 100 between 53 and 54.
        data.put(50, new ArrayList<>());
        data.put(51, new ArrayList<>());
        data.put(52, new ArrayList<>());
        data.put(53, new ArrayList<>());
        data.put(100, new ArrayList<>());
        data.put(54, new ArrayList<>());
        data.put(55, new ArrayList<>());
        data.put(56, new ArrayList<>());
        data.put(57, new ArrayList<>());
        data.put(58, new ArrayList<>());
        data.put(59, new ArrayList<>());
        data.put(60, new ArrayList<>());
        data.put(61, new ArrayList<>());
        data.put(62, new ArrayList<>());
        data.put(63, new ArrayList<>());
        data.put(64, new ArrayList<>());

        // Each content entry adds one media row to 50, an optional title row to 51, a time row to
        // 52 and its body blocks to 52.
        for (NewsContent newsContent : newsDetailModel.getNewsContent()) {
            FormatNewsDetailModel image = new FormatNewsDetailModel();
            image.setImg(newsContent.getDataList().getVpImg_Small());
            // Media choice by precedence: a video URL with an ad URL gives type 0, otherwise a
            // YouTube URL with its URN gives type 1, otherwise the article picture is used with
            // type 2.
            if (!TextUtils.isEmpty(newsContent.getDataList().getAdurl()) && !TextUtils.isEmpty(newsContent.getDataList().getVpVideoURL())) {
                image.setItem(newsContent.getDataList().getVpVideoURL());
                image.setM3u8Ad(newsContent.getDataList().getAdurl());
                image.setType(0);
                mNewsDetailFragmentView.showVideoIcon();
            } else if (!TextUtils.isEmpty(newsContent.getDataList().getYoutubeURL()) && !TextUtils.isEmpty(newsContent.getDataList().getYoutubeURN())) {
                image.setItem(newsContent.getDataList().getYoutubeURL());
                image.setType(1);
                mNewsDetailFragmentView.showVideoIcon();
            } else {
                image.setItem(UrlUtil.getInstance().getPicUrl(newsDetailModel.getImageFile(), newsDetailModel.getImageID()));
                image.setType(2);
            }
            image.setSort(newsContent.getSort());
            data.get(50).add(image);

            if (!TextUtils.isEmpty(newsContent.getDataList().getNewsTitle())) {
                FormatNewsDetailModel imageTitle = new FormatNewsDetailModel();
                // When several entries carry a title, the last one wins as the value returned by
                // getTitle.
                title = newsContent.getDataList().getNewsTitle();
                imageTitle.setItem(newsContent.getDataList().getNewsTitle());
                imageTitle.setType(51);
                imageTitle.setSort(newsContent.getSort());
                data.get(51).add(imageTitle);
            }

            FormatNewsDetailModel timeModel = new FormatNewsDetailModel();
            timeModel.setItem(newsContent.getDataList().getOnlineTime());
            timeModel.setType(15);
            timeModel.setSort(newsContent.getSort());
            data.get(52).add(timeModel);

            // Body blocks keep their own sort values, so they can order among themselves and the
            // time row inside bucket 52.
            for (NewsDetailContentDataModel item : newsContent.getDataList().getContentData()) {
                FormatNewsDetailModel model = new FormatNewsDetailModel();
                model.setItem(item.getContent());
                switch (item.getType()) {
                    case "Text":
                        // Text containing either arrow character gets type 12 instead of 11;
                        // attachment text below is always 11.
                        if (item.getContent().contains("▲") || item.getContent().contains("▼")) {
                            model.setType(12);
                        } else {
                            model.setType(11);
                        }
                        break;
                    case "Youtube":
                        model.setType(13);
                        model.setImg(item.getVideoImage());
                        break;
                    case "Image":
                        model.setType(14);
                        break;
                }
                model.setSort(item.getSort());
                data.get(52).add(model);
            }
        }

        // Attachment blocks all go to 53 and use the attachment's sort, not the block's own.
        for (NewsAttach newsAttach : newsDetailModel.getNewsAttach()) {
            for (NewsDetailContentModel content : newsAttach.getDataList()) {
                for (NewsDetailContentDataModel item : content.getContentData()) {
                    FormatNewsDetailModel model = new FormatNewsDetailModel();
                    model.setItem(item.getContent());
                    switch (item.getType()) {
                        case "Text":
                            model.setType(11);
                            break;
                        case "Youtube":
                            model.setType(13);
                            model.setImg(item.getVideoImage());
                            break;
                        case "Image":
                            model.setType(14);
                            break;
                    }
                    model.setSort(newsAttach.getSort());
                    data.get(53).add(model);
                }
            }
            // Checked once per attachment, so each attachment draws its own random chance and may
            // add its own coin row.
            if (TempData.getInstance().getCoinEventModel(mContext) != null &&
                    getCoinShouldShow(newsId)) {
                FormatNewsDetailModel model = new FormatNewsDetailModel();
                model.setType(100);
                model.setSort(newsAttach.getSort());
                data.get(100).add(model);
            }
        }
        // Ads for bucket 53 come only from the first attachment, so at least one attachment is
        // expected.
        getAD(53, newsDetailModel.getNewsAttach().get(0).getAndroidADs());

        for (ExtendNews extendNews : newsDetailModel.getExtendNews()) {
            // A section header is added only when the block has items; null items are skipped but
            // the block's ads are still requested.
            if (extendNews.getDataList().size() != 0) {
                FormatNewsDetailModel header = new FormatNewsDetailModel();
                header.setItem(extendNews.getBlockTitle());
                header.setType(8);
                header.setSort(extendNews.getSort());
                data.get(54).add(header);
            }
            for (NewsDetailExtendNewsModel item : extendNews.getDataList()) {
                if (item != null) {
                    FormatNewsDetailModel extendmodel = new FormatNewsDetailModel();
                    extendmodel.setItem(item);
                    extendmodel.setType(3);
                    extendmodel.setSort(extendNews.getSort());
                    data.get(55).add(extendmodel);
                }
            }
            getAD(55, extendNews.getAndroidADs());
        }

        // Project and photo blocks become a single row carrying the whole item list, not one row
        // per item.
        for (ProjectNews projectNews : newsDetailModel.getProjectNews()) {
            if (projectNews.getDataList().size() != 0) {
                FormatNewsDetailModel header = new FormatNewsDetailModel();
                header.setItem(projectNews.getBlockTitle());
                header.setType(8);
                header.setSort(projectNews.getSort());
                data.get(56).add(header);
                FormatNewsDetailModel newsModel = new FormatNewsDetailModel();
                newsModel.setItem(projectNews.getDataList());
                newsModel.setType(4);
                newsModel.setSort(projectNews.getSort());
                data.get(57).add(newsModel);
            }
        }

        for (ExtendNews bigData : newsDetailModel.getBigData()) {
            if (bigData.getDataList().size() != 0) {
                FormatNewsDetailModel header = new FormatNewsDetailModel();
                header.setItem(bigData.getBlockTitle());
                header.setType(8);
                header.setSort(bigData.getSort());
                data.get(58).add(header);
            }
            for (NewsDetailExtendNewsModel item : bigData.getDataList()) {
                if (item != null) {
                    FormatNewsDetailModel extendmodel = new FormatNewsDetailModel();
                    extendmodel.setItem(item);
                    extendmodel.setType(5);
                    extendmodel.setSort(bigData.getSort());
                    data.get(59).add(extendmodel);
                }
            }
            getAD(59, bigData.getAndroidADs());
        }

        for (PhotoNews photoNews : newsDetailModel.getPhotoNews()) {
            if (photoNews.getDataList().size() != 0) {
                FormatNewsDetailModel header = new FormatNewsDetailModel();
                header.setItem(photoNews.getBlockTitle());
                header.setType(8);
                header.setSort(photoNews.getSort());
                data.get(60).add(header);
                FormatNewsDetailModel newsModel = new FormatNewsDetailModel();
                newsModel.setItem(photoNews.getDataList());
                newsModel.setType(6);
                newsModel.setSort(photoNews.getSort());
                data.get(61).add(newsModel);
            }
        }

        // Rank items are added only under a non-empty block, and no ads are requested for them.
        for (ExtendNews extendNews : newsDetailModel.getRankNews()) {
            if (extendNews.getDataList().size() != 0) {
                FormatNewsDetailModel header = new FormatNewsDetailModel();
                header.setItem(extendNews.getBlockTitle());
                header.setType(8);
                header.setSort(extendNews.getSort());
                data.get(62).add(header);

                for (NewsDetailExtendNewsModel item : extendNews.getDataList()) {
                    FormatNewsDetailModel extendmodel = new FormatNewsDetailModel();
                    extendmodel.setItem(item);
                    extendmodel.setType(7);
                    extendmodel.setSort(extendNews.getSort());
                    data.get(63).add(extendmodel);
                }
            }
        }
        FormatNewsDetailModel footer = new FormatNewsDetailModel();
        footer.setType(64);
        // A sort value of 99999 keeps the closing row after any section with a smaller sort.
        footer.setSort(99999);
        data.get(64).add(footer);
        return sort(data);
    }

    /**
     * Each bucket's sort key is its first entry's sort value; buckets are then ordered by that
     * key. Example: 50 starts at 1, 51 is empty, 52 starts at 1, so 51 gets 2 and the order
     * becomes 50, 52, 51.
     */
    private Map<Integer, List<FormatNewsDetailModel>> sort(Map<Integer, List<FormatNewsDetailModel>> data) {
        Map<Integer, List<FormatNewsDetailModel>> tempList = new LinkedHashMap<>();
        Map<Integer, Integer> sortMap = new LinkedHashMap<>();
        int sort = 0;
        for (Map.Entry<Integer, List<FormatNewsDetailModel>> entry : data.entrySet()) {
            if (entry.getValue().size() != 0) {
                sort = entry.getValue().get(0).getSort();
                sortMap.put(entry.getKey(), entry.getValue().get(0).getSort());
            } else {
                // empty sections sort right after the last filled one
                sortMap.put(entry.getKey(), sort + 1);
            }
        }
        List<Map.Entry<Integer, Integer>> list = new LinkedList<>(sortMap.entrySet());
        // Collections.sort is stable, so buckets with equal keys keep the insertion order set up
        // in formatNewsDetailData.
        Collections.sort(list, (o1, o2) -> (o1.getValue()).compareTo(o2.getValue()));
        Map<Integer, Integer> result = new LinkedHashMap<>();
        for (Map.Entry<Integer, Integer> entry : list) {
            result.put(entry.getKey(), entry.getValue());
        }

        for (Map.Entry<Integer, Integer> entry : result.entrySet()) {
            int key = entry.getKey();
            int value = entry.getValue();
            // The lists themselves are moved over unchanged; only the key order of the returned
            // LinkedHashMap differs.
            tempList.put(entry.getKey(), data.get(entry.getKey()));
        }
        return tempList;
    }

    /**
     * Walks down the ContextWrapper chain until an Activity is found; returns null for a null
     * context or one that is no wrapper.
     */
    private Activity getActivity(Context context) {
        if (context == null) {
            return null;
        } else if (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            } else {
                return getActivity(((ContextWrapper) context).getBaseContext());
            }
        }
        return null;
    }

    /**
     * Tags every ad with its section key so the view can place the results, then asks ADUtil for
     * them with a listener that sends each ad kind to setAd.
     */
    private void getAD(final int type, ArrayList<ADModel> adList) {
        ADUtil util = ADUtil.getInstance(getActivity(mContext));
        for (ADModel model : adList) {
            model.setType(type);
        }
        util.setADListener(new ADUtilListener() {
            @Override
            public void initFlurryAD(ArrayList<FormatAdModel> model) {
                mNewsDetailFragmentView.setAd(model);
            }

            @Override
            public void initNativeAD(ArrayList<FormatAdModel> model) {
                mNewsDetailFragmentView.setAd(model);
            }

            @Override
            public void setDFPAD(ArrayList<FormatAdModel> model) {
                mNewsDetailFragmentView.setAd(model);
            }
        });
        // The ad request is started after a 500 ms delay instead of right away.
        HandlerUtil.startDelay(() -> {
            util.getAD(adList);
        }, 500);
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getShareUrl() {
        // Reads the loaded model, so it is only usable after a successful getNewsDetail response.
        return mNewsDetailModel.getShareURL();
    }

    @Override
    public void sendNewsKPI(int newsID, int pageGroupID) {
        // The URL pattern takes the page group id first and the news id second, the reverse of
        // this method's parameter order.
        BaseStringRequest baseStringRequest = new BaseStringRequest(
                String.format(ApiUrl.getSendClickBoard_News(), pageGroupID, newsID),
                response -> DebugLog.d("NewsDetailCompl", "Send_News_KPI_Success"),
                error -> DebugLog.d("NewsDetailCompl", "Send_News_KPI_Fail"));
        mApiConnectUtil.addToRequestQueue(baseStringRequest);
    }

    @Override
    public void sendFooterAdKPI(String pendingUrl) {
        // The pending URL is requested as given; success and failure are only logged.
        BaseStringRequest baseStringRequest = new BaseStringRequest(pendingUrl,
                response -> {
                    DebugLog.d("NewsDetailCompl", "sendFooterAdKPI Success");
                },
                error -> DebugLog.e("NewsDetailCompl", "sendFooterAdKPI Error : " + error));
        mApiConnectUtil.addToRequestQueue(baseStringRequest);
    }

    //判斷是否顯示金幣 true:顯示 false:隱藏
    private boolean getCoinShouldShow(int newsId) {
        // Returns false at once when coins are marked over or this news id was already paid out;
        // otherwise draws 0 to 99 and shows the coin when the event probability is above it.
        // Example: probability 30 makes draws 0 to 29 true, about a 30 percent chance.
        boolean isGet = false;
        SharedPreferenceUtil sharedPreferenceUtil = SharedPreferenceUtil.newInstance(mContext, "member");

        if (sharedPreferenceUtil.getCoinIsOver()) return isGet;
        ArrayList<String> list = sharedPreferenceUtil.getAlreadyNewsCoinGet();
        if (list != null) {
            for (String id : list) {
                if (id.equals(String.valueOf(newsId))) {
                    return isGet;
                }
            }
        }

        Random random = new Random();
        int number = random.nextInt(100);
        DebugLog.d("NewsDetailCompl", "金幣機率 ： " + number);
        if (TempData.getInstance().getCoinEventModel(mContext).getProbability() > number) {
            isGet = true;
        }

        return isGet;
    }

    /**
     * Returns true when the new time's year, month or day-of-month field is greater than the old
     * one's, checked in that order. Example: day-of-month 5 then 6 within the same month and year
     * gives true; the same day gives false.
     */
    private boolean isNeedToClear(Date oldTime, Date nowTime) {
        Calendar oldCal = Calendar.getInstance();
        oldCal.setTime(oldTime);
        Calendar newCal = Calendar.getInstance();
        newCal.setTime(nowTime);
        if (newCal.get(Calendar.YEAR) - oldCal.get(Calendar.YEAR) > 0) return true;
        if (newCal.get(Calendar.MONTH) - oldCal.get(Calendar.MONTH) > 0) return true;
        return newCal.get(Calendar.DAY_OF_MONTH) - oldCal.get(Calendar.DAY_OF_MONTH) > 0;
    }

    @Override
    public SystemTimeModel getSystemTime() {
        if (mNewsDetailModel != null && mNewsDetailModel.getSysTime() != null) {
            return mNewsDetailModel.getSysTime();
        }
        return new SystemTimeModel();
    }
}
