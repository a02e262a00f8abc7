/*
 * Keeps a two-slot home-screen widget of news. On an update broadcast it sets a one-shot alarm for
 * each widget, then, inside goAsync and a 9.5-second timeout, fetches a list from the news API,
 * draws its first two items into a RemoteViews and stores the JSON in that widget's preferences.
 * When the fetch fails or comes back empty, the stored JSON is drawn instead. A tap returns as a
 * broadcast whose action carries the slot index; the handler reads the stored JSON, opens
 * LaunchActivity with that item's url and redraws. The shared field nowUpdateId picks the widget,
 * so it must be set before any step that reads preferences, builds pending intents or pushes
 * views.
 */
package com.renmetix.newsapp.widget

import android.app.AlarmManager
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.RemoteViews

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.renmetix.app.settools.api.DataParser
import com.renmetix.newsapp.GAManager
import com.renmetix.newsapp.R
import com.renmetix.newsapp.api.SetnNewsApi
import com.renmetix.newsapp.been.mostReadNews.BaseNewsModel
import com.renmetix.newsapp.been.response.GetNewsListResponse
import com.renmetix.newsapp.launch.LaunchActivity
import com.renmetix.newsapp.utils.AppDispatchers
import com.renmetix.newsapp.utils.DateUtil

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

import retrofit2.HttpException

/**
 * The methods below share mutable fields, so each takes the widget it works on from nowUpdateId at
 * the moment it runs.
 */
class NewsHorizontalListWidget : AppWidgetProvider() {
    /**
     * Assigned at the top of every onReceive; calling setView or getPendingIntent before that
     * throws because the field is lateinit.
     */
    lateinit var mContext: Context
    /**
     * Replaced by each setView call; every drawing method writes into whichever instance setView
     * built last.
     */
    lateinit var mRemoteViews: RemoteViews
    /**
     * Widget id for the current work: the suffix of the preferences file name, the request code of
     * every pending intent, and the default target of pushWidgetUpdate.
     */
    var nowUpdateId = 0

    /**
     * Four parallel arrays indexed by slot (0 or 1), filled by setView and read by setViewData.
     */
    val newsImageLayoutIdArray = IntArray(2)
    val newsImageViewIdArray = IntArray(2)
    val newsTextViewIdArray = IntArray(2)
    val newsTextViewDateIdArray = IntArray(2)

    /**
     * Builds a broadcast back to this provider that carries the action plus the widget id. The
     * request code is nowUpdateId and the action differs per slot, so each widget and slot gets
     * its own PendingIntent rather than a shared one.
     */
    @Synchronized
    fun getPendingIntent(action: String): PendingIntent {
        val intent = Intent(mContext, NewsHorizontalListWidget::class.java)
        val bundle = Bundle()
        bundle.putInt("id", nowUpdateId)
        bundle.putString("widget", "horizontalListWidget")
        intent.action = action
        intent.putExtras(bundle)
        return PendingIntent.getBroadcast(mContext, nowUpdateId, intent, PendingIntent.FLAG_IMMUTABLE)
    }

