package com.renmetix.newsapp.widget

import android.app.Activity
import android.app.AlarmManager
import android.app.Application
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Looper
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.renmetix.newsapp.R
import com.renmetix.newsapp.api.SetnNewsApi
import com.renmetix.newsapp.launch.LaunchActivity
import com.renmetix.stubserver.StubServer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAppWidgetManager

/**
 * The category grid widget on a home screen (Robolectric's AppWidgetManager stands for the host):
 * an update loads the category's list from the stand-in server and shows its headlines; a tap
 * opens the story through LaunchActivity; the settings screen stores the chosen category and
 * updates the widget with it.
 */
@RunWith(RobolectricTestRunner::class)
class NewsWidgetTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val appWidgetManager = AppWidgetManager.getInstance(app)
    private lateinit var host: ShadowAppWidgetManager
    private val widgetId = 7

    @Before
    fun setUp() {
        StubServer.ensureStarted()
        host = shadowOf(appWidgetManager)
        host.bindAppWidgetId(widgetId, ComponentName(app, NewsWidget::class.java))
    }

    /** The first three headlines of a category as the widget shows them (short slug, else title). */
    private fun standInHeadlines(category: Int): List<String> = runBlocking {
        val list = SetnNewsApi.retrofitService.getWidgetNewsListUrl(category, 0).mainNews2[0].dataList!!
        list.take(3).map { (it.shortSlug?.takeIf { s -> s.isNotEmpty() } ?: it.title!!).trim() }
    }

    private fun shownText(id: Int): String =
        host.getViewFor(widgetId).findViewById<TextView>(id).text.toString()

    /** Waits until the widget shows the given headlines (the load runs on a background dispatcher). */
    private fun awaitHeadlines(expected: List<String>) {
        val shown = { listOf(R.id.newsTextView1, R.id.newsTextView2, R.id.newsTextView3).map { shownText(it) } }
        val deadline = System.currentTimeMillis() + 15_000
        while (shown() != expected && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        assertEquals(expected, shown())
    }

    @Test
    fun update_showsTheStandInsHeadlines_andATapOpensTheStory() {
        val expected = standInHeadlines(98)

        NewsWidget().onReceive(app, Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId)
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(widgetId))
            .putExtra(NewsWidget.KEY_MENU_TYPE, 98))

        awaitHeadlines(expected)
        assertEquals(" 熱門", shownText(R.id.menuNameTextView))
        // The widget keeps the list it shows for its buttons and taps.
        val prefs = app.getSharedPreferences(NewsWidget.PREFS_NAME + widgetId, Context.MODE_PRIVATE)
        val deadline = System.currentTimeMillis() + 5_000
        while (prefs.getString(NewsWidget.KEY_NEWS_JSON, "").isNullOrEmpty() && System.currentTimeMillis() < deadline) Thread.sleep(20)

        // The second story of the first page, tapped the way its PendingIntent delivers it, on a
        // host that builds the widget afresh from the views it is sent.
        val dots = { host.getViewFor(widgetId).findViewById<ViewGroup>(R.id.indexPageHintLayout).childCount }
        val pages = dots()
        host.setAlwaysRecreateViewsDuringUpdate(true)
        NewsWidget().onReceive(app, Intent("${NewsWidget.ACTION_TOUCH_NEWS}|1").putExtra("id", widgetId))
        assertEquals(" 熱門", shownText(R.id.menuNameTextView))
        assertTrue(pages > 0)
        assertEquals(pages, dots())
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(ComponentName(app, LaunchActivity::class.java), opened.component)
        val story = runBlocking { SetnNewsApi.retrofitService.getWidgetNewsListUrl(98, 0).mainNews2[0].dataList!![1] }
        assertEquals(Uri.parse(story.url), opened.data)
    }

    @Test
    fun periodicUpdates_redrawEachWidgetWithItsStoredCategory() {
        val prefs = app.getSharedPreferences(NewsWidget.PREFS_NAME + widgetId, Context.MODE_PRIVATE)
        prefs.edit().putInt(NewsWidget.KEY_MENU_TYPE, 41).commit()
        // The system's update names only the widgets.
        NewsWidget().onReceive(app, Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(widgetId)))
        awaitHeadlines(standInHeadlines(41))
        assertEquals(" 社會", shownText(R.id.menuNameTextView))

        prefs.edit().putInt(NewsWidget.KEY_MENU_TYPE, 98).commit()
        // The widget's own refresh alarm, as its PendingIntent delivers it.
        NewsWidget().onReceive(app, Intent(NewsWidget.ACTION_ALARM_UPDATE).putExtra("id", widgetId))
        val deadline = System.currentTimeMillis() + 15_000
        while (shownText(R.id.menuNameTextView) == " 社會" && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        assertEquals(" 熱門", shownText(R.id.menuNameTextView))
    }

    @Test
    fun placed_theConfigureActivityStoresTheCategoryAndUpdatesTheWidget() {
        // A home screen placing the widget starts the configure activity its provider info names.
        val info = app.packageManager.getReceiverInfo(ComponentName(app, NewsWidget::class.java), PackageManager.GET_META_DATA)
        val xml = app.resources.getXml(info.metaData.getInt(AppWidgetManager.META_DATA_APPWIDGET_PROVIDER))
        while (xml.name != "appwidget-provider") xml.next()
        val configure = Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE)
            .setClassName(app, xml.getAttributeValue("http://schemas.android.com/apk/res/android", "configure"))
        assertEquals(configure.component, app.packageManager.resolveActivity(configure, 0)?.activityInfo?.let { ComponentName(it.packageName, it.name) })
        val settings = Robolectric.buildActivity(NewsConfigurationActivity::class.java,
            configure.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId)).setup().get()

        // Rows: the header, then R.array.settingTypes in order; "社會|41" is the fourth category.
        // Robolectric hands an explicit broadcast to every manifest receiver whose filter matches;
        // the system gives it to NewsWidget alone. The other widgets stay out of this one.
        shadowOf(app).registeredReceivers.map { it.broadcastReceiver }
            .filter { it !is NewsWidget }.forEach { app.unregisterReceiver(it) }

        val list = settings.findViewById<RecyclerView>(R.id.setting_type_list)
        list.findViewHolderForAdapterPosition(4)!!.itemView.performClick()
        settings.findViewById<android.view.View>(R.id.save_setting_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val prefs = app.getSharedPreferences(NewsWidget.PREFS_NAME + widgetId, Context.MODE_PRIVATE)
        assertEquals(41, prefs.getInt(NewsWidget.KEY_MENU_TYPE, -1))
        assertEquals(true, settings.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(settings).resultCode)

        awaitHeadlines(standInHeadlines(41))
        assertEquals(" 社會", shownText(R.id.menuNameTextView))
    }

    @Test
    fun horizontalListUpdate_setsARefreshAlarmForEachWidget() {
        host.bindAppWidgetId(8, ComponentName(app, NewsHorizontalListWidget::class.java))
        host.bindAppWidgetId(9, ComponentName(app, NewsHorizontalListWidget::class.java))

        NewsHorizontalListWidget().onReceive(app, Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(8, 9)))

        val alarms = shadowOf(app.getSystemService(AlarmManager::class.java)).scheduledAlarms
        assertEquals(listOf(8, 9), alarms.map { shadowOf(it.operation).savedIntent.getIntExtra("id", -1) }.sorted())
    }

    @Test
    fun horizontalListRemoved_itsRefreshAlarmIsCancelled() {
        host.bindAppWidgetId(10, ComponentName(app, NewsHorizontalListWidget::class.java))
        NewsHorizontalListWidget().onReceive(app, Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(10)))
        val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))
        assertEquals(1, alarms.scheduledAlarms.size)

        NewsHorizontalListWidget().onReceive(app, Intent(AppWidgetManager.ACTION_APPWIDGET_DELETED)
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 10))

        assertEquals(0, alarms.scheduledAlarms.size)
    }

    @Test
    fun settingsReopened_savingUnchangedKeepsTheWidgetsCategory() {
        val prefs = app.getSharedPreferences(NewsWidget.PREFS_NAME + widgetId, Context.MODE_PRIVATE)
        prefs.edit().putInt(NewsWidget.KEY_MENU_TYPE, 41).apply()
        // The widget's settings button, as its PendingIntent delivers it.
        NewsWidget().onReceive(app, Intent(NewsWidget.ACTION_WIDGET_SETTING).putExtra("id", widgetId))
        val settings = Robolectric.buildActivity(NewsConfigurationActivity::class.java,
            shadowOf(app).nextStartedActivity).setup().get()

        settings.findViewById<android.view.View>(R.id.save_setting_button).performClick()

        assertEquals(41, prefs.getInt(NewsWidget.KEY_MENU_TYPE, -1))
    }
}
