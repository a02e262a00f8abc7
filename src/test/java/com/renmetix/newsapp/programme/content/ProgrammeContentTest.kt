/*
 * Opens ProgrammeContentActivity with a live id and checks what its ProgrammeContentFragment shows
 * from StubServer: the title in the included header, the list rows built from ViewItems, the
 * stream URL held in the view model, and the retry panel for an id the server has no entry for.
 * Each test polls the adapter's currentList or a view's visibility through waitFor, which advances
 * the main looper between checks. An episode tap is simulated by binding a view holder by hand,
 * and the intent it started is then used to build the next activity.
 */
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

/** The programme page against the stand-in server: a programme's detail and episodes, an episode's page, a live's page, and an unknown live id. */
@RunWith(RobolectricTestRunner::class)
class ProgrammeContentTest {

    @Before
    fun setUp() {
        StubServer.ensureStarted()
    }

    /**
     * Full setup() runs the activity through to resumed, so the fragment's view exists by the time
     * this returns, and the live id is its only extra.
     */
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
        // Waiting for an episode row means the list has been filled before its contents are
        // checked.
        waitFor { items().any { it is ViewItems.ProgrammeVideoReView } }
        assertEquals("Episode 1", title.text.toString())
        // The order is fixed: the live row first, then the detail row, then the episodes.
        assertTrue(items()[0] is ViewItems.ProgrammeLive)
        assertTrue(items()[1] is ViewItems.ProgrammeContent)
        assertEquals(3, items().count { it is ViewItems.ProgrammeVideoReView })
        // The progress bar must be hidden once the content is shown.
        assertEquals(View.GONE, fragment.requireView().findViewById<View>(R.id.progressBarProgrammeContentLoad).visibility)
    }

    @Test
    fun anEpisodeTap_opensThePageOfThatEpisode_playingIt_withTheOthersBelow() {
        val fragment = fragment(open(707))
        waitFor { items(fragment).any { it is ViewItems.ProgrammeVideoReView } }
        val recycler = fragment.requireView().findViewById<RecyclerView>(R.id.recyclerProgrammeContent)
        val adapter = recycler.adapter as ProgrammeContentAdapter
        // The episode is found by caption rather than by position, then bound by hand so its click
        // runs without a layout pass.
        val index = items(fragment).indexOfFirst { it is ViewItems.ProgrammeVideoReView && it.programmeVideoReView.captionText == "Episode 2" }
        val holder = adapter.createViewHolder(recycler, adapter.getItemViewType(index))
        adapter.bindViewHolder(holder, index)
        holder.itemView.performClick()
        val started = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).nextStartedActivity
        // The started intent carries the episode id under PROGRAMME_DATA_CONTENT_ID and is passed
        // unchanged to build the episode's own activity below.
        assertEquals(9019, started.extras!!.getInt(ProgrammeContentEnum.PROGRAMME_DATA_CONTENT_ID))

        val episode = fragment(Robolectric.buildActivity(ProgrammeContentActivity::class.java, started).setup().get())
        waitFor { items(episode).any { it is ViewItems.ProgrammeVideoReView } }
        assertEquals("Episode 2", title(episode))
        // The episode page plays that episode's stream, read from the first multiLive entry's
        // mobileUrl.
        assertEquals("https://www.newsapp.example/vod/ep9019.m3u8", episode.programmeContentViewModel._liveContent.value!!.multiLive[0].mobileUrl)
        // The episode list on that page leaves out the one playing and keeps the others in order.
        assertEquals(listOf("Episode 1", "Episode 3"), items(episode).filterIsInstance<ViewItems.ProgrammeVideoReView>().map { it.programmeVideoReView.captionText })
    }

    @Test
    fun aLivesPage_playsItsStream_andShowsItsStartTime() {
        val fragment = fragment(open(701))
        waitFor { items(fragment).any { it is ViewItems.ProgrammeVideoReView } }
        assertEquals("Live 1", title(fragment))
        assertEquals("https://www.newsapp.example/vod/live701.m3u8", fragment.programmeContentViewModel._liveContent.value!!.multiLive[0].mobileUrl)
        // The detail row under the player: the live's own caption and start time
        val recycler = fragment.requireView().findViewById<RecyclerView>(R.id.recyclerProgrammeContent)
        val adapter = recycler.adapter as ProgrammeContentAdapter
        // Position 1 is the detail row, so the holder is created with ITEM_TYPE_NEWS directly
        // instead of asking the adapter for its type.
        val holder = adapter.createViewHolder(recycler, ProgrammeContentAdapter.ITEM_TYPE_NEWS)
        adapter.bindViewHolder(holder, 1)
        assertEquals("Live 1", holder.itemView.findViewById<TextView>(R.id.tvProgrammeContentTitle).text.toString())
        assertEquals("2024-05-01 20:00:00", holder.itemView.findViewById<TextView>(R.id.tvProgrammeContentOnlineTime).text.toString())
    }

    private fun fragment(activity: ProgrammeContentActivity) =
        activity.supportFragmentManager.findFragmentById(R.id.programme_content_fragment) as ProgrammeContentFragment

    private fun items(fragment: ProgrammeContentFragment) =
        (fragment.requireView().findViewById<RecyclerView>(R.id.recyclerProgrammeContent).adapter as? ProgrammeContentAdapter)?.currentList.orEmpty()

    private fun title(fragment: ProgrammeContentFragment) =
        fragment.requireView().findViewById<View>(R.id.includeProgrammeContentLayout).findViewById<TextView>(R.id.tvProgrammeContentTitle).text.toString()

    @Test
    fun anUnknownLiveId_showsTheRetryState() {
        // The server has no live for this id, so the page must show the retry panel with a
        // non-empty message instead of content.
        val activity = open(999)
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.programme_content_fragment) as ProgrammeContentFragment
        val retry = fragment.requireView().findViewById<View>(R.id.includeProgrammeContentRetry)
        waitFor { retry.visibility == View.VISIBLE }
        assertTrue(retry.findViewById<TextView>(R.id.tv_retry_alert_TV).text.isNotEmpty())
    }

    /**
     * Same polling as in the programme tests: 50 ms of sleep and 100 ms of looper time per round,
     * up to 15 seconds, then a final assertion.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15000
        while (!condition() && System.currentTimeMillis() < end) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
        assertTrue("timed out", condition())
    }
}
