package com.renmetix.newsapp.newsdetail

import android.app.Application
import android.content.Context
import android.content.IntentFilter
import android.widget.SeekBar
import android.widget.TextView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.renmetix.newsapp.R
import com.renmetix.newsapp.setting.FontSizeSettingActivity
import com.renmetix.newsapp.utils.FontSizeUtil
import com.renmetix.newsapp.utils.broadcastreceiver.FontSizeChangeReceiver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.lang.ref.WeakReference

/** The font size setting: moving the slider re-renders the samples, releasing it tells the open pages. */
@RunWith(RobolectricTestRunner::class)
class FontSizeTest {
    private val app: Application get() = ApplicationProvider.getApplicationContext()

    @Test
    fun movingTheSliderResizesTheSamplesAndReleasingItTellsThePages() {
        // FontSizeUtil keeps the first Application's context for the process; each test has its own.
        FontSizeUtil::class.java.getDeclaredField("sContext").apply { isAccessible = true }.set(null, null)
        app.getSharedPreferences("Setting", Context.MODE_PRIVATE).edit().putInt("PREF_FontSize", 1).commit()
        var told = 0
        val page = object : FontSizeChangeReceiver.OnFontSizeChange {
            override fun onFontChange() { told++ }
        }
        app.registerReceiver(FontSizeChangeReceiver(WeakReference(page)), IntentFilter("FONT_CHANGE"))

        ActivityScenario.launch(FontSizeSettingActivity::class.java).onActivity { activity ->
            val title = activity.findViewById<TextView>(R.id.exampleDetailTitle)
            assertTrue(title.text.isNotEmpty())
            val before = title.textSize
            val bar = activity.findViewById<me.blankm.widget.IndicatorSeekBar>(R.id.seekBar)
            bar.setProgress(100f)
            assertEquals(3, app.getSharedPreferences("Setting", Context.MODE_PRIVATE).getInt("PREF_FontSize", -1))
            assertTrue("${title.textSize} > $before", title.textSize > before)
            assertEquals(FontSizeUtil.FontSize.newsDetailTitleSize, FontSizeUtil.FontSize.getNewsDetailTitleSize(), 0f)

            bar.onStopTrackingTouch(bar.getChildAt(0) as SeekBar)
            shadowOf(android.os.Looper.getMainLooper()).idle()
            assertEquals(1, told)
        }
    }
}
