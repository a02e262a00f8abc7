/*
 * Renders an event reply form in a RecyclerView and collects its answers when the form is
 * submitted. Each element of data is a BaseFormatTypeModel, and its type chooses the row layout in
 * onCreateViewHolder and the binding branch in onBindViewHolder. Input rows attach an
 * EditTextWatcher that is tied to the row's EventContentReplayModel, and they can be prefilled
 * from mMemberInfoModel. Tapping the submit button runs onClick, which walks data in order and
 * stops at the first blank or malformed answer with an alert from showNotBlankDialog. If every
 * answer passes, it builds a map keyed by fieldType, adds the game id and type, and passes the map
 * to the activity's presenter. The caller must set mContext, data, mMemberInfoModel and
 * mReplyAdapterInterFace, because most paths dereference mContext with !!.
 */
package com.renmetix.newsapp.event.adapter

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.text.InputFilter
import android.text.InputType
import android.text.TextUtils
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.renmetix.newsapp.R
import com.renmetix.newsapp.base.BaseFormatTypeModel
import com.renmetix.newsapp.been.event.EditTextWatcher
import com.renmetix.newsapp.been.event.EventContentReplayModel
import com.renmetix.newsapp.been.event.EventGiftInfo
import com.renmetix.newsapp.been.response.UserInfo
import com.renmetix.newsapp.custom.CustomLinearLayoutManager
import com.renmetix.newsapp.custom.adapter.BaseAdapter
import com.renmetix.newsapp.custom.dialog.BrokeDialog
import com.renmetix.newsapp.home.HomeActivityClickListener
import com.renmetix.newsapp.custom.dialog.CustomAlertDialog
import com.renmetix.newsapp.databinding.ItemEventContactBinding
import com.renmetix.newsapp.databinding.ItemEventGiftBinding
import com.renmetix.newsapp.databinding.ItemEventGiftTitleBinding
import com.renmetix.newsapp.databinding.ItemEventPolicyBinding
import com.renmetix.newsapp.databinding.ItemEventQuestionTextBinding
import com.renmetix.newsapp.databinding.ItemEventReplyTitleBinding
import com.renmetix.newsapp.databinding.ItemEventSubmitBinding
import com.renmetix.newsapp.event.EventInfoModel
import com.renmetix.newsapp.event.activity.AnswerReplyActivity
import com.renmetix.newsapp.member.adapter.GenderAdapter
import com.renmetix.newsapp.utils.displayPic
import java.util.regex.Pattern

/**
 * The adapter is also the submit button's click listener, so onClick expects the clicked view to
 * carry the EventInfoModel that the SUBMIT_MODE bind put in its tag.
 */
class AnswerReplyAdapter : BaseAdapter<RecyclerView.ViewHolder>(), View.OnClickListener {

    inner class EventReplyTitleViewHolder(val titleViewBinding: ItemEventReplyTitleBinding) :
        RecyclerView.ViewHolder(titleViewBinding.root)

    /**
     * Shared by the seven contact-style types; DateSelectCallback and GenderSelectCallback receive
     * this holder so they can write a picked value back into its input.
     */
    inner class EventReplyContentViewHolder(val contactViewBinding: ItemEventContactBinding) :
        RecyclerView.ViewHolder(contactViewBinding.root)

    inner class EventReplyQuestionTextViewHolder(val questionViewBinding: ItemEventQuestionTextBinding) :
        RecyclerView.ViewHolder(questionViewBinding.root)

    inner class EventReplyGiftTitleViewHolder(val giftTitleViewBinding: ItemEventGiftTitleBinding) :
        RecyclerView.ViewHolder(giftTitleViewBinding.root)

    inner class EventReplyGiftViewHolder(val giftViewBinding: ItemEventGiftBinding) :
        RecyclerView.ViewHolder(giftViewBinding.root)

    inner class EventReplySubmitViewHolder(val submitViewBinding: ItemEventSubmitBinding) :
        RecyclerView.ViewHolder(submitViewBinding.root)

