/*
 * Drives the event reply form, AnswerReplyActivity and its AnswerReplyAdapter, under Robolectric
 * against StubServer, which is started before every test. Members are registered and logged in
 * through the same Retrofit service the app uses, and the login response is written into the
 * "member" shared preferences so the screens see a signed-in member. Each test builds an activity
 * from an intent and pumps the main looper until the adapter holds its rows and member data. It
 * then clicks through view holders and reads the dialogs and toasts that follow.
 */
package com.renmetix.newsapp.event

import com.renmetix.newsapp.been.event.EventContentReplayModel
import com.renmetix.newsapp.custom.dialog.DatePickerDialog
import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.renmetix.newsapp.R
import com.renmetix.newsapp.custom.dialog.CustomAlertDialog
import com.renmetix.newsapp.event.activity.AwardActivity
import com.renmetix.newsapp.event.activity.EventActivity
import com.renmetix.newsapp.event.fragment.EventImageFragment
import com.renmetix.newsapp.member.MemberTestSupport
import java.time.Duration
import androidx.test.core.app.ApplicationProvider
import com.renmetix.newsapp.api.SetnWebapiApi
import com.renmetix.newsapp.been.request.AnswerSendUrlRequest
import com.renmetix.newsapp.been.request.RegisterRequest
import com.renmetix.newsapp.been.request.SocialAuthRequest
import com.renmetix.newsapp.been.response.GetSocialLoginResponse
import com.renmetix.newsapp.event.activity.AnswerReplyActivity
import com.renmetix.newsapp.event.adapter.AnswerReplyAdapter
import com.renmetix.newsapp.event.adapter.AwardAdapter
import com.renmetix.newsapp.utils.IntentUtil
import com.renmetix.newsapp.utils.SharedPreferenceUtil
import com.renmetix.stubserver.StubServer
import java.util.UUID
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** An event's reply form against the stand-in: the answer is recorded and the chances count down; the login gate. */
@RunWith(RobolectricTestRunner::class)
class AnswerReplyTest {
    /**
     * A getter, so each use fetches the application Robolectric set up for the running test.
     */
    private val app: Application get() = ApplicationProvider.getApplicationContext()

    /**
     * The HTTP calls below need StubServer running, so ensureStarted is called before every test.
     */
    @Before
    fun startServer() = StubServer.ensureStarted()

    /**
     * Polls cond for up to 10 seconds of wall time. Each round first runs everything queued on the
     * main looper, so results posted from background work reach the UI, then checks, then sleeps
     * 20 ms. On timeout it throws an AssertionError naming what it waited for.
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

    /** Registers a member at the stand-in and keeps its token where the app keeps it. */
    private fun signIn(email: String): String = runBlocking {
        val api = SetnWebapiApi.retrofitWebapiService
        // A random id makes each call a new member. The same id goes into the access token and
        // into the JSON user info of both calls.
        val id = UUID.randomUUID().toString()
        val info = "{\"id\":\"$id\",\"email\":\"$email\",\"name\":\"Quiz Member\"}"
        // The registration reply is ignored; the social login that follows returns the response
        // holding the token.
        api.getRegisterUrl("key", RegisterRequest("access-$id", "google", info))
        val login = api.getSocialLoginUrl("key", SocialAuthRequest("SETN", "access-$id", info, "google", "device"))
        // A property delegated to SharedPreferenceUtil, file "member" and key "memberToken".
        // Assigning it on the next line stores the whole login response there.
        var memberToken: GetSocialLoginResponse? by SharedPreferenceUtil(
            app, "member", "memberToken", GetSocialLoginResponse(), GetSocialLoginResponse::class.java)
        memberToken = login
        // runBlocking returns this last expression, so signIn yields the member token for later
        // calls made as that member.
        login.token
    }

