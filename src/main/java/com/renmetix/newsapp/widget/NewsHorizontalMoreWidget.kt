/*
 * Runs a home-screen widget that fetches a news list, shows up to four items (title, relative
 * date, rounded thumbnail) in one row, caches the response JSON per widget id in
 * SharedPreferences, and opens the tapped item's url in LaunchActivity. The onReceive override
 * replaces the base class dispatch, so it forwards system broadcasts itself and also handles its
 * own tap and alarm actions. Updates run on an IO coroutine under goAsync, where
 * startLoadHorizontalMoreData calls setView, then the API, then showNewsList or the cached
 * fallback showCachedNews. Helpers share mContext, nowUpdateId, mRemoteViews and the id arrays, so
 * setView must run before setViewData, and most helpers are @Synchronized on the instance.
 */
package com.renmetix.newsapp.widget

import android.app.AlarmManager
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.RemoteViews
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache
import com.nostra13.universalimageloader.core.DisplayImageOptions
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration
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

/**
 * Home screen widget showing a row of four news items
 */
class NewsHorizontalMoreWidget : AppWidgetProvider() {


    /**
     * Set at the top of every onReceive; each helper reads it, so none of them may run before
     * onReceive has been entered on this instance.
     */
    private lateinit var mContext: Context

    /**
     * Widget id currently being served: it names the SharedPreferences cache file, is the request
     * code of every PendingIntent built here, and is the default target of pushWidgetUpdate. It is
     * read from the "id" extra or set per id in the onUpdate loop.
     */
    private var nowUpdateId = 0

    /**
     * Rebuilt from scratch by every setView call; touching it before the first setView throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mRemoteViews: RemoteViews


    /**
     * Slot i of these four arrays is the i-th news position in the row and matches the index
     * carried in "ACTION_TOUCH_NEWS|i"; setView fills them.
     */
    private val newsImageLayoutIdArray = IntArray(4)
    private val newsImageViewIdArray = IntArray(4)
    private val newsTextViewIdArray = IntArray(4)
    private val newsTextViewDateIdArray = IntArray(4)



    override fun onDisabled(context: Context) {
    }

    /**
     * Trigger each widget when using getPendingIntent
     */
    override fun onReceive(context: Context, intent: Intent) {
        // Stored before the when block because every branch and helper below uses mContext.
        mContext = context

        when (intent.action) {
            // Because super.onReceive is not called, this branch clears the widget's cache,
            // cancels its alarms, logs the event and then calls onDeleted itself.
            AppWidgetManager.ACTION_APPWIDGET_DELETED -> {
                intent.extras?.let { extras ->
                    if (extras.containsKey(AppWidgetManager.EXTRA_APPWIDGET_ID)) {
                        val widgetId = extras.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID)

                        // Clear the cached news of the widget
                        val sharedPref =
                            mContext.getSharedPreferences(
                                "SetMoreListNewsWidget_$widgetId",
                                Context.MODE_PRIVATE
                            )
                        // clear() removes every key, including newsJson, from this widget's
                        // preference file; the file itself is not deleted.
                        sharedPref.edit().clear().apply()

                        // Cancel NewsWidget update alarm
                        synchronized(this) {
                            val alarmManager: AlarmManager =
                                mContext.getSystemService(Context.ALARM_SERVICE) as AlarmManager
                            // AlarmManager.cancel matches by request code and Intent.filterEquals
                            // (action, data, type, class, categories), not by extras, so this only
                            // cancels an alarm set with this exact target class, no action and the
                            // same request code.
                            val i = Intent(mContext, NewsWidget::class.java)
                            val pi = PendingIntent.getBroadcast(
                                mContext,
                                nowUpdateId,
                                i,
                                PendingIntent.FLAG_IMMUTABLE
                            )
                            alarmManager.cancel(pi)
                        }

                        // Cancel More List Widget Update to avoid Leakage
                        synchronized(this) {
                            val am: AlarmManager =
                                mContext.getSystemService(Context.ALARM_SERVICE) as AlarmManager
                            try {
                                // Cancels only an alarm whose PendingIntent used the
                                // "ACTION_ALARM_CANCEL" action and the current nowUpdateId as
                                // request code, because the action takes part in the match.
                                am.cancel(getPendingIntent("ACTION_ALARM_CANCEL"))
                            } catch (e: java.lang.Exception) {
                                e.printStackTrace()
                            }
                        }

                        GAManager.init(mContext)
                        GAManager.logEvent(
                            "android_widget_uninstalled",
                            hashMapOf("content_id" to "horizontalMoreWidget")
                        )
                        // Called explicitly since the base class dispatch is bypassed by this
                        // override.
                        onDeleted(mContext, intArrayOf(widgetId))
                    }
                }
            }
            AppWidgetManager.ACTION_APPWIDGET_DISABLED -> {
            }
            AppWidgetManager.ACTION_APPWIDGET_ENABLED -> {
                GAManager.init(mContext)
                GAManager.logEvent(
                    "android_widget_installed",
                    hashMapOf("content_id" to "horizontalMoreWidget")
                )
                // Forwarded manually for the same reason as onDeleted above.
                onEnabled(mContext)
            }
            AppWidgetManager.ACTION_APPWIDGET_UPDATE -> {
                intent.extras?.let { extras ->
                    val widgetIdsArray = extras.getIntArray(AppWidgetManager.EXTRA_APPWIDGET_IDS)
                    // A missing or empty id array skips onUpdate entirely, so no coroutine or
                    // goAsync is started.
                    if (widgetIdsArray != null && widgetIdsArray.isNotEmpty()) {
                        val manager = AppWidgetManager.getInstance(mContext)
                        onUpdate(mContext, manager, widgetIdsArray)
                    }
                }
            }
        }