    inner class EventReplyPolicyViewHolder(val policyViewBinding: ItemEventPolicyBinding) :
        RecyclerView.ViewHolder(policyViewBinding.root)

    /**
     * Built lazily on the first showNotBlankDialog call and reused for every later alert; only its
     * message changes between calls.
     */
    var mDialog: CustomAlertDialog? = null

    // The watcher last added to each input view, so a recycled view can drop it before rebinding.
    private val mWatchers = HashMap<View, EditTextWatcher?>()

    /**
     * Returning "" discards the inserted text and null accepts it unchanged, so only an insertion
     * that is exactly "\n" is dropped; a paste such as "a\nb" passes through.
     */
    private val filter = InputFilter { source, start, end, dest, dstart, dend ->
        if (source.toString().contentEquals("\n")) { // 使用者輸入 "Enter" 換行時為 "\n"
            return@InputFilter ""
        } else {
            return@InputFilter null
        }
    }

    override fun getItemCount(): Int = data.size
    /**
     * Every element of data must be a BaseFormatTypeModel, or this cast throws.
     */
    override fun getItemViewType(position: Int): Int = (data[position] as BaseFormatTypeModel).type

    /**
     * Chooses the layout from the view type; types 4 and 10 to 15 all share the contact layout and
     * are told apart only at bind time.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            GIFT_TITLE_MODE ->{
                return EventReplyGiftTitleViewHolder(
                    ItemEventGiftTitleBinding
                        .inflate(LayoutInflater.from(parent.context), parent)
                )
            }
            GIFT_MODE ->{
                return EventReplyGiftViewHolder(ItemEventGiftBinding
                    .inflate(LayoutInflater.from(parent.context),parent)
                )
            }
            TITLE_MODE ->{
                return EventReplyTitleViewHolder(ItemEventReplyTitleBinding
                    .inflate(LayoutInflater.from(parent.context),parent)
                )
            }
            TYPE_1->{
                val rootView = LayoutInflater.from(parent.context).inflate(R.layout.item_event_question_text, parent, false)

                val binding = ItemEventQuestionTextBinding.bind(rootView)

                return EventReplyQuestionTextViewHolder(binding)
            }
            TYPE_4,TYPE_10,TYPE_11,TYPE_12,TYPE_13,TYPE_14,TYPE_15->{
                val rootView = LayoutInflater.from(parent.context).inflate(R.layout.item_event_contact, parent, false)

                val binding = ItemEventContactBinding.bind(rootView)

                return EventReplyContentViewHolder(binding)
            }
            POLICY_MODE->{
                return EventReplyPolicyViewHolder(
                    ItemEventPolicyBinding
                        .bind(LayoutInflater.from(parent.context).inflate(R.layout.item_event_policy, parent, false))
                )
            }
            SUBMIT_MODE->{
                val rootView = LayoutInflater.from(parent.context).inflate(R.layout.item_event_submit, parent, false)

                val binding=ItemEventSubmitBinding.bind(rootView)
                return EventReplySubmitViewHolder(binding)
            }
            else ->{
                // An unknown type falls back to the title layout, and onBindViewHolder has no
                // branch for it, so the row keeps the layout's own text.
                return EventReplyTitleViewHolder(ItemEventReplyTitleBinding
                    .inflate(LayoutInflater.from(parent.context),parent)
                )
            }
        }
    }

    /**
     * Shared setup for every contact row: title, hint with an optional required mark, note line,
     * tint, and a fresh text watcher bound to this row's model.
     */
    private fun initItem(binding: ItemEventContactBinding, eventContent: EventContentReplayModel) {
        val title=binding.title
        val hint =binding.hint
        val input=binding.input

        title.text = eventContent.title
        var requireTitle = ""
        if(eventContent.isRequired){
            requireTitle=mContext!!.getString(R.string.required_mark)
        }
        // A new watcher is created on every bind, so the view always writes into the model for its
        // current position.
        eventContent.mTextWatcher = EditTextWatcher(eventContent)
        input.hint = eventContent.title+requireTitle;
        input.setHintTextColor(mContext!!.resources.getColor(R.color.color_7a7a7a, null));
        // A recycled input still holds the watcher from its previous row; without this removal,
        // typing would update both the old model and the new one.
        mWatchers[input]?.let { input.removeTextChangedListener(it) }
        input.addTextChangedListener(eventContent.mTextWatcher)
        mWatchers[input] = eventContent.mTextWatcher

        // A note of "." is treated like a missing note and hides the hint line.
        if (TextUtils.isEmpty(eventContent.title_note) || "." == eventContent.title_note) {
            hint.visibility = View.GONE
        } else {
            hint.text = eventContent.title_note
            hint.visibility = View.VISIBLE
        }
        input.backgroundTintList = ColorStateList.valueOf(Color.parseColor("#c0c0c0"));
    }

