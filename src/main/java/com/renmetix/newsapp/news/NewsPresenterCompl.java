/*
 * Fetches a tab list and paged news lists through the request queue, turns each parsed list
 * response into sections of display items keyed by layout type, orders the sections, and hands
 * them to a view. A list response goes through formatNewsList, which builds items with addNews and
 * reorders the sections with sort. The first page then goes to initNewsList, and later pages go to
 * loadMore. The fields page, count, originData and mNewsList carry state between requests, so
 * refresh, loadMore and onLayoutChange reset or reuse them before making a request or a rebuild.
 */
package com.renmetix.newsapp.news;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import com.android.volley.VolleyError;
import com.renmetix.newsapp.ad.FormatAdModel;
import com.renmetix.newsapp.R;
import com.renmetix.newsapp.Utils.ADUtil;
import com.renmetix.newsapp.Utils.ADUtilListener;
import com.renmetix.newsapp.Utils.DateUtil;
import com.renmetix.newsapp.Utils.DebugLog;
import com.renmetix.newsapp.Utils.HandlerUtil;
import com.renmetix.newsapp.Utils.SharedPreferenceUtil;
import com.renmetix.newsapp.api.ApiConnectUtil;
import com.renmetix.newsapp.api.ApiUrl;
import com.renmetix.newsapp.api.BaseStringRequest;
import com.renmetix.newsapp.homePage.Model.ADModel;
import com.renmetix.newsapp.news.Model.BaseNewsModel;
import com.renmetix.newsapp.news.Model.FormatNewsModel;
import com.renmetix.newsapp.news.Model.HeadNewsObject;
import com.renmetix.newsapp.news.Model.MainNews1;
import com.renmetix.newsapp.news.Model.MainNews2;
import com.renmetix.newsapp.news.Model.MainNewsAll;
import com.renmetix.newsapp.news.Model.NewsList;
import com.renmetix.newsapp.news.Model.NewsTabModel;
import com.renmetix.newsapp.news.Model.PhotoNews;
import com.renmetix.newsapp.news.Model.ProjectNews;
import com.renmetix.newsapp.news.Model.VideoNews;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

public class NewsPresenterCompl implements NewsPresenter, NewsPresenter.NewsFragmentPresenter {
    private static final String TAG = "NewsPresenterCompl";
    private NewsView mNewsView;
    private NewsView.NewsFragmentView mNewsFragmentView;
    private ApiConnectUtil mApiConnectUtil;
    private SharedPreferenceUtil mSharedPreferenceUtil;
    private Context mContext;
    /**
     * Index of the page last requested, where 0 is the first page; loadMore raises it and refresh
     * sets it back to 0.
     */
    private int page = 0;
    /**
     * Remainder modulo six of the stories left in the last main block formatted; addNews uses it
     * to finish that incomplete row of six on the next page.
     */
    private int count = 0;
    /**
     * Sections keyed by layout type; as a LinkedHashMap its key order is the display order after
     * sort, and putting an existing key keeps its position.
     */
    private Map<Integer, List<FormatNewsModel>> originData = new LinkedHashMap<>();
    /**
     * Last parsed list response, kept so onLayoutChange can rebuild without a new request.
     */
    private NewsList mNewsList = new NewsList();
    private ADUtil mADUtil;

    /**
     * This constructor leaves mNewsFragmentView and mSharedPreferenceUtil null, so an instance
     * built with it only serves getTab, while the other constructor serves the list methods.
     */
    private NewsPresenterCompl(Context context, NewsView newsView) {
        mContext = context;
        mNewsView = newsView;
        mApiConnectUtil = ApiConnectUtil.getInstance(mContext);
    }

    private NewsPresenterCompl(Context context, NewsView.NewsFragmentView newsView) {
        mContext = context;
        mNewsFragmentView = newsView;
        mApiConnectUtil = ApiConnectUtil.getInstance(mContext);
        mSharedPreferenceUtil = SharedPreferenceUtil.newInstance(mContext, "Setting");
    }

    public static NewsPresenterCompl newInstance(Context context, NewsView newsView) {
        return new NewsPresenterCompl(context,newsView);
    }

