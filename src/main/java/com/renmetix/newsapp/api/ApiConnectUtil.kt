package com.renmetix.newsapp.api

import android.content.Context

import com.android.volley.NetworkResponse
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.toolbox.BasicNetwork
import com.android.volley.toolbox.DiskBasedCache
import com.android.volley.toolbox.HurlStack
import com.renmetix.newsapp.R
import org.json.JSONObject
import java.io.File

/**
 * Holds a single instance in the companion object. The legacy screens send their Volley requests
 * through its one request queue (made on the application context the first time a context is
 * given) and turn failures into messages with it.
 */
class ApiConnectUtil {

    private var context: Context? = null
    private var requestQueue: RequestQueue? = null

    companion object {
        private var sApiConnectUtil: ApiConnectUtil? = null

        /**
         * 功能描述：取得 ApiConnectUtil 實例
         *
         * @return ApiConnectUtil sApiConnectUtil = ApiConnectUtil實例
         */
        fun getInstance(): ApiConnectUtil {
            // Created on the first call and reused on every later call.
            if (sApiConnectUtil == null) {
                sApiConnectUtil = ApiConnectUtil()
            }
            return sApiConnectUtil as ApiConnectUtil
        }

        /** The same instance, keeping the application context for the request queue and messages. */
        @JvmStatic
        fun getInstance(context: Context): ApiConnectUtil {
            val util = getInstance()
            if (util.context == null) util.context = context.applicationContext
            return util
        }

        /**
         * 功能描述：取得 httpErrorCode 對應的錯誤訊息
         *
         * @param httpErrorCode Int = HTTP錯誤狀態碼
         * @param context Context = 當下Context
         * @return String = 錯誤訊息
         */
        fun getErrorMessage(httpErrorCode: Int, context: Context): String {
            // Only 404 and 500 have their own message. 200, 408 and every other code, including 0
            // or negative values, share the 12202 message.
            when (httpErrorCode) {
                200, 408 -> {
                    return context.resources.getString(R.string.text_alert_wrong_12202_0305)
                }
                404 -> {
                    return context.resources.getString(R.string.text_alert_wrong_12201_0305)
                }
                500 -> {
                    return context.resources.getString(R.string.text_alert_wrong_12203_0305)
                }
                else -> {
                    return context.resources.getString(R.string.text_alert_wrong_12202_0305)
                }
            }
        }
    }

    /** Same as the companion's, for callers that hold the instance. */
    fun getErrorMessage(httpErrorCode: Int, context: Context): String =
        Companion.getErrorMessage(httpErrorCode, context)

    /**
     * The message for a failed Volley request: by its HTTP status; a request that got no answer
     * (no connection, timeout: networkResponse null) reads as the connection message.
     */
    fun getErrorMessage(response: NetworkResponse?): String =
        Companion.getErrorMessage(response?.statusCode ?: 0, requireContext())

    /**
     * A member reply that failed: null when its errorCode says the setToken is no longer valid
     * (401, 403), so that the caller renews the token and sends again; otherwise the reply itself
     * (result, msg, errorCode) for the caller to show.
     */
    fun getErrorJsonObject(response: BaseMemberResponse): JSONObject? =
        when (response.errorCode) {
            401, 403 -> null
            else -> response.toJsonObject()
        }

    fun <T> addToRequestQueue(request: Request<T>) {
        val queue = requestQueue ?: newRequestQueue(requireContext()).also { requestQueue = it }
        queue.add(request)
    }

    /**
     * What Volley.newRequestQueue builds on API 9+ (a disk cache in cacheDir/volley, HttpURLConnection),
     * made directly: that helper also names the Apache HttpClient stack, which API 28+ no longer has.
     */
    private fun newRequestQueue(context: Context): RequestQueue {
        val queue = RequestQueue(DiskBasedCache(File(context.cacheDir, "volley")), BasicNetwork(HurlStack()))
        queue.start()
        return queue
    }

    private fun requireContext(): Context =
        context ?: throw IllegalStateException("ApiConnectUtil.getInstance(Context) was never called")
}