    /**
     * Scrolls so the row at position is laid out and idles the main looper so the layout pass
     * runs. It then returns that row's view holder cast unchecked to T. A row that is still not
     * laid out comes back null, and a wrong T fails at the caller.
     */
    private fun <T : RecyclerView.ViewHolder?> RecyclerView.row(position: Int): T {
        scrollToPosition(position)
        shadowOf(Looper.getMainLooper()).idle()
        @Suppress("UNCHECKED_CAST")
        return findViewHolderForAdapterPosition(position) as T
    }

    @Test
    fun theAnswerIsRecordedAndTheChancesCountDown_anEmptyAnswerIsNotSent() {
        val token = signIn("quiz@example.com")
        // Event 301 is fetched from the server and handed to the activity in its "data" extra.
        val event = runBlocking { SetnWebapiApi.retrofitWebapiService.getEvent(301, 1).getObject!! }
        val intent = Intent(app, AnswerReplyActivity::class.java).putExtra("data", event)
        // setup() drives the activity through create, start and resume to visible, so the list and
        // its adapter exist when read.
        val activity = Robolectric.buildActivity(AnswerReplyActivity::class.java, intent).setup().get()
        val list = activity.findViewById<RecyclerView>(com.renmetix.newsapp.R.id.recyclerView)
        val adapter = list.adapter as AnswerReplyAdapter
        // title, question, e-mail, privacy note, submit (the prizes come with EventPresenterCompl's giftList)
        waitFor("the form and the member's data") { adapter.itemCount == 5 && adapter.mMemberInfoModel != null }

        // Row 2 is the e-mail row, filled from the signed-in member's data, so it shows the
        // address signIn registered.
        val email = list.row<AnswerReplyAdapter.EventReplyContentViewHolder>(2)
        assertEquals("quiz@example.com", email.contactViewBinding.input.text.toString())
        // The submit holder is clicked here before anything is typed.
        val submit = list.row<AnswerReplyAdapter.EventReplySubmitViewHolder>(4)

        // the required answer left empty: a dialog says so and nothing is sent
        submit.submitViewBinding.sendBTN.performClick()
        // The assertion runs right after the click, so the adapter must show this dialog without
        // waiting on the network.
        assertTrue(adapter.mDialog!!.isShowing)
        adapter.mDialog!!.dismiss()

        // The submit holder is looked up again after this, because scrolling back to row 1 may
        // have rebound row 4.
        val question = list.row<AnswerReplyAdapter.EventReplyQuestionTextViewHolder>(1)
        question.questionViewBinding.answers.setText("Typhoon")
        list.row<AnswerReplyAdapter.EventReplySubmitViewHolder>(4).submitViewBinding.sendBTN.performClick()
        // the screen answers the stand-in's reply with a dialog of its own
        waitFor("the stand-in's answer") {
            // Any latest dialog that is showing and is not the adapter's own warning counts as the
            // screen's response to the submission.
            ShadowDialog.getLatestDialog().let { it != null && it !== adapter.mDialog && it.isShowing }
        }

        // one of the event's 3 chances went to the form's answer, this one takes the second
        val next = runBlocking {
            // The request mirrors the form's: the same answer, "1", the event id 301 and the
            // member's address. It is sent with the token from signIn, so it counts against the
            // same member's chances.
            SetnWebapiApi.retrofitWebapiService.getAnswerSendUrl(token,
                AnswerSendUrlRequest("Typhoon", "1", "", "301", "quiz@example.com", "")).getObject!!
        }
        assertEquals(1, next.leftChans)
    }

