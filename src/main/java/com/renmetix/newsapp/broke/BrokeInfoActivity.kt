/*
 * Collects a tip's title and body text plus one optional image or video attachment, then hands
 * them to BrokePresenterCompl together with the extra fields that came in the launching intent.
 * Text watchers on both inputs keep three things in step with what is typed: the send button, the
 * back-press guard and the remaining-character counters. Attachments arrive from the camera
 * result, the legacy activity result or the photo-picker launcher, and every path ends in
 * onFileLoad, which checks size and extension before showing a preview. postData, uploadFile and
 * the single mCustomAlertDialog are state shared across these paths. setAlertAndShow always
 * dismisses any open dialog before building a new one.
 */
package com.renmetix.newsapp.broke

import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ThumbnailUtils
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager

import androidx.activity.OnBackPressedCallback
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar

import com.google.firebase.analytics.FirebaseAnalytics
import com.renmetix.newsapp.GAManager
import com.renmetix.newsapp.R
import com.renmetix.newsapp.been.response.GetUserInfoUrlResponse
import com.renmetix.newsapp.custom.dialog.AboutUsDialog
import com.renmetix.newsapp.custom.dialog.CustomAlertDialog
import com.renmetix.newsapp.databinding.ActivityBrokeInfoBinding
import com.renmetix.newsapp.home.HomeActivity
import com.renmetix.newsapp.utils.CameraTool
import com.renmetix.newsapp.utils.FileUtil
import com.renmetix.newsapp.utils.IntentUtil
import com.renmetix.newsapp.utils.KeyboardUtil
import com.renmetix.newsapp.utils.PhoneSizeUtil
import com.renmetix.newsapp.utils.SharedPreferenceUtil
import com.renmetix.newsapp.utils.StatusBarUtil
import com.renmetix.newsapp.utils.Util

import java.io.File
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicReference

/**
 * The presenter receives this activity as its view, and onFileLoad is the view-interface override
 * that every attachment path calls.
 */
class BrokeInfoActivity : AppCompatActivity(), BrokeView.BrokeInfoView {
    lateinit var binding: ActivityBrokeInfoBinding
    private var mCustomAlertDialog: CustomAlertDialog? = null
    private var mBrokePresenter: BrokePresenterCompl? = null
    /**
     * Character budgets for the counters. Each counter shows the limit minus the trimmed length,
     * so the value goes negative when the text runs past the limit.
     */
    private val MainTitleLimit = 40
    private val ContentLimit = 1200
    /**
     * Starts empty and is replaced by the intent's "data" map in onCreate. sendBrokeInfo then
     * writes its fixed keys over it.
     */
    private var postData = HashMap<String, String?>()
    private var mCameraTool: CameraTool? = null
    /**
     * Set by onFileLoad and cleared by the delete button and the retry path. sendBrokeInfo passes
     * whatever it holds at that moment.
     */
    var uploadFile: File? = null
    private lateinit var pickMediaLauncher: ActivityResultLauncher<PickVisualMediaRequest>



    /**
     * Both fields must have non-whitespace text. A title of only spaces counts as empty, so the
     * button stays disabled.
     */
    private fun setButtonEnable() {
        val mainTitle = binding.mainTitle
        val content = binding.content
        if (!TextUtils.isEmpty(mainTitle.text.toString().trim()) && !TextUtils.isEmpty(content.text.toString().trim())) {
            binding.btnSend.isSelected = true
            binding.btnSend.isEnabled = true
        } else {
            binding.btnSend.isSelected = false
            binding.btnSend.isEnabled = false
        }
    }

