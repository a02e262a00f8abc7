/*
 * Runs a coroutine on the main dispatcher and absorbs network failures instead of letting them
 * escape. When the block throws, the cause chain is searched for the first IOException or
 * HttpException. If none is found, the original error is rethrown. Otherwise the failure is logged
 * as a warning. Timeouts and other I/O failures also show a short toast. All toasts share one
 * file-level timestamp, so at most one appears per three seconds.
 */
package com.renmetix.newsapp.utils

import android.util.Log
import android.widget.Toast
import com.renmetix.newsapp.NewsApplication
import com.renmetix.newsapp.R
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.HttpException

/**
 * Time in epoch milliseconds of the last network toast, shared by both toast kinds. The starting 0
 * lets the first failure always show a toast.
 */
private var lastNetworkToastTime = 0L

/**
 * 在協程內以 try/catch 攔截例外；cause 鏈中含 IOException 或 HttpException 時會被接住，
 * 逾時、無網路時以 Toast 提示，其他例外照原樣重拋。
 * CancellationException 照原樣重拋。
 *
 * cause 為 HttpException 時，log 印「Http error」；一律用 w 不 e。
 */
fun CoroutineScope.launchSafe(
    block: suspend CoroutineScope.() -> Unit
) = launch(Dispatchers.Main.immediate) {
    try {
        block()
    } catch (e: CancellationException) {
        // Rethrown before the generic handler so a cancellation is never swallowed, even if an
        // IOException sits in its cause chain.
        throw e
    } catch (throwable: Throwable) {
        var cause: Throwable? = throwable
        // Stops at the first match. For example, a RuntimeException wrapping a
        // SocketTimeoutException stops at the timeout, since that is an IOException.
        while (cause != null && cause !is IOException && cause !is HttpException) {
            cause = cause.cause
        }
        // No network cause means the original throwable, not the cause, propagates out of the
        // launched job.
        if (cause == null) throw throwable

        val isHttp = cause is HttpException
        // The original throwable is logged so the full wrapping stack trace is kept.
        Log.w("LaunchSafe", if (isHttp) "Http error" else "Network request failed", throwable)

        // Checked before the general IOException branch because SocketTimeoutException is itself
        // an IOException.
        if (cause is SocketTimeoutException) {
            // 限制 3 秒內只提示一次
            val now = System.currentTimeMillis()
            // Strictly greater than 3000. With the last toast at 10,000 and now at 12,500, the gap
            // of 2,500 is suppressed, and a gap of exactly 3,000 is suppressed too.
            if (now - lastNetworkToastTime > 3000) {
                lastNetworkToastTime = now
                withContext(Dispatchers.Main) {
                    Toast.makeText(
                        NewsApplication.instance,
                        NewsApplication.instance.getString(R.string.error_network_timeout),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        } else if (cause is UnknownHostException || (cause is IOException && !isHttp)) {
            // 同上：3 秒內只提示一次
            val now = System.currentTimeMillis()
            // Covers UnknownHostException and every other IOException. A cause that is an
            // HttpException reaches neither branch and is only logged.
            if (now - lastNetworkToastTime > 3000) {
                lastNetworkToastTime = now
                withContext(Dispatchers.Main) {
                    Toast.makeText(
                        NewsApplication.instance,
                        NewsApplication.instance.getString(R.string.error_no_network),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }
}
