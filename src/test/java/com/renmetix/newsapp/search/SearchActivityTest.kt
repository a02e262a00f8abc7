/*
 * Drives SearchActivity under Robolectric against StubServer. It reads results through the result
 * adapter's list and history through the view model's record. Results arrive asynchronously, so
 * every check waits by draining the main looper in a loop until a condition holds or ten seconds
 * pass. The cases are: a keyword from the intent or typed into the edit box; a next page loaded
 * once per scroll; opening from HomeActivity's project tab; history rows deleted one at a time or
 * all at once; and an empty keyword that only raises a toast.
 */
package com.renmetix.newsapp.search

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.renmetix.newsapp.R
import com.renmetix.newsapp.home.HomeActivity
import com.renmetix.newsapp.topic.content.TopicContentListActivity
import com.renmetix.stubserver.StubServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The search screen against the stand-in: results for a keyword (from the intent or typed), paging, history rows. */
@RunWith(RobolectricTestRunner::class)
class SearchActivityTest {

    @Before
    fun startServer() = StubServer.ensureStarted()

    /**
     * Polls every 20 ms and runs queued main-looper tasks before each check. After 10 seconds it
     * throws an AssertionError naming what it was waiting for.
     */
    private fun waitFor(what: String, cond: () -> Boolean) {
        val until = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            if (cond()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out: $what")
    }

    /**
     * Builds the activity and takes it through setup. A null keyword leaves the
     * BUNDLE_SEARCH_KEY_WORD extra out, so the screen opens without running a search.
     */
    private fun open(keyword: String?): SearchActivity {
        val intent = Intent(ApplicationProvider.getApplicationContext(), SearchActivity::class.java)
        keyword?.let { intent.putExtra(SearchActivity.BUNDLE_SEARCH_KEY_WORD, it) }
        return Robolectric.buildActivity(SearchActivity::class.java, intent).setup().get()
    }

    /**
     * Number of result rows, or 0 while the adapter or its list is still null.
     */
    private val SearchActivity.results get() = mSearchResultAdapter?.mBaseNewsModels?.size ?: 0

    @Test
    fun keywordFromTheIntentShowsResultsAndTheNextPageOnScroll_typedKeywordSearchesAgain() {
        val activity = open("the")
        // The keyword "the" gives 10 rows on StubServer's first page.
        waitFor("first page") { activity.results == 10 }
        assertEquals(RecyclerView.VISIBLE, activity.binding.recyclerViewResult.visibility)

        val list = activity.binding.recyclerViewResult
        // Bringing position 9, the last loaded row, into view comes before the direct onScrolled
        // call, which passes a downward scroll of 10 px.
        list.scrollToPosition(9)
        shadowOf(Looper.getMainLooper()).idle()
        activity.loadMoreListener.onScrolled(list, 0, 10)
        waitFor("second page") { activity.results == 20 }
        // 20 distinct newsIDs show that the second page was appended and did not repeat the first.
        assertEquals(20, activity.mSearchResultAdapter!!.mBaseNewsModels!!.map { it.newsID }.toSet().size)

        activity.binding.editSearchKeyWord.setText("typhoon")
        activity.binding.editSearchKeyWord.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        waitFor("typed keyword") { activity.results == 3 }
        // The typed keyword goes to the front of the history, ahead of the one that came from the
        // intent.
        assertEquals(listOf("typhoon", "the"), activity.searchViewModel.record)
    }

    @Test
    fun fromTheTopicTabsSearchButton_aProjectOpens_afterTwoSearchesOneScrollLoadsOnePage() {
        // Reaches search the way a user does: build HomeActivity, select the project tab in the
        // bottom bar, tap its search icon, then build SearchActivity from the intent that
        // HomeActivity started.
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        home.binding.bottomNavHomeBottomBar.selectedItemId = R.id.project
        shadowOf(Looper.getMainLooper()).idle()
        home.findViewById<View>(R.id.imgNoLiveNewsSearch).performClick()
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val activity = Robolectric.buildActivity(SearchActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()

        // a recommended project opens that project's articles
        val rows = activity.binding.recyclerViewKeyword
        // The keyword adapter appears only after the recommended rows have been loaded.
        waitFor("recommended projects") { activity.mKeywordAdapter != null }
        // The last keyword row holds the popular projects. Scrolling there and idling binds its
        // view holder, so findViewHolderForAdapterPosition can return it.
        rows.scrollToPosition(rows.adapter!!.itemCount - 1)
        shadowOf(Looper.getMainLooper()).idle()
        val projects = (rows.findViewHolderForAdapterPosition(rows.adapter!!.itemCount - 1) as SearchKeyWordAdapter.PopularProjectViewHolder).binding.recyclerSearchProjectView
        projects.getChildAt(0).performClick()
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(TopicContentListActivity::class.java.name, opened.component!!.className)
        // 0 is the fallback value, so a positive topic_id shows that the project's id was passed.
        assertTrue(opened.getIntExtra("topic_id", 0) > 0)

        // Two searches in a row, each replacing the list: 3 results for typhoon, then 10 for the.
        for ((keyword, count) in listOf("typhoon" to 3, "the" to 10)) {
            activity.binding.editSearchKeyWord.setText(keyword)
            activity.binding.editSearchKeyWord.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
            waitFor(keyword) { activity.results == count }
        }
        // The hidden progress bar shows that the second search has finished before the scroll
        // below starts.
        assertEquals(View.GONE, activity.binding.progressBarSearchLoad.visibility)
        // A real scroll of 5000 px reaches the end of the list, so the next page is requested
        // through the listener rather than by a direct call.
        activity.binding.recyclerViewResult.scrollBy(0, 5000)
        waitFor("the next page") { activity.results >= 20 }
        // After the page arrives, the pause and another idle give any second request time to land;
        // the exact count of 20 shows that only one page was added.
        Thread.sleep(500)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(20, activity.results)
        assertEquals(20, activity.mSearchResultAdapter!!.mBaseNewsModels!!.map { it.newsID }.toSet().size)
    }

    @Test
    fun scrollEventsBeforeTheNextPageArrivesLoadItOnce() {
        val activity = open("the")
        waitFor("first page") { activity.results == 10 }
        val list = activity.binding.recyclerViewResult
        list.scrollToPosition(9)
        shadowOf(Looper.getMainLooper()).idle()
        // Two scroll events back to back, before the second page can arrive; the list must still
        // grow by only one page.
        activity.loadMoreListener.onScrolled(list, 0, 10)
        activity.loadMoreListener.onScrolled(list, 0, 10)
        waitFor("the next page") { activity.results >= 20 }
        Thread.sleep(500)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(20, activity.results)
        assertEquals(20, activity.mSearchResultAdapter!!.mBaseNewsModels!!.map { it.newsID }.toSet().size)
    }

    @Test
    fun historyRowsClearOneThenAll() {
        val activity = open(null)
        // the rows are built from the history as it is when the popular keywords arrive: ask again
        activity.searchViewModel.record = arrayListOf("typhoon", "summit")
        activity.searchViewModel.getPopularKeyword()
        val rows = activity.binding.recyclerViewKeyword
        waitFor("history rows") {
            // History rows are BaseFormatTypeModel items. Waiting for "summit" makes sure both
            // history entries are in the adapter.
            activity.mKeywordAdapter?.mFormatKeywordList?.any { (it as com.renmetix.newsapp.base.BaseFormatTypeModel).item == "summit" } == true
        }
        shadowOf(Looper.getMainLooper()).idle()

        // Position 0 is the title row, so the first history row sits at position 1.
        val first = rows.findViewHolderForAdapterPosition(1) as SearchKeyWordAdapter.SearchKeyWordViewHolder
        assertEquals("typhoon", first.binding.tvKeyWordName.text.toString())
        first.binding.imgKeyWordDeleteIcon.performClick()
        // Deleting that row removes its keyword from the stored record and keeps the rest in
        // order.
        assertEquals(listOf("summit"), activity.searchViewModel.record)

        shadowOf(Looper.getMainLooper()).idle()
        // The title row's clean icon clears the whole history, and afterwards no type-1 row is
        // left.
        val title = rows.findViewHolderForAdapterPosition(0) as SearchKeyWordAdapter.SearchPopularTitleViewHolder
        title.binding.imgSearchPopularClean.performClick()
        assertEquals(emptyList<String>(), activity.searchViewModel.record)
        assertTrue(activity.mKeywordAdapter!!.mFormatKeywordList.none { (it as com.renmetix.newsapp.base.BaseFormatTypeModel).type == 1 })
    }

    @Test
    fun anEmptyKeywordOnlyAsksForOne() {
        val activity = open(null)
        val history = activity.searchViewModel.record?.toList()
        // An empty keyword must show the enter-keyword toast, load no results and leave the
        // history as it was.
        activity.binding.editSearchKeyWord.setText("")
        activity.binding.editSearchKeyWord.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(activity.getString(R.string.main_fragment_enter_keyword), ShadowToast.getTextOfLatestToast())
        assertEquals(0, activity.results)
        assertEquals(history, activity.searchViewModel.record?.toList())
    }
}
