/*
 * Checks FontSizeSettingActivity. Setting the slider's progress resizes five sample texts and
 * stores the level in the "Setting" preferences. Releasing the slider sends one FONT_CHANGE
 * broadcast, which a registered FontSizeChangeReceiver passes on to its listener.
 */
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

/** The font size setting: moving the slider re-renders the samples (each grows with the level), releasing it tells the open pages. */
@RunWith(RobolectricTestRunner::class)
class FontSizeTest {
    /**
     * A getter, so each use asks ApplicationProvider for the current test's Application.
     */
    private val app: Application get() = ApplicationProvider.getApplicationContext()

    @Test
    fun movingTheSliderResizesTheSamplesAndReleasingItTellsThePages() {
        // FontSizeUtil keeps the first Application's context for the process; each test has its own.
        FontSizeUtil::class.java.getDeclaredField("sContext").apply { isAccessible = true }.set(null, null)
        // The screen starts from a stored level of 1, not from whatever an earlier run left.
        app.getSharedPreferences("Setting", Context.MODE_PRIVATE).edit().putInt("PREF_FontSize", 1).commit()
        var told = 0
        val page = object : FontSizeChangeReceiver.OnFontSizeChange {
            override fun onFontChange() { told++ }
        }
        // The receiver holds the listener only weakly. `page` is a local variable that stays
        // referenced for the whole test, so the listener is not collected.
        app.registerReceiver(FontSizeChangeReceiver(WeakReference(page)), IntentFilter("FONT_CHANGE"))

        ActivityScenario.launch(FontSizeSettingActivity::class.java).onActivity { activity ->
            val samples = listOf(R.id.exampleListTitle, R.id.exampleListSubTitle, R.id.exampleDetailTitle,
                R.id.exampleDetailDate, R.id.exampleDetailContent).map { activity.findViewById<TextView>(it) }
            assertTrue(samples.all { it.text.isNotEmpty() })
            val bar = activity.findViewById<me.blankm.widget.IndicatorSeekBar>(R.id.seekBar)
            // Each sample (the article's body last) grows at every step from A- to A++.
            var before = samples.map { bar.setProgress(0f); it.textSize }
            for (step in listOf(33f, 67f, 100f)) {
                bar.setProgress(step)
                val now = samples.map { it.textSize }
                assertTrue("at $step: $now > $before", now.zip(before).all { (a, b) -> a > b })
                before = now
            }
            // After progress 100 the stored level is 3.
            assertEquals(3, app.getSharedPreferences("Setting", Context.MODE_PRIVATE).getInt("PREF_FontSize", -1))
            assertEquals(FontSizeUtil.FontSize.newsDetailTitleSize, FontSizeUtil.FontSize.getNewsDetailTitleSize(), 0f)

            // Releasing is simulated on the inner SeekBar, which is the widget's first child.
            bar.onStopTrackingTouch(bar.getChildAt(0) as SeekBar)
            // The looper is idled so the broadcast is delivered before the count is checked.
            shadowOf(android.os.Looper.getMainLooper()).idle()
            assertEquals(1, told)
        }
    }
}
