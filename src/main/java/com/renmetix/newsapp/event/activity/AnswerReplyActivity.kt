/*
 * Shows an event's reply form in a RecyclerView and handles leaving it, loading member info and
 * reporting the submit result. onCreate wires an EventPresenterCompl that calls back through
 * ReplyView, a LoginPresenterCompl and the adapter, then builds the rows from the EventModel in
 * the "data" extra. Each onResume asks for member info; onMemberInfoGet reads it from shared
 * preferences into the adapter, while onMemberInfoError shows a retry bar. sendReplyDone,
 * setErrorMessage and overTimes first close customAlertDialog, then report the outcome;
 * alertDialog keeps the most recent dialog so its click handlers can dismiss it.
 */
package com.renmetix.newsapp.event.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.widget.Toast
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import com.renmetix.newsapp.R
import com.renmetix.newsapp.base.BaseFormatTypeModel
import com.renmetix.newsapp.been.event.EventContentReplayModel
import com.renmetix.newsapp.been.response.EventModel
import com.renmetix.newsapp.been.response.GetUserInfoUrlResponse
import com.renmetix.newsapp.custom.CustomLinearLayoutManager
import com.renmetix.newsapp.custom.dialog.CustomAlertDialog
import com.renmetix.newsapp.databinding.ActivityAnswerReplyBinding
import com.renmetix.newsapp.event.EventInfoModel
import com.renmetix.newsapp.event.EventPresenter
import com.renmetix.newsapp.event.adapter.AnswerReplyAdapter
import com.renmetix.newsapp.event.compl.EventPresenterCompl
import com.renmetix.newsapp.event.enum_.AnswerReplyType
import com.renmetix.newsapp.launch.LaunchActivity
import com.renmetix.newsapp.member.MemberView
import com.renmetix.newsapp.member.compl.LoginPresenterCompl
import com.renmetix.newsapp.utils.HandlerUtil
import com.renmetix.newsapp.utils.IntentUtil
import com.renmetix.newsapp.utils.KeyboardUtil
import com.renmetix.newsapp.utils.SharedPreferenceUtil
import com.renmetix.newsapp.utils.StatusBarUtil
import com.renmetix.newsapp.utils.Util

/**
 * onSocialLogin has an empty body, so that LoginView callback does nothing here.
 */
