/*
 * Each newInstance overload builds a presenter bound to one page's view, and only that view can be
 * reported to, since the other three view fields stay null. Requests go onto ApiConnectUtil's
 * queue, GETs as BaseStringRequest and POSTs through post() as JsonObjectRequest with a JSON body.
 * A success is parsed by its model class, and a null parse or a false result reports
 * load_data_error; a network failure reports the message ApiConnectUtil derives from the network
 * response. Recommended news get the saved thumbs and topic news their read marks from
 * SharedPreferenceUtil, and both location pages run locate() first on the calling thread.
 */
package com.renmetix.newsapp.recommendPushList;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.renmetix.newsapp.BaseListFragmentView.BaseErrorView;
import com.renmetix.newsapp.R;
import com.renmetix.newsapp.Utils.DebugLog;
import com.renmetix.newsapp.Utils.SharedPreferenceUtil;
import com.renmetix.newsapp.api.ApiConnectUtil;
import com.renmetix.newsapp.api.ApiUrl;
import com.renmetix.newsapp.api.BaseStringRequest;
import com.renmetix.newsapp.base.BaseFormatTypeModel;
import com.renmetix.newsapp.enums.EnvType;
import com.renmetix.newsapp.recommendPushList.model.AiLocalMostReadListModel;
import com.renmetix.newsapp.recommendPushList.model.AiNearbyNewsListModel;
import com.renmetix.newsapp.recommendPushList.model.RecommendListModel;
import com.renmetix.newsapp.recommendPushList.model.RecommendNewsModel;
import com.renmetix.newsapp.recommendPushList.model.SubscribeTopicNews;
import com.renmetix.newsapp.recommendPushList.model.SubscribeTopicNewsList;
import com.renmetix.newsapp.recommendPushList.model.TopicModel;
import com.renmetix.newsapp.recommendPushList.model.TopicNameModel;
import com.renmetix.newsapp.recommendPushList.model.TopicNewsModel;
import com.renmetix.newsapp.utils.DeviceUtil;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Loads the AI lab pages from the recommendation service: the news recommended to this device,
 * the topics to subscribe and the news of the subscribed ones, and, after a location lookup, the
 * news of the reader's city and the most read of the reader's town.
 */
