/*
 * Drives the news-tip flow under Robolectric against the StubServer. A member is registered and
 * signed in through the web API, BrokeActivity picks a type and a city, and BrokeInfoActivity
 * collects title, content and an optional file; sending stores the tip and shows a dialog. waitFor
 * pumps the main looper for asynchronous results, openForm opens the second step with a prepared
 * intent, photo writes a small PNG into app storage, and postData reads the activity's private map
 * by reflection. Tests sleep 250 ms before a repeated IntentUtil start, because a second start
 * within 200 ms is dropped.
 */
package com.renmetix.newsapp.broke

import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.renmetix.newsapp.R
import com.renmetix.newsapp.api.SetnWebapiApi
import com.renmetix.newsapp.been.request.RegisterRequest
import com.renmetix.newsapp.been.request.SocialAuthRequest
import com.renmetix.newsapp.been.response.GetSocialLoginResponse
import com.renmetix.newsapp.broke.adapter.BrokeTypeAdapter
import com.renmetix.newsapp.custom.dialog.BrokeDialog
import com.renmetix.newsapp.custom.dialog.CustomAlertDialog
import com.renmetix.newsapp.databinding.FragmentMemberCenterBinding
import com.renmetix.newsapp.member.MemberTestSupport
import com.renmetix.newsapp.member.adapter.MemberCenterAdapter
import com.renmetix.newsapp.home.HomeActivity
import com.renmetix.newsapp.utils.IntentUtil
import com.renmetix.newsapp.utils.SharedPreferenceUtil
import com.renmetix.stubserver.StubServer
import java.io.File
import java.nio.file.Files
import java.nio.file.Path
import java.util.UUID
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Sending a news tip against the stand-in: the photo is uploaded and named in the tip; the login gate, the file whitelist, the empty field. */
@RunWith(RobolectricTestRunner::class)
class BrokeTest {
    /**
     * A getter, so the application context is fetched on each use.
     */
    private val app: Application get() = ApplicationProvider.getApplicationContext()

    @Before
    fun startServer() = StubServer.ensureStarted()

    /**
     * Polls cond for up to 10 seconds, idling the main looper before each check so that posted
     * callbacks and network results are delivered. On timeout it throws an AssertionError naming
     * what.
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
     * Registers a fresh account, logs it in socially, and writes the login response to the
     * member/memberToken preference through the SharedPreferenceUtil delegate's setter.
     */
    private fun signIn(email: String) = runBlocking {
        val api = SetnWebapiApi.retrofitWebapiService
        // The random UUID makes each call register a distinct account id and access token.
        val id = UUID.randomUUID().toString()
        val info = "{\"id\":\"$id\",\"email\":\"$email\",\"name\":\"Tip Member\"}"
        // The register result is not used; only the login response is stored.
        api.getRegisterUrl("key", RegisterRequest("access-$id", "google", info))
        val login = api.getSocialLoginUrl("key", SocialAuthRequest("SETN", "access-$id", info, "google", "device"))
        var memberToken: GetSocialLoginResponse? by SharedPreferenceUtil(
            app, "member", "memberToken", GetSocialLoginResponse(), GetSocialLoginResponse::class.java)
        memberToken = login
    }

    /** The form as the type list opens it: the map of the first step under "data". */
    private fun openForm(): BrokeInfoActivity {
        // DisclosedType is 1 and the other keys are present but empty.
        val data = hashMapOf("DisclosedType" to "1", "Name" to "", "Telephone" to "", "Country" to "", "Area" to "", "Email" to "")
        val intent = Intent(app, BrokeInfoActivity::class.java).putExtra("data", data)
        // setup() takes the activity through create, start and resume before it is returned.
        return Robolectric.buildActivity(BrokeInfoActivity::class.java, intent).setup().get()
    }

    private fun photo(name: String): File {
        val file = File(app.filesDir, name)
        // A 40×30 bitmap encoded as PNG; quality 100 has no effect for PNG. The whitelist tests
        // vary only the file name.
        file.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }

    /**
     * Reads the private postData field by reflection; the unchecked cast assumes a HashMap of
     * String to String?.
     */
    @Suppress("UNCHECKED_CAST")
    private fun BrokeInfoActivity.postData(): HashMap<String, String?> =
        BrokeInfoActivity::class.java.getDeclaredField("postData").apply { isAccessible = true }.get(this) as HashMap<String, String?>

