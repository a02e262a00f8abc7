/*
 * Exercises the Volley-based api layer end to end against the StubServer started before each test.
 * URLs from ApiUrl are wrapped in BaseStringRequest, JsonObjectRequest or SecretKeyHeaderRequest,
 * queued through ApiConnectUtil, and their bodies are handed to the model parsers. The send helper
 * is the shared path: it queues one request and pumps the Robolectric main looper until either
 * listener fires. The last two tests skip the network and call ApiConnectUtil's error mapping
 * directly with built responses.
 */
package com.renmetix.newsapp.api

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.android.volley.NetworkResponse
import com.android.volley.Request
import com.android.volley.VolleyError
import com.android.volley.toolbox.JsonObjectRequest
import com.google.gson.JsonParser
import com.renmetix.newsapp.R
import com.renmetix.newsapp.member.model.ForgotPasswordModel
import com.renmetix.newsapp.news.Model.NewsTabModel
import com.renmetix.newsapp.recommendPushList.hottag.model.AllHotTagModel
import com.renmetix.newsapp.recommendPushList.hottag.model.TagNewsModel
import com.renmetix.stubserver.StubServer
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/** The legacy Volley layer: ApiUrl's URLs through ApiConnectUtil's queue to the stand-in, parsed by the OLD models. */
@RunWith(RobolectricTestRunner::class)
class LegacyVolleyTest {
    private val context = ApplicationProvider.getApplicationContext<android.content.Context>()
    /**
     * A getter, so each use calls ApiConnectUtil.getInstance again instead of holding one
     * reference.
     */
    private val api get() = ApiConnectUtil.getInstance(context)

    /**
     * Runs before every test, so each test can reach the stub server no matter which test runs
     * first.
     */
    @Before
    fun startServer() = StubServer.ensureStarted()

    /** Queues the request built with the two listeners and runs the main looper until one of them answers. */
    private fun <T> send(make: (onOk: (T) -> Unit, onError: (VolleyError) -> Unit) -> Request<T>): Pair<T?, VolleyError?> {
        // ok and error stay null until a listener runs. Either listener sets done, so a reply with
        // a null body still ends the wait.
        var ok: T? = null
        var error: VolleyError? = null
        var done = false
        // The make lambda receives the two capturing listeners and builds the request, so callers
        // choose the request type while send owns result capture.
        api.addToRequestQueue(make({ ok = it; done = true }, { error = it; done = true }))
        // A 20-second wall-clock deadline; past it the loop stops and the assert below fails the
        // test.
        val end = System.currentTimeMillis() + 20_000
        while (!done && System.currentTimeMillis() < end) {
            // Robolectric holds posted main-looper work until idle() runs, so results reach the
            // listeners only during these passes. The sleep gives the network thread time between
            // passes.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue("no answer from the stand-in", done)
        // Whichever listener answered has filled its slot; the other slot stays null.
        return ok to error
    }

    @Test
    fun newsTabsParseIntoTheOldModel() {
        val (body, error) = send<String> { ok, err -> BaseStringRequest(ApiUrl.getNewsTabUrl(), ok, err) }
        assertNull(error)
        val tabs = NewsTabModel().parse(body)
        // The expected titles are read from the tabs.json fixture, found through the
        // stubserver.data property or the stubs/server/data default. The test therefore follows
        // the fixture instead of hard-coding titles.
        val expected = JsonParser.parseString(File(System.getProperty("stubserver.data", "stubs/server/data"), "tabs.json").readText())
            .asJsonObject.getAsJsonArray("tabItem").map { it.asJsonObject.get("title").asString }
        // Guards against an empty fixture, which would let the equality below pass with nothing
        // compared.
        assertTrue(expected.isNotEmpty())
        assertEquals(expected, tabs.tabItem.map { it.title })
    }

    @Test
    fun hotTagsAndTheirNewsComeFromTheRecommendPaths() {
        val (all, _) = send<String> { ok, err -> BaseStringRequest(ApiUrl.getAllHotTagUrl(), ok, err) }
        // Flattens the tags of every group. The first tag then drives the second request.
        val tags = AllHotTagModel().parse(all).tags.flatMap { it.group_tags }
        assertTrue(tags.isNotEmpty())
        val first = tags.first()

        // The POST body carries a tags_list with that one id. The reply must list exactly that
        // tag, with at least one news item.
        val body = JSONObject().put("tags_list", JSONArray().put(first.tag_id))
        val (reply, error) = send<JSONObject> { ok, err -> JsonObjectRequest(Request.Method.POST, ApiUrl.getHotTagNewsUrl(), body, ok, err) }
        assertNull(error)
        val info = TagNewsModel().parse(reply.toString()).tags_info
        assertEquals(listOf(first.tag_id), info.map { it.tag_id })
        assertTrue(info[0].news_info.isNotEmpty())
    }

    @Test
    fun secretKeyCallReachesTheMemberPath() {
        val body = JSONObject().put("username", "nobody@example.com")
        // The transport succeeds (error is null), yet the parsed model must report isResult false
        // and errorCode 20.
        val (reply, error) = send<JSONObject> { ok, err -> SecretKeyHeaderRequest(ApiUrl.getForgetPasswordUrl(), body, ok, err) }
        assertNull(error)
        val model = ForgotPasswordModel().parse(reply.toString())
        // the path exists and the secretKey header was sent (the stand-in answers "missing secretKey" otherwise)
        assertFalse(model.isResult)
        assertEquals(20, model.errorCode)
    }

    @Test
    fun volleyErrorsMapToTheirMessages() {
        // The detail URL formatted with 999999 makes the server answer with an HTTP error. The
        // error listener fires, and its networkResponse is mapped below.
        val (_, error) = send<String> { ok, err -> BaseStringRequest(String.format(ApiUrl.getNewsDetailUrl(), 999999), ok, err) }
        assertNotNull(error)
        assertEquals(context.getString(R.string.text_alert_wrong_12201_0305), api.getErrorMessage(error!!.networkResponse))
        // A built 500 response with an empty body must map to a different message than the
        // server's error above.
        assertEquals(context.getString(R.string.text_alert_wrong_12203_0305),
            api.getErrorMessage(NetworkResponse(500, ByteArray(0), false, 0, emptyList())))
        // no answer at all (no connection, timeout) reads as the connection message
        assertEquals(context.getString(R.string.text_alert_wrong_12202_0305), api.getErrorMessage(null))
    }

    @Test
    fun memberErrorsAskForATokenRenewalOnlyWhenTheTokenIsBad() {
        // getErrorJsonObject returns null for errorCode 403, but for errorCode 23 it returns a
        // JSON object whose msg is the response's msg.
        val expired = BaseMemberResponse().apply { errorCode = 403 }
        assertNull(api.getErrorJsonObject(expired))
        val wrong = BaseMemberResponse().apply { errorCode = 23; msg = "wrong password" }
        assertEquals("wrong password", api.getErrorJsonObject(wrong)!!.getString("msg"))
    }
}
