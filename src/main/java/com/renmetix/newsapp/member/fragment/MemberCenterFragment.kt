/*
 * Shows the member center screen: the member's name, avatar, serial number and coin count, plus a
 * list of member options. On each resume with a network connection, updateUI rebuilds the option
 * adapter, reads the stored member record and token, and asks the presenters for active items,
 * member info and coins. The presenters answer through the MemberView callbacks in this class,
 * which fill the views or show retry and refresh controls. A picked gallery image comes back
 * through onActivityResult and is sent as Base64 to the avatar presenter while a blocking dialog
 * is shown.
 */
package com.renmetix.newsapp.member.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.renmetix.newsapp.GAManager
import com.renmetix.newsapp.R
import com.renmetix.newsapp.base.BaseFormatTypeModel
import com.renmetix.newsapp.been.response.GetSocialLoginResponse
import com.renmetix.newsapp.been.response.GetUserInfoUrlResponse
import com.renmetix.newsapp.custom.CustomLinearLayoutManager
import com.renmetix.newsapp.custom.UpdateLoadPicDialog
import com.renmetix.newsapp.databinding.FragmentMemberCenterBinding
import com.renmetix.newsapp.databinding.LoadAvatarDialogLayoutBinding
import com.renmetix.newsapp.home.HomeActivity
import com.renmetix.newsapp.member.MemberView
import com.renmetix.newsapp.member.adapter.MemberCenterAdapter
import com.renmetix.newsapp.member.compl.ChangeMemberAvatarPresenterCmpl
import com.renmetix.newsapp.member.compl.LoginPresenterCompl
import com.renmetix.newsapp.member.compl.MemberCenterPresenterCompl
import com.renmetix.newsapp.member.compl.OTTExchangeCompl
import com.renmetix.newsapp.member.model.MemberOptionModel
import com.renmetix.newsapp.utils.NetworkUtil
import com.renmetix.newsapp.utils.SharedPreferenceUtil
import com.renmetix.newsapp.utils.StatusBarUtil
import com.renmetix.newsapp.utils.TempData
import com.renmetix.newsapp.utils.broadcastreceiver.FontSizeChangeReceiver
import com.renmetix.newsapp.utils.displayMemberIcon
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.lang.ref.WeakReference

/**
 * Acts as the view for three presenters (active items, login/member info and avatar change) and as
 * the callback target of the font-size receiver, so presenter results land in the override methods
 * below.
 */