    public static NewsPresenterCompl newInstance(Context context, NewsView.NewsFragmentView newsView) {
        return new NewsPresenterCompl(context,newsView);
    }

    @Override
    public void getTab() {
        DebugLog.d(TAG, "getTab doRequest");
        // A null parse result is reported as a parse error, and a failed request shows the message
        // derived from Volley's network response.
        BaseStringRequest request = new BaseStringRequest(ApiUrl.getNewsTabUrl(), response -> {
            DebugLog.d(TAG, "getTab onResponse");
            NewsTabModel newsTab = new NewsTabModel().parse(response);
            if (newsTab == null) {
                DebugLog.e(TAG, "NewsTabModel parse error:\t" + response);
                mNewsView.setError(mContext.getResources().getString(R.string.warn_parse_status));
            } else mNewsView.initNewsTab(newsTab);
        }, (VolleyError error) -> {
            DebugLog.e(TAG, "getTab onErrorResponse:\t" + error);
            mNewsView.setError(mApiConnectUtil.getErrorMessage(error.networkResponse));
        });
        mApiConnectUtil.addToRequestQueue(request);
    }

    @Override
    public void getNewsList(int category) {
        DebugLog.d(TAG, "getNewsList doRequest");
        // The page is read once when the URL is built, and the callbacks use that value.
        final int requestPage = page;
        // The list URL is a format string filled with the category and then the page.
        BaseStringRequest request = new BaseStringRequest(String.format(ApiUrl.getNewsListUrl(), category, requestPage), response -> {
            DebugLog.d(TAG, "getNewsList onResponse");
            DebugLog.d(TAG, "page : " + page);
            HandlerUtil.start(() -> {
                    // a response for a page beyond the current one predates a refresh
                    if (requestPage > page) return;
                    // mNewsList is replaced by every parsed response, so onLayoutChange rebuilds from
                    // the latest response only.
                    NewsList parsed = new NewsList().parse(response);
                    if (parsed == null) {
                        DebugLog.e(TAG, "NewsListModel parse error:\t" + response);
                        mNewsFragmentView.setErrorMessage(mContext.getResources().getString(R.string.warn_parse_status));
                    } else {
                        mNewsList = parsed;
                        formatNewsList(mNewsList, requestPage);
                        // count is reset after formatting, and the whole section map replaces what
                        // the view shows.
                        if (requestPage == 0) {
                            count = 0;
                            mNewsFragmentView.initNewsList(originData);
                        } else {
                            NewsList newsList = new NewsList().parse(response);
                            mNewsList.getMainNewsAll().addAll(newsList.getMainNewsAll());
                            // Later pages pass only section 15, which formatNewsList has just
                            // rebuilt from this response alone.
                            if (originData.get(15) != null && originData.get(15).size() != 0) {
                                mNewsFragmentView.loadMore(originData.get(15));
                            }
                        }
                    }
            });
        }, (VolleyError error) -> {
            DebugLog.e(TAG, "getNewsList onErrorResponse:\t" + error);
            mNewsFragmentView.setErrorMessage(mApiConnectUtil.getErrorMessage(error.networkResponse));
            // a failed load-more moves the page back
            if (requestPage > 0 && requestPage == page) {
                page--;
            }
        });
        mApiConnectUtil.addToRequestQueue(request);
    }

