/*
 * Runs the first step of the Broke flow: it makes sure member info is available, fills a
 * selectable list from the broke_type XML resource, and stores the form's fields (type, contact,
 * city) in postData before enabling the next-step button. Control moves through the login presenter's
 * callbacks: a member-info result leads to getListInfo, and an error shows the retry panel. The
 * postData map is the state shared between the list selection and the BrokeInfoActivity launch,
 * which receives the map as a Serializable extra.
 */
package com.renmetix.newsapp.broke

import android.content.Intent
import android.content.res.XmlResourceParser
import android.os.Bundle
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.view.WindowCompat
import com.google.firebase.analytics.FirebaseAnalytics
import com.renmetix.newsapp.GAManager
import com.renmetix.newsapp.R
import com.renmetix.newsapp.been.response.GetUserInfoUrlResponse
import com.renmetix.newsapp.broke.adapter.BrokeDataListAdapter
import com.renmetix.newsapp.broke.model.BrokeDataModel
import com.renmetix.newsapp.databinding.ActivityBrokeBinding
import com.renmetix.newsapp.member.MemberView
import com.renmetix.newsapp.member.compl.LoginPresenterCompl
import com.renmetix.newsapp.member.compl.OTTExchangeCompl
import com.renmetix.newsapp.utils.IntentUtil
import com.renmetix.newsapp.utils.KeyboardUtil
import com.renmetix.newsapp.utils.SharedPreferenceUtil
import com.renmetix.newsapp.utils.StatusBarUtil
import com.renmetix.newsapp.utils.Util
import org.xmlpull.v1.XmlPullParserException
import java.io.IOException

class BrokeActivity : AppCompatActivity(), BrokeDataListAdapter.OnDataAllSet, BrokeView, MemberView.LoginView {

    lateinit var binding: ActivityBrokeBinding
    lateinit var mBrokePresenterCompl: BrokePresenterCompl
    lateinit var mBrokeDataListAdapter: BrokeDataListAdapter
    /**
     * Nullable and created in onCreate, and every call uses ?., so calls made before it exists do
     * nothing.
     */
    var mLoginPresenter: LoginPresenterCompl? = null