        // Tap actions are built in setView as "ACTION_TOUCH_NEWS|<slot>"; for example
        // "ACTION_TOUCH_NEWS|2" splits into ["ACTION_TOUCH_NEWS", "2"], giving touchPosition 2.
        if (intent.action?.contains("ACTION_TOUCH_NEWS") == true) {
            val extras = intent.extras
            if (extras != null) {
                // The "id" extra written by getPendingIntent selects which widget's cache is read
                // below.
                nowUpdateId = extras.getInt("id")
            }
            // The !! cannot fail here because the contains check above only passes for a non-null
            // action; dropLastWhile removes trailing empty pieces left by a trailing "|".
            val action = intent.action!!.split("\\|".toRegex()).dropLastWhile { it.isEmpty() }
                .toTypedArray()
            if (action[0] == "ACTION_TOUCH_NEWS") {
                val touchPosition = action[1].toInt()
                synchronized(this) {
                    // Rebuilds mRemoteViews and the id arrays, which setViewData below depends on.
                    setView()
                    val newsListData = ArrayList<BaseNewsModel>()
                    val sharedPref =
                        mContext.getSharedPreferences(
                            "SetMoreListNewsWidget_$nowUpdateId",
                            Context.MODE_PRIVATE
                        )
                    // Reads the JSON saved by showNewsList; with no cache the tap is logged and
                    // dropped without opening anything.
                    val json = sharedPref.getString("newsJson", "") ?: ""
                    if (json.isNullOrEmpty()) {
                        Log.e("NewsHorizontalMoreWidget", "touchNews: News JSON is null or empty")
                        return
                    }
                    val newsList = try {
                        DataParser.gson.fromJson(json, GetNewsListResponse::class.java)
                    } catch (e: Exception) {
                        Log.e("NewsHorizontalMoreWidget", "touchNews: Failed to parse JSON", e)
                        null
                    }
                    if (newsList == null || newsList.mainNews2.isNullOrEmpty()) {
                        Log.e("NewsHorizontalMoreWidget", "touchNews: mainNews2 is null or empty")
                        return
                    }
                    val firstItem = newsList.mainNews2.firstOrNull()
                    val dataList = firstItem?.dataList
                    if (dataList.isNullOrEmpty()) {
                        Log.e("NewsHorizontalMoreWidget", "touchNews: dataList is null or empty")
                        return
                    }
                    // A safe cast; if dataList is not an ArrayList the tap ends silently.
                    val newsListDataList = dataList as? ArrayList<BaseNewsModel>
                        ?: return
                    val newsIDList = ArrayList<BaseNewsModel>()
                    val newsListSortIdList = ArrayList<Int>()
                    for (bean in newsListDataList) {
                        newsIDList.add(bean)
                        bean.newsID?.let { newsListSortIdList.add(it.toInt()) }
                    }
                    // The tap index is 0 to 3 but the cached list may be shorter, so a tap on a
                    // slot beyond the list only logs.
                    if (touchPosition < newsListDataList.size!!) {
                        val intent1 = Intent()
                        intent1.setClass(mContext, LaunchActivity::class.java)
                        // Needed because the activity is started from a receiver context, not from
                        // an activity.
                        intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        val bundle = Bundle()
                        bundle.putString("url", newsListDataList[touchPosition].url)
                        intent1.putExtras(bundle)
                        mContext.startActivity(intent1)
                        // Re-renders the row from the same cached items and pushes it to the
                        // tapped widget.
                        setViewData(newsIDList)
                        pushWidgetUpdate(mContext, mRemoteViews)
                        // Passing "" writes nothing, since saveWidgetHorizontalListModel skips
                        // blank JSON, so the existing cache is kept.
                        saveWidgetHorizontalListModel(nowUpdateId, "")
                    } else {
                        Log.e("NewsHorizontalMoreWidget", "touchNews: touchPosition out of bounds")
                    }
                }
            }
        }
        // Alarm refresh for the single widget named by the "id" extra, using the same async
        // pattern as onUpdate.
        if (intent.action == "ACTION_ALARM_UPDATE") {
            val extras = intent.extras
            if (extras != null) {
                nowUpdateId = extras.getInt("id")
            }
            // goAsync keeps the broadcast alive after onReceive returns; the finally block below
            // always calls finish, whether the load completes, fails or times out.
            val pendingResult = goAsync()
            val scope = CoroutineScope(AppDispatchers.ioDispatcher)
            val job = scope.launch {
                try {
                    // After 9500 ms withTimeoutOrNull cancels the load and returns null instead of
                    // throwing, so control still reaches the finally block.
                    withTimeoutOrNull(9500) {
                        startLoadHorizontalMoreData()
                    }
                } finally {
                    // must call finish() so the BroadcastReceiver can be recycled.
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
     * Widget update
     */
    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        val pendingResult = goAsync()
        val scope = CoroutineScope(AppDispatchers.ioDispatcher)
        // Widget ids are loaded one after another, each setting nowUpdateId first; the single 9.5
        // s budget covers all of them, so on timeout later ids are not refreshed.
        val job = scope.launch {
            try {
                withTimeoutOrNull(9500) {
                    appWidgetIds.forEach { appWidgetId ->
                        nowUpdateId = appWidgetId
                        startLoadHorizontalMoreData()
                    }

                }
            } finally {
                // must call finish() so the BroadcastReceiver can be recycled.
                try {
                    pendingResult.finish()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Request code is nowUpdateId, so each widget and each action gets its own PendingIntent. With
     * FLAG_IMMUTABLE and no update flag, an existing matching PendingIntent keeps its old extras,
     * which stay consistent here because the "id" extra equals the request code.
     */
    @Synchronized
    private fun getPendingIntent(action: String): PendingIntent {
        val intent = Intent(mContext, NewsHorizontalMoreWidget::class.java)
        val bundle = Bundle()
        bundle.putInt("id", nowUpdateId)
        bundle.putString("widget", "horizontalMoreWidget")
        intent.action = action
        intent.putExtras(bundle)
        return PendingIntent.getBroadcast(
            mContext,
            nowUpdateId,
            intent,
            PendingIntent.FLAG_IMMUTABLE
        )
    }

    @Synchronized
    private fun pushWidgetUpdate(context: Context, remoteView: RemoteViews, widgetId: Int = nowUpdateId) {
        try {
            val manager = AppWidgetManager.getInstance(context)
            manager.updateAppWidget(widgetId, remoteView)
        } catch (e: RuntimeException) {
            Log.e("NewsHorizontalMoreWidget", "pushWidgetUpdate failed: widgetId=$widgetId", e)
        }
    }

    @Synchronized
    private fun saveWidgetHorizontalListModel(nowUpdateId: Int, json: String) {
        val pref =
            mContext.getSharedPreferences("SetMoreListNewsWidget_$nowUpdateId", Context.MODE_PRIVATE)
        // The trim drops every character at or below space, so "" or "  " saves nothing and leaves
        // any earlier newsJson in place.
        if (json.trim { it <= ' ' }.isNotEmpty()) {
            pref.edit().putString("newsJson", json).apply()
        }
    }

    @Synchronized
    private fun setView() {
        // Each call replaces the RemoteViews, so any earlier text, images or visibility on the
        // previous object are not carried over.
        mRemoteViews = RemoteViews(mContext.packageName, R.layout.widget_7)

        newsImageLayoutIdArray[0] = R.id.ll_image_cover0
        newsImageLayoutIdArray[1] = R.id.ll_image_cover1
        newsImageLayoutIdArray[2] = R.id.ll_image_cover2
        newsImageLayoutIdArray[3] = R.id.ll_image_cover3
        newsImageViewIdArray[0] = R.id.iv_news_0
        newsImageViewIdArray[1] = R.id.iv_news_1
        newsImageViewIdArray[2] = R.id.iv_news_2
        newsImageViewIdArray[3] = R.id.iv_news_3
        newsTextViewIdArray[0] = R.id.tv_news_0
        newsTextViewIdArray[1] = R.id.tv_news_1
        newsTextViewIdArray[2] = R.id.tv_news_2
        newsTextViewIdArray[3] = R.id.tv_news_3
        newsTextViewDateIdArray[0] = R.id.tv_news_date_0
        newsTextViewDateIdArray[1] = R.id.tv_news_date_1
        newsTextViewDateIdArray[2] = R.id.tv_news_date_2
        newsTextViewDateIdArray[3] = R.id.tv_news_date_3

        //Touch thumbnail to enter URL
        for (i in 0..3) {
            val touchNewsAction = "ACTION_TOUCH_NEWS|$i"
            mRemoteViews.setOnClickPendingIntent(
                newsImageLayoutIdArray[i],
                getPendingIntent(touchNewsAction)
            )
        }
        //Touch other places
        mRemoteViews.setOnClickPendingIntent(
            R.id.ll_app_cover,
            getPendingIntent("ACTION_TOUCH_ELSE")
        )
        //Some initialization settings
        mRemoteViews.setViewVisibility(R.id.pb_loading_data, View.GONE)
        // Builds RGB_565 display options into the shared companion field and an image loader
        // configuration whose memory cache limit is 2 * 1024 * 1024 = 2,097,152 bytes with 30 disk
        // files.
        val builder = DisplayImageOptions.Builder()
        builder.bitmapConfig(Bitmap.Config.RGB_565)
        options = builder.build()
        val config = ImageLoaderConfiguration.Builder(mContext)
        config.memoryCache(LruMemoryCache(2 * 1024 * 1024))
        config.diskCacheFileCount(30)
        config.defaultDisplayImageOptions(options)
        config.build()
    }

    @Synchronized
    private fun setViewData(newsListData: ArrayList<BaseNewsModel>) {
        // Captured locally so the asynchronous Glide callback updates the same RemoteViews and
        // widget even if a later setView or update changes mRemoteViews or nowUpdateId.
        val views = mRemoteViews
        val widgetId = nowUpdateId
        // Each slot is first made visible, then filled; a list with fewer than four items throws
        // IndexOutOfBoundsException at newsListData[i], and the catch hides that slot. With two
        // items, slots 2 and 3 end up invisible.
        for (i in 0..3) {
            try {
                mRemoteViews.setViewVisibility(newsImageLayoutIdArray[i], View.VISIBLE)
                mRemoteViews.setViewVisibility(newsImageViewIdArray[i], View.VISIBLE)
                mRemoteViews.setViewVisibility(newsTextViewIdArray[i], View.VISIBLE)
                mRemoteViews.setViewVisibility(newsTextViewDateIdArray[i], View.VISIBLE)
                mRemoteViews.setTextViewText(
                    newsTextViewIdArray[i],
                    newsListData[i].shortSlug?.trim()
                )

                // Relative time of the news, falling back to the raw date
                mRemoteViews.setTextViewText(
                    newsTextViewDateIdArray[i],
                    newsListData[i].date?.let { pubDate -> DateUtil.calculateTimeDiff(pubDate) } ?: newsListData[i].date,
                )

                // Glide center-crops, rounds corners by 50 px and scales to 200 x 200 before the
                // callback redraws the result.
                Glide.with(mContext)
                    .asBitmap()
                    .load(newsListData[i].pic)
                    .transform(CenterCrop(), RoundedCorners(50))
                    .override(200, 200)
                    .into(object : CustomTarget<Bitmap>() {
                        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                            // ARGB_8888 keeps an alpha channel so the corners outside the rounded
                            // rectangle stay transparent.
                            val output = android.graphics.Bitmap.createBitmap(
                                resource.width,
                                resource.height,
                                Bitmap.Config.ARGB_8888
                            )
                            val canvas = android.graphics.Canvas(output)

                            val paint = android.graphics.Paint()
                            paint.isAntiAlias = true
                            paint.shader = android.graphics.BitmapShader(
                                resource,
                                android.graphics.Shader.TileMode.CLAMP,
                                android.graphics.Shader.TileMode.CLAMP
                            )

                            val rect = android.graphics.RectF(0f, 0f, resource.width.toFloat(), resource.height.toFloat())
                            // For a 200 x 200 bitmap the rect spans 0 to 200 on both axes with 40
                            // px corner radii.
                            val radius = 40f

                            canvas.drawRoundRect(rect, radius, radius, paint)
                            // Locks the widget instance (not the CustomTarget, which plain this
                            // would be) so the callback runs under the same lock as the
                            // @Synchronized methods. Each loaded image triggers one extra push of
                            // the whole view set to the captured widget.
                            synchronized(this@NewsHorizontalMoreWidget) {
                                views.setImageViewBitmap(
                                    newsImageViewIdArray[i],
                                    WidgetBitmapUtil.fitForRemoteViews(output)
                                )
                                pushWidgetUpdate(mContext, views, widgetId)
                            }
                        }

                        override fun onLoadCleared(placeholder: Drawable?) {
                        }
                    })
            } catch (e: IndexOutOfBoundsException) {
                // Hides every view of the slot that has no matching list item.
                mRemoteViews.setViewVisibility(newsImageLayoutIdArray[i], View.INVISIBLE)
                mRemoteViews.setViewVisibility(newsImageViewIdArray[i], View.INVISIBLE)
                mRemoteViews.setViewVisibility(newsTextViewIdArray[i], View.INVISIBLE)
                mRemoteViews.setViewVisibility(newsTextViewDateIdArray[i], View.INVISIBLE)
            }
        }
    }

    /**
     * Fallback display used when the network load fails or returns no items. Blank, unparsable or
     * itemless cache only hides the spinner and pushes the layout that setView built, without any
     * news content.
     */
    @Synchronized
    private fun showCachedNews() {
        val pref =
            mContext.getSharedPreferences("SetMoreListNewsWidget_$nowUpdateId", Context.MODE_PRIVATE)
        val json = pref.getString("newsJson", null)

        if (json.isNullOrBlank()) {
            mRemoteViews.setViewVisibility(R.id.pb_loading_data, View.GONE)
            pushWidgetUpdate(mContext, mRemoteViews)
        } else {
            val newsListData = try {
                DataParser.gson.fromJson(json, GetNewsListResponse::class.java)
            } catch (e: Exception) {
                null
            }

            // Any missing level or a non-ArrayList dataList yields null, which takes the empty
            // branch below.
            val list = newsListData?.mainNews2?.firstOrNull()?.dataList as? ArrayList<BaseNewsModel>

            if (list.isNullOrEmpty()) {
                mRemoteViews.setViewVisibility(R.id.pb_loading_data, View.GONE)
                pushWidgetUpdate(mContext, mRemoteViews)
            } else {
                showNewsList(list, json)
            }
        }
    }

    /**
     * Order matters: the spinner is hidden and slots are filled before the push, and the JSON is
     * saved afterwards so the cache holds what the row was built from.
     */
    @Synchronized
    private fun showNewsList(newsListData: ArrayList<BaseNewsModel>, json: String) {
        mRemoteViews.setViewVisibility(R.id.pb_loading_data, View.GONE)
        setViewData(newsListData)
        pushWidgetUpdate(mContext, mRemoteViews)
        saveWidgetHorizontalListModel(nowUpdateId, json)
    }

    companion object {
        /**
         * Static, so it is shared by every instance of this provider and overwritten on each
         * setView call.
         */
        var options: DisplayImageOptions? = null
    }


    /**
     * Any failure, or an empty mainNews2 or first dataList, falls back to the JSON cached for this widget.
     */
    private suspend fun startLoadHorizontalMoreData() {
        // The first push publishes a fresh layout with its tap intents wired before the network
        // call starts.
        setView()
        pushWidgetUpdate(mContext, mRemoteViews)
        try {
            mRemoteViews.setViewVisibility(R.id.pb_loading_data, View.VISIBLE)
            mRemoteViews.setTextViewText(R.id.tv_news_0, "")
            val setnApi = SetnNewsApi.getRetrofitService()
            val newsListData = setnApi.getWidgetNewsListUrl(97, 0)
            // Only the first mainNews2 entry is used, and only when its dataList has items;
            // otherwise the cached news is shown.
            if (newsListData.mainNews2.isNotEmpty() && !newsListData.mainNews2[0].dataList.isNullOrEmpty()) {
                // A hard cast; a ClassCastException here is caught by the generic handler below
                // and leads to the cache fallback.
                val newsList = newsListData.mainNews2[0].dataList as ArrayList<BaseNewsModel>
                // The whole response is serialised with the same gson instance, so showCachedNews
                // and the tap handler can parse it back into GetNewsListResponse.
                showNewsList(newsList, DataParser.gson.toJson(newsListData))
                pushWidgetUpdate(mContext, mRemoteViews)
            } else {
                showCachedNews()
            }
        } catch (e: CancellationException) {
            // Rethrown so a timeout from withTimeoutOrNull cancels the coroutine instead of being
            // caught by the generic handler and treated as a load failure.
            throw e
        } catch (e: retrofit2.HttpException) {
            // HTTP errors and any other exception fall back to the JSON cached for this widget.
            showCachedNews()
        } catch (e: Exception) {
            showCachedNews()
        }
    }
}
