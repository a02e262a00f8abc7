/*
 * Drives a RecyclerView form whose rows come from BrokeDataModel entries, with each model's type
 * choosing the row: 0 gives a text input, 1 gives a row that opens a BrokeDialog list, and any
 * other value gives a hidden band that reuses the input layout. Input rows and dialog rows all
 * write into the one shared postData map. Every write hands the whole map to mOnDataAllSet, so the
 * host always sees the latest value of every field. Callers must set mContext and mOnDataAllSet
 * before rows are bound, and must set mDisclosedInfo before pick rows can open. When
 * memberInfoModel is set, it pre-fills the name, email and phone rows.
 */
package com.renmetix.newsapp.broke.adapter

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.android.material.textfield.TextInputLayout
import com.renmetix.newsapp.R
import com.renmetix.newsapp.been.response.GetBrokeTypeUrl
import com.renmetix.newsapp.been.response.UserInfo
import com.renmetix.newsapp.broke.model.BrokeDataModel
import com.renmetix.newsapp.broke.model.DisclosedItem
import com.renmetix.newsapp.custom.CustomLinearLayoutManager
import com.renmetix.newsapp.custom.adapter.BaseAdapter
import com.renmetix.newsapp.custom.dialog.BrokeDialog
import com.renmetix.newsapp.databinding.ItemBrokeDataBinding
import com.renmetix.newsapp.databinding.ItemBrokeDataSelectBinding
import com.renmetix.newsapp.utils.PhoneSizeUtil
import com.renmetix.newsapp.utils.TextInputLayoutUtil
import com.renmetix.newsapp.utils.VerifyUtil

class BrokeDataListAdapter() : BaseAdapter<RecyclerView.ViewHolder>() {

    /** The form's rows, and the screen that shows them (its context, and the listener of every change). */
    constructor(items: List<BrokeDataModel>, host: Context) : this() {
        mBrokeDataModels.addAll(items)
        mContext = host
        mOnDataAllSet = host as OnDataAllSet
    }
    /**
     * Every type 1 bind dereferences this with !!, and input rows read colours and error strings
     * from it, so it must be set before the list is shown.
     */
    var mContext: Context? = null
    /**
     * Declared as Any, but getItemViewType and onBindViewHolder cast each entry to BrokeDataModel,
     * so any other element type throws ClassCastException when its row is laid out.
     */
    var mBrokeDataModels: ArrayList<Any> = ArrayList()
    /**
     * When this is null, type 1 rows still show their title but get no click listener, so their
     * dialog can never open.
     */
    var mDisclosedInfo: GetBrokeTypeUrl? = null
    /**
     * Called with !! from every text change and dialog pick, so it must be set before any row can
     * be edited; prefilling from memberInfoModel during bind also calls it.
     */
    var mOnDataAllSet: OnDataAllSet? = null
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Read only while a row is bound, so later changes reach the fields only after the rows are
     * bound again.
     */
    var memberInfoModel: UserInfo? = null
    /**
     * Shared by all rows: each row owns one key (Name, Email, Telephone, Area, DisclosedType,
     * Country) and overwrites it, so the map holds one current value per field.
     */
    var postData: HashMap<String, String> = hashMapOf()
    /**
     * Holds display text for the pick rows under the same keys as postData; a pick row's title is
     * replaced on bind only when both this map and postData hold non-empty text for its key.
     */
    val city_type_temp = hashMapOf<String, String?>()  // 確保初始化為空

    override fun getItemCount(): Int {
        return mBrokeDataModels.size
    }

    /**
     * The model's type is used directly as the view type, so onCreateViewHolder and
     * onBindViewHolder must use the same mapping: 1 for pick rows, 0 and every other value for
     * input rows.
     */
    override fun getItemViewType(position: Int): Int {
        val brokeDataModel = mBrokeDataModels[position]
        return (brokeDataModel as BrokeDataModel).type
    }