    /** Opens a pick row's dialog and taps the choice with that label. */
    private fun pick(rows: RecyclerView, row: Int, label: String) {
        // Clicking the row opens a BrokeDialog, which is then taken as the latest dialog.
        rows.getChildAt(row).performClick()
        val choices = (ShadowDialog.getLatestDialog() as BrokeDialog).binding.recyclerView
        // Idles so the dialog's choice list has run its pending work before its children are read.
        shadowOf(Looper.getMainLooper()).idle()
        (0 until choices.childCount).map { (choices.getChildViewHolder(choices.getChildAt(it)) as BrokeTypeAdapter.BrokeTypeViewHolder).binding.radioButton }
            .single { it.text == label }.performClick()
        // Lets the choice's click handling finish before the caller inspects the rows.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun fromTheMemberTabsTipRow_theFirstStepListsTheTypesAndCities_andHandsThePicksOn() {
        MemberTestSupport.prepare(app)
        // nanoTime keeps the member's name distinct between runs.
        MemberTestSupport.signIn(app, "tipper" + System.nanoTime())
        // the member centre loads only when the system reports a network with internet access
        val cm = app.getSystemService(android.net.ConnectivityManager::class.java)
        // Builds capabilities with INTERNET and attaches them to the active network, so the
        // connectivity check described above passes.
        val caps = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // Selecting the member item switches the nav host to the member tab; the idle lets the
        // fragment transaction run.
        home.binding.bottomNavHomeBottomBar.selectedItemId = R.id.item_member
        shadowOf(Looper.getMainLooper()).idle()
        // The visible tab is the child manager's primary navigation fragment.
        val tab = (home.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_home) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment!!
        val options = FragmentMemberCenterBinding.bind(tab.requireView()).recyclerView
        // Waits until the adapter's list holds the type 9 row; indexOfFirst then finds that row's
        // position.
        waitFor("the member options") { (options.adapter as MemberCenterAdapter?)?.mBaseFormatTypeModels.orEmpty().any { it.type == 9 } }
        val row = options.findViewHolderForAdapterPosition((options.adapter as MemberCenterAdapter).mBaseFormatTypeModels.indexOfFirst { it.type == 9 }) as MemberCenterAdapter.MemberOptionViewHolder
        val first = row.optionViewBinding.firstRecyclerView
        Thread.sleep(250) // IntentUtil drops a second start within 200 ms
        (0 until first.childCount).map { first.getChildAt(it) }.single { it.findViewById<android.widget.TextView>(R.id.title)?.text == "我要爆料" }.performClick()

        // Builds BrokeActivity from the intent the tip row started, so the real launch extras are
        // used.
        val step = Robolectric.buildActivity(BrokeActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val rows = step.binding.recyclerView
        // The wait ends once six rows are attached and mDisclosedInfo is loaded, which means the
        // server's choices have arrived.
        waitFor("the form's rows and choices") { rows.childCount == 6 && step.mBrokeDataListAdapter.mDisclosedInfo != null }
        shadowOf(Looper.getMainLooper()).idle()
        // Rows are addressed by child index: row 0 holds the type and row 4 the city, so this
        // relies on all six being attached.
        pick(rows, 0, "Public affairs")
        pick(rows, 4, "Taichung")
        assertEquals("Taichung", rows.getChildAt(4).findViewById<android.widget.TextView>(R.id.title).text.toString())
        // With both picks made, the next-step button is enabled.
        assertTrue(step.binding.nextStep.isEnabled)
        Thread.sleep(250)
        step.binding.nextStep.performClick()
        @Suppress("UNCHECKED_CAST")
        val data = shadowOf(app).nextStartedActivity.getSerializableExtra("data") as HashMap<String, String>
        assertEquals("2", data["DisclosedType"])
        assertEquals("Taichung", data["Country"])
        assertEquals(MemberTestSupport.memberInfo(app)!!.getObject!!.userName, data["Name"])
    }

    @Test
    fun aTipWithAPhotoReachesTheStandInWithTheStoredFileName() {
        signIn("tip@example.com")
        val activity = openForm()
        val file = photo("tip_photo.png")
        val bytes = file.readBytes()
        activity.binding.mainTitle.setText("Flooded underpass")
        activity.binding.content.setText("The underpass on Main Street is under water.")
        // onFileLoad takes the path as a picker result. An allowed file shows the preview and,
        // with title and content set, enables send.
        activity.onFileLoad(file.absolutePath)
        assertEquals(View.VISIBLE, activity.binding.uploadPreview.visibility)
        assertTrue(activity.binding.btnSend.isEnabled)

        activity.binding.btnSend.performClick()
        // the done dialog, once the stand-in kept the tip
        waitFor("the done dialog") { (ShadowDialog.getLatestDialog() as? CustomAlertDialog)?.isShowing == true }

        // Attachment holds the name the server stored: a prefix, an underscore, then the original
        // file name.
        val stored = activity.postData()["Attachment"]!!
        assertTrue(stored, stored.endsWith("_tip_photo.png"))
        // The uploads directory is resolved beside the file named by javax.net.ssl.trustStore. The
        // stored file must match the written bytes exactly.
        val uploads = Path.of(System.getProperty("javax.net.ssl.trustStore")).toAbsolutePath().parent.resolve("uploads")
        assertArrayEquals(bytes, Files.readAllBytes(uploads.resolve(stored)))

        // The dialog title must equal the exact success text of the send flow.
        assertEquals("爆料已送出", (ShadowDialog.getLatestDialog() as CustomAlertDialog).binding.title.text.toString())
        // its button goes home
        (ShadowDialog.getLatestDialog() as CustomAlertDialog).binding.confirm.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The confirm button started HomeActivity.
        assertEquals(HomeActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun theLoginGateSendsASignedOutMemberToLogin_andOnlyListedFilesAreTaken() {
        // No member was signed in within this test, so IntentUtil starts InvokeLoginActivity
        // instead of BrokeActivity.
        IntentUtil().startIntent(BrokeActivity::class.java, Intent.FLAG_ACTIVITY_NEW_TASK)
        assertEquals("com.renmetix.newsapp.member.activity.InvokeLoginActivity",
            shadowOf(app).nextStartedActivity.component!!.className)
        signIn("gate-tip@example.com")
        Thread.sleep(250) // IntentUtil drops a second start within 200 ms
        IntentUtil().startIntent(BrokeActivity::class.java, Intent.FLAG_ACTIVITY_NEW_TASK)
        // After signIn, the same call starts BrokeActivity itself.
        assertEquals(BrokeActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)

        // the upload whitelist: a GIF is refused with the extension dialog, a JPG is taken
        val activity = openForm()
        // A .gif path is refused: the extension dialog shows, and the upload area stays enabled
        // for another pick.
        activity.onFileLoad(photo("animation.gif").absolutePath)
        val dialog = ShadowDialog.getLatestDialog() as CustomAlertDialog
        assertTrue(dialog.isShowing)
        assertEquals(activity.getString(R.string.file_extension_wrong_title), dialog.binding.title.text.toString())
        assertTrue(activity.binding.uploadFileLayout.isEnabled)
        // Dismisses the refusal dialog before the next pick.
        dialog.binding.confirm.performClick()
        activity.onFileLoad(photo("camera.jpg").absolutePath)
        // A .jpg is taken: the delete control shows and the upload area is disabled, so only one
        // file is held.
        assertEquals(View.VISIBLE, activity.binding.fileDelete.visibility)
        assertFalse(activity.binding.uploadFileLayout.isEnabled)
    }

    @Test
    fun aRefusedFileIsNotSentWithTheTip() {
        signIn("refused-tip@example.com")
        val activity = openForm()
        // The refused file's dialog is dismissed, then the tip is sent without a file.
        activity.onFileLoad(photo("refused.gif").absolutePath)
        (ShadowDialog.getLatestDialog() as CustomAlertDialog).binding.confirm.performClick()
        activity.binding.mainTitle.setText("Fallen tree")
        activity.binding.content.setText("A tree blocks the road by the school.")
        activity.binding.btnSend.performClick()
        // Waits for the success title itself, since the earlier refusal dialog is also a
        // CustomAlertDialog and could be the latest one.
        waitFor("the done dialog") {
            (ShadowDialog.getLatestDialog() as? CustomAlertDialog)?.binding?.title?.text?.toString() == "爆料已送出"
        }
        // orEmpty covers a missing Attachment key; the check only requires that the refused file's
        // name was not sent.
        assertFalse(activity.postData()["Attachment"].orEmpty().endsWith("refused.gif"))
    }

    @Test
    fun touchingTheFormWithNothingFocusedKeepsItOpen() {
        val activity = openForm()
        // Clears focus so the touch handler finds no focused view.
        activity.currentFocus?.clearFocus()
        // An ACTION_DOWN at (10, 10) with zero times, passed straight to the scroll view's touch
        // listener.
        val touch = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10f, 10f, 0)
        shadowOf(activity.binding.nestedScrollView).onTouchListener.onTouch(activity.binding.nestedScrollView, touch)
        // The touch must not finish the activity.
        assertFalse(activity.isFinishing)
    }

    @Test
    fun anEmptyRequiredFieldKeepsTheTipFromBeingSent() {
        val activity = openForm()
        activity.binding.mainTitle.setText("A title only")
        // With a title only, send stays disabled.
        assertFalse(activity.binding.btnSend.isEnabled)
        // Whitespace-only content still counts as empty.
        activity.binding.content.setText("   ")
        assertFalse(activity.binding.btnSend.isEnabled)
        activity.binding.content.setText("Now with content")
        // Non-blank content together with the title enables send.
        assertTrue(activity.binding.btnSend.isEnabled)
    }
}
