/*
 * Drives a home-screen widget that shows the first item of a fetched news list, with its picture,
 * a relative time and a tap target. Update broadcasts and a repeating one-minute alarm both run
 * startLoadSquareData on an IO coroutine under goAsync, capped at 9.5 s. That method shows the
 * loading views, fetches the list, and either renders and caches it through showNewsList or falls
 * back to the JSON cached per widget in shared preferences. The fields nowUpdateId and
 * mRemoteViews are shared state: set nowUpdateId to the target widget and call setView before
 * building intents, preference names or view updates.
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
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.RemoteViews
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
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

class NewsSquareWidget : AppWidgetProvider() {
    /**
     * Widget id the current operation targets. It is overwritten by every broadcast and by each
     * loop step, and getPendingIntent, the preference file names and pushWidgetUpdate's default id
     * all read it.
     */
    var nowUpdateId = AppWidgetManager.INVALID_APPWIDGET_ID
    /**
     * Built fresh by setView; reading it before setView has run on this instance throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mRemoteViews: RemoteViews

    override fun onDisabled(context: Context) {
        // Enter relevant functionality for when the last widget is disabled
    }

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        // There may be multiple widgets active, so update all of them
        val pendingResult = goAsync()
        CoroutineScope(AppDispatchers.ioDispatcher).launch {
            try {
                // withTimeoutOrNull cancels the loop and returns null instead of throwing, so ids
                // not reached in time are skipped this round and the finally block still runs.
                withTimeoutOrNull(9500L) {
                    // Ids are refreshed one after another, and nowUpdateId is set first because
                    // startLoadSquareData and everything it calls read the field rather than
                    // taking an id.
                    for (i in appWidgetIds) {
                        nowUpdateId = i
                        startLoadSquareData(context)
                    }
                }
            } finally {
                try {
                    // A failure from finish is only printed, so the coroutine ends without
                    // propagating it.
                    pendingResult.finish()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * super.onReceive is not called, so the base class does not dispatch to onUpdate, onEnabled or
     * onDeleted; the branches below call them explicitly.
     */
    override fun onReceive(context: Context, intent: Intent) {
        when (intent.action) {
            AppWidgetManager.ACTION_APPWIDGET_UPDATE -> {
                val bundle = intent.extras
                if (bundle != null) {
                    val ids = bundle.getIntArray(AppWidgetManager.EXTRA_APPWIDGET_IDS)

                    if (ids != null && ids.isNotEmpty()) {
                        val size = ids.size
                        for (i in 0 until size) {
                            nowUpdateId = ids[i]

                            synchronized(this@NewsSquareWidget) {
                                val alarmManager =
                                    context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
                                // Each widget gets its own alarm, starting now and repeating every
                                // 60000 ms, because getPendingIntent uses nowUpdateId as the
                                // request code. A later update for the same id builds a matching
                                // PendingIntent, so it replaces that alarm instead of adding
                                // another.
                                alarmManager.setRepeating(
                                    AlarmManager.RTC_WAKEUP,
                                    System.currentTimeMillis(),
                                    60000L,
                                    getPendingIntent(context, "ACTION_ALARM_UPDATE")
                                )
                            }
                        }

                        // Once the alarms are set, all ids are also refreshed at once through
                        // onUpdate, which starts its own goAsync work.
                        val appWidgetManager = AppWidgetManager.getInstance(context)
                        onUpdate(context, appWidgetManager, ids)
                    }
                }
            }
            AppWidgetManager.ACTION_APPWIDGET_ENABLED -> {
                GAManager.init(context)
                GAManager.logEvent("android_widget_installed", hashMapOf("content_id" to "squareWidget"))

                // Forwarded by hand because the base dispatch is skipped.
                onEnabled(context)
            }
            AppWidgetManager.ACTION_APPWIDGET_DELETED -> {
                val bundle = intent.extras
                if (bundle != null) {
                    if (bundle.containsKey(AppWidgetManager.EXTRA_APPWIDGET_ID)) {
                        nowUpdateId = bundle.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID)

                        val prefs =
                            context.getSharedPreferences("SetNewsSquareWidget_" + nowUpdateId, Context.MODE_PRIVATE)
                        // Clearing the file removes the cached JSON, so showCachedNews finds
                        // nothing for this id afterwards.
                        prefs.edit().clear().apply()

                        synchronized(this@NewsSquareWidget) {
                            val updateIntent = Intent(context, NewsSquareWidget::class.java)
                            val pendingIntent = PendingIntent.getBroadcast(
                                context,
                                nowUpdateId, updateIntent, PendingIntent.FLAG_IMMUTABLE
                            )
                            val alarmManager =
                                context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
                            alarmManager.cancel(pendingIntent)
                        }

                        synchronized(this@NewsSquareWidget) {
                            val alarmManager =
                                context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
                            try {
                                // Matches the alarm set during update because getPendingIntent
                                // rebuilds the same action, component and request code; extras do
                                // not take part in PendingIntent matching.
                                alarmManager.cancel(getPendingIntent(context, "ACTION_ALARM_UPDATE"))
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }

                        GAManager.init(context)
                        GAManager.logEvent("android_widget_uninstalled", hashMapOf("content_id" to "squareWidget"))

                        // Called explicitly because the base dispatch is skipped.
                        onDeleted(context, intArrayOf(nowUpdateId))
                    }
                }
            }
            AppWidgetManager.ACTION_APPWIDGET_DISABLED -> {
                // Enter relevant functionality for when the last widget is disabled
            }
        }

        // Tap actions look like "ACTION_TOUCH_NEWS|<index>". Here the check is only for the
        // substring, and the split below requires it as the first segment. Example:
        // "ACTION_TOUCH_NEWS|0" splits to ["ACTION_TOUCH_NEWS", "0"], giving index 0; a missing or
        // non-numeric index also becomes 0.
        if(intent.action?.contains("ACTION_TOUCH_NEWS") == true){
            val bundle = intent.extras
            if (bundle != null) {
                // Bundle.getInt returns 0 when the "id" key is absent, so nowUpdateId then becomes
                // 0.
                nowUpdateId = bundle.getInt("id")
            }

            val array = intent.action!!.split("\\|".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

            if(array.isNotEmpty() && array[0] == "ACTION_TOUCH_NEWS"){
                val id = array.getOrNull(1)?.toIntOrNull() ?: 0
                synchronized(this@NewsSquareWidget) {
                    // Rebuilds mRemoteViews, since a receiver instance created for this broadcast
                    // has not initialised it yet.
                    setView(context)

                    val newsList = ArrayList<BaseNewsModel>()
                    val prefs = context.getSharedPreferences("SetNewsSquareWidget_" + nowUpdateId, Context.MODE_PRIVATE)
                    val widgetNewsJson = prefs.getString("newsJson", "")

                    // A missing, empty or unparsable cache leaves newsList empty, so nothing is
                    // launched and the widget is not pushed.
                    val newsModels = try{
                        val gson = DataParser.gson
                        gson.fromJson(widgetNewsJson, GetNewsListResponse::class.java)
                    } catch (e: java.lang.Exception){
                        e.toString()
                        null
                    }
                    if (newsModels != null && !newsModels.mainNews2.isNullOrEmpty()) {
                        newsList.addAll(newsModels.mainNews2[0].dataList.orEmpty())
                    }

                    val dataList = ArrayList<BaseNewsModel>()
                    if (newsList.isNotEmpty()) {
                        newsList.forEach {
                            dataList.add(it)
                        }

                        // An index past the end of the cached list skips the launch, but the
                        // widget is still redrawn below.
                        if (id < newsList.size) {
                            val url = newsList[id].url

                            val intent1 = Intent(context, LaunchActivity::class.java)
                            // Starting an activity from a receiver context needs
                            // FLAG_ACTIVITY_NEW_TASK; the item URL travels in the "url" extra.
                            intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            val myBundle = Bundle()
                            myBundle.putString("url", url)
                            intent1.putExtras(myBundle)
                            context.startActivity(intent1)
                        }

                        // Renders the first cached item again on the fresh RemoteViews, which also
                        // re-applies the click intents, then pushes it to nowUpdateId.
                        setViewData(context, dataList)
                        pushWidgetUpdate(context, mRemoteViews)
                    }
                }
            }
        }
        if(intent.action == "ACTION_ALARM_UPDATE"){
            val bundle = intent.extras
            if (bundle != null) {
                nowUpdateId = bundle.getInt("id")
            }
            // Same goAsync and timeout pattern as onUpdate, but only the widget named in the
            // alarm's "id" extra is refreshed.
            val pendingResult = goAsync()
            CoroutineScope(AppDispatchers.ioDispatcher).launch {
                try {
                    withTimeoutOrNull(9500L) { // 9.5s < 10s
                        startLoadSquareData(context)
                    }
                } finally {
                    try { pendingResult.finish() } catch (e: Exception) { e.printStackTrace() }
                }
            }
        }
    }

    /**
     * The default widgetId is read from nowUpdateId at call time; the image callback passes an id
     * it captured earlier instead. A RuntimeException from updateAppWidget is logged and the
     * update is dropped.
     */
    @Synchronized
    fun pushWidgetUpdate(context: Context, remoteViews: RemoteViews, widgetId: Int = nowUpdateId){
        try{
            val manager = AppWidgetManager.getInstance(context)
            manager.updateAppWidget(widgetId, remoteViews)
        } catch(e: RuntimeException) {
            Log.e("NewsSquareWidget", "pushWidgetUpdate failed: widgetId=$widgetId", e)
        }
    }
    /**
     * A blank newsJson is ignored, so an earlier cache is kept rather than wiped. Each widget id
     * has its own preference file.
     */
    @Synchronized
    fun saveNewsSquareWidgetModel(context: Context, id: Int, newsJson: String){
        val prefs = context.getSharedPreferences("SetNewsSquareWidget_" + id, Context.MODE_PRIVATE)
        if (newsJson.trim().isNotEmpty()) {
            prefs.edit().putString("newsJson", newsJson).apply()
        }
    }
    /**
     * The action and the request code nowUpdateId separate intents by purpose and by widget.
     * FLAG_UPDATE_CURRENT refreshes the extras of an existing matching intent, so the "id" extra
     * stays current.
     */
    @Synchronized
    fun getPendingIntent(context: Context, action: String): PendingIntent {
        val intent = Intent(context, NewsSquareWidget::class.java)
        val bundle = Bundle()
        bundle.putInt("id", nowUpdateId)
        bundle.putString("widget", "squareWidget")
        intent.action = action
        intent.putExtras(bundle)
        return PendingIntent.getBroadcast(
            context,
            nowUpdateId,
            intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
    }

    /**
     * Uses a non-blank url first, otherwise a link built from a positive newsID. If neither exists
     * it returns and leaves the click targets from setView in place. Otherwise it replaces
     * setView's ACTION_TOUCH_NEWS handler on the picture, so tapping the picture or the content
     * area opens LaunchActivity directly, with the URL as both an extra and the intent data.
     */
    fun applyDetailClick(context: Context, model: BaseNewsModel) {
        // 有 url 用 url；沒有就用 newsID 組官網連結
        val launchUrl = model.url?.takeIf { it.isNotBlank() }
            ?: model.newsID?.takeIf { it > 0 }?.let { "https://www.setn.com/News.aspx?NewsID=$it" }

        if (launchUrl.isNullOrBlank()) {
            Log.w("NewsSquareWidget", "applyDetailClick: missing url/newsId for widgetId=$nowUpdateId")
            return
        }

        val intent1 = Intent(context, LaunchActivity::class.java)
        intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        intent1.putExtra("url", launchUrl)
        intent1.data = Uri.parse(launchUrl)

        // Using nowUpdateId as the request code keeps one widget's activity intent apart from
        // another's.
        val pendingIntent = PendingIntent.getActivity(
            context,
            nowUpdateId,
            intent1,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )

        mRemoteViews.setOnClickPendingIntent(R.id.widget_square_page, pendingIntent)
        mRemoteViews.setOnClickPendingIntent(R.id.widget_square_content, pendingIntent)
    }

    /**
     * Must run before any other method that touches mRemoteViews. It hides the loading and offline
     * views, and startLoadSquareData turns them back on before fetching.
     */
    @Synchronized
    fun setView(context: Context){
        mRemoteViews = RemoteViews(context.packageName, R.layout.news_square_widget)
        mRemoteViews.setOnClickPendingIntent(R.id.widget_square_page, getPendingIntent(context, "ACTION_TOUCH_NEWS|0"))

        mRemoteViews.setViewVisibility(R.id.widget_square_loading, View.GONE)
        mRemoteViews.setViewVisibility(R.id.widget_square_offline, View.GONE)
    }
    /**
     * Only the first item is shown. An empty list throws at it[0], and that exception is
     * swallowed, so the views keep whatever setView gave them.
     */
    @Synchronized
    fun setViewData(context: Context, it: ArrayList<BaseNewsModel>){
        try{
            val title = it[0].shortSlug
            mRemoteViews.setTextViewText(R.id.widget_square_title, title?.trim())

            val publicDate = it[0].date
            // The relative time from DateUtil is used when DateUtil.instance exists; otherwise, or
            // when that call yields null, the raw date string is shown.
            val displayDate = publicDate?.let {
                if (DateUtil.instance != null)
                    DateUtil.calculateTimeDiff(it)
                else null
            } ?: it[0].date
            mRemoteViews.setTextViewText(R.id.widget_square_time, displayDate)

            applyDetailClick(context, it[0])

            val picUrl = it[0].pic

            // 先給預設圖片
            val defaultBitmap = BitmapFactory.decodeResource(context.resources,
                R.drawable.setn_default_widget)
            // The placeholder is set synchronously so that the caller's immediate push already
            // shows an image while Glide loads in the background.
            mRemoteViews.setImageViewBitmap(R.id.widget_square_page, defaultBitmap)
            // Captured into locals because the Glide callback runs later, when mRemoteViews and
            // nowUpdateId may already belong to another widget.
            val views = mRemoteViews
            val widgetId = nowUpdateId

            val requestBuilder = Glide.with(context)
                .asBitmap()
                .load(picUrl)
                .override(200) // 降低載入尺寸
                .transform(CenterCrop(), RoundedCorners(20)) // 裁切並做圓角
            requestBuilder.into(object : CustomTarget<Bitmap>() {
                // Only edits the captured RemoteViews without pushing, so the reset placeholder
                // appears only if those views are pushed again.
                override fun onLoadCleared(placeholder: Drawable?) {
                    // 釋放時還原預設圖
                    val fallback = BitmapFactory.decodeResource(context.resources, R.drawable.setn_default_widget)
                    views.setImageViewBitmap(R.id.widget_square_page, fallback)
                }

                // Pushes the captured views to the captured id, as a second update after the
                // caller's. If the load fails, nothing is called and the placeholder stays.
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    synchronized(this@NewsSquareWidget) {
                        views.setImageViewBitmap(
                            R.id.widget_square_page,
                            WidgetBitmapUtil.fitForRemoteViews(resource) // 先縮到小尺寸再交給 RemoteViews
                        )
                        pushWidgetUpdate(context, views, widgetId)
                    }
                }
            })
        }catch (_: IndexOutOfBoundsException) {}
    }
    /**
     * Returns silently when there is no cache, the JSON fails to parse, or the first block is
     * missing or empty. The as? cast yields null for a list that is not an ArrayList, and that is
     * treated as empty too.
     */
    @Synchronized
    fun showCachedNews(context: Context){
        val prefs = context.getSharedPreferences("SetNewsSquareWidget_" + nowUpdateId, Context.MODE_PRIVATE)
        val widgetNewsJson = prefs.getString("newsJson", null) ?: return

        val newsModels = try {
            val gson = DataParser.gson
            gson.fromJson(widgetNewsJson, GetNewsListResponse::class.java)
        } catch (_: Exception) {
            return
        }

        val dataList = newsModels.mainNews2.firstOrNull()?.dataList as? ArrayList<BaseNewsModel>
        if(dataList.isNullOrEmpty()) return

        showNewsList(context, widgetNewsJson, dataList)
    }

    /**
     * Hides the loading and offline views that startLoadSquareData showed, renders and pushes the
     * list, then caches the JSON so later failures can fall back to it.
     */
    @Synchronized
    fun showNewsList(context: Context, widgetNewsJson: String, dataList: ArrayList<BaseNewsModel>){
        mRemoteViews.setViewVisibility(R.id.widget_square_loading, View.GONE)
        mRemoteViews.setViewVisibility(R.id.widget_square_offline, View.GONE)

        setViewData(context, dataList)
        pushWidgetUpdate(context, mRemoteViews)
        saveNewsSquareWidgetModel(context, nowUpdateId, widgetNewsJson)
    }

    /**
     * Shows the loading and offline views first, then fetches. CancellationException is rethrown
     * so that a timeout cancellation is not turned into a cache fallback; every other failure
     * falls back to the cached news.
     */
    suspend fun startLoadSquareData(context: Context){
        setView(context)

        mRemoteViews.setViewVisibility(R.id.widget_square_loading, View.VISIBLE)
        mRemoteViews.setViewVisibility(R.id.widget_square_offline, View.VISIBLE)
        pushWidgetUpdate(context, mRemoteViews)

        val newsListResponse: GetNewsListResponse = try {
            val squareBlockId = 97

            SetnNewsApi.retrofitService.getWidgetNewsListUrl(squareBlockId, 0)
        } catch (e: HttpException) {
            //沒有打到新聞來源，顯示已儲存的新聞
            showCachedNews(context)
            return
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            showCachedNews(context)
            return
        }

        try {
            // Only a first block with items counts as success; anything else shows the cache. The
            // response is serialised with the same Gson so showCachedNews can parse it back as a
            // GetNewsListResponse.
            if (newsListResponse.mainNews2.isNotEmpty() && !newsListResponse.mainNews2.first().dataList.isNullOrEmpty()) {
                val dataList = ArrayList<BaseNewsModel>()
                val mainBlockList = newsListResponse.mainNews2.first().dataList

                dataList.addAll(mainBlockList.orEmpty())

                val gson = DataParser.gson
                val widgetNewsJson = gson.toJson(newsListResponse)
                showNewsList(context, widgetNewsJson, dataList)
            } else {
                showCachedNews(context)
            }
        } catch (e: HttpException) {
            showCachedNews(context)
            return
        } catch (e: Exception) {
            showCachedNews(context)
            return
        }
    }
}
