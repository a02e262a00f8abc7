/*
 * Retries an OkHttp call on failed host lookups, on aborted connections and, for GET only, on
 * timeouts, up to three times with waits of 0.5, 1 and 2 seconds. Any other IOException, or the
 * fourth failure, goes to the caller unchanged.
 */
package com.renmetix.newsapp.api

import android.util.Log

import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

import okhttp3.Interceptor
import okhttp3.Response

class RetryOnUnknownHostInterceptor : Interceptor {

    private val tag = "RetryInterceptor"

    /**
     * Calling proceed more than once is allowed because this runs as an application interceptor.
     * The sleep blocks the calling OkHttp thread, so a failing GET can hold that thread for 3.5 s
     * of waiting plus the time of four attempts.
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        var attempt = 0
        var waitMillis = 500L // 初始延遲 0.5 秒

        while (true) {
            try {
                // 嘗試提交請求
                return chain.proceed(request)
            } catch (e: IOException) {
                // --- 錯誤類型判定 ---
                val errorMessage = e.message ?: ""

                // 1. 檢查是否為 UnknownHostException 或 "Unable to resolve host"
                val isUnknownHostError =
                    e is UnknownHostException || errorMessage.contains("Unable to resolve host")

                // 2. 檢查是否為超時 (SocketTimeoutException 或 timeout)
                val isTimeoutError =
                    e is SocketTimeoutException || errorMessage.contains("timeout")

                // 3. 檢查是否為 Android 常見的連接中止錯誤
                val isConnectionAbortError =
                    errorMessage.contains("Software caused connection abort") || errorMessage.contains("ECONNABORTED")

                // --- 綜合判定是否需要重試 ---
                // 只有在 UnknownHostException, 連接中止, 或是 GET 請求的超時錯誤才進行重試
                val shouldRetryError = isUnknownHostError || isConnectionAbortError ||
                        (isTimeoutError && request.method == "GET") // 僅對 GET 請求重試超時

                // --- 執行重試邏輯 ---
                if (attempt < 3 && shouldRetryError) {
                    // Worked count: retries 1, 2 and 3 sleep 500, 1000 and 2000 ms. The 3000 cap
                    // is never reached, because once attempt is 3 the next failure is thrown.
                    attempt++
                    Log.w(tag, "連線異常 (嘗試 $attempt/3): $errorMessage, URL: ${request.url}")

                    try {
                        Thread.sleep(waitMillis)
                    } catch (ie: InterruptedException) {
                        // Restores the interrupt flag so that code further up the stack still sees
                        // it, then gives up with the IOException from this attempt.
                        Thread.currentThread().interrupt()
                        throw e
                    }
                    // 指數退避，最大延遲 3 秒
                    waitMillis = (waitMillis * 2).coerceAtMost(3000)
                    // 繼續執行，將會再次調用 chain.proceed(request)
                } else {
                    // 達到最大重試次數，或不符合重試條件（例如異常類型或非 GET 請求）
                    if (attempt >= 3) {
                        Log.e(tag, "已達最大重試次數 (3)，放棄重試: ${request.url}, Error: $errorMessage")
                    } else {
                        Log.w(tag, "不符合重試條件，直接拋出異常: ${request.url}, Error: $errorMessage, Method: ${request.method}")
                    }
                    throw e // 拋出原始異常
                }
            }
        }
    }
}
