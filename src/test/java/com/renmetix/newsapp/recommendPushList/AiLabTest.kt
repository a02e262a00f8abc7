/*
 * Drives the AI recommendation activity and the hot-tag adapter under Robolectric. The first test
 * reads StubServer's own data files to work out which titles should appear, then walks the screen:
 * dismiss the tutorial dialog, check the newest article, move to the topic page, subscribe to the
 * first topic in the picker and look for its news. The other two build AllTagAdapter in a bare
 * activity from inline JSON, then check the text shown and the tags saved to preferences. texts
 * and picker search the view tree recursively.
 */
package com.renmetix.newsapp.recommendPushList

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import android.app.Activity
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.renmetix.newsapp.R
import com.renmetix.newsapp.recommendPushList.adapter.TopicSelectedListAdapter
import com.renmetix.newsapp.recommendPushList.hottag.adapter.AllTagAdapter
import com.renmetix.newsapp.recommendPushList.hottag.model.AllTagModel
import com.renmetix.newsapp.Utils.SharedPreferenceUtil
import com.renmetix.stubserver.StubServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** The OLD AI lab against the stand-in: the recommended news, then a topic subscribed in the picker and its news. */
@RunWith(RobolectricTestRunner::class)
class AiLabTest {
    /**
     * The stubserver.data system property overrides the data directory; otherwise a path relative
     * to the working directory is used.
     */
    private val data = File(System.getProperty("stubserver.data", "stubs/server/data"))

    /**
     * Pumps the main looper for a span of wall-clock time, 3 seconds by default, because these
     * screens give no single condition to wait on.
     */
    private fun idle(ms: Long = 3000) {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
    }

    /**
     * Collects the text of every shown TextView under v, depth first; hidden ones are skipped, so
     * a title counts only while it is visible.
     */
    private fun texts(v: View): List<String> = when {
        v is TextView && v.isShown -> listOf(v.text.toString())
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Depth-first search for the first RecyclerView whose adapter is a TopicSelectedListAdapter,
     * or null if the picker is not open.
     */
    private fun picker(v: View): RecyclerView? = when {
        v is RecyclerView && v.adapter is TopicSelectedListAdapter -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { picker(v.getChildAt(it)) }
        else -> null
    }

    @Test
    fun recommendedNewsThenASubscribedTopicsNews() {
        StubServer.ensureStarted()
        val articles = JsonParser.parseString(File(data, "articles.json").readText()).asJsonArray.map { it.asJsonObject }
            .sortedByDescending { it.get("onlineTime").asString }
        val topic = JsonParser.parseString(File(data, "recommend.json").readText()).asJsonObject.getAsJsonArray("topics")[0].asJsonObject
        // The expected topic headline is the newest article whose projectId equals the first
        // topic's id.
        val topicNews = articles.first { it.get("projectId").asInt == topic.get("id").asInt }.get("title").asString

        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val intent = Intent(app, AiRecommendListActivity::class.java).putExtras(AiRecommendListActivity.getPushListBundle("來源_個人主頁"))
        val lab = Robolectric.buildActivity(AiRecommendListActivity::class.java, intent).setup().get()
        idle()
        ShadowDialog.getLatestDialog().dismiss() // the first-run tutorial
        // before any read, the recommendation is the newest news
        assertTrue(texts(lab.window.decorView).contains(articles[0].get("title").asString))

        lab.findViewById<View>(R.id.arrow_left).performClick() // wraps to the topic page
        idle(500)
        assertFalse(texts(lab.window.decorView).contains(topicNews))
        lab.findViewById<View>(R.id.add_topic).performClick()
        idle()
        val topics = picker(lab.window.decorView)!!
        // In this picker adapter position 1, not 0, holds the first topic.
        topics.findViewHolderForAdapterPosition(1)!!.itemView.performClick() // the first topic
        idle(500)
        lab.onBackPressed() // closes the picker, which stores the choice
        idle()
        val screen = texts(lab.window.decorView)
        // Both the topic's name and its newest article must be on screen after the picker closes.
        assertTrue(screen.contains(topic.get("name").asString))
        assertTrue(screen.contains(topicNews))
    }

    /** The all-tags page of the hot tags: each group a grid of its tags, laid out in a plain activity. */
    private fun allTags(groupsJson: String): RecyclerView {
        // Gson parses the inline JSON into the ArrayList of groups the adapter is built from.
        val groups = ArrayList(Gson().fromJson(groupsJson, Array<AllTagModel>::class.java).toList())
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val list = RecyclerView(activity)
        list.layoutManager = LinearLayoutManager(activity)
        list.adapter = AllTagAdapter(activity, groups)
        // Attaching the list as content gets it measured and laid out during the idle below, which
        // creates the view holders the tests look up.
        activity.setContentView(list)
        idle(500)
        return list
    }

    @Test
    fun aTagNameOfTwelveOrMoreCharactersFitsTheAllTagsGrid() {
        val list = allTags("""[{"group_name":"World","group_sort":1,"group_tags":[{"tag_id":"7","name":"Presidential election"},{"tag_id":"8","name":"Trade"}]}]""")
        // Both names must be shown in full, the long one included.
        assertTrue(texts(list).containsAll(listOf("Presidential election", "Trade")))
    }

    @Test
    fun tagsPickedInTwoGroupsAreBothSaved() {
        val list = allTags("""[{"group_name":"World","group_sort":1,"group_tags":[{"tag_id":"7","name":"Summit"}]},
            {"group_name":"Weather","group_sort":2,"group_tags":[{"tag_id":"2","name":"Typhoon"}]}]""")
        for (group in 0..1) {
            // Each group row holds its own tag_list grid; the first tag in each is clicked, and
            // the saved map must hold both picks keyed by tag_id.
            val grid = list.findViewHolderForAdapterPosition(group)!!.itemView.findViewById<RecyclerView>(R.id.tag_list)
            grid.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        }
        val saved = SharedPreferenceUtil.newInstance(ApplicationProvider.getApplicationContext(), "hot_tag").getHotTag()
        assertEquals(mapOf("7" to "Summit", "2" to "Typhoon"), saved)
    }
}