    override fun onReceive(context: Context, intent: Intent) {
        mContext = context
        // A broadcast without an action is ignored, including by the touch and alarm checks
        // further down.
        val action = intent.action ?: return
        when (action) {
            AppWidgetManager.ACTION_APPWIDGET_ENABLED -> {
                GAManager.init(context) // GA 적용
                GAManager.logEvent("android_widget_installed", hashMapOf("content_id" to "horizontalListWidget"))
                this.onEnabled(context)
            }

            AppWidgetManager.ACTION_APPWIDGET_DISABLED -> this.onDisabled(context)

            AppWidgetManager.ACTION_APPWIDGET_DELETED -> {
                val extras: Bundle? = intent.extras
                // Only a delete that names a widget id is handled; otherwise nothing is cleared or
                // cancelled.
                if (extras?.containsKey(AppWidgetManager.EXTRA_APPWIDGET_ID) == true) {
                    val appWidgetId = extras.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID)

                    // 프리퍼런스 삭제
                    mContext.getSharedPreferences("SetNewsWidget_" + appWidgetId, Context.MODE_PRIVATE)
                        .edit().clear().apply()

                    synchronized(this) {
                        val updateIntent = Intent(mContext, NewsWidget::class.java)
                        val pendingIntent = PendingIntent.getBroadcast(mContext, nowUpdateId, updateIntent, PendingIntent.FLAG_IMMUTABLE)
                        val am = mContext.getSystemService(Context.ALARM_SERVICE) as AlarmManager
                        am.cancel(pendingIntent)
                    }

                    synchronized(this) {
                        // 알람 취소
                        nowUpdateId = appWidgetId
                        val am = mContext.getSystemService(Context.ALARM_SERVICE) as AlarmManager
                        try {
                            am.cancel(getPendingIntent("ACTION_ALARM_UPDATE"))
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    GAManager.init(context) // GA 적용
                    GAManager.logEvent("android_widget_uninstalled", hashMapOf("content_id" to "horizontalListWidget"))

                    // onDeleted is called by hand because onReceive is overridden and does not
                    // pass the broadcast to the base class.
                    this.onDeleted(context, intArrayOf(appWidgetId))
                }
            }

            AppWidgetManager.ACTION_APPWIDGET_UPDATE -> {
                val extras: Bundle? = intent.extras
                if (extras != null) {
                    val appWidgetIds: IntArray? = extras.getIntArray(AppWidgetManager.EXTRA_APPWIDGET_IDS)
                    if (appWidgetIds?.isNotEmpty() == true) {
                        // Each pass sets a one-shot RTC_WAKEUP alarm whose delay is the widget's
                        // updateAlarmTime in milliseconds; with the default 60000 it fires about
                        // one minute later.
                        for (i in appWidgetIds.indices) {
                            // Each widget gets its own alarm, which reads that widget's
                            // preferences and carries that id.
                            nowUpdateId = appWidgetIds[i]

                            synchronized(this) {
                                val message = mContext.getSharedPreferences("SetNewsWidget_" + nowUpdateId, Context.MODE_PRIVATE)
                                    .getInt("updateAlarmTime", 60000)
                                val am = mContext.getSystemService(Context.ALARM_SERVICE) as AlarmManager
                                am.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + message, getPendingIntent("ACTION_ALARM_UPDATE"))
                            }
                        }

                        val appWidgetManager = AppWidgetManager.getInstance(context)
                        // Alarms are set first and the data load runs afterwards, for every id in
                        // the broadcast.
                        onUpdate(context, appWidgetManager, appWidgetIds)
                    }
                }
            }
        }

        // Slot taps use the action "ACTION_TOUCH_NEWS|<slot>". The split escapes the pipe because
        // split takes a regex here, so "ACTION_TOUCH_NEWS|1" gives touchPosition 1.
        if (action.contains("ACTION_TOUCH_NEWS")) {
            val extras: Bundle? = intent.extras
            if (extras != null) {
                // The id extra tells which widget was tapped; getInt gives 0 when the key is
                // absent.
                nowUpdateId = extras.getInt("id")
            }

            val str = action.split("\\|".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            if (str[0] == "ACTION_TOUCH_NEWS") {
                val touchPosition = str[1].toInt()

                synchronized(this) {
                    // The views and click intents are rebuilt for this widget first, so the redraw
                    // at the end starts from fresh views.
                    setView()

                    // News JSON 읽기
                    val newsJson = mContext.getSharedPreferences("SetNewsWidget_" + nowUpdateId, Context.MODE_PRIVATE)
                        .getString("newsJson", "")


                    // Without a cached list, nothing is opened and the widget is not redrawn.
                    if (newsJson.isNullOrEmpty()) {
                        Log.e("NewsHorizontalListWidget", "touchNews: News JSON is null or empty")
                        return@synchronized
                    }

                    // JSON 파싱 시도
                    val newsList = try {
                        DataParser.gson.fromJson(newsJson, GetNewsListResponse::class.java)
                    } catch (e: Exception) {
                        Log.e("NewsHorizontalListWidget", "touchNews: Failed to parse JSON", e)
                        null
                    }


                    // mainNews2에서 데이터 추출
                    val mainNewsList = newsList?.mainNews2
                    if (mainNewsList.isNullOrEmpty()) {
                        Log.e("NewsHorizontalListWidget", "touchNews: mainNews2 is null or empty")
                        return@synchronized
                    }

                    // dataList에서 뉴스 목록 추출
                    val firstMainNews = mainNewsList.firstOrNull()
                    val dataList = firstMainNews?.dataList
                    // The return inside the if branch has type Nothing, so checkList is always a
                    // non-null, non-empty list.
                    val checkList = if (dataList.isNullOrEmpty()) {
                        Log.e("NewsHorizontalListWidget", "touchNews: dataList is null or empty")
                        return@synchronized
                    } else {
                        dataList.toMutableList()

                    }


                    // touchPosition 유효성 검사
                    if (touchPosition < 0 || touchPosition >= checkList.size) {
                        Log.e("NewsHorizontalListWidget", "touchNews: touchPosition out of bounds")
                        return@synchronized
                    }

                    // 뉴스 데이터 준비
                    val listData = ArrayList<BaseNewsModel>()
                    val listSeq = ArrayList<Int>()

                    for (data in checkList) {
                        listData.add(data)
                        data.newsID?.let { listSeq.add(it.toInt()) }
                    }

                    // 인텐트 생성
                    val mIntent = Intent()
                    mIntent.setClass(mContext, LaunchActivity::class.java)
                    // NEW_TASK is needed because the activity is started from a receiver context,
                    // not from an activity.
                    mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

                    // The tapped item's url reaches LaunchActivity as the "url" extra.
                    val mUrl = checkList[touchPosition].url

                    val mBundle = Bundle()
                    mBundle.putString("url", mUrl)
                    mIntent.putExtras(mBundle)

                    mContext.startActivity(mIntent)

                    // The widget is redrawn with the same cached list after the launch.
                    setViewData(listData)
                    pushWidgetUpdate(mContext, mRemoteViews)
                }
            }
        }

        if (action == "ACTION_ALARM_UPDATE") {
            val extras: Bundle? = intent.extras
            if (extras != null) {
                nowUpdateId = extras.getInt("id")
            }

            // goAsync keeps the broadcast alive after onReceive returns. finish sits in finally,
            // so a timeout or exception still releases it. withTimeoutOrNull cancels the load
            // after 9500 ms and returns null rather than throwing.
            val pendingResult = goAsync()
            CoroutineScope(AppDispatchers.ioDispatcher).launch {
                try {
                    withTimeoutOrNull(9500L) {
                        startLoadListData()
                    }
                } finally {
                    try {
                        pendingResult.finish()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    /**
     * Widgets load one after another under a single 9.5-second limit, so ids late in the array go
     * without a load if earlier ones use up the time. nowUpdateId is set before each load because
     * startLoadListData reads it all the way through.
     */
    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        val pendingResult = goAsync()
        CoroutineScope(AppDispatchers.ioDispatcher).launch {
            try {
                withTimeoutOrNull(9500L) {
                    for (appWidgetId in appWidgetIds) {
                        nowUpdateId = appWidgetId
                        startLoadListData()
                    }
                }
            } finally {
                try {
                    pendingResult.finish()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    override fun onDisabled(context: Context) {
        // Unused
    }

    @Synchronized
    fun pushWidgetUpdate(context: Context, remoteViews: RemoteViews, widgetId: Int = nowUpdateId) {
        try {
            val manager = AppWidgetManager.getInstance(context)
            manager.updateAppWidget(widgetId, remoteViews)
        } catch (e: RuntimeException) {
            Log.e("NewsHorizontalListWidget", "pushWidgetUpdate failed: widgetId=$widgetId", e)
        }
    }

    @Synchronized
    fun saveWidgetHorizontalListModel(widgetId: Int, newsJson: String) {
        val message = mContext.getSharedPreferences("SetNewsWidget_" + widgetId, Context.MODE_PRIVATE)
        if (newsJson.trim { it <= ' ' } != "")
            message.edit().putString("newsJson", newsJson).apply()
    }

    @Synchronized
    fun setView() {
        val intent: RemoteViews = RemoteViews(mContext.packageName, R.layout.news_widget_listview)
        mRemoteViews = intent

        newsImageLayoutIdArray[0] = R.id.horizontal_widget_news_image_layout_0
        newsImageLayoutIdArray[1] = R.id.horizontal_widget_news_image_layout_1

        newsImageViewIdArray[0] = R.id.horizontal_widget_news_image_0
        newsImageViewIdArray[1] = R.id.horizontal_widget_news_image_1

        newsTextViewIdArray[0] = R.id.horizontal_widget_news_title_0
        newsTextViewIdArray[1] = R.id.horizontal_widget_news_title_1

        newsTextViewDateIdArray[0] = R.id.horizontal_widget_news_update_text_0
        newsTextViewDateIdArray[1] = R.id.horizontal_widget_news_update_text_1

        for (i in 0..1) {
            val touchTarget = "ACTION_TOUCH_NEWS|$i"
            mRemoteViews.setOnClickPendingIntent(newsImageLayoutIdArray[i], getPendingIntent(touchTarget))
        }

        // The rest of the widget gets a broadcast with action ACTION_TOUCH_ELSE.
        mRemoteViews.setOnClickPendingIntent(R.id.horizontal_widget_click_button_layout, getPendingIntent("ACTION_TOUCH_ELSE"))
        mRemoteViews.setViewVisibility(R.id.horizontal_widget_loading_layout, View.GONE)
    }

    @Synchronized
    fun setViewData(baseNewsModels: ArrayList<BaseNewsModel>) {
        for (i in 0..1) {
            try {
                mRemoteViews.setViewVisibility(newsImageLayoutIdArray[i], View.VISIBLE)
                mRemoteViews.setViewVisibility(newsImageViewIdArray[i], View.VISIBLE)
                mRemoteViews.setViewVisibility(newsTextViewIdArray[i], View.VISIBLE)
                mRemoteViews.setViewVisibility(newsTextViewDateIdArray[i], View.VISIBLE)

                // Short Slug
                mRemoteViews.setTextViewText(
                    newsTextViewIdArray[i],
                    baseNewsModels[i].shortSlug?.trim()
                )

                // When a date exists and DateUtil.getInstance() is non-null, the text is
                // calculateTimeDiff of that date; when the result is null, the next
                // setTextViewText falls back to the raw date.
                val dateStr: String? = if (baseNewsModels[i].date != null) {
                    if (DateUtil.getInstance() != null) DateUtil.calculateTimeDiff(
                        baseNewsModels[i].date!!
                    ) else null
                } else {
                    baseNewsModels[i].date
                }

                mRemoteViews.setTextViewText(newsTextViewDateIdArray[i], dateStr ?: baseNewsModels[i].date)

                // GLide
                val target = newsImageViewIdArray[i]
                // The widget id and views are captured now because Glide calls back later, when
                // nowUpdateId and mRemoteViews may already belong to another widget.
                val widgetId = nowUpdateId
                val views = mRemoteViews
                // The image is decoded at 120x120, center-cropped and rounded with a 10dp radius
                // converted to pixels; at density 2.0 that gives 20 px.
                Glide
                    .with(mContext)
                    .asBitmap()
                    .load(baseNewsModels[i].pic)
                    .apply(
                        RequestOptions()
                            .override(120, 120)
                            .transform(
                                CenterCrop(), RoundedCorners(
                                    (10.0f * mContext.resources.displayMetrics.density).toInt()
                                )
                            )
                    )
                    .into(object : CustomTarget<Bitmap>() {
                        // Sets the fallback image on the captured views without pushing them, so
                        // it appears only with a later update.
                        override fun onLoadCleared(placeholder: Drawable?) {
                            val bm = BitmapFactory.decodeResource(
                                mContext.resources,
                                R.drawable.no_image_news
                            )
                            views.setImageViewBitmap(target, bm)
                        }

                        // The bitmap goes through fitForRemoteViews before it is set, and each
                        // finished image pushes its own update to the captured widget.
                        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                            val fittedBitmap = WidgetBitmapUtil.fitForRemoteViews(resource)
                            views.setImageViewBitmap(target, fittedBitmap)
                            pushWidgetUpdate(mContext, views, widgetId)
                        }

                    })
            } catch (e: IndexOutOfBoundsException) {
                mRemoteViews.setViewVisibility(newsImageLayoutIdArray[i], View.INVISIBLE)
                mRemoteViews.setViewVisibility(newsImageViewIdArray[i], View.INVISIBLE)
                mRemoteViews.setViewVisibility(newsTextViewIdArray[i], View.INVISIBLE)
                mRemoteViews.setViewVisibility(newsTextViewDateIdArray[i], View.INVISIBLE)
            }
        }
    }

    @Synchronized
    fun showCachedNews() {
        val preferences =
            mContext.getSharedPreferences("SetNewsWidget_$nowUpdateId", Context.MODE_PRIVATE)
        val cachedJson = preferences.getString("newsJson", null)
        if (!cachedJson.isNullOrBlank()) {
            val dataList = try {
                DataParser.gson.fromJson(cachedJson, GetNewsListResponse::class.java)
            } catch (e: Exception) {
                null
            }
                ?.mainNews2
                ?.firstOrNull()
                ?.dataList as? ArrayList<BaseNewsModel>
            if (!dataList.isNullOrEmpty()) {
                // showNewsList saves the same JSON again, so the cache is rewritten unchanged.
                showNewsList(dataList, cachedJson)
                return
            }
        }
        mRemoteViews.setViewVisibility(R.id.horizontal_widget_loading_layout, View.GONE)
        pushWidgetUpdate(mContext, mRemoteViews)
    }

    @Synchronized
    fun showNewsList(data: ArrayList<BaseNewsModel>, json: String) {
        mRemoteViews.setViewVisibility(R.id.horizontal_widget_loading_layout, View.GONE)
        setViewData(data)
        pushWidgetUpdate(mContext, mRemoteViews)
        saveWidgetHorizontalListModel(nowUpdateId, json)
    }

    /**
     * setView runs first, so every path below pushes views built for the current nowUpdateId. On
     * success the loading layout is shown and pushed, then showNewsList hides it and pushes the
     * data. If the cast of dataList to ArrayList fails, the generic catch falls back to the cache.
     */
    suspend fun startLoadListData() {
        // Init View
        setView()

        try {
            val apiResponse = SetnNewsApi.getRetrofitService().getWidgetNewsListUrl(HEADLINE_NEWS_ID, 0)

            if (apiResponse.mainNews2.isNotEmpty() && !apiResponse.mainNews2[0].dataList.isNullOrEmpty()) {
                val mainNews = apiResponse.mainNews2[0]
                val data = mainNews.dataList as ArrayList<BaseNewsModel>
                mRemoteViews.setViewVisibility(R.id.horizontal_widget_loading_layout, View.VISIBLE)
                pushWidgetUpdate(mContext, mRemoteViews)
                showNewsList(data, DataParser.gson.toJson(apiResponse))
            } else {
                showCachedNews()
            }
        } catch (error: HttpException) {
            showCachedNews()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            showCachedNews()
        }
    }

    companion object {
        /**
         * Passed as the first argument of getWidgetNewsListUrl, with 0 as the second.
         */
        const val HEADLINE_NEWS_ID = 97
    }
}
