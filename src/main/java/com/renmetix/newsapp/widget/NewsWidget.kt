/*
 * Runs a home-screen news widget that shows a fetched news list three items per page, with page
 * dots, prior and next buttons, refresh, settings and a tap on an item to open it. Each button and
 * the repeating alarm send a broadcast back to this provider. The action names the step, and the
 * "id" extra names the widget, which onReceive stores in widgetId before anything else reads it.
 * startLoadingData rebuilds the views with setView and fetches the list on an IO coroutine. It
 * hands the list to showNewsList, which picks the page, fills the slots through setViewData,
 * pushes the views and saves list, category and page. mContext, mRemoteViews, widgetId and
 * newsType are shared fields, so mContext must be set first and widgetId before any per-widget
 * step.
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
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.widget.RemoteViews
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache
import com.nostra13.universalimageloader.core.DisplayImageOptions
import com.nostra13.universalimageloader.core.ImageLoader
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration
import com.nostra13.universalimageloader.core.assist.ImageScaleType
import com.renmetix.app.settools.api.DataParser
import com.renmetix.newsapp.GAManager
import com.renmetix.newsapp.R
import com.renmetix.newsapp.api.SetnNewsApi
import com.renmetix.newsapp.been.mostReadNews.BaseNewsModel
import com.renmetix.newsapp.been.news.NewsListModel
import com.renmetix.newsapp.been.response.GetNewsListResponse
import com.renmetix.newsapp.launch.LaunchActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * super.onReceive is never called, so the system's update, enable and delete broadcasts reach
 * onUpdate, onEnabled and onDeleted only through the branches of onReceive.
 */
class NewsWidget : AppWidgetProvider() {
    /**
     * Set at the top of onReceive; every helper reads it, and reading a lateinit property before
     * it is set throws UninitializedPropertyAccessException.
     */
    private lateinit var mContext: Context
    /**
     * Replaced by each setView call; later setters write into whichever instance is current, and
     * pushWidgetUpdate sends it whole.
     */
    private lateinit var mRemoteViews: RemoteViews
    /**
     * Layout, image and text view ids of the three slots, index 0 to 2, filled by setView and read
     * by setViewData; the size matches PER_PAGE_NEWS.
     */
    private val newsImageLayoutIdArray = IntArray(3)
    private val newsImageViewIdArray = IntArray(3)
    private val newsTextViewIdArray = IntArray(3)
    /**
     * Category id sent to the news API and matched in getMenuName; loadDataFromSharePreference
     * sets it, default NON_TYPE_MENU.
     */
    private var newsType = 0
    /**
     * Suffix of the widget's preferences file, request code of its PendingIntents and target of
     * pushWidgetUpdate, so it must name the right widget before any of those run.
     */
    private var widgetId = 0
    private lateinit var imageLoader: ImageLoader

