/*
 * Backs two screens, a report-type list and a report form: it fetches the report types and submits
 * reports through the Retrofit service. The constructor used decides which screen it drives. The
 * other view reference stays null, so every view call is null-checked or scoped. Submitting with a
 * file first uploads it as multipart, with progress routed back into this class. The returned file
 * name is then stored under "Attachment", and sendBrokeInfo runs again with a null file to post
 * the report fields. After any upload response, the app cache directory is deleted recursively.
 */
package com.renmetix.newsapp.broke

import android.util.Log
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renmetix.newsapp.R
import com.renmetix.newsapp.api.SetnNewsApi
import com.renmetix.newsapp.been.request.SendBrokeRequest
import com.renmetix.newsapp.member.UploadFileProgressRequest
import com.renmetix.newsapp.utils.SharedPreferenceUtil
import com.renmetix.newsapp.utils.launchSafe
import java.io.File
import java.util.HashMap
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

class BrokePresenterCompl : ViewModel, BrokePresenter, BrokePresenter.BrokeInfoPresenter,
    UploadFileProgressRequest.UploadCallbacks {

    private val TAG = "BrokePresenterCompl"
    /**
     * Set by either constructor; used for toasts and for locating the cache directory.
     */
    val mContext: AppCompatActivity
    var mBrokeView: BrokeActivity? = null
    var mBrokeInfoView: BrokeInfoActivity? = null
    /**
     * Holds the upload call once it has been created and enqueued.
     */
    private var mUploadFile: Call<ResponseBody>? = null

    /**
     * Accepted media extensions, stored upper-case and without the dot.
     */
    val videoValidName = arrayOf(
        "MOV",
        "MPG",
        "MP4",
        "AVI",
        "WMV",
        "MP3",
        "WAV",
        "WMA",
    )
    val imageValidName = arrayOf(
        "JPG",
        "BMP",
        "PNG",
    )

    constructor(mBrokeActivity: BrokeActivity, mBrokeView: BrokeActivity) {
        mContext = mBrokeActivity
        this.mBrokeView = mBrokeView
    }

    constructor(mBrokeInfoActivity: BrokeInfoActivity, mBrokeInfoView: BrokeInfoActivity) {
        mContext = mBrokeInfoActivity
        this.mBrokeInfoView = mBrokeInfoView
    }

    override fun getDisclosedInfo() {
        // Any failure shows a long toast, closes the list screen and logs the message.
        viewModelScope.launchSafe {
            try {
                val result = SetnNewsApi.getRetrofitService().getGetBrokeTypeUrl()
                // The result reaches the screen only through its adapter; with no view or adapter
                // it is dropped.
                mBrokeView?.mBrokeDataListAdapter?.let {
                    it.mDisclosedInfo = result
                    it.notifyDataSetChanged()
                }

            } catch (e: Exception) {
                Toast.makeText(
                    mContext,
                    mContext.resources?.getString(R.string.anr_problem_message_2),
                    Toast.LENGTH_LONG
                ).show()
                mBrokeView?.finish()
                Log.e(TAG, "getNewsDetail onErrorResponse = ${e.message}")
            }
        }
    }

    override fun sendBrokeInfo(mBrokeHashMap: HashMap<String, String?>, mFile: File?) {
        // A null file means the fields are posted directly; this is also the second step after a
        // successful upload.
        if (mFile == null) {
            viewModelScope.launchSafe {
                try {
                    // Each field goes through toString(), so a missing key is sent as the text
                    // "null".
                    val result = SetnNewsApi.getRetrofitService().getSendBrokeUrl(
                        SendBrokeRequest(
                            mBrokeHashMap["RowID"].toString(),
                            mBrokeHashMap["Attachment"].toString(),
                            mBrokeHashMap["Title"].toString(),
                            mBrokeHashMap["Content"].toString(),
                            mBrokeHashMap["Email"].toString(),
                            mBrokeHashMap["DisclosedType"].toString(),
                            mBrokeHashMap["Telephone"].toString(),
                            mBrokeHashMap["IsDone"].toString(),
                            mBrokeHashMap["Area"].toString(),
                            mBrokeHashMap["Sex"].toString(),
                            mBrokeHashMap["Introduce"].toString(),
                            mBrokeHashMap["Country"].toString(),
                            mBrokeHashMap["Name"].toString(),
                        )
                    )
                    // The response is judged by its string form, and only text equal to "true",
                    // ignoring case, takes this branch.
                    if (java.lang.Boolean.parseBoolean(result.toString())) {
                        // Without a form view, the coroutine returns with no dialog shown.
                        mBrokeInfoView?.let {
                            val mSharedPreferenceUtil = SharedPreferenceUtil<Boolean>(
                                it,
                                "member",
                                "logout",
                                true,
                                null
                            )
                            // The dialog's button sends the user to the home screen; the dialog is
                            // not cancelable.
                            it.setAlertAndShow(
                                it.getString(R.string.anr_alter_login_fail),
                                it.getString(R.string.anr_user_login_photo_not_logged_in),
                                "",
                                "",
                                { _ ->
                                    it.gotoHome(true)
                                },
                                null, false
                            )
                        } ?: return@launchSafe
                    } else if (mBrokeInfoView != null) {
                        // Any other result is reported to the form as a failed send.
                        mBrokeInfoView!!.onInfoSentFail()
                    }
                } catch (e: Exception) {
                    mBrokeInfoView?.onInfoSentFail()
                    Log.e(TAG, "sendBrokeInfo onErrorResponse = ${e.message}")
                }
            }
            // Returning here means the upload path below runs only when a file is given.
            return
        }
        try {
            // The wrapping body reports progress and completion back to this instance through
            // updateProgress and onFinish.
            val mBody: RequestBody = UploadFileProgressRequest(mFile, this)
            // The file's own name is used as the multipart part name.
            val mMultipart = MultipartBody.Part.createFormData(mFile.name, mFile.name, mBody)
            mUploadFile = SetnNewsApi.getRetrofitService().getUploadFileUrl(mMultipart)
            // enqueue runs asynchronously, so this method returns before the upload finishes.
            mUploadFile?.enqueue(object : Callback<ResponseBody?> {
                override fun onResponse(
                    call: Call<ResponseBody?>,
                    response: Response<ResponseBody?>
                ) {
                    val mWeakReference = mBrokeInfoView
                    try {
                        if (response.body() != null) {
                            // The body text is read with its double quotes stripped, e.g.
                            // "\"a1.jpg\"" becomes a1.jpg. That name becomes the Attachment value
                            // before the recursive call posts the report.
                            var fileRootName = response.body()?.string()
                            fileRootName = fileRootName?.replace("\"", "")
                            fileRootName?.let {
                                mBrokeHashMap["Attachment"] = it
                                if (mWeakReference != null)
                                    mWeakReference.binding.uploadStatus.text =
                                        mWeakReference.getString(R.string.anr_Label_Evidence_done)
                                sendBrokeInfo(mBrokeHashMap, null)
                            }
                        } else {
                            // A response without a body counts as an upload failure.
                            mWeakReference?.onUploadFail()
                        }
                    } catch (e: Exception) {
                        mWeakReference?.onUploadFail()
                        e.printStackTrace()
                    }

                    try {
                        // Runs after every response, success or not, in its own try so a delete
                        // error cannot disturb the report flow.
                        deleteDir(mContext.cacheDir)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onFailure(call: Call<ResponseBody?>, e: Throwable) {
                    // A transport failure is reported to the form and logged.
                    mBrokeInfoView!!.onUploadFail()
                    Log.e(TAG, "uploadFile Fail : ${e.message}")
                }
            })
        } catch (e: HttpException) {
            Log.e(TAG, "getBaseSetting onErrorResponse statusCode= ${e.message}")
        } catch (e: Exception) {
            Log.e(TAG, "getNewsDetail onErrorResponse = ${e.message}")
        }
    }

    override fun uploadSuccess(isSuccess: Boolean) {
    }

    override fun updateProgress(percent: Int) {
        // Progress from the wrapping request body is forwarded to the form screen.
        mBrokeInfoView?.updateProgress(percent)
    }

    override fun onError() {
    }

    override fun onFinish(isSuccess: Boolean) {
        // Only failure is reported here; success continues through onResponse.
        if (!isSuccess)
            mBrokeInfoView?.onUploadFail()
    }

    companion object {
        @JvmStatic
        fun deleteDir(file: File?): Boolean {
            if (file != null && file.isDirectory) {
                val children = file.list()
                for (i in children.indices) {
                    val success = deleteDir(File(file, children[i]))
                    if (!success) {
                        return false
                    }
                }
                return file.delete()
            } else if (file != null && file.isFile) {
                return file.delete()
            }
            return false
        }

        @JvmStatic
        fun getFileExtension(file: File): String {
            return file.name.substring(
                file.name.lastIndexOf('.') + 1,
                file.name.length
            )
        }
    }
}