    /**
     * Dispatches on the item's type; the holder was created for the same type, so each cast below
     * matches the branch.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = data[position] as BaseFormatTypeModel
        val type = item.type
        when (type){
            TITLE_MODE ->{
                val data = holder as EventReplyTitleViewHolder
                data.titleViewBinding.title.text=item.item.toString()
            }
            TYPE_1->{
                val data = holder as EventReplyQuestionTextViewHolder
                val eventContent=item.item as EventContentReplayModel
                // Question rows are forced to required, so onClick always runs the blank check on
                // their answers.
                eventContent.isRequired = true

                val binding = data.questionViewBinding

                val questions=binding.questions
                val answers=binding.answers

                questions.text = eventContent.title
                answers.hint = mContext?.getString(R.string.please_input) + mContext?.getString(R.string.answer) + mContext?.getString(R.string.required_mark)
                eventContent.mTextWatcher = EditTextWatcher(eventContent)
                // Keeps answers on one line by dropping Enter through the shared filter.
                answers.filters = arrayOf(filter)
                // Same remove-then-add watcher swap as in initItem, keyed by the answers view.
                mWatchers[answers]?.let { answers.removeTextChangedListener(it) }
                answers.addTextChangedListener(eventContent.mTextWatcher)
                mWatchers[answers] = eventContent.mTextWatcher
            }
            TYPE_4,TYPE_10,TYPE_11,TYPE_12,TYPE_13,TYPE_14,TYPE_15->{

                val data = holder as EventReplyContentViewHolder
                // The data and type declared here shadow the field and the outer value; data now
                // refers to the holder.
                val type = item.type
                val eventContent=item.item as EventContentReplayModel

                val binding=data.contactViewBinding

                when (type){
                    TYPE_10->{
                        initItem(binding, eventContent)

                        binding.input.filters=arrayOf(InputFilter.LengthFilter(30))//設定可輸入字數
                        // 設置過輸入的資料或有用戶資料進行帶入資料值
                        if (binding.input.tag == null && null != mMemberInfoModel && !TextUtils.isEmpty(mMemberInfoModel!!.userName)) {
                            // setText runs after initItem has attached this row's watcher, so the
                            // prefilled name reaches it. The tag set next stops later binds of the
                            // same view from overwriting what the user typed.
                            binding.input.setText(mMemberInfoModel!!.userName)
                            binding.input.tag = true
                        }
                    }
                    TYPE_11->{
                        initItem(binding, eventContent)

                        // Ten digits is exactly the length of the "09" plus eight digits format
                        // that onClick checks.
                        binding.input.filters=arrayOf(InputFilter.LengthFilter(10))//設定可輸入字數
                        binding.input.inputType = InputType.TYPE_CLASS_NUMBER
                        // 設置過輸入的資料或有用戶資料進行帶入資料值
                        if (binding.input.tag == null && mMemberInfoModel != null && !TextUtils.isEmpty(mMemberInfoModel!!.cellPhone)) {
                            binding.input.setText(mMemberInfoModel!!.cellPhone)
                            binding.input.tag = true
                        }
                    }
                    TYPE_12->{
                        initItem(binding, eventContent)

                        binding.input.filters=arrayOf(InputFilter.LengthFilter(30))//設定可輸入字數
                        // 設置過輸入的資料或有用戶資料進行帶入資料值
                        if (binding.input.tag == null && null != mMemberInfoModel && !TextUtils.isEmpty(mMemberInfoModel!!.email)) {
                            binding.input.setText(mMemberInfoModel!!.email)
                            binding.input.tag = true
                        }
                        // Email input type is set after the prefill; it changes only the keyboard,
                        // not the stored text.
                        binding.input.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                    }
                    TYPE_13->{
                        initItem(binding, eventContent)

                        binding.input.filters=arrayOf(InputFilter.LengthFilter(30))//設定可輸入字數
                        // 設置過輸入的資料或有用戶資料進行帶入資料值
                        if (binding.input.tag == null && null != mMemberInfoModel && !TextUtils.isEmpty(mMemberInfoModel!!.address)) {
                            binding.input.setText(mMemberInfoModel!!.address)
                            binding.input.tag = true
                        }
                    }
                    TYPE_14->{//性別Gender
                        initItem(binding, eventContent)

                        val title=binding.title

                        // Making the input non-focusable means a tap opens the picker dialog
                        // instead of the keyboard.
                        binding.input.isCursorVisible = false;
                        binding.input.isFocusable = false;

                        // 設置過輸入的資料或有用戶資料進行帶入資料值
                        if (title.tag == null && null != mMemberInfoModel) {
                            var gender = ""
                            // Maps the member's stored gender code to a label; for example, "1"
                            // gives the male string. A null or non-numeric code matches no branch,
                            // so the label stays "".
                            when (mMemberInfoModel!!.gender?.toIntOrNull()) {
                                0 ->
                                    gender = mContext?.getResources()?.getString(R.string.female).toString()
                                1 ->
                                    gender = mContext?.getResources()?.getString(R.string.male).toString()
                                2 ->
                                    gender = mContext?.getResources()?.getString(R.string.gender_underline).toString()
                            }
                            // Copies the raw gender code into answer_tag, which onClick reads for
                            // this type instead of answer.
                            if (null != eventContent.mTextWatcher) {
                                val model = eventContent.mTextWatcher!!.eventContactInfo()
                                if(null!=model){
                                    mMemberInfoModel!!.gender?.let { model.answer_tag = it }
                                }
                            }
                            // The input's tag holds the code, and a tap passes it to
                            // GenderAdapter.
                            binding.input.tag = mMemberInfoModel!!.gender
                            binding.input.setText(gender)
                        }

                        // 性別選擇
                        binding.input.setOnClickListener {
                            // A new dialog is built on each tap; GenderSelectCallback gets the
                            // holder, the model and the dialog so it can write the choice back and
                            // close the dialog.
                            val dialog = BrokeDialog(mContext!!)
                            dialog.binding.recyclerView.layoutManager = CustomLinearLayoutManager(mContext!!)
                            dialog.binding.recyclerView.adapter =
                                GenderAdapter(mContext!!, binding.input.tag?.toString(), GenderSelectCallback(data, eventContent, dialog))
                            dialog.show()
                        }
                    }
                    TYPE_15->{//出生年月日
                        initItem(binding, eventContent)

                        val title=binding.title

                        // 設置過輸入的資料或有用戶資料進行帶入資料值
                        if (title.tag == null && mMemberInfoModel != null && !TextUtils.isEmpty(mMemberInfoModel!!.dateOfBirth)) {
                            // This prefill is guarded by the title's tag, which DateSelectCallback
                            // sets when a date is picked, so a picked date is not replaced on
                            // rebind.
                            binding.input.setText(mMemberInfoModel!!.dateOfBirth)
                            binding.input.tag = true
                        }

                        binding.input.isCursorVisible = false;
                        binding.input.isFocusable = false;
                        // Taps go to HomeActivityClickListener with 6, this adapter and the row's
                        // holder.
                        binding.input.setOnClickListener(HomeActivityClickListener(6, this@AnswerReplyAdapter, data))
                    }
                    // A plain text row that gets only the shared setup.
                    TYPE_4->{
                        initItem(binding, eventContent)
                    }
                }
            }
            GIFT_TITLE_MODE->{
                val data = holder as EventReplyGiftTitleViewHolder
                data.giftTitleViewBinding.giftTitle.text=mContext?.getString(R.string.bonus_information)
            }
            GIFT_MODE->{
                val data=holder as EventReplyGiftViewHolder
                val gift =item.item as EventGiftInfo
                val binding = data.giftViewBinding

                binding.title.text = gift.awardNa
                binding.describe.text = gift.awardDesc

                var img = ""
                if (gift.awardImg.length != 0) {
                    img = gift.awardImg
                }

                // displayPic receives the award image path and loads it into giftPic.
                displayPic(binding.giftPic, img)
            }
            POLICY_MODE->{
                val data = holder as EventReplyPolicyViewHolder
                val binding = data.policyViewBinding
                // The policy row shows the item's toString, so the item is expected to be the
                // policy text.
                binding.policy.text =item.item.toString();
            }
            SUBMIT_MODE->{
                val data= holder as EventReplySubmitViewHolder
                val binding= data.submitViewBinding
                // The tag carries the row's item; onClick casts it to EventInfoModel, so the
                // submit row's item must be one.
                binding.sendBTN.tag = item.item
                binding.sendBTN.setOnClickListener(this)
            }
        }
    }


    /**
     * Set by the activity. If it is null, onClick still validates and shows alerts but sends
     * nothing.
     */
    var mReplyAdapterInterFace: AnswerReplyActivity? = null