class MemberCenterFragment : Fragment(R.layout.fragment_member_center),
    MemberView.MemberActive,
    MemberView.LoginView,
    MemberView.ChangeMemberAvatarView,
    FontSizeChangeReceiver.OnFontSizeChange {
    /**
     * Assigned in onCreateView; every view access goes through it, so it must not be read before
     * the view exists.
     */
    private lateinit var binding: FragmentMemberCenterBinding
    /**
     * Assigned only inside updateUI, which runs only on an online resume, so the methods that use
     * it depend on that call having happened.
     */
    private lateinit var mMemberCenterAdapter: MemberCenterAdapter
    private var mActivePresenter: MemberCenterPresenterCompl? = null
    private var mLoginPresenter: LoginPresenterCompl? = null
    /**
     * Stays null when the fragment gets no arguments; the == true and == false checks below then
     * treat null as neither case.
     */
    private var isFromMemberActivity: Boolean? = null
    var sFontSizeChangeReceiver: FontSizeChangeReceiver? = null
    /**
     * Created once and reused across updateUI calls, so the dialog and its binding survive each
     * resume.
     */
    private var mUpdateLoadPicDialog: UpdateLoadPicDialog? = null
    private var mChangeMemberAvatarPresenterCmpl: ChangeMemberAvatarPresenterCmpl? = null
    /**
     * Request code matched in onActivityResult to recognise the avatar image pick.
     */
    val UserPicCallback = 131
    /**
     * Once the partner check in updateUI sets this to true, no shown code sets it back to false
     * for this fragment instance.
     */
    private var shouldShowFcmToken = false

    /**
     * One shared listener for the avatar and name views; it is attached only after the
     * active-items request succeeds or fails.
     */
    private val memberInfoListener = MemberCenterClickListener(this, memberInfoJumpSignIn)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates through the fragment's own layoutInflater with no parent, so the layout passed
        // to the Fragment constructor is not used.
        binding = FragmentMemberCenterBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * Wires the font-size receiver, the optional toolbar setup and the app-bar scroll listener
     * each time a view is created.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //init font listener
        sFontSizeChangeReceiver = FontSizeChangeReceiver(WeakReference(this))
        val intentFilter = IntentFilter("FONT_CHANGE")
        // 注册廣播接收器
        val application: Context = requireContext().applicationContext
        // Registered on the application context with RECEIVER_NOT_EXPORTED, so other apps cannot
        // deliver "FONT_CHANGE" to it; the lifecycle observer receives the same context and this
        // fragment.
        ContextCompat.registerReceiver(
            application,
            sFontSizeChangeReceiver!!,
            intentFilter,
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
        // 添加生命週期觀察者
        viewLifecycleOwner.lifecycle.addObserver(
            FontSizeReceiverObserver(
                application,
                this@MemberCenterFragment
            )
        )

        //init toolbar
        if (isFromMemberActivity == true) {
            (requireActivity() as AppCompatActivity).setSupportActionBar(binding.toolbar)
            // Only when the fragment is hosted from the member activity does the toolbar become
            // the action bar, with the home button enabled, no up arrow and an empty title.
            if ((requireActivity() as AppCompatActivity).supportActionBar != null) {
                (requireActivity() as AppCompatActivity).supportActionBar?.setHomeButtonEnabled(true)
                (requireActivity() as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(
                    false
                )
                (requireActivity() as AppCompatActivity).supportActionBar?.setDisplayShowTitleEnabled(false)
                (requireActivity() as AppCompatActivity).supportActionBar?.title = ""
            }
        }

        // Gives the listener both name views and the toolbar so the app bar's scroll offset can
        // drive which name is shown.
        binding.appbar.addOnOffsetChangedListener(
            AppBarOffsetListener(
                titleText = binding.memberName,
                toolbarText = binding.toolbarMemberName,
                toolbar = binding.toolbar
            )
        )

        // The navigation click is wired only in the member-activity case, matching the toolbar
        // setup above.
        if (isFromMemberActivity == true)
            binding.toolbar.setNavigationOnClickListener(
                MemberCenterClickListener(
                    this,
                    fromMemberWithCloseBtn
                )
            )
    }

    /**
     * Re-runs the whole screen setup on every resume when online; when offline it shows the
     * no-internet layout instead and hides the progress bar.
     */
    override fun onResume() {
        super.onResume()
        if (StatusBarUtil.getInstance() != null) {
            StatusBarUtil.setStatusBar(requireActivity().window, R.color.white)
        }

        if (NetworkUtil.isNetworkAvailable(requireContext())) {
            binding.noInternetRetryLayout.llRetryRefreshRL.visibility = GONE
            updateUI()
        } else {
            binding.noInternetRetryLayout.llRetryRefreshRL.visibility = VISIBLE
            binding.progressBar.visibility = GONE
            binding.noInternetRetryLayout.tvRetryAlertTV.text =
                requireContext().getString(R.string.no_internet)

            // Tapping the offline layout hands control to the shared click listener with the retry
            // action.
            binding.noInternetRetryLayout.llRetryRefreshRL.setOnClickListener(
                MemberCenterClickListener(
                    this,
                    fromRetryLayout
                )
            )
        }
    }

    /**
     * Rebuilds the adapter, dialogs and presenters, fills the default options, then starts the
     * network requests whose replies arrive in the callbacks below.
     */
    @SuppressLint("SetTextI18n", "NotifyDataSetChanged")
    internal fun updateUI() {
        // Member record and token are read from the "member" preference store; an empty response
        // object is the fallback when nothing is stored.
        val mMemberInfoModel: GetUserInfoUrlResponse? by SharedPreferenceUtil(
            requireContext(),
            "member",
            "member_info",
            GetUserInfoUrlResponse(),
            GetUserInfoUrlResponse::class.java
        )
        val memberToken: GetSocialLoginResponse? by SharedPreferenceUtil(
            requireContext(),
            "member",
            "memberToken",
            GetSocialLoginResponse(),
            GetSocialLoginResponse::class.java
        )
        var partnerName: String by SharedPreferenceUtil(
            requireContext(),
            "partner_data_name",
            "cooperation_code",
            "",
            null
        )
        // Only an exact match of the stored cooperation code turns the extra option on; an empty
        // or different code leaves the flag unchanged.
        if (partnerName.isNotEmpty() && partnerName == "TenMax") {
            shouldShowFcmToken = true
        }

        // A new adapter is made on each call, so anything added to the previous one is dropped.
        mMemberCenterAdapter = MemberCenterAdapter(
            requireContext(),
            shouldShowFcmToken,
            requireActivity()
        )
        mMemberCenterAdapter.onLogoutClickListener = LogoutClickListener(
            this,
            MemberOptionModel.ButtonIndex.INDEX10
        )
        mMemberCenterAdapter.mBaseFormatTypeModels.clear()
        // Presenters are recreated per call with this fragment as their view, so their replies
        // always reach the current instance.
        mActivePresenter = MemberCenterPresenterCompl(requireContext(), this)
        mLoginPresenter = LoginPresenterCompl(requireContext(), this)

        if (mUpdateLoadPicDialog == null) {
            val dialog = UpdateLoadPicDialog(requireContext(), R.style.base_dialog)
            val dialogBinding = LoadAvatarDialogLayoutBinding.inflate(dialog.layoutInflater)

            dialog.setContentView(dialogBinding.root)
            dialog.setCancelable(false)
            // A ColorDrawable of 0 gives the dialog window a transparent background so only the
            // layout's own shape shows.
            dialog.window!!.setBackgroundDrawable(ColorDrawable(0))

            dialogBinding.comfirm.setOnClickListener(DialogCloseListener(dialog))
            mUpdateLoadPicDialog = dialog
        }
        mChangeMemberAvatarPresenterCmpl = ChangeMemberAvatarPresenterCmpl().apply {
            mContext = requireContext()
            mChangeMemberAvatarView = this@MemberCenterFragment
        }

        // 預設的會員選項列表
        val optionModels = MemberOptionModel.parse(mActivePresenter!!.mContext!!)
        val activeModels = ArrayList<BaseFormatTypeModel>()
        // The default option list is wrapped as one model tagged 9 and goes first; items from
        // onMemberActiveGot are appended after it.
        activeModels.add(BaseFormatTypeModel(9, optionModels))
        binding.progressBar.visibility = GONE
        binding.recyclerView.layoutManager = CustomLinearLayoutManager(requireContext())
        binding.recyclerView.adapter = mMemberCenterAdapter
        mMemberCenterAdapter.mBaseFormatTypeModels.addAll(activeModels)
        mMemberCenterAdapter.notifyDataSetChanged()

        binding.sanlihCoinImageView.setOnClickListener(MemberCenterClickListener(this, sanlihCoinIcon))
        binding.coinInformation.setOnClickListener(MemberCenterClickListener(this, sanlihCoinInfo))
        binding.sanlihCoin.setOnClickListener(MemberCenterClickListener(this, sanlihCoinNumber))
        mUpdateLoadPicDialog!!.findViewById<TextView>(R.id.comfirm)
            .setOnClickListener(MemberCenterClickListener(this, changeUserAvatar))

        // Starts the active-items request; its reply arrives in onMemberActiveGot or
        // setErrorMessage, which hide the progress bar again.
        getMemberActive(shouldShowFcmToken)
        binding.progressBar.visibility = VISIBLE

        //set user head icon clipToOutline
        binding.memberIcon.outlineProvider = MemberIconOutlineProvider()
        binding.memberIcon.clipToOutline = true

        //判斷有無 mMemberInfoModel
        if (mMemberInfoModel?.getObject == null && !memberToken?.token.isNullOrEmpty()) {
            getMemberInfo()
        } else {
            setMemberInfo()
        }

        // Not from the member activity: both login and logout return to HomeActivity. True or
        // null: only the login return page is changed, because null fails the == false test and
        // falls into the else branch.
        if (isFromMemberActivity == false) {
            if (TempData.getInstance() != null) {
                if (TempData.loginBackPage != null)
                    TempData.loginBackPage!!.backClass = HomeActivity::class.java
                if (TempData.logoutBackPage != null)
                    TempData.logoutBackPage!!.backClass = HomeActivity::class.java
            }
        } else if (TempData.getInstance() != null) {
            if (TempData.loginBackPage != null)
                TempData.loginBackPage!!.backClass = HomeActivity::class.java
        }

        // Logs a screen_view event each time updateUI runs, so once per online resume.
        GAManager.logEvent(
            "screen_view",
            hashMapOf(
                "screen_class" to "會員頁",
                "screen_name" to "會員頁"
            )
        )
    }

    /**
     * Failure of the active-items request: shows the retry layout and a toast, and still makes the
     * avatar and name clickable.
     */
    override fun setErrorMessage(message: String) {
        binding.progressBar.visibility = GONE
        binding.retryLayout.llRetryRefreshRL.visibility = VISIBLE
        binding.retryLayout.tvRetryAlertTV.text = message
        binding.retryLayout.llRetryRefreshRL.setOnClickListener(
            MemberCenterClickListener(
                this,
                fromRetryLayout
            )
        )
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()

        binding.memberIcon.setOnClickListener(memberInfoListener)
        binding.memberName.setOnClickListener(memberInfoListener)
    }

    /**
     * Appends the presenter's items after the default option list and refreshes the whole list.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun onMemberActiveGot(BaseFormatTypeModels: java.util.ArrayList<BaseFormatTypeModel>) {
        binding.progressBar.visibility = GONE
        binding.recyclerView.layoutManager =
            CustomLinearLayoutManager(requireContext())
        binding.recyclerView.adapter = mMemberCenterAdapter
        mMemberCenterAdapter.mBaseFormatTypeModels.addAll(BaseFormatTypeModels)
        mMemberCenterAdapter.notifyDataSetChanged()

        binding.memberIcon.setOnClickListener(memberInfoListener)
        binding.memberName.setOnClickListener(memberInfoListener)
    }

    /**
     * Hides the name and shows a refresh control that retries the member API through the shared
     * click listener.
     */
    override fun onMemberInfoError(message: String) {
        binding.refresh.visibility = VISIBLE
        binding.memberName.visibility = INVISIBLE
        binding.refresh.setOnClickListener(MemberCenterClickListener(this, tryAgainAPI))
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }

    /**
     * The login presenter calls this after storing the fetched info, so setMemberInfo re-reads it
     * from preferences.
     */
    override fun onMemberInfoGet() {
        setMemberInfo()
    }

    /**
     * Hides the retry layout before the request so that an earlier failure is cleared.
     */
    private fun getMemberActive(shouldShowFcmToken: Boolean) {
        binding.retryLayout.llRetryRefreshRL.visibility = GONE
        binding.progressBar.visibility = VISIBLE
        mActivePresenter!!.getMemberActive(shouldShowFcmToken)
    }

    /**
     * Only RESULT_OK with request code 131 and a non-null URI starts an upload; RESULT_CANCELED
     * shows a toast for any request code, and other result codes are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (resultCode) {
            AppCompatActivity.RESULT_OK -> if (data != null) {
                if (requestCode == UserPicCallback) {
                    if (data.data != null) {
                        val uri = data.data!!
                        // 將相簿選取的圖片壓縮後轉成 Base64
                        var picData = try {
                            // Reads the full bitmap from the content resolver; an IOException
                            // turns into an empty string, so the return below stops the upload.
                            val bitmap = MediaStore.Images.Media.getBitmap(
                                requireContext().contentResolver,
                                uri
                            )
                            val outputStream = ByteArrayOutputStream()
                            // The image is re-encoded as JPEG at quality 80 before Base64, so the
                            // upload is JPEG whatever the source format.
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, outputStream)
                            Base64.encodeToString(outputStream.toByteArray(), Base64.DEFAULT)
                        } catch (e: IOException) {
                            e.printStackTrace()
                            ""
                        }
                        if (picData.isEmpty()) return
                        // Only the text after the last comma is kept, so a "prefix,payload" value
                        // sends just the payload. If decoding failed, picData is empty and no
                        // request is sent.
                        if (picData.lastIndexOf(",") > -1)
                            picData = picData.substring(picData.lastIndexOf(",") + 1)
                        var pictureData = HashMap<String, String>()
                        pictureData["file"] = picData
                        // The upload goes out under the key "file"; the non-cancelable dialog then
                        // stays open until its button is tapped or closeMessageDialog runs.
                        mChangeMemberAvatarPresenterCmpl!!.ChangeMemberAvatar(pictureData)
                        mUpdateLoadPicDialog!!.show()
                    }
                }
            }

            AppCompatActivity.RESULT_CANCELED -> Toast.makeText(
                requireContext(),
                requireContext().getString(R.string.system_alert_cancel),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    //監聽廣播 更換文字大小
    @SuppressLint("NotifyDataSetChanged")
    override fun onFontChange() {
        // Redraws all rows so they pick up the new text size; the adapter must already exist from
        // updateUI.
        mMemberCenterAdapter.notifyDataSetChanged()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The progress dialog is held statically on OTTExchangeCompl, so it is dismissed and
        // cleared here so that it does not outlive this fragment.
        OTTExchangeCompl.mProgressAlertDialog?.dismiss()
        OTTExchangeCompl.mProgressAlertDialog = null
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Without arguments the flag stays null and no activity reference is stored for
        // OTTExchangeCompl.
        if (arguments != null) {
            isFromMemberActivity = requireArguments().getBoolean("isFromMemberActivityKey")
            OTTExchangeCompl.activityRef = WeakReference(requireActivity())
        }
    }

    override fun onSocialLogin() {
    }

    /**
     * Exactly one of the coin count and the logged-out coin view is visible at any time.
     */
    override fun showSanlihCoins(show: Boolean) {
        binding.sanlihCoin.visibility = if (show) VISIBLE else GONE
        binding.noLoginSanlihCoinView.visibility = if (show) GONE else VISIBLE
    }

    override fun onMemberCoinsGet(coins: Int) {
        // The value -1 means no count is available, so it shows the logged-out coin view instead
        // of a number; for example 0 still shows "0".
        if (coins != -1) {
            showSanlihCoins(true)
            binding.sanlihCoin.text = coins.toString()
        } else {
            showSanlihCoins(false)
        }
    }

    /**
     * Draws the member header from stored preferences and asks for coins when a token exists; the
     * coin reply arrives in onMemberCoinsGet.
     */
    @SuppressLint("SetTextI18n", "NotifyDataSetChanged")
    private fun setMemberInfo() {
        binding.memberName.visibility = VISIBLE
        binding.refresh.visibility = GONE
        val mMemberInfoModel: GetUserInfoUrlResponse? by SharedPreferenceUtil(
            requireContext(),
            "member",
            "member_info",
            GetUserInfoUrlResponse(),
            GetUserInfoUrlResponse::class.java
        )
        val memberToken: GetSocialLoginResponse? by SharedPreferenceUtil(
            requireContext(),
            "member",
            "memberToken",
            GetSocialLoginResponse(),
            GetSocialLoginResponse::class.java
        )
        if (memberToken?.token.isNullOrEmpty()) {
            showSanlihCoins(false)
        } else {
            mActivePresenter?.getAllCoins()
        }

        // The preference reads back an empty response when no member is stored: signed in means a user.
        if (mMemberInfoModel?.getObject != null) {
            binding.toolbarMemberName.text = mMemberInfoModel?.getObject?.userName
            binding.memberName.text = mMemberInfoModel?.getObject?.userName
            binding.memberSerialNumber.text =
                (3 + (mMemberInfoModel?.getObject?.Id?.times(3) ?: 0)).toString()

            // Assigning mAvatar writes through the preference delegate keyed "avatar" in
            // "Setting"; its default is the current fbPicture.
            var mAvatar: String? by SharedPreferenceUtil(
                requireContext(),
                "Setting",
                "avatar",
                mMemberInfoModel?.getObject?.fbPicture,
                null
            )

            //設置主頭貼 也儲存至SP
            if (!TextUtils.isEmpty(mMemberInfoModel?.getObject?.fbPicture)) {
                displayMemberIcon(
                    binding.memberIcon,
                    mMemberInfoModel?.getObject?.fbPicture.toString()
                )
                mAvatar = mMemberInfoModel?.getObject?.fbPicture
            } else {
                if (!TextUtils.isEmpty(mMemberInfoModel?.getObject?.SnapShot)) {
                    // 加上時間參數讓圖片更新
                    val timeStamp: Long = System.currentTimeMillis()
                    val imageWithTimestamp = mMemberInfoModel?.getObject?.SnapShot + "?t=" + timeStamp

                    displayMemberIcon(
                        binding.memberIcon,
                        imageWithTimestamp
                    )
                    // The stored value is the plain SnapShot URL, without the time parameter added
                    // for display.
                    mAvatar = mMemberInfoModel?.getObject?.SnapShot
                } else {
                    // 如果 fbPicture 和 snapShot 都是空的，加載默認圖像
                    binding.memberIcon.setImageResource(R.drawable.bg_default_avatar)
                }
            }

            // Sent each time a signed-in member is drawn, so receivers can refresh their login
            // state.
            requireContext().sendBroadcast(Intent("Login_State_Change"))
            binding.memberCamera.visibility = VISIBLE
        } else {
            binding.memberCamera.visibility = GONE
            binding.memberIcon.setImageResource(R.drawable.icon_profile)
            binding.toolbarMemberName.text =
                resources.getString(R.string.button_log_in_or_register)
            binding.memberName.text = resources.getString(R.string.button_log_in_or_register)
            binding.memberSerialNumber.text =
                "-"
        }

        (activity as? HomeActivity)?.setMemberIcon()
    }

    /**
     * Without a token it draws the logged-out header itself; with one it defers to the login
     * presenter, which replies through onMemberInfoGet or onMemberInfoError.
     */
    override fun getMemberInfo() {
        binding.refresh.visibility = GONE
        val memberToken: GetSocialLoginResponse? by SharedPreferenceUtil(
            requireContext(),
            "member",
            "memberToken",
            GetSocialLoginResponse(),
            GetSocialLoginResponse::class.java
        )
        if (memberToken?.token.isNullOrEmpty()) {
            binding.memberIcon.setImageResource(R.drawable.icon_profile)
            binding.memberCamera.visibility = GONE
            binding.toolbarMemberName.text =
                resources.getString(R.string.button_log_in_or_register)
            binding.memberName.text = resources.getString(R.string.button_log_in_or_register)
        } else {
            mLoginPresenter!!.getMemberInfo()
        }
    }

    /**
     * Closes the upload dialog first so that the error toast is not hidden behind it.
     */
    override fun changeMemberAvatarError(message: String?) {
        closeMessageDialog()
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }

    override fun closeMessageDialog() {
        // Dismiss errors are swallowed so that closing the dialog never throws out of a presenter
        // callback.
        try {
            if (mUpdateLoadPicDialog != null && mUpdateLoadPicDialog!!.isShowing)
                mUpdateLoadPicDialog!!.dismiss()
        } catch (ignored: Exception) {
        }
    }
}