    /**
     * Rebuilds originData from one response, first replacing every section with an empty list; it
     * is synchronized so two rebuilds never interleave on the shared fields.
     */
    private synchronized void formatNewsList(NewsList newsListModel, int page) {
        // Putting existing keys keeps their positions, so the order left by the last sort is the
        // starting order here; refresh clears the map to restore the order listed.
        originData.put(0, new ArrayList<>());
        originData.put(3, new ArrayList<>());
        originData.put(5, new ArrayList<>());
        originData.put(1, new ArrayList<>());
        originData.put(6, new ArrayList<>());
        originData.put(12, new ArrayList<>());
        originData.put(13, new ArrayList<>());
        originData.put(14, new ArrayList<>());
        originData.put(15, new ArrayList<>());

        // Head, main, video, project and photo sections are filled only for the first page.
        if (page == 0) {
            for (HeadNewsObject headNewsObject : newsListModel.getHeadNews()) {
                FormatNewsModel formatNewsModel = new FormatNewsModel();
                formatNewsModel.setItem(headNewsObject.getDataList());
                // Each head block becomes one type 3 item holding its whole data list and its ads.
                formatNewsModel.setType(3);
                formatNewsModel.setADModel(headNewsObject.getAndroidADs());
                formatNewsModel.setSort(headNewsObject.getSort());
                originData.get(3).add(formatNewsModel);
            }

            // Each story of a MainNews1 block becomes its own type 5 item.
            for (MainNews1 MainNews1 : newsListModel.getMainNews1()) {
                for (BaseNewsModel baseMainNews1 : MainNews1.getDataList()) {
                    FormatNewsModel formatNewsModel = new FormatNewsModel();
                    formatNewsModel.setItem(baseMainNews1);
                    formatNewsModel.setType(5);
                    formatNewsModel.setSort(MainNews1.getSort());
                    originData.get(5).add(formatNewsModel);
                }
            }

            for (MainNews2 MainNews2 : newsListModel.getMainNews2()) {
                HandlerUtil.start(() -> getAD(6, MainNews2.getAndroidADs()));
                // put replaces section 6 on each pass, so with several MainNews2 blocks only the
                // last block's items are kept.
                originData.put(6, addNews(MainNews2.getDataList(), MainNews2.getSort()));
            }

            for (VideoNews videoNews : newsListModel.getVideoNews()) {
                // Empty video, project and photo blocks are skipped, so they add no item.
                if (videoNews.getDataList().size() != 0) {
                    FormatNewsModel formatNewsModel = new FormatNewsModel();
                    formatNewsModel.setItem(videoNews.getDataList());
                    formatNewsModel.setType(12);
                    formatNewsModel.setSort(videoNews.getSort());
                    originData.get(12).add(formatNewsModel);
                }
            }

            for (ProjectNews projectNews : newsListModel.getProjectNews()) {
                if (projectNews.getDataList().size() != 0) {
                    FormatNewsModel formatNewsModel = new FormatNewsModel();
                    formatNewsModel.setItem(projectNews.getDataList());
                    formatNewsModel.setType(13);
                    formatNewsModel.setSort(projectNews.getSort());
                    originData.get(13).add(formatNewsModel);
                }
            }

            for (PhotoNews photoNews : newsListModel.getPhotoNews()) {
                if (photoNews.getDataList().size() != 0) {
                    FormatNewsModel formatNewsModel = new FormatNewsModel();
                    formatNewsModel.setItem(photoNews.getDataList());
                    formatNewsModel.setType(14);
                    formatNewsModel.setSort(photoNews.getSort());
                    originData.get(14).add(formatNewsModel);
                }
            }
        }

        for (MainNewsAll mainNewsAll : newsListModel.getMainNewsAll()) {
            HandlerUtil.start(() -> getAD(15, mainNewsAll.getAndroidADs()));
            DebugLog.d(TAG, "前頁Count :" + count);

            if (page == 0) {
                originData.get(15).addAll(addNews(mainNewsAll.getDataList(), mainNewsAll.getSort()));
            } else {
                if (mainNewsAll.getDataList().size() > 0)
                    originData.get(15).addAll(addNews(mainNewsAll.getDataList(), mainNewsAll.getSort()));
            }

            // addNews removes the stories it uses to finish an earlier row from this same list, so
            // count is taken from what remains; e.g. count 2 and 10 stories: 4 finish the row, 6
            // remain, count becomes 0.
            count = mainNewsAll.getDataList().size() % 6;
            DebugLog.d(TAG, "現在Count :" + count);
        }

        // With layout size 1, every type 6 item in every section is turned into type 5.
        if (mSharedPreferenceUtil.getLayoutSize() == 1)
            for (Map.Entry<Integer, List<FormatNewsModel>> itemMap : originData.entrySet()) {
                for (FormatNewsModel mainNews : itemMap.getValue()) {
                    if (mainNews.getType() == 6)
                        mainNews.setType(5);
                }
            }

        originData = sort(originData);
    }