    /**
     * Reached only from onReceive here, after mContext is set; each id gets a full rebuild and a
     * fetch aimed at page 1.
     */
    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        for (i in appWidgetIds) {
            // The system's periodic update names only the ids, so each widget is drawn under its
            // own id and stored category. A broadcast that names its widget keeps its category.
            if (i != widgetId) {
                widgetId = i
                loadDataFromSharePreference()
            }
            startLoadingData(1)
        }
    }

    override fun onReceive(context: Context, intent: Intent) {
        val action = intent.action
        mContext = context
        val extras = intent.extras
        when (action) {
            AppWidgetManager.ACTION_APPWIDGET_UPDATE -> if (extras != null) {
                // getInt returns 0 when the extra is absent, so only a broadcast naming its widget
                // keeps the KEY_MENU_TYPE extra for that id.
                widgetId = extras.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID)
                newsType = extras.getInt(KEY_MENU_TYPE)
                val ids = extras.getIntArray(AppWidgetManager.EXTRA_APPWIDGET_IDS)
                if (ids != null && ids.isNotEmpty()) {
                    val appWidgetManager = AppWidgetManager.getInstance(context)
                    // Each id calls startLoadingData(1) for that widget.
                    onUpdate(context, appWidgetManager, ids)
                }
            }
            AppWidgetManager.ACTION_APPWIDGET_ENABLED -> {
                // Enabled comes when the first instance of this provider is added; an install
                // event is logged before the base handler runs.
                GAManager.init(context)
                GAManager.logEvent(
                    GAManager.INSTALL_WIDGET, hashMapOf(GAManager.CONTENT_ID to "newsWidget")
                )
                onEnabled(context)
            }
            AppWidgetManager.ACTION_APPWIDGET_DISABLED -> onDisabled(context)
            AppWidgetManager.ACTION_APPWIDGET_DELETED ->
                if (extras != null) {
                    // Set before onDeleted because cancelAlarm builds its PendingIntent from
                    // widgetId, and only the deleted widget's request code matches its alarm.
                    widgetId = extras.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID)
                    onDeleted(context, intArrayOf(extras.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID)))
                    GAManager.init(context)
                    GAManager.logEvent(
                        GAManager.UNINSTALL_WIDGET, hashMapOf(GAManager.CONTENT_ID to "newsWidget")
                    )
                }
            else -> {
            }
        }
        // Sync button: reloads the category, draws page 1 and registers the alarm again.
        // getPendingIntent puts no EXTRA_APPWIDGET_IDS, so the last step runs only for senders
        // that add them.
        if (action == ACTION_NEWS_REFRESH && extras != null) {
            widgetId = extras.getInt("id")
            val widgetIds = extras.getIntArray(AppWidgetManager.EXTRA_APPWIDGET_IDS)
            loadDataFromSharePreference()
            startLoadingData(1)
            setUpdateAlarm()
            if (widgetIds != null && widgetIds.isNotEmpty()) {
                val mAppWidgetManager = AppWidgetManager.getInstance(context)
                onUpdate(context, mAppWidgetManager, widgetIds)
            }
        }
        if (action == ACTION_NEWS_PRIOR && extras != null) {
            widgetId = extras.getInt("id")
            // From page 1 the target becomes 0, which showNewsList turns into the last page: with
            // 15 items, page 1 steps back to page 5.
            val currentPage = loadDataFromSharePreference()
            startLoadingData(currentPage - 1)
        }
        if (action == ACTION_NEWS_NEXT && extras != null) {
            widgetId = extras.getInt("id")
            // Past the last page showNewsList wraps to 1: on page 5 of 5, target 6 shows page 1.
            // Both paging actions fetch the list again.
            val currentPage = loadDataFromSharePreference()
            startLoadingData(currentPage + 1)
        }
        if (action == ACTION_WIDGET_SETTING && extras != null) {
            widgetId = extras.getInt("id")
            loadDataFromSharePreference()
            // Opens the configuration screen for this widget with its current category and
            // UPDATE_EDIT_SETTING true; FLAG_ACTIVITY_NEW_TASK is needed because a receiver
            // context is not an activity.
            val intent1 = Intent(mContext, NewsConfigurationActivity::class.java)
            intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent1.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
            intent1.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId)
            intent1.putExtra(KEY_MENU_TYPE, newsType)
            intent1.putExtra(UPDATE_EDIT_SETTING, true)
            mContext.startActivity(intent1)
        }
        if (action != null && action.contains(ACTION_TOUCH_NEWS) && extras != null) {
            widgetId = extras.getInt("id")
            // The action reads "ACTION_TOUCH_NEWS|<slot>", so the split gives the name at 0 and
            // the slot 0 to 2 at 1.
            val actionSplit = action.split("\\|".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            if (actionSplit[0] == ACTION_TOUCH_NEWS) {
                // The stored category, which the page redrawn after the tap names and keeps.
                loadDataFromSharePreference()
                // The tap uses the list and page saved by the last showNewsList for this widget
                // rather than fetching, so the slot number maps onto the items that were drawn.
                val sharedPreferences = mContext.getSharedPreferences(PREFS_NAME + widgetId, Context.MODE_PRIVATE)
                val currentPage = sharedPreferences.getInt(KEY_CURRENT_PAGE, 0)
                val resultListJson = sharedPreferences.getString(KEY_NEWS_JSON, "")
                if (resultListJson != "" && resultListJson != null) {
                    val response = DataParser.gson.fromJson(resultListJson, GetNewsListResponse::class.java)
                    if (response.mainNews2.isNotEmpty()) {
                        // Same extraction as startLoadingData. The untrimmed list is passed, and
                        // touchNews can index it directly because getMaxList keeps the first 15
                        // items in order.
                        val resultList = (response.mainNews2[0] as NewsListModel).dataList as ArrayList<BaseNewsModel>
                        touchNews(actionSplit[1].toInt(), resultList, currentPage)
                    }
                }
            }
        }
        // 定時刷新資料
        if (action == ACTION_ALARM_UPDATE) {
            val updateExtras = intent.extras
            if (updateExtras != null) widgetId = updateExtras.getInt("id")
            loadDataFromSharePreference()
            // Target 0 makes showNewsList pick the last page, so each timed refresh shows that
            // page.
            startLoadingData(0)
        }
    }

    override fun onDeleted(context: Context?, appWidgetIds: IntArray?) {
        super.onDeleted(context, appWidgetIds)
        // Cancels just the alarm whose request code is the current widgetId.
        cancelAlarm()
    }

    @Synchronized
    private fun setViewData(currentData: ArrayList<BaseNewsModel>) {
        for (i in 0..2) {
            // On a short page, such as 14 items where page 5 holds 2, currentData[2] throws after
            // the slot was made visible; the catch hides that slot again.
            try {
                mRemoteViews.setViewVisibility(newsImageLayoutIdArray[i], View.VISIBLE)
                mRemoteViews.setViewVisibility(newsImageViewIdArray[i], View.VISIBLE)
                mRemoteViews.setViewVisibility(newsTextViewIdArray[i], View.VISIBLE)
                var title: String? = null
                // A null shortSlug leaves title null, which clears the slot's text; getMaxList has
                // already filled blank slugs from the title.
                if (currentData[i].shortSlug != null){
                    title = currentData[i].shortSlug!!.trim()
                }
                mRemoteViews.setTextViewText(newsTextViewIdArray[i], title)
                val imageViewId = newsImageViewIdArray[i]
                    // The placeholder shows until Glide delivers the bitmap.
                    mRemoteViews.setImageViewBitmap(imageViewId, BitmapFactory.decodeResource(mContext.resources, R.drawable.loading_photo))
                // Glide loads asynchronously. Each bitmap that arrives pushes the whole
                // RemoteViews again, so up to three extra updates follow the first one. Each
                // bitmap is cut to 200 px, as the other widgets load theirs, so the three fit
                // in one widget update.
                Glide.with(mContext).asBitmap().load(currentData[i].pic).override(200).into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        // mRemoteViews and widgetId are fields read when the bitmap arrives, so it
                        // lands in whichever views and widget are current at that moment.
                        mRemoteViews.setImageViewBitmap(imageViewId, resource)
                        pushWidgetUpdate(mRemoteViews)
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {
                        // Only the bitmap is reset; nothing is pushed here, so the change appears
                        // with the next push.
                        mRemoteViews.setImageViewBitmap(imageViewId, BitmapFactory.decodeResource(mContext.resources, R.drawable.loading_photo))
                    }
                })
            } catch (e: IndexOutOfBoundsException) {
                mRemoteViews.setViewVisibility(newsImageLayoutIdArray[i], View.INVISIBLE)
                mRemoteViews.setViewVisibility(newsImageViewIdArray[i], View.INVISIBLE)
                mRemoteViews.setViewVisibility(newsTextViewIdArray[i], View.INVISIBLE)
            }
        }
    }

    @Synchronized
    fun pushWidgetUpdate(remoteViews: RemoteViews?) {
        val manager = AppWidgetManager.getInstance(mContext)
        // updateAppWidget replaces the widget's whole view set, so each push must carry every
        // text, visibility and click setting already put into mRemoteViews.
        manager.updateAppWidget(widgetId, remoteViews)
    }

    @Synchronized
    private fun getMenuName(type: Int, mContext: Context): String {
        var menuName = ""
        val menus = mContext.resources.getStringArray(R.array.menuName)
        for (s in menus) {
            val newsArray = s.split("\\|".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            if (newsArray[1].trim { it <= ' ' }.equals(type.toString(), ignoreCase = true)) {
                menuName = newsArray[0]
                break
            }
        }
        return menuName
    }

    @Synchronized
    private fun setView() {
        val displayMetrics = mContext.resources.displayMetrics
        val densityDpi: Int =displayMetrics.densityDpi
        val packageName = mContext.packageName
        mRemoteViews =RemoteViews(packageName, R.layout.widget_grid_layout_nodpi)
        // densityDpi / 160 is the scale factor: 240 dpi gives 1.5 and 14 sp, and 320 dpi gives 2.0
        // and 18 sp.
        val scaleTextSize = densityDpi / 160f
        if (scaleTextSize <= 1.5f) {
            mRemoteViews.setTextViewTextSize(R.id.newsTitleTextView, TypedValue.COMPLEX_UNIT_SP, 14f)
            mRemoteViews.setTextViewTextSize(R.id.menuNameTextView, TypedValue.COMPLEX_UNIT_SP, 14f)
        }else{
            mRemoteViews.setTextViewTextSize(R.id.newsTitleTextView, TypedValue.COMPLEX_UNIT_SP, 18f)
            mRemoteViews.setTextViewTextSize(R.id.menuNameTextView, TypedValue.COMPLEX_UNIT_SP, 18f)
        }

        // click open app
        mRemoteViews.setOnClickPendingIntent(
            R.id.newsPriorLayout, getPendingIntent(
                ACTION_OPEN_APP
            )
        )
        // click next page
        mRemoteViews.setOnClickPendingIntent(
            R.id.newsNextLayout, getPendingIntent(
                ACTION_NEWS_NEXT
            )
        )
        // click open setting
        mRemoteViews.setOnClickPendingIntent(
            R.id.widgetSettingBTNLayout, getPendingIntent(
                ACTION_WIDGET_SETTING
            )
        )
        // click refresh data
        mRemoteViews.setOnClickPendingIntent(
            R.id.newsSyncImageLayout, getPendingIntent(
                ACTION_NEWS_REFRESH
            )
        )
        // Hidden by default; startLoadingData shows it and showNewsList hides it once data
        // arrives.
        mRemoteViews.setViewVisibility(R.id.loadingLayout, View.GONE)
        newsImageLayoutIdArray[0] = R.id.newsImageLayout1
        newsImageLayoutIdArray[1] = R.id.newsImageLayout2
        newsImageLayoutIdArray[2] = R.id.newsImageLayout3
        newsImageViewIdArray[0] = R.id.newsImageView1
        newsImageViewIdArray[1] = R.id.newsImageView2
        newsImageViewIdArray[2] = R.id.newsImageView3
        newsTextViewIdArray[0] = R.id.newsTextView1
        newsTextViewIdArray[1] = R.id.newsTextView2
        newsTextViewIdArray[2] = R.id.newsTextView3
        for (i in 0..2) {
            // click open app
            val actionKey = "$ACTION_TOUCH_NEWS|$i"
            // Each slot gets its own action, so the three PendingIntents differ. They share the
            // request code widgetId, and extras do not count when Android matches PendingIntents.
            mRemoteViews.setOnClickPendingIntent(
                newsImageLayoutIdArray[i], getPendingIntent(
                    actionKey
                )
            )
        }
        // click prior page
        mRemoteViews.setOnClickPendingIntent(
            R.id.newsPriorLayout, getPendingIntent(
                ACTION_NEWS_PRIOR
            )
        )
        options = DisplayImageOptions.Builder().showImageOnLoading(R.drawable.loading_photo).showImageForEmptyUri(R.drawable.loading_photo) //		uri 或者图片为空的时候
            .showImageOnFail(R.drawable.loading_photo) //		加载失败的时候
            .cacheInMemory(true) //		内存缓存
            .cacheOnDisk(true) //	sdcard缓存
            .imageScaleType(ImageScaleType.EXACTLY) //			显示的方式
            .bitmapConfig(Bitmap.Config.RGB_565) //			解码方式（更省内存）
            .build()
        val configuration = ImageLoaderConfiguration.Builder(mContext).memoryCacheExtraOptions(480, 800)
            .memoryCache(LruMemoryCache(2 * 1024 * 1024))
            .diskCacheFileCount(100)
            .defaultDisplayImageOptions(options).build()
        // 初始化
        imageLoader = ImageLoader.getInstance()
        imageLoader.init(configuration)
    }

    @Synchronized
    private fun saveWidgetConfigModel(appWidgetId: Int, resultListJson: String, currentPage: Int) {
        // Each widget has its own file, PREFS_NAME plus its id, such as SetNewsWidget_42. Category
        // and page are always written.
        val sharedPreferences = mContext.getSharedPreferences(PREFS_NAME + appWidgetId, Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        editor.putInt(KEY_MENU_TYPE, newsType)
        editor.putInt(KEY_CURRENT_PAGE, currentPage)
        editor.apply()
        // 同步資料來源
        if (resultListJson.trim { it <= ' ' }.isNotEmpty()) {
            sharedPreferences.edit().putString(KEY_NEWS_JSON, resultListJson).apply()
        }
    }

    // 設定定時更新
    @Synchronized
    fun setUpdateAlarm() {
        // DEFAULT_UPDATE_TIME is 60 * 1000 ms, one minute. Registering the same PendingIntent
        // again replaces the earlier alarm rather than adding a second one.
        val alarmManager = mContext.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // The first run is now, then every DEFAULT_UPDATE_TIME ms. Android may deliver repeating
        // alarms inexactly.
        alarmManager.setRepeating(
            AlarmManager.RTC_WAKEUP, System.currentTimeMillis(), DEFAULT_UPDATE_TIME.toLong(),
            getPendingIntent(
                ACTION_ALARM_UPDATE
            )
        )
    }

    @Synchronized
    fun cancelAlarm() {
        val alarmManager = mContext.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // Any exception is printed and dropped, so deletion handling continues.
        try {
            // the PendingIntent has to match the one registered in setUpdateAlarm
            alarmManager.cancel(getPendingIntent(ACTION_ALARM_UPDATE))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @Synchronized
    private fun getPendingIntent(action: String): PendingIntent {
        // The "id" extra is what every onReceive branch reads back into widgetId.
        val i = Intent(mContext, NewsWidget::class.java)
        val bundle = Bundle()
        bundle.putInt("id", widgetId)
        bundle.putString("widget", "newsWidget")
        i.action = action
        i.putExtras(bundle)
        // The request code is widgetId, so each widget has its own PendingIntent per action.
        // Without FLAG_UPDATE_CURRENT, an existing match is returned as it is, with its original
        // extras.
        return PendingIntent.getBroadcast(mContext, widgetId, i, PendingIntent.FLAG_IMMUTABLE)
    }

    @Synchronized
    private fun getMaxList(arrayList: ArrayList<BaseNewsModel>): ArrayList<BaseNewsModel> {
        val newArray = ArrayList<BaseNewsModel>()
        val maxSize = if (arrayList.size > MAX_NEWS_SIZE) MAX_NEWS_SIZE else arrayList.size
        for (i in 0 until maxSize) {
            if (TextUtils.isEmpty(arrayList[i].shortSlug)) {
                arrayList[i].shortSlug = arrayList[i].title
            }
            newArray.add(arrayList[i])
        }
        return newArray
    }

    @Synchronized
    fun loadDataFromSharePreference(): Int {
        var currentPage: Int
        val sharedPreferences = mContext.getSharedPreferences(PREFS_NAME + widgetId, Context.MODE_PRIVATE)
        newsType = sharedPreferences.getInt(KEY_MENU_TYPE, NON_TYPE_MENU)
        currentPage = sharedPreferences.getInt(KEY_CURRENT_PAGE, 0)
        return currentPage
    }

    @Synchronized
    fun startLoadingData(targetingPage: Int) {
        setView()
        mRemoteViews.setViewVisibility(R.id.loadingLayout, View.VISIBLE)
        pushWidgetUpdate(mRemoteViews)
        // showNewsList runs on this IO coroutine, and @Synchronized serializes it with the other
        // methods of this instance. An empty mainNews2 or any exception ends the job with the
        // loading layout still visible.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val response = SetnNewsApi.retrofitService.getWidgetNewsListUrl(newsType, 0)
                if (response.mainNews2.isNotEmpty()) {
                    val resultList = (response.mainNews2[0] as NewsListModel).dataList as ArrayList<BaseNewsModel>
                    val newsJson = DataParser.gson.toJson(response)
                    showNewsList(newsJson, resultList, targetingPage)
                }
            } catch (e: Exception) {
                return@launch
            }
        }
    }

    @Synchronized
    private fun showNewsList(newsJson: String, resultList: ArrayList<BaseNewsModel>, targetingPage: Int) {
        // 設定類別
        val builder = StringBuilder(" ")
        // The builder starts with one space, so the label reads " " followed by the menu name.
        mRemoteViews.setTextViewText(R.id.menuNameTextView, builder.append(getMenuName(newsType, mContext)).toString())
        // 關閉 loading
        mRemoteViews.setViewVisibility(R.id.loadingLayout, View.GONE)
        // 顯示上下頁按鈕
        mRemoteViews.setViewVisibility(R.id.newsPriorLayout, View.VISIBLE)
        mRemoteViews.setViewVisibility(R.id.newsNextLayout, View.VISIBLE)
        // 顯示新聞內頁數
        mRemoteViews.removeAllViews(R.id.indexPageHintLayout)
        val newArrayList = getMaxList(resultList)
        val pageSize = calculatePageSize(newArrayList.size)
        var currentPage = 0
        // 顯示要跳轉到的頁面
        if (targetingPage == 0) {
            currentPage = pageSize
        } else if (targetingPage > pageSize) {
            currentPage = 1
        } else if (targetingPage <= pageSize) {
            currentPage = targetingPage
        }
        for (i in 0 until pageSize) {
            val packageName = mContext.packageName
            val mIndexPoint: RemoteViews
            // The dot at index currentPage - 1 uses the checked layout and marks the shown page.
            mIndexPoint = if (i == currentPage - 1) {
                RemoteViews(packageName, R.layout.widget_index_point_check_layout)
            } else {
                RemoteViews(packageName, R.layout.widget_index_point_layout)
            }
            mRemoteViews.addView(R.id.indexPageHintLayout, mIndexPoint)
        }
        val currentData = ArrayList<BaseNewsModel>()
        // Items are numbered from 1, and page p covers numbers 3p - 2 to 3p: page 2 shows numbers
        // 4 to 6, which are indices 3 to 5.
        val firstElementIndex = currentPage * NewsWidget.PER_PAGE_NEWS - NewsWidget.PER_PAGE_NEWS + 1
        val lastElementIndex = currentPage * NewsWidget.PER_PAGE_NEWS
        for (i in newArrayList.indices) {
            val elementNumber = i + 1
            if (elementNumber >= firstElementIndex && elementNumber <= lastElementIndex) {
                currentData.add(newArrayList[i])
            }
        }

        //設定View
        setViewData(currentData)
        // This push replaces the earlier loading view. Glide callbacks from setViewData push again
        // later.
        pushWidgetUpdate(mRemoteViews)
        // 保存資料
        saveWidgetConfigModel(widgetId, newsJson, currentPage)
    }

    @Synchronized
    fun touchNews(touchPosition: Int, resultList: ArrayList<BaseNewsModel>, currentPage: Int) {
        // The views are rebuilt first because showNewsList at the end writes into mRemoteViews.
        setView()
        val newsIDList = ArrayList<Int>()
        val firstElementIndex = (currentPage).toLong() * PER_PAGE_NEWS - PER_PAGE_NEWS + 1
        val lastElementIndex = (currentPage).toLong() * PER_PAGE_NEWS
        for (i in resultList.indices) {
            val elementNumber = (i + 1).toLong()
            if (elementNumber >= firstElementIndex && elementNumber <= lastElementIndex) {
                val model = resultList[i]
                newsIDList.add(model.newsID ?: 0)
            }
        }
        val openAppIntent = Intent()
        openAppIntent.setClass(mContext, LaunchActivity::class.java)
        openAppIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // The tapped item's 0-based index is firstElementIndex + touchPosition - 1: on page 2,
        // slot 1 gives 4 + 1 - 1 = 4, the fifth item. Its url becomes the launch data.
        openAppIntent.data = Uri.parse(resultList[firstElementIndex.toInt() + touchPosition - 1].url)
        mContext.startActivity(openAppIntent)
        // The page is drawn again as showNewsList draws it, with the menu name, page dots and
        // paging buttons, since the pushed views replace the widget's. "" keeps the stored list.
        showNewsList("", resultList, currentPage)
    }

    @Synchronized
    private fun calculatePageSize(newsSize: Int): Int {
        if(newsSize < 1) return 0
        return if (newsSize % PER_PAGE_NEWS > 0) {
            newsSize / PER_PAGE_NEWS + 1
        } else {
            newsSize / PER_PAGE_NEWS
        }
    }

    /**
     * PREFS_NAME plus a widget id names that widget's preferences file, and the KEY_ constants are
     * keys in it. The ACTION_ values are the broadcast actions that getPendingIntent sets.
     */
    companion object {
        const val PREFS_NAME = "SetNewsWidget_"
        const val KEY_NEWS_JSON = "newsJson"
        const val KEY_MENU_TYPE = "menuType"
        const val KEY_CURRENT_PAGE = "currentPage"
        const val KEY_UPDATE_ALARM_TIME = "updateAlarmTime"
        const val KEY_WIDGET_ADD_TIME = "widgetAddTime"
        private const val TAG = "NewsWidget"
        const val UPDATE_EDIT_SETTING = "updateEditSetting"
        private const val DEFAULT_UPDATE_TIME = 60 * 1000
        /**
         * Three slots per page and at most 15 items give at most 5 pages.
         */
        private const val PER_PAGE_NEWS = 3
        private const val MAX_NEWS_SIZE = 15
        const val NON_TYPE_MENU = 0
        private var options: DisplayImageOptions? = null
        var ACTION_OPEN_APP = "ACTION_OPEN_APP"
        var ACTION_WIDGET_SETTING = "ACTION_WIDGET_SETTING"
        var ACTION_NEWS_REFRESH = "ACTION_NEWS_REFRESH"
        var ACTION_NEWS_PRIOR = "ACTION_NEWS_PRIOR"
        var ACTION_NEWS_NEXT = "ACTION_NEWS_NEXT"
        var ACTION_TOUCH_NEWS = "ACTION_TOUCH_NEWS"
        var ACTION_ALARM_UPDATE = "ACTION_ALARM_UPDATE"
        var ACTION_ALARM_CANCEL = "ACTION_ALARM_CANCEL"
    }
}
