package com.renmetix.newsapp.api

import android.content.Context

import com.renmetix.newsapp.R

/**
 * Holds a single instance in the companion object.
 */
class ApiConnectUtil {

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

        /**
         * 功能描述：取得 httpErrorCode 對應的錯誤訊息
         *
         * @param httpErrorCode Int = HTTP錯誤狀態碼
         * @param context Context = 當下Context
         * @return String = 錯誤訊息
         */
        @JvmStatic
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
}