    /**
     * Orders sections by the sort value of their first item, ascending; Collections.sort is
     * stable, so ties keep the map's current order.
     */
    private Map<Integer, List<FormatNewsModel>> sort(Map<Integer, List<FormatNewsModel>> origin) {
        Map<Integer, List<FormatNewsModel>> sorted = new LinkedHashMap<>();
        Map<Integer, Integer> old = new LinkedHashMap<>();
        int sort = 0;

        // empty sections take the sort value of the section before them
        for (Map.Entry<Integer, List<FormatNewsModel>> formatLayoutKey : origin.entrySet()) {
            if (formatLayoutKey.getValue().size() != 0) {
                sort = formatLayoutKey.getValue().get(0).getSort();
                old.put(formatLayoutKey.getKey(), formatLayoutKey.getValue().get(0).getSort());
                continue;
            }
            old.put(formatLayoutKey.getKey(), sort);
        }

        // Example in the starting order with section 3 at sort 2, section 5 at sort 1 and the rest
        // empty: 0 gets 0, 3 gets 2, and 5 and every later section get 1, giving 0, 5, 1, 6, 12,
        // 13, 14, 15, 3.
        List<Map.Entry<Integer, Integer>> info = new LinkedList<>(old.entrySet());
        Collections.sort(info, (Map.Entry<Integer, Integer> o1, Map.Entry<Integer, Integer> o2) -> (o1.getValue()).compareTo(o2.getValue()));
        Map<Integer, Integer> store = new LinkedHashMap<>();
        for (Map.Entry<Integer, Integer> aa : info) {
            store.put(aa.getKey(), aa.getValue());
        }

        for (Map.Entry<Integer, Integer> entry : store.entrySet()) {
            entry.getKey();
            entry.getValue();
            // Every key of origin is copied, so the result holds the same sections in the new
            // order.
            sorted.put(entry.getKey(), origin.get(entry.getKey()));
        }

        return sorted;
    }

    /**
     * Follows base contexts through nested ContextWrapper objects until it reaches an Activity; it
     * returns null for a null context or for a chain ending in a Context that is not a wrapper.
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
        } else {
            return null;
        }
    }

    /**
     * Tags matching ads with the section key, then asks ADUtil for the whole list after a delay of
     * 100 through HandlerUtil; the results reach the view through setAd.
     */
    private void getAD(int layoutKey, ArrayList<ADModel> admodel) {
        Pattern currentSizePattern = Pattern.compile("^\\d+(,\\d+)*$");
        mADUtil = ADUtil.getInstance(getActivity(mContext));

        for (ADModel adModel : admodel) {

            // With ^ and $ in the pattern, find accepts only a full match: "3,9" is tagged but
            // "3," and "3,,9" are not, and untagged ads still stay in the list passed to ADUtil.
            if (!currentSizePattern.matcher(adModel.getRepeats()).find())
                continue;

            adModel.setType(layoutKey);
        }

        // The listener is set again on every call, and each of the three callbacks passes the ads
        // to setAd unchanged.
        mADUtil.setADListener(new ADUtilListener() {
            @Override
            public void initFlurryAD(ArrayList<FormatAdModel> adCodeModels) {
                mNewsFragmentView.setAd(adCodeModels);
            }

            @Override
            public void initNativeAD(ArrayList<FormatAdModel> adCodeModels) {
                mNewsFragmentView.setAd(adCodeModels);
            }

            @Override
            public void setDFPAD(ArrayList<FormatAdModel> adCodeModels) {
                mNewsFragmentView.setAd(adCodeModels);
            }
        });

        HandlerUtil.startDelay(() -> mADUtil.getAD(admodel), 100);
    }

