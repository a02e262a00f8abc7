package com.renmetix.newsapp.programme.content

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.renmetix.newsapp.R
import com.renmetix.newsapp.news.list.ViewItems
import com.renmetix.stubserver.StubServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The programme page against the stand-in server: a programme's detail and episodes, and an unknown live id. */
@RunWith(RobolectricTestRunner::class)
class ProgrammeContentTest {

    @Before
    fun setUp() {
        StubServer.ensureStarted()
    }

    private fun open(liveId: Int): ProgrammeContentActivity {
        val intent = Intent(ApplicationProvider.getApplicationContext(), ProgrammeContentActivity::class.java)
            .putExtra(ProgrammeContentEnum.PROGRAMME_LIVE_ID, liveId)
        return Robolectric.buildActivity(ProgrammeContentActivity::class.java, intent).setup().get()
    }

    @Test
    fun aProgrammesPage_showsItsDetailTitle_andTheEpisodeList() {
        val activity = open(707)
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.programme_content_fragment) as ProgrammeContentFragment
        val title = fragment.requireView().findViewById<View>(R.id.includeProgrammeContentLayout).findViewById<TextView>(R.id.tvProgrammeContentTitle)
        val recycler = fragment.requireView().findViewById<RecyclerView>(R.id.recyclerProgrammeContent)
        fun items() = (recycler.adapter as? ProgrammeContentAdapter)?.currentList.orEmpty()
        waitFor { items().any { it is ViewItems.ProgrammeVideoReView } }
        assertEquals("Episode 1", title.text.toString())
        assertTrue(items()[0] is ViewItems.ProgrammeLive)
        assertTrue(items()[1] is ViewItems.ProgrammeContent)
        assertEquals(3, items().count { it is ViewItems.ProgrammeVideoReView })
        assertEquals(View.GONE, fragment.requireView().findViewById<View>(R.id.progressBarProgrammeContentLoad).visibility)
    }

    @Test
    fun anUnknownLiveId_showsTheRetryState() {
        val activity = open(999)
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.programme_content_fragment) as ProgrammeContentFragment
        val retry = fragment.requireView().findViewById<View>(R.id.includeProgrammeContentRetry)
        waitFor { retry.visibility == View.VISIBLE }
        assertTrue(retry.findViewById<TextView>(R.id.tv_retry_alert_TV).text.isNotEmpty())
    }

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15000
        while (!condition() && System.currentTimeMillis() < end) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
        assertTrue("timed out", condition())
    }
}