    fun dismissDialog() {
        if (mCustomAlertDialog != null && mCustomAlertDialog!!.isShowing) {
            mCustomAlertDialog!!.dismiss()
        }
    }
    /**
     * Returns true when at least one of the two fields has non-whitespace text. As a side effect
     * it enables the back callback only in that case. When both fields are empty, back falls
     * through to the dispatcher's default behaviour.
     */
    private fun isDataFill(): Boolean {
        val isFill = !(TextUtils.isEmpty(binding.mainTitle.text.toString().trim()) && TextUtils.isEmpty(
            binding.content.text.toString().trim()))
        onBackPressedCallback.isEnabled = isFill
        return isFill
    }
    /**
     * On every ACTION_DOWN with a focused view, the view and event go to
     * KeyboardUtil.hideKeyboard. The event is still dispatched normally, so taps reach their
     * targets.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val view = currentFocus
            if (view != null) {
                KeyboardUtil.hideKeyboard(view, ev, this@BrokeInfoActivity)
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // For request 102, the photo at CameraTool.mPath is decoded and copied with a zero-degree
        // matrix. onFileLoad is then called with the same path and decodes the file again itself.
        if (requestCode == 102 && resultCode == RESULT_OK) {
            val mAtomicReference = AtomicReference(BitmapFactory.decodeFile(CameraTool.mPath))
            val matrix = Matrix()
            matrix.setRotate(0f)
            mAtomicReference.set(
                Bitmap.createBitmap(
                    mAtomicReference.get(),
                    0,
                    0,
                    mAtomicReference.get().width,
                    mAtomicReference.get().height,
                    matrix,
                    true
                )
            )
            onFileLoad(CameraTool.mPath)
        }
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                // For request 5, the returned content Uri is resolved to a file path through
                // FileUtil.getPath, and onFileLoad runs on the UI thread.
                5 -> {
                    if (data != null && data.data != null) {
                        data.data.toString()
                        val uri: Uri = data.data !!
                        runOnUiThread(Runnable {
                            onFileLoad(FileUtil.getPath(this, uri) )
                        })
                    }
                }
            }
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        binding = ActivityBrokeInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        Util.shrinkStatusBarGap(binding.rootView)
        binding.rootView.setBackgroundColor(getColor(R.color.commonWhite))
        mBrokePresenter = BrokePresenterCompl(this, this)

        val intent = intent
        // When extras are present, a HashMap is expected under "data". It becomes the base of
        // postData.
        if(intent.extras != null) {
            val data = intent.extras?.getSerializable("data")
            postData = data as HashMap<String, String?>
        }

        setSupportActionBar(binding.toolbar.toolbar)
        val tv = TypedValue()
        if (supportActionBar != null) {
            if (theme.resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
                val actionBarHeight =
                    TypedValue.complexToDimensionPixelSize(tv.data, resources.displayMetrics)
                val params = Toolbar.LayoutParams(Toolbar.LayoutParams.WRAP_CONTENT, Toolbar.LayoutParams.WRAP_CONTENT)
                // Reserves a right margin of 1.25 action-bar heights on the title. For example,
                // 56dp at density 3 is 168px, which gives a 210px margin.
                params.setMargins(0, 0, (actionBarHeight * 1.25).toInt(), 0)
                binding.toolbar.toolbarTitle.layoutParams = params
            }
            supportActionBar!!.setHomeButtonEnabled(true)
            supportActionBar!!.title = ""
            binding.toolbar.toolbar.apply {
                setNavigationIcon(R.drawable.ic_arrow_back_toolbar)
                // The navigation icon goes through the dispatcher, so the same unsaved-text guard
                // applies as for the system back gesture.
                setNavigationOnClickListener{
                    onBackPressedDispatcher.onBackPressed()
                }
            }

        }
        binding.toolbar.toolbarTitle.text = getString(R.string.member_center)

        // 設定爆料標題 input
        binding.mainTitle.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
                setButtonEnable()
                isDataFill()
            }

            override fun afterTextChanged(editable: Editable) {
                val s = editable.toString()
                // The predicate trim strips spaces and control characters at both ends. For
                // example, "  Fire  " has length 4, so the counter shows 36.
                val nowLength = s.trim { it <= ' ' }.length
                binding.mainTitleRemaining.text = (MainTitleLimit - nowLength).toString()
            }
        })
        // Touching the scroll area hides the keyboard. Returning false leaves the event
        // unconsumed, so scrolling still works.
        binding.nestedScrollView.setOnTouchListener(View.OnTouchListener { _: View?, _: MotionEvent? ->
            val imm: InputMethodManager =
                getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            currentFocus?.let { imm.hideSoftInputFromWindow(it.windowToken, 0) }
            false
        })

        // 爆料內文 input
        binding.content.setOnTouchListener(View.OnTouchListener { _: View?, _: MotionEvent? ->
            val imm: InputMethodManager =
                getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(currentFocus!!.windowToken, 0)
            false
        })
        binding.content.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
                setButtonEnable()
                isDataFill()
            }

            override fun afterTextChanged(editable: Editable) {
                val s = editable.toString()
                val nowLength = s.trim { it <= ' ' }.length
                // For example, 1,250 trimmed characters show -50.
                binding.contentRemaining.text = (ContentLimit - nowLength).toString()
            }
        })

        binding.brokeNotice.setOnClickListener {
            // Strips the 《 and 》 brackets from the notice text to form the dialog title. The
            // policy URL dialog opens with its image hidden, and only if the activity is not
            // finishing.
            val title = binding.brokeNotice.text.toString().replace("《", "").replace("》", "")
            var url = resources.getString(R.string.policy_url)
            val privacyDialog = AboutUsDialog(this, title, url)
            privacyDialog.binding.img.visibility = View.GONE
            if (!isFinishing) {
                privacyDialog.show()
            }
        }

        // 新增檔案
        binding.uploadFileLayout.setOnClickListener {
            // mCameraTool is assigned at the end of onCreate, so it is set before any click can
            // arrive. The selection dialog is sized from the phone width.
            val phoneSizeUtil = PhoneSizeUtil.getInstance(this)
            mCameraTool!!.showSelectPhotoDialog(phoneSizeUtil!!.phoneWidth)
        }

        // 確認送出
        binding.btnSend.setOnClickListener {
            // The button is disabled before sending so a second tap cannot start another request.
            // onInfoSentFail and onUploadFail re-enable it.
            binding.btnSend.isEnabled = false
            binding.btnSend.isSelected = false
            sendBrokeInfo()
        }

        // 刪除檔案
        binding.fileDelete.setOnClickListener {
            // Resets progress, the attachment and the preview, and re-enables the upload area that
            // onFileLoad disabled.
            binding.uploadStatus.text = "0%"
            binding.uploadProgress.progress = 0
            uploadFile = null
            binding.icVideo.visibility = View.GONE
            binding.uploadPreview.setImageBitmap(null)
            binding.uploadFileLayout.isEnabled = true
            binding.fileDelete.visibility = View.GONE
        }

        // 隱私聲明
        binding.privateStatement.setOnClickListener { }
        // Bound to this lifecycle owner. The callback starts disabled and only isDataFill turns it
        // on.
        onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
        // The picker launcher is registered inside onCreate, because ActivityResult registration
        // must happen before the activity reaches STARTED. A null uri means the picker was closed
        // without a choice.
        pickMediaLauncher =
            registerForActivityResult(
                ActivityResultContracts.PickVisualMedia())
            { uri ->
                // Callback is invoked after the user selects a media item or closes the
                // photo picker.
                if (uri != null) {
                    this.onFileLoad(FileUtil.getPath(this, uri))
                    Log.d("PhotoPicker", "Selected photo: $uri")
                } else {
                    Log.d("PhotoPicker", "No photo selected")
                }
            }
        // Built after the launcher is registered, so CameraTool receives an initialized launcher.
        mCameraTool = CameraTool(this, this, pickMediaLauncher)
    }
    /**
     * Created at construction, before onCreate. It runs only while enabled. With text present it
     * shows a dialog in which the confirm button's listener dismisses and finishes and the cancel
     * button's listener only dismisses. With no text it finishes directly.
     */
    private val onBackPressedCallback: OnBackPressedCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            if (isDataFill()){
                val title = getString(R.string.member_center_back_alert_title)
                val message = getString(R.string.member_center_back_alert_content)
                val confirmText = getString(R.string.member_center_back_alert_leave)
                val cancelText = getString(R.string.member_center_back_alert_cancel)
                setAlertAndShow(title, message, confirmText, cancelText, View.OnClickListener {
                    dismissDialog()
                    finish()
                }, View.OnClickListener {
                    dismissDialog()
                }, true)
            }else{
                finish()
            }

        }
    }

    /**
     * Dismisses the dialog so it does not outlive the window. When a presenter exists, it deletes
     * the whole cacheDir through BrokePresenterCompl.deleteDir and logs any exception.
     */
    override fun onDestroy() {
        super.onDestroy()
        dismissDialog()
        if (mBrokePresenter != null) {
            try {
                BrokePresenterCompl.deleteDir(cacheDir)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Decodes a bitmap only when the path is non-empty and the file exists, and rotates it through
     * CameraTool.rotateBitmap when a CameraTool exists. The WeakReference is dereferenced at once,
     * so wrBitmap holds a strong reference. When no bitmap results, the file is treated as a video
     * and given a MINI_KIND thumbnail.
     */
    override fun onFileLoad(path: String?) {

        val bitmap =
            if((path ?: "").isNotEmpty() && File(path).exists()) BitmapFactory.decodeFile(path)
            else null
        var wrBitmap: Bitmap? =
            bitmap?.let {
                val bitmapMeta = if (mCameraTool != null) CameraTool.rotateBitmap(path!!, bitmap) else null
                WeakReference(bitmapMeta)
            }?.get()

        uploadFile = File(path)
        var isVideo = false
        if (wrBitmap == null) {
            wrBitmap =
                ThumbnailUtils.createVideoThumbnail(uploadFile!!.absolutePath, MediaStore.Video.Thumbnails.MINI_KIND)
            isVideo = true
        }
        uploadFile?.let {
            var errorCase: String = ""
            // Size in KB by integer division, checked against 10240 KB, which is 10 MB. For
            // example, 10,485,760 bytes gives 10240 and is too big, while 10,485,759 bytes gives
            // 10239 and passes.
            var fileSize = it.length() / 1024   // KB
            // The lists hold upper-case names; the camera's own files end in .jpg
            var extension = BrokePresenterCompl.getFileExtension(it).uppercase()

            // check video size
            for (item: String in mBrokePresenter!!.videoValidName) {
                // compareTo == 0 is an exact, case-sensitive match against the presenter's lists.
                // Videos and images share the same limit.
                if (item.compareTo(extension) == 0) {
                    if (fileSize >= 10240) {
                        errorCase = "fileToBig"
                        break
                    }
                }
            }
            // check image size
            for (item: String in mBrokePresenter!!.imageValidName) {
                if (item.compareTo(extension) == 0) {
                    if (fileSize >= 10240) {
                        errorCase = "fileToBig"
                        break
                    }
                }
            }

            // The extension must appear in one of the two lists. If it does not,
            // fileExtensionNotValid replaces any size error.
            extension = BrokePresenterCompl.getFileExtension(it).uppercase()
            var caseClose = false
            for (item: String in mBrokePresenter!!.videoValidName) {
                if (item.compareTo(extension) == 0) {
                    caseClose = true
                    break
                }
            }
            if (!caseClose) {
                for (item: String in mBrokePresenter!!.imageValidName) {
                    if (item.compareTo(extension) == 0) {
                        caseClose = true
                        break
                    }
                }
            }

            if (!caseClose) {
                errorCase = "fileExtensionNotValid"
            }

            // A valid extension with no decodable image and no video thumbnail falls into the else
            // branch and shows the extension dialog. Either error returns before the preview
            // changes.
            if (!TextUtils.isEmpty(errorCase) || wrBitmap == null) {
                when (errorCase) {
                    "fileToBig" -> {
                        val title = getString(R.string.size_too_big_title)
                        val message = getString(R.string.size_too_big_content)
                        val confirmText = getString(R.string.check)
                        setAlertAndShow(title, message, confirmText, "", View.OnClickListener {
                            dismissDialog()
                        }, null, false)
                    }
                    else -> {
                        val title = getString(R.string.file_extension_wrong_title)
                        val message = getString(R.string.file_extension_wrong_content)
                        val confirmText = getString(R.string.check)
                        setAlertAndShow(title, message, confirmText, "", View.OnClickListener {
                            dismissDialog()
                        }, null, false)
                    }
                }
                uploadFile = null
                return
            }

            // On success the preview and delete button appear and the upload area is disabled,
            // allowing one attachment until it is deleted.
            binding.uploadPreview.setImageBitmap(wrBitmap)
            binding.uploadPreview.visibility = View.VISIBLE
            binding.fileDelete.visibility = View.VISIBLE
            binding.uploadFileLayout.isEnabled = false

            if (isVideo) {
                binding.icVideo.visibility = View.VISIBLE
            } else {
                binding.icVideo.visibility = View.GONE
            }
        }

    }

    /**
     * Restores the send button that the send click disabled, then shows a single-button error
     * alert.
     */
    fun onInfoSentFail() {
        binding.btnSend.isEnabled = true
        binding.btnSend.isSelected = true

        val title = getString(R.string.member_center_error_alert_title)
        val message = getString(R.string.member_center_error_alert_content)
        val confirmText = getString(R.string.check)
        setAlertAndShow(title, message, confirmText, "", View.OnClickListener {
            dismissDialog()
        }, null, false)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            // For request 2, a grant attaches a click listener on uploadHint that opens the photo
            // picker. For request 3, a grant opens the camera through CameraTool. A denial or an
            // empty result does nothing.
            2 -> {
                if (grantResults.size > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    binding.uploadHint.setOnClickListener {
                        pickMediaLauncher.launch(PickVisualMediaRequest())
                    }
                }
            }
            3 -> if (grantResults.size > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (mCameraTool != null) {
                    mCameraTool!!.getPicFromCamera()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Logs a screen_view event on every resume, including returns from the picker or camera.
        GAManager.logEvent(
            FirebaseAnalytics.Event.SCREEN_VIEW, hashMapOf(
                FirebaseAnalytics.Param.SCREEN_CLASS to "爆料頁",
                FirebaseAnalytics.Param.SCREEN_NAME to "我要爆料｜第2步"
            )
        )
    }

    override fun onStart() {
        super.onStart()
        // Applies the white status bar only when the StatusBarUtil instance exists.
        if (StatusBarUtil.getInstance() != null) {
            StatusBarUtil.setStatusBar(window, R.color.commonWhite)
        }
    }

    /**
     * Restores the send button, resets progress and shows a retry dialog. Retry clears uploadFile
     * before calling sendBrokeInfo, so the retried request carries no file. The empty cancel text
     * keeps the dialog's default label.
     */
    fun onUploadFail() {
        binding.btnSend.isEnabled = true
        binding.btnSend.isSelected = true
        binding.uploadProgress.progress = 0
        binding.uploadStatus.text = getString(R.string.member_center_send_fail_try_later)
        val title = resources.getString(R.string.member_center_send_fail_try_later)
        val message = resources.getString(R.string.member_center_send_fail_try_later_hint)
        val confirmText = resources.getString(R.string.member_center_try_again)
        val cancelText = ""
        setAlertAndShow(title, message, confirmText, cancelText, View.OnClickListener {
            uploadFile = null
            sendBrokeInfo()
            dismissDialog()
        }, View.OnClickListener {
            dismissDialog()
        }, true)
    }

    override fun setErrorMessage(message: String) {
        setAlertAndShow(getString(R.string.member_center_error_alert_title), message, getString(R.string.check), "",
            View.OnClickListener { dismissDialog() }, null, false)
    }

    /** The upload's progress in percent, from the presenter. */
    fun updateProgress(percent: Int) {
        binding.uploadProgress.progress = percent
    }

    /** After the done dialog: back to the home screen (over the screens opened from it when clearTop). */
    fun gotoHome(clearTop: Boolean) {
        dismissDialog()
        IntentUtil().startIntent(HomeActivity::class.java, if (clearTop) Intent.FLAG_ACTIVITY_CLEAR_TOP else 0)
        finish()
    }

    fun sendBrokeInfo() {
        // Member info is read through the SharedPreferenceUtil delegate, with a fresh
        // GetUserInfoUrlResponse as the default. Sex is written only when gender is non-null;
        // otherwise any value from the intent map stays. The other fixed keys always overwrite
        // intent values.
        val mMemberInfoModel: GetUserInfoUrlResponse? by SharedPreferenceUtil(this, "member", "member_info", GetUserInfoUrlResponse(), GetUserInfoUrlResponse::class.java)
        postData["RowID"] = "0"
        mMemberInfoModel?.getObject?.gender?.let { postData["Sex"] = it }
        postData["IsDone"] = "0"
        postData["Introduce"] = ""
        postData["Title"] = binding.mainTitle.text?.trim().toString()
        postData["Content"] = binding.content.text?.trim().toString()
        postData["Attachment"] = ""

        mBrokePresenter?.sendBrokeInfo(postData, uploadFile)
    }

    /**
     * Only one alert exists at a time, because any previous one is dismissed first. The cancel
     * label is replaced only when cancelText is non-empty. The dialog is not cancelable, so only
     * its buttons close it, and it is shown only while the activity is alive.
     */
    fun setAlertAndShow(title: String, message: String, confirmText: String?, cancelText: String?, listener: View.OnClickListener?, cancel: View.OnClickListener?, showCancel: Boolean) {
        dismissDialog()
        mCustomAlertDialog = CustomAlertDialog(this)
        mCustomAlertDialog!!.setTitle(title)
        mCustomAlertDialog!!.setMessage(message)
        mCustomAlertDialog!!.setConfirmText(confirmText)
        if (!TextUtils.isEmpty(cancelText)) {
            mCustomAlertDialog!!.binding.cancel.text = cancelText
        }
        mCustomAlertDialog!!.binding.cancel.setOnClickListener(cancel)
        mCustomAlertDialog!!.binding.confirm.setOnClickListener(listener)
        mCustomAlertDialog!!.setShowCancel(showCancel)
        mCustomAlertDialog!!.setCancelable(false)
        if (mCustomAlertDialog != null && !isDestroyed && !isFinishing) {
            mCustomAlertDialog!!.show()
        }
    }

}