    /**
     * On every ACTION_DOWN with a focused view, KeyboardUtil gets the event to decide on hiding
     * the keyboard; the event is always passed on to super, so touches still reach their views.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val currentFocus = currentFocus
            if (currentFocus != null) {
                KeyboardUtil.hideKeyboard(currentFocus, ev, this)
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBrokeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        mBrokePresenterCompl = BrokePresenterCompl(this, this)
        mLoginPresenter = LoginPresenterCompl(this, this)
        // Reads member_info from the member preferences through a property delegate; a null result
        // starts a remote fetch whose success callback builds the list, otherwise the list is
        // built right away.
        var mMemberInfoModel: GetUserInfoUrlResponse? by SharedPreferenceUtil(this,
            "member", "member_info", GetUserInfoUrlResponse(), GetUserInfoUrlResponse::class.java)
        if (mMemberInfoModel == null) {
            mLoginPresenter?.getMemberInfo()
        } else {
            getListInfo()
        }
        // Seeds all six keys with empty strings so the map passed on always holds them; the
        // form's rows replace them, by onDataSet.
        postData["DisclosedType"] = ""
        postData["Name"] = ""
        postData["Telephone"] = ""
        postData["Country"] = ""
        postData["Area"] = ""
        postData["Email"] = ""
        setSupportActionBar(binding.toolbar.toolbar)
        val typedValue = TypedValue()
        if (supportActionBar != null) {
            if (theme.resolveAttribute(
                    android.R.attr.actionBarSize,
                    typedValue,
                    true)) {
                // Converts the theme's action bar size to pixels; the title gets a right margin of
                // 1.25 times that height, e.g. 56 px gives (56 * 1.25).toInt() = 70 px.
                val actionBarHeight = TypedValue.complexToDimensionPixelSize(typedValue.data, resources.displayMetrics)
                val params: Toolbar.LayoutParams = Toolbar.LayoutParams(Toolbar.LayoutParams.WRAP_CONTENT, Toolbar.LayoutParams.WRAP_CONTENT)
                params.setMargins(0, 0, (actionBarHeight * 1.25).toInt(), 0)
                binding.toolbar.toolbarTitle.layoutParams = params
            }
            supportActionBar?.setHomeButtonEnabled(true)
            supportActionBar?.setTitle("")
            binding.toolbar.toolbar.setNavigationIcon(R.drawable.ic_back)
            binding.toolbar.toolbar.setNavigationOnClickListener {
                finish()
            }

        }
        binding.toolbar.toolbarTitle.setText(resources.getString(R.string.broke_page_title))
        // Passes the whole postData map in the bundle, so the next screen sees the empty defaults
        // plus the selected DisclosedType.
        binding.nextStep.setOnClickListener {
            var bundle = Bundle()
            bundle.putSerializable("data", postData)
            IntentUtil().startIntent(BrokeInfoActivity::class.java, bundle, Intent.FLAG_ACTIVITY_NEW_TASK, null)
        }
        binding.editMemberInfo.setOnClickListener {
            OTTExchangeCompl.startGoToCertainMemberPage(this, "user_update")
        }

    }

    override fun onResume() {
        super.onResume()
        WindowCompat.setDecorFitsSystemWindows(window, false)
        Util.shrinkStatusBarGap(binding.root)
        binding.root.setBackgroundColor(this.getColor(R.color.blue_background))
        // Member info is requested on every resume, so each successful response reaches
        // onMemberInfoGet and rebuilds the list.
        mLoginPresenter?.getMemberInfo()
        GAManager.logEvent(
            "screen_view", hashMapOf(
                    FirebaseAnalytics.Param.SCREEN_NAME to "我要爆料｜第1步",
                    FirebaseAnalytics.Param.SCREEN_CLASS to "爆料頁"
         )
        )

    }

    public override fun onStart() {
        super.onStart()
        // The status bar colour is set only when StatusBarUtil has an instance.
        if (StatusBarUtil.getInstance() != null) {
            StatusBarUtil.setStatusBar(window, R.color.blue_background)
        }
    }

    /**
     * Initialised at construction, before onCreate runs, so onCreate can write to it even though
     * it is declared further down.
     */
    val postData = HashMap<String, String>()
    fun getListInfo() {
        mBrokePresenterCompl.getDisclosedInfo()
        val context = mBrokePresenterCompl.mContext
        val items: MutableList<BrokeDataModel> = ArrayList()
        // Walks the pull-parser events to END_DOCUMENT and turns every <item> start tag into one
        // model, keeping document order.
        val parser: XmlResourceParser = context.resources.getXml(R.xml.broke_type)
        try {
            var eventType = parser.eventType
            while (eventType != XmlResourceParser.END_DOCUMENT) {
                if (eventType == XmlResourceParser.START_TAG) {
                    val name = parser.name
                    if (name == "item") {
                        val i = BrokeDataModel()
                        i.id = ""
                        i.title = ""
                        i.type = 0
                        i.id = parser.getAttributeValue(null, "id")
                        i.title = parser.getAttributeValue(null, "title")
                        // A missing or unparsable type attribute gives 0.
                        i.type = parser.getAttributeIntValue(null, "type", 0)
                        items.add(i)
                    }
                }
                eventType = parser.next()
            }
            parser.close()
        } catch (e: IOException) {
            e.printStackTrace()
        } catch (e: XmlPullParserException) {
            e.printStackTrace()
        }
        mBrokePresenterCompl.mBrokeView!!.runOnUiThread {
            mBrokeDataListAdapter = BrokeDataListAdapter(items, this)
            // The member's name, e-mail and phone pre-fill their rows.
            val mMemberInfoModel: GetUserInfoUrlResponse? by SharedPreferenceUtil(this,
                "member", "member_info", GetUserInfoUrlResponse(), GetUserInfoUrlResponse::class.java)
            mBrokeDataListAdapter.memberInfoModel = mMemberInfoModel?.getObject
            binding.recyclerView.adapter = mBrokeDataListAdapter

            binding.progressBar.visibility = GONE
        }
    }
    /**
     * Adapter callback with the form's fields (type, contact, city), copied into postData; then
     * the member-edit link is shown and the next-step button is enabled and turned red.
     */
    override fun onDataSet(datas: HashMap<String, String>) {
        runOnUiThread {
            postData.putAll(datas)
            binding.editMemberInfo.visibility = VISIBLE
            binding.nextStep.isEnabled = true
            binding.nextStep.background = this.getDrawable(R.drawable.button_plain_red_with_radius)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismisses the dialog held in OTTExchangeCompl's shared static field and clears that
        // field.
        OTTExchangeCompl.mProgressAlertDialog?.dismiss()
        OTTExchangeCompl.mProgressAlertDialog = null
    }

    override fun onSocialLogin() {
        // Social login is not used on this screen.
        return
    }

    override fun onMemberInfoGet() {
        getListInfo()
    }

    override fun onMemberInfoError(error: String) {
        setErrorMessage(error)
    }

    override fun setErrorMessage(message: String) {
        binding.progressBar.visibility = GONE
        binding.retryLayout.tvRetryAlertTV.text = message
        binding.retryLayout.llRetryRefreshRL.visibility = VISIBLE
        // Each call replaces the previous listener; a tap reruns getListInfo and does not fetch
        // member info again.
        binding.retryLayout.llRetryRefreshRL.setOnClickListener { // The retry is for all data retry
            binding.progressBar.visibility = VISIBLE
            binding.retryLayout.llRetryRefreshRL.visibility = GONE
            getListInfo()
        }
    }

}