    var mContext: Context? = null
    /**
     * Element positions match adapter positions; each element is cast to BaseFormatTypeModel on
     * every access.
     */
    var data: ArrayList<Any?> = ArrayList<Any?>()


    /**
     * Source for prefilling name, phone, email, address, gender and birth date; when it is null,
     * no prefill happens.
     */
    var mMemberInfoModel:UserInfo? = null


    /**
     * Validates rows in list order and returns at the first failure, so at most one alert is shown
     * and nothing is sent unless every row passes.
     */
    override fun onClick(v: View) {
        val answerApp = HashMap<String, Any?>()
        for (formatTypeModel in data) {
            // Title, gift, policy and submit rows also pass through here; the is-checks below skip
            // the ones whose item is not an EventContentReplayModel.
            formatTypeModel as BaseFormatTypeModel
            val type = formatTypeModel.type
            if(type == TYPE_1){
                if (formatTypeModel.item is EventContentReplayModel) {
                    val item = formatTypeModel.item as EventContentReplayModel
                    if (isBlank(item.answer, item.isRequired)) {
                        showNotBlankDialog(String.format(mContext!!.getString(R.string.the_cannot_be_empty), mContext!!.getString(R.string.answer)))
                        return
                    }
                    // Answers are stored under the row's fieldType as a string, so two rows with
                    // the same fieldType would overwrite each other in the map.
                    answerApp[item.fieldType.toString()] = if (item.answer!!.isEmpty()) "" else item.answer!!
                }
            }else if(type == TYPE_4 || type == TYPE_10 || type == TYPE_13 || type == TYPE_15){
                if (formatTypeModel.item is EventContentReplayModel) {
                    val item = formatTypeModel.item as EventContentReplayModel
                    if (isBlank(item.answer, item.isRequired)) {
                        // Name rows (TYPE_10) use the social-media message; the other types in
                        // this branch use the generic message with the row title.
                        showNotBlankDialog(String.format(
                                if (formatTypeModel.type == TYPE_10) {
                                    mContext!!.getString(R.string.social_media_can_not_blank)
                                } else {
                                    mContext!!.resources.getString(R.string.the_cannot_be_empty)
                                }, item.title))
                        return
                    }
                    answerApp[item.fieldType.toString()] = if (item.answer!!.isEmpty()) "" else item.answer!!
                }
            }else if(type == TYPE_11){
                // 09 開頭的手機號碼，10碼
                val p = Pattern.compile("[0][9][0-9]{8}")
                // This branch casts without an is-check, so a phone row's item must be an
                // EventContentReplayModel.
                val item = formatTypeModel.item as EventContentReplayModel
                if (isBlank(item.answer, item.isRequired)) {
                    if (mContext != null) {
                        showNotBlankDialog(String.format(mContext!!.getString(R.string.the_cannot_be_empty), item.title))
                    }
                    return
                }
                // The format check runs only for required rows; optional phone answers are stored
                // unchecked. For example, "091234567" with nine digits fails matches() and shows
                // the invalid-format alert.
                val start = item.isRequired
                var matcher = true
                if (start) {
                    // matches() requires the whole answer to be "09" plus eight digits.
                    // "0912345678" passes.
                    val m = p.matcher(item.answer!!)
                    matcher = m.matches()
                }
                if (!matcher) {
                    showNotBlankDialog(mContext!!.getString(R.string.cellphone_format_invalid))
                    return
                }
                answerApp[item.fieldType.toString()] = if (item.answer!!.isEmpty()) "" else item.answer!!
            }else if (type == TYPE_12) {
                val item = formatTypeModel.item as EventContentReplayModel
                if (isBlank(item.answer, item.isRequired)) {
                    if (mContext != null) {
                        showNotBlankDialog(String.format(mContext!!.getString(R.string.the_cannot_be_empty), item.title))
                    }
                    return
                }
                val start = item.isRequired
                val answer = item.answer
                var matcher = true
                if (start) {
                    if (answer == null || !Patterns.EMAIL_ADDRESS.matcher(answer).matches()) {
                        matcher = false
                    }
                }
                if (!matcher) {
                    showNotBlankDialog(mContext!!.getString(R.string.mail_format_invalid))
                    return
                }
                answerApp[item.fieldType.toString()] = if (item.answer!!.isEmpty()) "" else item.answer!!
            }else if(type == TYPE_14){
                val item = formatTypeModel.item as EventContentReplayModel
                // Gender is checked and sent through answer_tag, which holds the code, not the
                // label shown in the input.
                if (isBlank(item.answer_tag, item.isRequired)) {
                    if (mContext != null) {
                        showNotBlankDialog(String.format(mContext!!.getString(R.string.the_cannot_be_empty), item.title))
                    }
                    return
                }
                answerApp[item.fieldType.toString()] = item.answer_tag!!
            }else{
                // Any remaining type that carries an EventContentReplayModel gets the plain blank
                // check; other rows contribute nothing to the map.
                if (formatTypeModel.item is EventContentReplayModel) {
                    val item = formatTypeModel.item as EventContentReplayModel
                    if (isBlank(item.answer, item.isRequired)) {
                        showNotBlankDialog(String.format(
                                if (formatTypeModel.type == TYPE_10) {
                                    mContext!!.getString(R.string.social_media_can_not_blank)
                                } else {
                                    mContext!!.resources.getString(R.string.the_cannot_be_empty)
                                }, item.title))
                        return
                    }
                    answerApp[item.fieldType.toString()] = if (item.answer!!.isEmpty()) "" else item.answer!!
                }
            }
        }
        // Reached only after every row has passed validation.
        if (mReplyAdapterInterFace != null) {
            // The clicked view is the send button, whose tag was set in the SUBMIT_MODE bind.
            val tag = v.tag as EventInfoModel
            answerApp[TAG_GAME_ID] = tag.GameId.toString()
            answerApp[TAG_GAME_TYPE] = tag.GameType.toString()
            answerApp.toString()
            val replyActivity = mReplyAdapterInterFace!!
            // 送出中的提示視窗
            if (!replyActivity.isDestroyed && !replyActivity.isFinishing) {
                replyActivity.customAlertDialog = CustomAlertDialog(replyActivity)
                replyActivity.customAlertDialog!!.setShowCancel(false)
                val dialogView = LayoutInflater.from(replyActivity).inflate(R.layout.dialog_loading, null)
                replyActivity.customAlertDialog!!.setContentView(dialogView)
                replyActivity.customAlertDialog!!.setTitle(replyActivity.getString(R.string.sending_reply))
                replyActivity.customAlertDialog!!.setMessage(replyActivity.getString(R.string.please_wait))
            }
            // The collected map, including GameId and GameType, is handed to the presenter's
            // sendReply.
            if (replyActivity.mEventPresenter != null) {
                replyActivity.mEventPresenter!!.sendReply(answerApp)
            }
        }
    }