public class RecommendPresenterCompl implements RecommendPresenter, RecommendPresenter.AiNearbyNewsPresenter,
        RecommendPresenter.AiLocalMostReadPresenter, RecommendPresenter.TopicSubscribePresenter {
    private static final String TAG = "RecommendPresenterCompl";

    private final Context mContext;
    private final ApiConnectUtil mApiConnectUtil;
    /**
     * One of these four is set, by the newInstance overload that built the presenter; a method
     * that reports to another of them reaches a null field.
     */
    private RecommendView mRecommendView;
    private RecommendView.AiNearbyNewsView mAiNearbyNewsView;
    private RecommendView.AiLocalMostReadView mAiLocalMostReadView;
    private RecommendView.TopicSubscribeView mTopicSubscribeView;

    /**
     * Private, so a presenter is made only through a newInstance overload, which sets its view
     * right after.
     */
    private RecommendPresenterCompl(Context context) {
        mContext = context;
        mApiConnectUtil = ApiConnectUtil.getInstance(context);
    }

    public static RecommendPresenterCompl newInstance(Context context, RecommendView view) {
        RecommendPresenterCompl presenter = new RecommendPresenterCompl(context);
        presenter.mRecommendView = view;
        return presenter;
    }

    public static RecommendPresenterCompl newInstance(Context context, RecommendView.AiNearbyNewsView view) {
        RecommendPresenterCompl presenter = new RecommendPresenterCompl(context);
        presenter.mAiNearbyNewsView = view;
        return presenter;
    }

    public static RecommendPresenterCompl newInstance(Context context, RecommendView.AiLocalMostReadView view) {
        RecommendPresenterCompl presenter = new RecommendPresenterCompl(context);
        presenter.mAiLocalMostReadView = view;
        return presenter;
    }

    public static RecommendPresenterCompl newInstance(Context context, RecommendView.TopicSubscribeView view) {
        RecommendPresenterCompl presenter = new RecommendPresenterCompl(context);
        presenter.mTopicSubscribeView = view;
        return presenter;
    }

    @Override
    public void getRecommendList() {
        // getRecommendListUrl is a format string; the device id fills its placeholder, so the id
        // travels in the url of a plain GET.
        String url = String.format(ApiUrl.getRecommendListUrl(), DeviceUtil.INSTANCE.getDeviceId(mContext));
        mApiConnectUtil.addToRequestQueue(new BaseStringRequest(url, response -> {
            DebugLog.d(TAG, "getRecommendList response : " + response);
            ArrayList<RecommendListModel> recommendListModels = new RecommendListModel().parse(response);
            // Only a null parse counts as a failure; an empty list goes to the view like any other
            // answer.
            if (recommendListModels == null) {
                mRecommendView.setErrorMessage(mContext.getString(R.string.load_data_error));
                return;
            }
            // The thumbs the adapters stored (prefs ai_like_status) show again on the loaded news.
            SharedPreferenceUtil likeSpf = SharedPreferenceUtil.newInstance(mContext, "ai_like_status");
            // Both lists hold news ids as strings, which is why each newsID is turned into a
            // String before the lookup.
            ArrayList<String> likes = likeSpf.getAiNewsLike();
            ArrayList<String> dislikes = likeSpf.getAiNewsDisLike();
            for (RecommendListModel group : recommendListModels) {
                for (RecommendNewsModel news : group.getPushNewsList()) {
                    String id = String.valueOf(news.getNewsID());
                    // Likes are checked first, so an id in both lists shows as liked ("1"); news
                    // in neither list keep the status they were parsed with.
                    if (likes.contains(id)) news.setLikeStatus("1");
                    else if (dislikes.contains(id)) news.setLikeStatus("-1");
                }
            }
            mRecommendView.onRecommendListGet(recommendListModels);
        }, error -> mRecommendView.setErrorMessage(mApiConnectUtil.getErrorMessage(error.networkResponse))));
    }

    @Override
    public void getTopicList() {
        // The topic path is fetched with a plain GET and no parameters.
        mApiConnectUtil.addToRequestQueue(new BaseStringRequest(EnvType.TOPIC_RELEASE.getPath(), response -> {
            TopicModel topicModel = new TopicModel().parse(response);
            // A parsed answer whose result flag is false is treated like an unreadable one.
            if (topicModel == null || !topicModel.isResult()) {
                mTopicSubscribeView.setErrorMessage(mContext.getString(R.string.load_data_error));
                return;
            }
            mTopicSubscribeView.onTopicListGet(formatTopicList(topicModel.getTopic()));
        }, error -> mTopicSubscribeView.setErrorMessage(mApiConnectUtil.getErrorMessage(error.networkResponse))));
    }

    /**
     * The picker's rows (TopicSelectedListAdapter): a title, the topics not subscribed (2), a
     * divider, a second title and the subscribed topics (3).
     */
    private ArrayList<BaseFormatTypeModel> formatTopicList(ArrayList<TopicNameModel> topics) {
        // Subscriptions come from local prefs (topic_subscribe) and are matched by id only; a
        // saved topic missing from the server's list gets no row.
        ArrayList<TopicNameModel> subscribedTopics = SharedPreferenceUtil.newInstance(mContext, "topic_subscribe").getTopicSubscribe();
        ArrayList<Integer> subscribedIds = new ArrayList<>();
        for (TopicNameModel topic : subscribedTopics) subscribedIds.add(topic.getId());
        ArrayList<BaseFormatTypeModel> rows = new ArrayList<>();
        ArrayList<BaseFormatTypeModel> subscribed = new ArrayList<>();
        rows.add(new BaseFormatTypeModel(0, null));
        // Server order is kept within each section. Example: server topics 1, 2, 3 with 2 saved
        // give rows 0, 2 (topic 1), 2 (topic 3), 1, 0, 3 (topic 2).
        for (TopicNameModel topic : topics) {
            if (subscribedIds.contains(topic.getId())) subscribed.add(new BaseFormatTypeModel(3, topic));
            else rows.add(new BaseFormatTypeModel(2, topic));
        }
        // The divider and second title are added even when nothing is subscribed, so both titles
        // and the divider are always in the list.
        rows.add(new BaseFormatTypeModel(1, null));
        rows.add(new BaseFormatTypeModel(0, null));
        rows.addAll(subscribed);
        return rows;
    }

    /** POST {"topic_list": [topic ids]}; news read before (prefs topic_isRead_news) come marked read. */
    @Override
    public void getSubscribeTopicNews(ArrayList<TopicNameModel> topicNameModels) {
        ArrayList<Integer> ids = new ArrayList<>();
        for (TopicNameModel topic : topicNameModels) ids.add(topic.getId());
        // An empty selection still sends a request, with an empty topic_list array.
        JSONObject params = new JSONObject(Collections.singletonMap("topic_list", new JSONArray(ids)));
        post(EnvType.TOPIC_NEWS_RELEASE.getPath(), params, mTopicSubscribeView, response -> {
            SubscribeTopicNewsList newsList = new SubscribeTopicNewsList().parse(response.toString());
            // A missing topic_info counts as a failure; an empty one is passed on.
            if (newsList == null || newsList.getTopic_info() == null) {
                mTopicSubscribeView.setErrorMessage(mContext.getString(R.string.load_data_error));
                return;
            }
            SharedPreferenceUtil readSpf = SharedPreferenceUtil.newInstance(mContext, "topic_isRead_news");
            for (SubscribeTopicNews topic : newsList.getTopic_info()) {
                // Read marks are kept per topic id, so a news item is marked read only where that
                // topic's saved list holds its id.
                ArrayList<String> readIds = readSpf.getIsReadTopicList(String.valueOf(topic.getTopic_id()));
                for (TopicNewsModel news : topic.getTopic_news()) {
                    // setRead is called for every news item, so an unread one is set false
                    // explicitly rather than left as parsed.
                    news.setRead(readIds.contains(String.valueOf(news.getNewsID())));
                }
            }
            mTopicSubscribeView.onSubscribeTopicNewsGet(newsList);
        });
    }

    /** POST {"city": the reader's city}. */
    @Override
    public void getLocateToGetNearbyNews() {
        // locate() runs on the calling thread, geocoder lookup included, and no request is queued
        // when it finds nothing.
        Address address = locate();
        if (address == null) {
            mAiNearbyNewsView.setErrorMessage(mContext.getString(R.string.locate_error));
            return;
        }
        // Address.getAdminArea supplies the city here and in the local-most-read request, where
        // getLocality supplies the town.
        JSONObject params = new JSONObject(Collections.singletonMap("city", address.getAdminArea()));
        post(EnvType.NEAR_BY_NEWS_RELEASE.getPath(), params, mAiNearbyNewsView, response -> {
            AiNearbyNewsListModel model = new AiNearbyNewsListModel().parse(response.toString());
            if (model == null || !model.isResult()) {
                mAiNearbyNewsView.setErrorMessage(mContext.getString(R.string.load_data_error));
                return;
            }
            mAiNearbyNewsView.onAiNearbyListModelGet(model.getNews_list());
        });
    }

    /** POST {"city", "town": the reader's city and town}. */
    @Override
    public void getLocateToGetLocalMostReadNews() {
        Address address = locate();
        if (address == null) {
            mAiLocalMostReadView.setErrorMessage(mContext.getString(R.string.locate_error));
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("city", address.getAdminArea());
        params.put("town", address.getLocality());
        post(EnvType.LOCAL_MOST_READ_NEWS_RELEASE.getPath(), new JSONObject(params), mAiLocalMostReadView, response -> {
            AiLocalMostReadListModel model = new AiLocalMostReadListModel().parse(response.toString());
            if (model == null || !model.isResult()) {
                mAiLocalMostReadView.setErrorMessage(mContext.getString(R.string.load_data_error));
                return;
            }
            mAiLocalMostReadView.onLocalMostReadModelGet(model.getNews_list());
        });
    }

    /**
     * Shared by the three POSTs: the caller's listener handles success, and a failure goes to the
     * view passed in, so each page gets its own error.
     */
    private void post(String url, JSONObject params, BaseErrorView view, Response.Listener<JSONObject> listener) {
        mApiConnectUtil.addToRequestQueue(new JsonObjectRequest(Request.Method.POST, url, params, listener,
                error -> view.setErrorMessage(mApiConnectUtil.getErrorMessage(error.networkResponse))));
    }

    /**
     * The reader's address: the last known position of an enabled provider, reverse geocoded; null
     * without a position, without the location permission or without a geocoder answer.
     */
    @SuppressLint("MissingPermission")
    private Address locate() {
        LocationManager locationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        try {
            // Only enabled providers are asked, in the order getProviders returns them; the first
            // whose last known position also geocodes to an address wins, and one with no position
            // or no address just moves on to the next.
            for (String provider : locationManager.getProviders(true)) {
                Location location = locationManager.getLastKnownLocation(provider);
                if (location == null) continue;
                // Locale.TAIWAN sets the language of the returned names, so the city and town sent
                // to the server are in that locale; at most one address is asked for.
                List<Address> addresses = new Geocoder(mContext, Locale.TAIWAN)
                        .getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                if (addresses != null && !addresses.isEmpty()) return addresses.get(0);
            }
        } catch (SecurityException | IOException e) {
            DebugLog.e(TAG, "locate error : " + e);
        }
        return null;
    }
}