    @Test
    fun anOpenEventShowsItsPageAndGoButton_aRecordedAnswerIsDone_anAnswerWithoutChancesIsRefused() {
        // The nanoTime suffix gives each run a member name of its own.
        MemberTestSupport.prepare(app)
        MemberTestSupport.signIn(app, "event" + System.nanoTime())
        // the member tab's Quiz channel
        Thread.sleep(250)
        // The intent that startUrl starts is taken from the shadow application and built into
        // EventActivity, as the system would start it.
        IntentUtil().startUrl("https://www.newsapp.example/api/game/campaign/303?gameType=2")
        val event = Robolectric.buildActivity(EventActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        // The page fragment is attached to eventFrame only after the event loads, hence the wait.
        waitFor("the event's page") { event.supportFragmentManager.findFragmentById(R.id.eventFrame) != null }
        val page = event.supportFragmentManager.findFragmentById(R.id.eventFrame) as EventImageFragment
        assertEquals(View.VISIBLE, page.requireView().visibility)
        // For an open event the award button stays hidden, while countDown acts as the go button.
        assertEquals(View.GONE, page.binding.layoutEventAwardButton.award.visibility)
        // Four seconds of looper time let whatever the page schedules run before the go button is
        // pressed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        Thread.sleep(250) // IntentUtil drops a second start within 200 ms
        page.binding.layoutEventAwardButton.countDown.performClick()
        // The go button starts AnswerReplyActivity, and its intent is built in the same way.
        val reply = Robolectric.buildActivity(AnswerReplyActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val list = reply.findViewById<RecyclerView>(R.id.recyclerView)
        val adapter = list.adapter as AnswerReplyAdapter
        waitFor("the form and the member's data") { adapter.itemCount > 0 && adapter.mMemberInfoModel != null }
        // Every row is laid out in turn, and the question and submit rows are then picked by type,
        // so the test does not depend on event 303's row order.
        val rows = (0 until adapter.itemCount).map { list.row<RecyclerView.ViewHolder>(it) }
        rows.filterIsInstance<AnswerReplyAdapter.EventReplyQuestionTextViewHolder>().single().questionViewBinding.answers.setText("Harbour")

        val send = rows.filterIsInstance<AnswerReplyAdapter.EventReplySubmitViewHolder>().single().submitViewBinding.sendBTN
        send.performClick()
        // The success dialog is a CustomAlertDialog, and its title must read the app's
        // submit_success string.
        waitFor("the recorded answer") { (ShadowDialog.getLatestDialog() as? CustomAlertDialog)?.isShowing == true }
        assertEquals(app.getString(R.string.submit_success), (ShadowDialog.getLatestDialog() as CustomAlertDialog).binding.title.text.toString())
        ShadowDialog.getLatestDialog().dismiss()
        // the event's one chance is gone: the stand-in's message, no dialog
        send.performClick()
        // The toast text must match the server's refusal message word for word.
        waitFor("the refusal") { ShadowToast.getTextOfLatestToast() == "No chances left" }
        assertTrue(ShadowDialog.getShownDialogs().none { it.isShowing })
    }

    @Test
    fun theWinnersPageShowsTheDrawDate() {
        // getAwardBundle receives event 302, 2, an empty string and the title shown on the winners
        // screen.
        val intent = Intent(app, AwardActivity::class.java).putExtras(AwardActivity.getAwardBundle(302, 2, "", "Reader vote"))
        val activity = Robolectric.buildActivity(AwardActivity::class.java, intent).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        // the rows are laid out once the list has come and been drawn
        var dates = listOf<String>()
        // Each poll scans every row the adapter has, which is zero before the list arrives, and
        // keeps the text of the date rows. Rows not laid out come back null from row and are
        // dropped by mapNotNull.
        waitFor("the winners' draw date") {
            dates = (0 until (list.adapter?.itemCount ?: 0)).mapNotNull { list.row<RecyclerView.ViewHolder?>(it) }
                .filterIsInstance<AwardAdapter.AwardDateViewHolder>().map { it.dateViewBinding.awardDate.text.toString() }
            dates.isNotEmpty()
        }
        assertEquals(listOf("04/05 開獎"), dates)
    }

    @Test
    fun theBirthdayRowTakesThePickedDate_aCancelledPickerLeavesIt() {
        // The model given here is the one the adapter receives for this row; contactRow finds the
        // row only by its title.
        val row = contactRow("birthday@example.com", EventContentReplayModel("Birthday", "", true, "Birthday", 15, 3, "", "", null))

        // Clicking the birthday input opens a DatePickerDialog, which becomes the latest dialog.
        row.contactViewBinding.input.performClick()
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        // DatePicker months are zero-based. Month 4 is May, which the row writes as 05, giving
        // "1990 / 05 / 17".
        picker.binding!!.datePicker.updateDate(1990, 4, 17)
        picker.binding!!.confirm.performClick()
        // Idling runs anything the confirm click queued on the main thread before the text is
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("1990 / 05 / 17", row.contactViewBinding.input.text.toString())

        // the picker opens at the row's date; a cancelled one changes nothing
        row.contactViewBinding.input.performClick()
        val again = ShadowDialog.getLatestDialog() as DatePickerDialog
        // The reopened picker starts at 1990, the year already in the row.
        assertEquals(1990, again.binding!!.datePicker.year)
        again.binding!!.datePicker.updateDate(2000, 0, 1)
        // The picker is cancelled rather than confirmed, so the 2000-01-01 selection must not
        // reach the row.
        again.cancel()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("1990 / 05 / 17", row.contactViewBinding.input.text.toString())
    }

    @Test
    fun aMemberWithoutAGenderGetsABlankGenderRow() {
        // A Gender contact row for a member whose registration info carries no gender; its text
        // must be the empty string.
        val row = contactRow("no-gender@example.com", EventContentReplayModel("Gender", "", true, "Gender", 14, 3, "", "", null))
        assertEquals("", row.contactViewBinding.input.text.toString())
    }

    /** Signs [email] in, opens event 301's form with [contact] added and returns that row. */
    private fun contactRow(email: String, contact: EventContentReplayModel): AnswerReplyAdapter.EventReplyContentViewHolder {
        // Signing in first makes the form's member data come from this member.
        signIn(email)
        val event = runBlocking { SetnWebapiApi.retrofitWebapiService.getEvent(301, 1).getObject!! }
        // The extra contact is appended to the fetched event before it goes into the intent. The
        // form therefore has one row more than the five of the first test, hence the wait for 6.
        event.contact.add(contact)
        val intent = Intent(app, AnswerReplyActivity::class.java).putExtra("data", event)
        val activity = Robolectric.buildActivity(AnswerReplyActivity::class.java, intent).setup().get()
        val list = activity.findViewById<RecyclerView>(com.renmetix.newsapp.R.id.recyclerView)
        val adapter = list.adapter as AnswerReplyAdapter
        waitFor("the form and the member's data") { adapter.itemCount == 6 && adapter.mMemberInfoModel != null }
        // Every row is laid out in turn, and the contact holder whose title contains the contact's
        // title is returned. first throws if none matches.
        return (0 until adapter.itemCount).map { list.row<RecyclerView.ViewHolder>(it) }
            .filterIsInstance<AnswerReplyAdapter.EventReplyContentViewHolder>()
            .first { it.contactViewBinding.title.text.contains(contact.title) }
    }

    @Test
    fun theLoginGateSendsASignedOutMemberToLogin() {
        // With no member token stored yet in this test's preferences, startIntent goes to
        // InvokeLoginActivity instead of the requested screen.
        val shadowApp = shadowOf(app)
        IntentUtil().startIntent(AnswerReplyActivity::class.java, Bundle(), Intent.FLAG_ACTIVITY_NEW_TASK, null)
        assertEquals("com.renmetix.newsapp.member.activity.InvokeLoginActivity",
            shadowApp.nextStartedActivity.component!!.className)

        signIn("gate@example.com")
        Thread.sleep(250) // IntentUtil drops a second start within 200 ms
        IntentUtil().startIntent(AnswerReplyActivity::class.java, Bundle(), Intent.FLAG_ACTIVITY_NEW_TASK, null)
        // Once a member is signed in, the same call starts AnswerReplyActivity itself.
        assertEquals(AnswerReplyActivity::class.java.name, shadowApp.nextStartedActivity.component!!.className)
    }
}