    /**
     * Casts the holder using the same type value; a cast fails if this mapping ever differs from
     * onCreateViewHolder's.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val brokeDataModel = mBrokeDataModels[position]
        when ((brokeDataModel as BrokeDataModel).type) {
            // Type 0 is an editable input row, so it is bound with select mode off.
            0 -> {
                holder as BrokeDataListViewHolder
                holder.onBindViewHolder(brokeDataModel, false)
            }

            // Type 1 is a pick row: its title comes from the model, and tapping the row opens a
            // dialog listing choices from mDisclosedInfo.
            1 -> {
                val dataListSelectViewHolder = holder as BrokeDataListSelectViewHolder
                val brokeDataListSelectViewBinding =
                    dataListSelectViewHolder.brokeDataListSelectViewBinding
                val title = brokeDataListSelectViewBinding.title
                title.text = brokeDataModel.title
                // Screen size helper, used below to size the dialog window.
                val instance = PhoneSizeUtil.getInstance(mContext!!)
                // A new dialog is built on every bind, so the click listener set at the end always
                // opens the dialog wired for the model now shown in this row.
                val dialog = BrokeDialog(mContext!!)
                val recyclerView = dialog.binding.recyclerView

                recyclerView.layoutManager = CustomLinearLayoutManager(mContext!!)

                if (mDisclosedInfo != null) {
                    // The model id picks which list feeds the dialog; any id other than broke_type
                    // or area leaves the dialog's list without an adapter.
                    val unit = brokeDataModel.id

                    when (val title_id = unit) {
                        "broke_type" -> {
                            val recyclerViewBrokeType = dialog.binding.recyclerView
                            val mDisclosedInfo = mDisclosedInfo!!.disclosedType
                            val brokeTypeAdapter = BrokeTypeAdapter(mDisclosedInfo,
                                object : BrokeTypeAdapter.OnClickListener {
                                    override fun onClick(item: DisclosedItem) {
                                        // bindingAdapterPosition is -1 once the holder is detached
                                        // or its item is removed, so a tap in a dialog left over
                                        // from that state changes nothing.
                                        val position = holder.bindingAdapterPosition
                                        if (position != -1) {
                                            postData["DisclosedType"] = item.typeId.toString()

                                            mOnDataAllSet!!.onDataSet(postData)
                                            city_type_temp["DisclosedType"] = item.typeName
                                            // The dialog closes only after the host has received
                                            // the updated map.
                                            dialog.dismiss()
                                            brokeDataListSelectViewBinding.title.text = item.typeName
                                            brokeDataListSelectViewBinding.title.isSelected = true

                                        }
                                    }
                                })
                            recyclerViewBrokeType.adapter = brokeTypeAdapter

                            val window = dialog.window
                            if (window != null) {
                                // The dialog takes about 91% of the screen width: with a
                                // phoneWidth of 1080, 1080 / 1.1 = 981.8, which truncates to 981
                                // px.
                                val dialogBrokeTypeWidth = (instance.phoneWidth / 1.1).toInt()
                                // Keeps the window's current height attribute, so only the width
                                // changes here.
                                val dialogBrokeTypeHeight = dialog.window!!.attributes.height
                                window.setLayout(dialogBrokeTypeWidth, dialogBrokeTypeHeight)
                            }

                            // Both checks must pass; if only one map holds a value, the model
                            // title stays in place.
                            if (!TextUtils.isEmpty(city_type_temp["DisclosedType"]) && !TextUtils.isEmpty(
                                    postData["DisclosedType"]
                                )
                            ) {
                                title.text = city_type_temp["DisclosedType"]
                            }

                        }

                        "area" -> {
                            val recyclerViewArea = dialog.binding.recyclerView
                            val mCity = mDisclosedInfo!!.city
                            // Same flow as broke_type, but the list comes from the city entries
                            // and the results go under the Country key.
                            val brokeTypeAdapter = BrokeTypeAdapter(
                                mCity, object : BrokeTypeAdapter.OnClickListener {
                                    override fun onClick(item: DisclosedItem) {
                                        val position = holder.bindingAdapterPosition
                                        if (position != -1) {

                                            postData["Country"] = item.cityName.toString()

                                            mOnDataAllSet!!.onDataSet(postData)
                                            city_type_temp["Country"] = item.cityName
                                            dialog.dismiss()
                                            brokeDataListSelectViewBinding.title.text = item.cityName
                                            brokeDataListSelectViewBinding.title.isSelected = true
                                        }
                                    }
                                })
                            recyclerViewArea.adapter = brokeTypeAdapter
                            val window2 = dialog.window
                            if (window2 != null) {
                                val dialogBrokeTypeWidth =  (instance.phoneWidth / 1.1).toInt()
                                // Uses the cached display height when PhoneSizeUtil has one,
                                // otherwise the helper's default height.
                                val brokeTypeDialogHeight =
                                    PhoneSizeUtil.sDisplayMetrics?.heightPixels
                                        ?: instance.defaultHeight
                                // The area list takes half the screen height: a 2340 px tall
                                // display gives a 1170 px window.
                                window2.setLayout(dialogBrokeTypeWidth, brokeTypeDialogHeight / 2)
                            }
                            if (!TextUtils.isEmpty(city_type_temp["Country"]) && !TextUtils.isEmpty(
                                    postData["Country"]
                                )
                            ) {
                                title.text = city_type_temp["Country"]
                            }
                        }
                    }
                    // Reached only when mDisclosedInfo is non-null; the listener captures the
                    // dialog built during this bind.
                    dataListSelectViewHolder.itemView.setOnClickListener {
                        dialog.show()
                    }
                }
            }

            else -> {
                // Any other type reuses the input holder but binds it in select mode, which hides
                // the input field.
                holder as BrokeDataListViewHolder
                holder.onBindViewHolder(brokeDataModel, true)
            }
        }
    }

    /**
     * Must map view types exactly as onBindViewHolder casts them: 1 makes a select holder, and
     * every other value makes an input holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            0 -> {
                val inflater = LayoutInflater.from(parent.context)
                val binding = ItemBrokeDataBinding.inflate(inflater, parent)
                return BrokeDataListViewHolder(binding)
            }

            1 -> {
                // Inflated without attaching to the parent, because RecyclerView attaches item
                // views itself; the binding is then built by hand from three child views looked up
                // by id.
                val view: View =
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_broke_data_select, parent, false)
                // Each required child is looked up by id, and a missing one throws
                // NullPointerException naming the resource, so a layout change that drops
                // imgRight, rlRightArrow or title fails as soon as the row is created.
                val i = R.id.imgRight
                val imgRight = ViewBindings.findChildViewById<ImageView>(view, i)
                if (imgRight == null) {
                    throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(i))
                }
                val i1 = R.id.rlRightArrow
                val rlRightArrow = ViewBindings.findChildViewById<RelativeLayout>(view, i1)
                if (rlRightArrow == null) {
                    throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(i1))
                }
                val i2 = R.id.title
                val title = ViewBindings.findChildViewById<TextView>(view, i2)
                if (title == null) {
                    throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(i2))
                }
                val itemBrokeDataSelectBinding = ItemBrokeDataSelectBinding.bind(view)
                return BrokeDataListSelectViewHolder(itemBrokeDataSelectBinding)
            }

            else -> {
                // Uses the same layout as type 0; the bind step decides whether the input is
                // shown.
                val inflater = LayoutInflater.from(parent.context)
                val binding = ItemBrokeDataBinding.inflate(inflater, parent)
                return BrokeDataListViewHolder(binding)
            }
        }
    }

    /**
     * Holder for input rows; because every input id shares one view type, an instance can be bound
     * again later to a different id, so each bind must reset that field's settings.
     */
    inner class BrokeDataListViewHolder(val brokeDataListViewBinding: ItemBrokeDataBinding) :
        RecyclerView.ViewHolder(brokeDataListViewBinding.rootView) {
        private var textWatcher: TextWatcher? = null
            set(value) {
                field?.let { brokeDataListViewBinding.tiInput.editText?.removeTextChangedListener(it) }
                field = value
                value?.let { brokeDataListViewBinding.tiInput.editText?.addTextChangedListener(it) }
            }
        /**
         * Sets up the row for one model id: the hint, a watcher that copies text into postData,
         * focus handling for the floating label and validation, a prefill from memberInfoModel,
         * and the input type or length limits.
         */
        fun onBindViewHolder(brokeDataModel: BrokeDataModel, isSelect: Boolean) {
            val tiInput: TextInputLayout = brokeDataListViewBinding.tiInput
            // The same object as tiInput; both names are used below.
            val customTextInputLayout = brokeDataListViewBinding.tiInput
            textWatcher = null
            // In select mode the input is hidden and the row becomes a band in the bg colour with
            // 50 px of padding above and below; returning early skips all field setup.
            if (isSelect) {
                customTextInputLayout.visibility = View.GONE
                if (mContext != null) {
                    itemView.setBackgroundColor(mContext!!.getColor(R.color.bg))
                }
                itemView.setPadding(0, 50, 0, 50)
                return
            }
            tiInput.isHintEnabled = true
            // The model title becomes the hint, which TextInputLayoutUtil floats or lowers as the
            // text and focus change.
            customTextInputLayout.hint = brokeDataModel.title

            // Unknown ids get only the hint, with no watcher, no prefill and no limits.
            when (brokeDataModel.id) {
                "name" -> {
                    // The watcher is added before the prefill below, so setting the stored user
                    // name already runs onTextChanged and stores Name in postData.
                    textWatcher = (object :
                        TextWatcher {
                        override fun beforeTextChanged(s: CharSequence?,start: Int,count: Int,after: Int) {}

                        // Non-empty text raises the label; empty text lowers it only when the
                        // field has no focus, so a focused empty field keeps its label up.
                        override fun afterTextChanged(s: Editable) {
                            if ("" != s.toString()) {
                                // Runs 100 ms later through the layout's message queue and reads
                                // editText again at that time.
                                brokeDataListViewBinding.tiInput.postDelayed({
                                    brokeDataListViewBinding.tiInput.editText?.let {
                                        TextInputLayoutUtil.getInstance()?.setFloatLabelActive(it, brokeDataListViewBinding.tiInput)
                                    }
                                }, 100)
                            } else {
                                if (brokeDataListViewBinding.tiInput.editText != null
                                    && !brokeDataListViewBinding.tiInput.editText!!.hasFocus()
                                ) {
                                    brokeDataListViewBinding.tiInput.postDelayed({
                                        brokeDataListViewBinding.tiInput.editText?.let {
                                            TextInputLayoutUtil.getInstance()?.setFloatLabelDeActivate(it, brokeDataListViewBinding.tiInput)
                                        }
                                    }, 100)
                                }
                            }
                        }

                        override fun onTextChanged(s: CharSequence?,start: Int,before: Int,count: Int) {
                            // Any edit hides an earlier validation error until the next loss of
                            // focus checks the field again.
                            if (brokeDataListViewBinding.tiInput.errorText != null) {
                                brokeDataListViewBinding.tiInput.errorText!!.visibility =
                                    View.GONE
                            }

                            // Copies the whole current text on every change and passes the full
                            // map on, not just this field.
                            postData["Name"] =
                                brokeDataListViewBinding.tiInput.editText?.text.toString()
                            mOnDataAllSet!!.onDataSet(postData)
                        }
                    })

                    // The prefill runs only when memberInfoModel is set, and the length is checked
                    // right away, so a long stored name shows the error without any change of
                    // focus.
                    if (memberInfoModel != null) {
                        if (customTextInputLayout.editText != null) {
                            customTextInputLayout.editText!!.setText(
                                memberInfoModel!!.userName
                            )
                        }
                        // The warning starts above 20 characters, below the 30-character cap set
                        // at the end: a 25-character name can be typed but is flagged.
                        if (customTextInputLayout.editText?.text.toString().length > 20) {
                            if (customTextInputLayout.errorText != null) {
                                customTextInputLayout.errorText!!.text =
                                    mContext?.getString(R.string.name_max_txet)
                            }
                            if (customTextInputLayout.errorText != null) {
                                customTextInputLayout.errorText!!
                                    .visibility = View.VISIBLE
                            }
                        }
                    }

                    if (customTextInputLayout.editText != null) {
                        // Assigning the listener replaces any focus listener left from an earlier
                        // bind of this holder.
                        customTextInputLayout.editText!!.onFocusChangeListener =
                            View.OnFocusChangeListener { v: View, hasFocus: Boolean ->
                                if (!hasFocus) {
                                    if (customTextInputLayout.editText?.text.toString().length > 20) {
                                        if (customTextInputLayout.errorText != null) {
                                            customTextInputLayout.errorText!!.text =
                                                mContext?.getString(R.string.name_max_txet)
                                        }
                                        if (customTextInputLayout.errorText != null) {
                                            customTextInputLayout.errorText!!
                                                .visibility = View.VISIBLE
                                        }
                                    }
                                }

                                // Gaining focus raises the label; losing focus lowers it only when
                                // the field is empty.
                                if (hasFocus) {
                                    TextInputLayoutUtil.getInstance()?.setFloatLabelActive(
                                        v as EditText, brokeDataListViewBinding.tiInput )
                                } else {
                                    if (TextUtils.isEmpty(
                                            (v as EditText).text.toString()
                                        )
                                    ) {
                                        TextInputLayoutUtil.getInstance()
                                            ?.setFloatLabelDeActivate(
                                                v,
                                         brokeDataListViewBinding.tiInput
                                            )
                                    }
                                }
                            }
                    }

                    if (customTextInputLayout.editText != null) {
                        // A hard cap of 30 characters; filters are set on every bind because a
                        // reused holder may still carry another field's filters.
                        customTextInputLayout.editText!!.filters = arrayOf(
                            InputFilter.LengthFilter(30)
                        )
                    }
                }

                "email" ->{
                    // Same watcher pattern as the name row, but writing the Email key.
                    textWatcher = (object :
                        TextWatcher {
                        override fun beforeTextChanged(s: CharSequence?,start: Int,count: Int,after: Int) {}

                        override fun afterTextChanged(s: Editable) {
                            if ("" != s.toString()) {
                                brokeDataListViewBinding.tiInput.postDelayed({
                                    brokeDataListViewBinding.tiInput.editText?.let {
                                        TextInputLayoutUtil.getInstance()?.setFloatLabelActive(it, brokeDataListViewBinding.tiInput)
                                    }
                                }, 100)
                            } else {

                                if (brokeDataListViewBinding.tiInput.editText != null
                                    && !brokeDataListViewBinding.tiInput.editText!!.hasFocus()
                                ) {

                                    brokeDataListViewBinding.tiInput.postDelayed({
                                        brokeDataListViewBinding.tiInput.editText?.let {
                                            TextInputLayoutUtil.getInstance()?.setFloatLabelDeActivate(it, brokeDataListViewBinding.tiInput)
                                        }
                                    }, 100)
                                }
                            }
                        }

                        override fun onTextChanged(s: CharSequence?,start: Int,before: Int,count: Int) {
                            if (brokeDataListViewBinding.tiInput.errorText != null) {
                                brokeDataListViewBinding.tiInput.errorText!!.visibility =
                                    View.GONE
                            }

                            postData["Email"] =
                                brokeDataListViewBinding.tiInput.editText?.text.toString()
                            mOnDataAllSet!!.onDataSet(postData)
                        }
                    })

                    if (customTextInputLayout.editText != null) {
                        // Validation and label handling for the email field both run from this
                        // single focus listener.
                        customTextInputLayout.editText!!.onFocusChangeListener =
                            View.OnFocusChangeListener { v: View, hasFocus: Boolean ->
                                if (!hasFocus) {
                                    // Checked only on loss of focus; empty text counts as valid,
                                    // so a blank field shows no error.
                                    val text1 = brokeDataListViewBinding.tiInput.editText?.text.toString()
                                    var isCorrect = true
                                    if (text1.isNotEmpty()) {
                                        isCorrect = Patterns.EMAIL_ADDRESS.matcher(text1.trim { it <= ' ' }).matches()
                                    }

                                    if (!isCorrect) {
                                        if (brokeDataListViewBinding.tiInput.errorText != null) {
                                            brokeDataListViewBinding.tiInput.errorText!!
                                                .text = mContext?.getString(R.string.input_account)
                                        }
                                        if (brokeDataListViewBinding.tiInput.errorText != null) {
                                            brokeDataListViewBinding.tiInput.errorText!!.visibility =
                                                View.VISIBLE
                                        }
                                    }
                                }

                                if (hasFocus) {
                                    TextInputLayoutUtil.getInstance()!!.setFloatLabelActive(
                                        v as EditText, brokeDataListViewBinding.tiInput
                                    )
                                } else {
                                    if (TextUtils.isEmpty(
                                            (v as EditText).text.toString()
                                        )
                                    ) {
                                        TextInputLayoutUtil.getInstance()!!
                                            .setFloatLabelDeActivate(
                                                v,
                                                brokeDataListViewBinding.tiInput
                                            )
                                    }
                                }
                            }
                    }

                    // This prefill comes after the watcher, so a stored email also lands in
                    // postData and reaches the host.
                    if (memberInfoModel != null && memberInfoModel?.email != null) {
                        if (customTextInputLayout.editText != null) {
                            customTextInputLayout.editText!!.setText(
                                memberInfoModel!!.email
                            )
                        }
                    }

                    if (customTextInputLayout.editText != null) {
                        // Asks the keyboard for ASCII input and a Next action.
                        customTextInputLayout.editText!!.imeOptions = EditorInfo.IME_FLAG_FORCE_ASCII or EditorInfo.IME_ACTION_NEXT
                    }

                    if (customTextInputLayout.editText != null) {
                        customTextInputLayout.editText!!.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                    }

                    if (customTextInputLayout.editText != null) {
                        // An empty filter array removes any length cap left from an earlier bind,
                        // so the email field has no limit.
                        customTextInputLayout.editText!!.filters = arrayOfNulls(0)
                    }

                }

                "phone" -> {
                    // Same watcher pattern again, writing the Telephone key.
                    textWatcher = (object :
                        TextWatcher {
                        override fun beforeTextChanged(s: CharSequence?,start: Int,count: Int,after: Int) {}

                        override fun afterTextChanged(s: Editable) {
                            if ("" != s.toString()) {
                                brokeDataListViewBinding.tiInput.postDelayed({
                                    brokeDataListViewBinding.tiInput.editText?.let {
                                        TextInputLayoutUtil.getInstance()?.setFloatLabelActive(it, brokeDataListViewBinding.tiInput)
                                    }
                                }, 100)
                            } else {
                                if (brokeDataListViewBinding.tiInput.editText != null
                                    && !brokeDataListViewBinding.tiInput.editText!!.hasFocus()
                                ) {
                                    brokeDataListViewBinding.tiInput.postDelayed({
                                        brokeDataListViewBinding.tiInput.editText?.let {
                                            TextInputLayoutUtil.getInstance()?.setFloatLabelDeActivate(it, brokeDataListViewBinding.tiInput)
                                        }
                                    }, 100)
                                }
                            }
                        }

                        override fun onTextChanged(s: CharSequence?,start: Int,before: Int,count: Int) {
                            if (brokeDataListViewBinding.tiInput.errorText != null) {
                                brokeDataListViewBinding.tiInput.errorText!!.visibility = View.GONE
                            }

                            postData["Telephone"] = brokeDataListViewBinding.tiInput.editText?.text.toString()

                            mOnDataAllSet!!.onDataSet(postData)
                        }
                    })

                    if (customTextInputLayout.editText != null) {
                        customTextInputLayout.editText!!.onFocusChangeListener =
                            View.OnFocusChangeListener { v: View, hasFocus: Boolean ->
                                if (!hasFocus) {
                                    val phone = brokeDataListViewBinding.tiInput.editText?.text.toString()
                                    val isCorrect =
                                        if (TextUtils.isEmpty(phone)) true else {
                                            // VerifyUtil.sVerifyUtil is created on first use and
                                            // reused by later checks.
                                            if (VerifyUtil.sVerifyUtil == null) {
                                                VerifyUtil.sVerifyUtil = VerifyUtil()
                                            }
                                            // Empty input skips the check and counts as valid; the
                                            // phone rule itself lives inside VerifyUtil.
                                            VerifyUtil.sVerifyUtil!!.isPhoneNumberValid(phone)
                                        }
                                    if (!isCorrect) {
                                        if (brokeDataListViewBinding.tiInput.errorText != null) {
                                            brokeDataListViewBinding.tiInput.errorText!!
                                                .text = mContext?.getString(R.string.input_cellphone)
                                        }
                                        if (brokeDataListViewBinding.tiInput.errorText != null) {
                                            brokeDataListViewBinding.tiInput.errorText!!
                                                .visibility = View.VISIBLE
                                        }
                                    }
                                }

                                if (hasFocus) {
                                    TextInputLayoutUtil.getInstance()!!.setFloatLabelActive(
                                        v as EditText, brokeDataListViewBinding.tiInput
                                    )
                                } else {
                                    if (TextUtils.isEmpty(
                                            (v as EditText).text.toString()
                                        )
                                    ) {
                                        TextInputLayoutUtil.getInstance()!!
                                            .setFloatLabelDeActivate(
                                                v,
                                                brokeDataListViewBinding.tiInput
                                            )
                                    }
                                }
                            }
                    }

                    // This prefill also comes after the watcher, so a stored phone number reaches
                    // postData.
                    if (memberInfoModel != null && memberInfoModel?.cellPhone != null) {
                        if (customTextInputLayout.editText != null) {
                            customTextInputLayout.editText!!.setText(
                                memberInfoModel!!.cellPhone
                            )
                        }
                    }

                    if (customTextInputLayout.editText != null) {
                        // Numeric keypad only, together with the 10-character cap below.
                        customTextInputLayout.editText!!.inputType = InputType.TYPE_CLASS_NUMBER
                    }

                    if (customTextInputLayout.editText != null) {
                        // At most 10 characters can be typed or pasted.
                        customTextInputLayout.editText!!.filters = arrayOf(
                            InputFilter.LengthFilter(10)
                        )
                    }

                }

                "where" -> {
                    // The area field uses the same watcher pattern, writing the Area key.
                    textWatcher = (object :
                        TextWatcher {
                        override fun beforeTextChanged(s: CharSequence?,start: Int,count: Int,after: Int) {}

                        override fun afterTextChanged(s: Editable) {
                            if ("" != s.toString()) {
                                brokeDataListViewBinding.tiInput.postDelayed({
                                    brokeDataListViewBinding.tiInput.editText?.let {
                                        TextInputLayoutUtil.getInstance()?.setFloatLabelActive(it, brokeDataListViewBinding.tiInput)
                                    }
                                }, 100)
                            } else {
                                if (brokeDataListViewBinding.tiInput.editText != null
                                    && !brokeDataListViewBinding.tiInput.editText!!.hasFocus()
                                ) {
                                    brokeDataListViewBinding.tiInput.postDelayed({
                                        brokeDataListViewBinding.tiInput.editText?.let {
                                            TextInputLayoutUtil.getInstance()?.setFloatLabelDeActivate(it, brokeDataListViewBinding.tiInput)
                                        }
                                    }, 100)
                                }
                            }
                        }

                        override fun onTextChanged(s: CharSequence?,start: Int,before: Int,count: Int) {
                            if (brokeDataListViewBinding.tiInput.errorText != null) {
                                brokeDataListViewBinding.tiInput.errorText!!.visibility =
                                    View.GONE
                            }

                            postData["Area"] =
                                brokeDataListViewBinding.tiInput.editText?.text.toString()

                            mOnDataAllSet!!.onDataSet(postData)
                        }
                    })

                    if (customTextInputLayout.editText != null) {
                        // Handles only the floating label; this field has no check on loss of
                        // focus.
                        customTextInputLayout.editText!!.onFocusChangeListener =
                            View.OnFocusChangeListener { v: View, hasFocus: Boolean ->


                                if (hasFocus) {
                                    TextInputLayoutUtil.getInstance()!!.setFloatLabelActive(
                                        v as EditText, brokeDataListViewBinding.tiInput
                                    )
                                } else {
                                    if (TextUtils.isEmpty(
                                            (v as EditText).text.toString()
                                        )
                                    ) {
                                        TextInputLayoutUtil.getInstance()!!
                                            .setFloatLabelDeActivate(
                                                v,
                                                brokeDataListViewBinding.tiInput
                                            )
                                    }
                                }
                            }
                    }

                    if (customTextInputLayout.editText != null) {
                        customTextInputLayout.editText!!.inputType = InputType.TYPE_CLASS_TEXT
                        customTextInputLayout.editText!!.filters = arrayOfNulls(0)
                    }

                }

            }

        }

    }

    /**
     * Holder for pick rows; all of its setup happens in the adapter's type 1 branch of
     * onBindViewHolder.
     */
    inner class BrokeDataListSelectViewHolder(val brokeDataListSelectViewBinding: ItemBrokeDataSelectBinding) :
        RecyclerView.ViewHolder(brokeDataListSelectViewBinding.rootView)


    /**
     * Host callback, called with the shared postData map after each field change or dialog pick;
     * the same map instance is passed every time.
     */
    interface OnDataAllSet {
        fun onDataSet(postData: HashMap<String, String>)
    }
}