    /**
     * Builds rows of six from the stories, five type 6 items and then one type 5, each tagged with
     * the block's sort. It reads the fields count and page, not formatNewsList's page argument,
     * and it removes from dataList the stories it uses for filling.
     */
    private ArrayList<FormatNewsModel> addNews(ArrayList<BaseNewsModel> dataList, int sort) {
        ArrayList<FormatNewsModel> mainNews2 = new ArrayList<>();

        // on later pages, first fill up the last incomplete row of six
        if (count != 0 && page != 0) {
            for (int i = 0; i < 6 - count && !dataList.isEmpty(); i++) {
                FormatNewsModel formatNewsModel = new FormatNewsModel();

                // The item that completes the row is type 5; e.g. count 2 fills four items as 6,
                // 6, 6, 5, and the loop stops early if the stories run out.
                if (i == 6 - count - 1) {
                    formatNewsModel.setType(5);
                } else {
                    formatNewsModel.setType(6);
                }

                formatNewsModel.setItem(dataList.get(0));
                formatNewsModel.setSort(sort);
                mainNews2.add(formatNewsModel);
                dataList.remove(0);
            }
        }

        for (int i = 0; i < dataList.size(); i++) {
            FormatNewsModel formatNewsModel = new FormatNewsModel();
            // Counting restarts at the first remaining story, so indexes 5, 11, 17 and so on get
            // type 5.
            if ((i + 1) % 6 == 0) {
                formatNewsModel.setType(5);
            } else {
                formatNewsModel.setType(6);
            }
            formatNewsModel.setItem(dataList.get(i));
            formatNewsModel.setSort(sort);

            mainNews2.add(formatNewsModel);
        }

        return mainNews2;
    }

    @Override
    public void loadMore(int category) {
        // The page advances before the request, and a failed request moves it back.
        page += 1;
        getNewsList(category);
    }

    @Override
    public void refresh(int category) {
        // Resetting page before getNewsList makes the request ask for the first page, and clearing
        // originData also restores the starting section order for sort.
        this.page = 0;
        this.count = 0;
        this.originData.clear();
        getNewsList(category);

        // Ads are aborted only once getAD has created mADUtil.
        if (mADUtil != null)mADUtil.abortVerizonAd();
    }

    @Override
    public void onLayoutChange() {
        // Rebuilds from the last response as a first page, so the layout-size rule is applied
        // again; with count at 0, addNews does no row filling.
        this.count = 0;
        formatNewsList(mNewsList, 0);
        mNewsFragmentView.initNewsList(originData);
    }

    @Override
    public void isNeedUpdateNewsList(int category) {
        // Only categories 98 and 97 are cached by time, and every other category refreshes on each
        // call.
        if (category == 98 || category == 97) {
            try {
                HashMap<String, String> newsListTimeMap = mSharedPreferenceUtil.getNewsListTime();
                // The loop finds this category's entry; a refresh happens only when DateUtil
                // reports that an update is needed, and then the current time is stored.
                if (newsListTimeMap.size() != 0 && newsListTimeMap.containsKey(String.valueOf(category))) {
                    for (Map.Entry<String, String> categoryToTimeMap : newsListTimeMap.entrySet()) {
                        if (categoryToTimeMap.getKey().equals(String.valueOf(category))) {
                            if (DateUtil.getInstance().isNeedToUpdateNewsList(categoryToTimeMap.getValue())) {
                                refresh(category);
                                setNewsListTime(category);
                            }
                            break;
                        }
                    }
                } else {
                    // With no stored time, the time is stored and the list is loaded without
                    // resetting page, count or originData.
                    setNewsListTime(category);
                    getNewsList(category);
                }
            } catch (Exception e) {
                // Any exception while reading or checking the stored times wipes all of them, then
                // stores this category's time and refreshes.
                mSharedPreferenceUtil.setNewsListTime(new HashMap<>());
                setNewsListTime(category);
                refresh(category);
                e.printStackTrace();
            }
        } else {
            refresh(category);
        }
    }

    /**
     * Rewrites the whole map, storing milliseconds since the epoch as a decimal string under the
     * category number as text.
     */
    private void setNewsListTime(int category) {
        HashMap<String, String> newsListTimeMap = mSharedPreferenceUtil.getNewsListTime();
        newsListTimeMap.put(String.valueOf(category), String.valueOf(new Date().getTime()));
        mSharedPreferenceUtil.setNewsListTime(newsListTimeMap);
    }
}