class AnswerReplyActivity : AppCompatActivity(),
    EventView.ReplyView,
    EventPresenter.AnswerReplyAdapterInterFace,
    MemberView.MemberInfo,
    MemberView.LoginView {

    /**
     * Set once in onCreate and never reset in this class.
     */
    var mEventPresenter: EventPresenterCompl? = null
    private var mLoginPresenterCompl: LoginPresenterCompl? = null
    private lateinit var mAnswerReplyAdapter: AnswerReplyAdapter
    /**
     * Not assigned in this class; dismissWaitDialog only closes it when it is non-null and
     * showing.
     */
    var customAlertDialog: CustomAlertDialog? = null
    private lateinit var binding: ActivityAnswerReplyBinding
    /**
     * Each dialog is stored here before show(), so the handlers' alertDialog!! points at the
     * dialog whose button was tapped.
     */
    private var alertDialog: CustomAlertDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()

        binding = ActivityAnswerReplyBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val mRootView = binding.root

        Util.shrinkStatusBarGap(mRootView)

        // mReplyView lets the presenter report results back to this activity.
        mEventPresenter = EventPresenterCompl().apply {
            mContext = this@AnswerReplyActivity
            mReplyView = this@AnswerReplyActivity
        }

        mLoginPresenterCompl = LoginPresenterCompl(this, this)

        // The adapter gets this activity as mReplyAdapterInterFace so its rows can call back into
        // it.
        mAnswerReplyAdapter = AnswerReplyAdapter().apply {
            mContext = this@AnswerReplyActivity
            mReplyAdapterInterFace = this@AnswerReplyActivity
        }
        binding.recyclerView.layoutManager = CustomLinearLayoutManager(this)
        binding.recyclerView.adapter = mAnswerReplyAdapter

        val parentView = binding.toolbarLayoutWithTitle
        parentView.toolbar.setNavigationIcon(R.drawable.ic_icon_back)
        parentView.toolbar.isSelected = true

        //toolbar back button action bar
        parentView.toolbar.setNavigationOnClickListener {
            // Keys come from component4 and values from component7; duplicate keys collapse into
            // one entry, but only whether the map is empty is used.
            val hashMap = HashMap<String, Any>()
            for (i in mAnswerReplyAdapter.data) {
                i as BaseFormatTypeModel
                // only reply item types 1 and 4 carry an answer
                if (i.type == 1
                    || i.type == 4
                ) {
                    val item = i.item as EventContentReplayModel
                    hashMap[item.component4()] = item.component7()
                }

            }
            // Example: a form with two type 1 rows gives size 2 and the dialog appears; a form of
            // only title, gift, policy and submit rows gives 0 and the activity finishes at once.
            if (hashMap.size != 0) {

                val dialog = CustomAlertDialog(this)
                alertDialog = dialog
                dialog.setTitle(this.resources.getString(R.string.event_reply_not_complete))
                dialog.setMessage(this.resources.getString(R.string.event_leave_question))

                dialog.setShowCancel(true)
                // Confirm leaves the screen and drops unsaved answers; cancel only dismisses the
                // dialog and keeps the form.
                dialog.binding.confirm.setOnClickListener {
                    this@AnswerReplyActivity.finish()
                }
                dialog.binding.cancel.setOnClickListener {
                    alertDialog!!.dismiss()
                }
                dialog.show()
            } else {
                this@AnswerReplyActivity.finish()
            }
        }

        intent.extras?.apply {
            // If the extra is missing or null, showReplyForm never runs and the adapter's rows are
            // left unset.
            val currentEventInfo = getSerializable("data") as EventModel?
            currentEventInfo?.apply {
                // Posting moves the form's rows into a later message instead of building them
                // inside onCreate.
                HandlerUtil.handler.post {
                    showReplyForm(currentEventInfo)
                }
            }
        }
    }

    /**
     * The reply form is the event's own data: its answer page title, the contact and question rows
     * in their sort order, the prizes (giftList), the privacy note and the submit row, whose tag
     * carries GameId and GameType.
     */
    private fun showReplyForm(eventModel: EventModel) {
        // Row order: title, contact rows, gifts, the optional policy row, and last the submit row.
        val rows = ArrayList<Any?>()
        rows.add(BaseFormatTypeModel(AnswerReplyType.TYPE_TITLE.type, eventModel.anserPageTitle))
        // sortedBy is a stable sort, so contact entries with equal sort values keep their original
        // order.
        eventModel.contact.sortedBy { it.sort }.forEach { rows.add(BaseFormatTypeModel(it.type, it)) }
        // giftList is filled by EventPresenterCompl; an event read straight from JSON has none
        (eventModel.giftList as ArrayList<BaseFormatTypeModel>?)?.let { rows.addAll(it) }
        // TextUtils.isEmpty covers both null and "", so either skips the policy row.
        if (!TextUtils.isEmpty(eventModel.noteData.privacy)) {
            rows.add(BaseFormatTypeModel(AnswerReplyType.TYPE_POLICY.type, eventModel.noteData.privacy))
        }
        // The event's id becomes GameId and gameType becomes GameType for the submit row.
        rows.add(BaseFormatTypeModel(AnswerReplyType.TYPE_SUBMIT_BUTTON.type,
            EventInfoModel(eventModel.id, eventModel.gameType)))
        // The whole list is replaced, so notifyDataSetChanged rebinds every row.
        mAnswerReplyAdapter.data = rows
        mAnswerReplyAdapter.notifyDataSetChanged()
    }

    /**
     * The result comes back through onMemberInfoGet or onMemberInfoError, each of which hides the
     * progress bar.
     */
    private fun getMemberInfo() {
        binding.progressBar.visibility = View.VISIBLE
        binding.retryLayout.llRetryRefreshRL.visibility = View.GONE
        mLoginPresenterCompl!!.getMemberInfo()
    }

    override fun onMemberInfoGet() {
        // As a delegated local, the value is read through SharedPreferenceUtil on access, from
        // file "member" and key "member_info", with an empty GetUserInfoUrlResponse as the
        // default.
        val mMemberInfoModel: GetUserInfoUrlResponse? by SharedPreferenceUtil(
            this,
            "member",
            "member_info",
            GetUserInfoUrlResponse(),
            GetUserInfoUrlResponse::class.java
        )

        binding.progressBar.visibility = View.GONE
        // When getObject is null the adapter keeps any member info it had and is not refreshed.
        mMemberInfoModel?.getObject?.let {
            mAnswerReplyAdapter.mMemberInfoModel = it
            mAnswerReplyAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Runs on every return to this screen, so member info is fetched again each time.
     */
    override fun onResume() {
        super.onResume()
        getMemberInfo()
    }

    /**
     * Each error replaces the retry listener, so one tap triggers exactly one new getMemberInfo
     * call.
     */
    override fun onMemberInfoError(errorMessage: String) {
        binding.progressBar.visibility = View.GONE
        binding.retryLayout.tvRetryAlertTV.text = errorMessage
        binding.retryLayout.llRetryRefreshRL.visibility = View.VISIBLE

        binding.retryLayout.llRetryRefreshRL.setOnClickListener {
            getMemberInfo()
        }
    }

    override fun onStart() {
        super.onStart()
        // The status bar is recolored only when getInstance returns non-null.
        if (StatusBarUtil.getInstance() != null)
            StatusBarUtil.setStatusBar(window, R.color.colorRed)
    }

    fun sendReplyDone(answer: HashMap<String, Any?>?) {
        dismissWaitDialog()
        // Building a dialog for a finishing or destroyed activity would fail, so the result dialog
        // is skipped then.
        if (!isFinishing && !isDestroyed) {
            val dialog = CustomAlertDialog(this)
            alertDialog = dialog
            dialog.setTitle(this.resources.getString(R.string.submit_success))
            dialog.setMessage(this.resources.getString(R.string.thank_you_event_reply))

            // The cancel button keeps its default label when this string is empty.
            val emailUpdateText = this.getString(R.string.profile_data_update)
            if (!TextUtils.isEmpty(emailUpdateText)) {
                dialog.binding.cancel.text = emailUpdateText
            }

            // Cancel returns to LaunchActivity and then opens the account update web page.
            dialog.binding.cancel.setOnClickListener {
                alertDialog!!.dismiss()
                IntentUtil().startIntent(LaunchActivity::class.java, Intent.FLAG_ACTIVITY_CLEAR_TOP)
                IntentUtil().startUrl("https://member.news.example/Member/Account/UserUpdate")
            }

            val emailText = this.getString(R.string.email_delay_alert_message)
            // The notice line, hidden by default only if the dialog's layout hides it, is made
            // visible to show the email-delay message.
            dialog.binding.notice.visibility = View.VISIBLE
            dialog.binding.notice.setText(emailText)

            val confirmText = this.getString(R.string.menu_ok_button)
            dialog.setConfirmText(confirmText)
            // FLAG_ACTIVITY_CLEAR_TOP removes the activities above an existing LaunchActivity in
            // the task, this form included.
            dialog.binding.confirm.setOnClickListener {
                alertDialog!!.dismiss()
                IntentUtil().startIntent(LaunchActivity::class.java, Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }
            dialog.show()
        }
    }

    override fun onSocialLogin() {

    }

    /**
     * The safe calls make this a no-op when no wait dialog is set.
     */
    private fun dismissWaitDialog() {
        if (customAlertDialog?.isShowing == true)
            customAlertDialog?.dismiss()
    }


    /**
     * Presenter errors close the wait dialog, then appear as a short toast.
     */
    override fun setErrorMessage(errorMessage: String) {
        dismissWaitDialog()

        Toast.makeText(this, errorMessage, Toast.LENGTH_SHORT).show()
    }

    /**
     * On ACTION_DOWN the focused view and the event go to KeyboardUtil.hideKeyboard, which can
     * close the keyboard on a tap; the event is always passed on to super, so views still get the
     * touch.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val view = currentFocus
            if (view != null) {
                KeyboardUtil.hideKeyboard(view, ev, this)
            }
        }

        return super.dispatchTouchEvent(ev)
    }

    /**
     * A login-timeout dialog with no cancel button; confirm returns to LaunchActivity and finishes
     * this activity.
     */
    fun overTimes() {
        dismissWaitDialog()
        val dialog = CustomAlertDialog(this)
        alertDialog = dialog
        dialog.setTitle(this.resources.getString(R.string.login_timeout))
        dialog.setMessage(this.resources.getString(R.string.login_timeout_message))
        dialog.setShowCancel(false)
        dialog.binding.confirm.setOnClickListener {
            alertDialog!!.dismiss()
            dismissWaitDialog()

            IntentUtil().startIntent(LaunchActivity::class.java, Intent.FLAG_ACTIVITY_CLEAR_TOP)
            this.finish()
        }
        dialog.show()
    }

    companion object {
    }
}