    /**
     * Reuses one alert for all validation messages; only the message text changes, and the notice
     * line always shows the same base-data text.
     */
    fun showNotBlankDialog(content: String) {
        if (null == mDialog) {
            mDialog = CustomAlertDialog(mContext!!)
            mDialog!!.setTitle(mContext!!.getString(R.string.alert))
            mDialog!!.setConfirmText(mContext!!.getString(R.string.confirm))
            mDialog!!.setShowCancel(false)
            mDialog!!.binding.notice.visibility = View.VISIBLE
            mDialog!!.binding.notice.text = mContext!!.getString(R.string.basedata_can_not_blank)
            mDialog!!.binding.confirm.setOnClickListener { mDialog!!.dismiss() }
        }
        mDialog!!.setMessage(content)
        mDialog!!.show()
    }

    /**
     * View-type codes compared against BaseFormatTypeModel.type; codes not listed here fall to the
     * else branches.
     */
    companion object {
        private const val TITLE_MODE = 0
        private const val TYPE_1 = 1
        private const val TYPE_4 = 4
        private const val SUBMIT_MODE = 5
        private const val GIFT_TITLE_MODE = 6
        private const val GIFT_MODE = 7
        private const val POLICY_MODE = 9
        private const val TYPE_10 = 10
        private const val TYPE_11 = 11
        private const val TYPE_12 = 12
        private const val TYPE_13 = 13
        private const val TYPE_14 = 14
        private const val TYPE_15 = 15

        private const val TAG_GAME_ID = "GameId"
        private const val TAG_GAME_TYPE = "GameType"

        // 必填時，去除前後空白字元後為空即視為空白
        @JvmStatic
        fun isBlank(str: String?, require: Boolean): Boolean {
            // Not required always returns false. For a required string, it trims characters at or
            // below ' ' from both ends and reports whether anything is left. For example, "  a "
            // keeps "a" and returns false, while "   " and null return true.
            if (require) {
                if (str == null) {
                    return true
                }

                var strLen: Int = str.length - 1
                var start: Int = 0

                var empty = true
                // start moves right while leading characters are blank; after the first non-blank
                // character, strLen moves left until it reaches a non-blank character, then the
                // loop breaks.
                while (start <= strLen) {

                    var char = strLen
                    if (empty) {
                        char = start
                    }

                    val char2 = str.get(char) <= ' '
                    if (empty) {
                        if (!char2) {
                            empty=false
                        } else {
                            start++
                        }
                    } else {
                        if (!char2) {
                            break
                        }
                        strLen--
                    }
                }
                // When the whole string is blank, start passes strLen, and subSequence(start,
                // strLen + 1) is empty.
                return TextUtils.isEmpty(str.subSequence(start, strLen + 1).toString())
            }
            return false
        }
    }

}
