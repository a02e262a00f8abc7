/*
 * Refreshes the stored member login token shortly before it expires, and logs the user out when
 * the refresh cannot be completed. checkAndRefreshToken reads the persisted GetSocialLoginResponse
 * under a mutex and passes its ExpiredOn value to shouldRefreshToken. When that value falls within
 * the ten-minute window, it sends the refresh token to the renew endpoint and stores the response
 * through saveToken. Any failure shows a toast, calls IntentUtil().logout() on the main thread and
 * rethrows.
 */
package com.renmetix.newsapp.utils

import android.content.Context
import android.util.Log
import android.widget.Toast
import com.renmetix.newsapp.R
import com.renmetix.newsapp.api.SetnWebapiApi
import com.renmetix.newsapp.been.request.TokenRenewRequest
import com.renmetix.newsapp.been.response.GetSocialLoginResponse
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

object TokenRefreshUtil: CoroutineScope {
    private val job = SupervisorJob()
    /**
     * Serializes callers so that each read, renewal and save runs as one step, and two callers
     * cannot renew with the same refresh token at once.
     */
    private val mutex = Mutex()
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Default + job


    private fun saveToken(
        context: Context,
        getSocialLoginResponse: GetSocialLoginResponse
    ) {
        // The preference name and key must match the read in checkAndRefreshToken, or the
        // refreshed token is written where the check never looks.
        var memberToken by SharedPreferenceUtil(
            context = context,
            name = "member",
            key = "memberToken",
            defaultValue = GetSocialLoginResponse(),
            clazz = GetSocialLoginResponse::class.java
        )
        memberToken = getSocialLoginResponse
    }

    /**
     * Returns true once the current time is strictly after the expiry minus ten minutes. For
     * example, an expiry of 12:00:00 UTC returns false at 11:49:59 and true from 11:50:01.
     */
    private fun shouldRefreshToken(expireTime: String): Boolean {
        // A blank expiry, or no DateUtil instance, counts as "no refresh needed" rather than as an
        // error.
        if (expireTime.isBlank() || DateUtil.getInstance() == null) {
            return false
        }
        val beforeTenMinutes = Calendar.getInstance().apply {
            // The expiry must use this pattern and is read as UTC, regardless of the device's time
            // zone.
            val expireDate = SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.getDefault()).apply {
                timeZone = TimeZone.getTimeZone("UTC")
            }.parse(expireTime) ?: return false
            this.time = expireDate
            add(Calendar.MINUTE, -10) //提前10分鐘刷新token
        }
        val currentDate = Calendar.getInstance().time
        return currentDate.after(beforeTenMinutes.time)
    }

    suspend fun checkAndRefreshToken(context: Context) {
        withContext(Dispatchers.Default) {
            mutex.withLock {
                val memberToken by SharedPreferenceUtil(
                    context = context,
                    name = "member",
                    key = "memberToken",
                    defaultValue = GetSocialLoginResponse(),
                    clazz = GetSocialLoginResponse::class.java
                )
                // If no expiry is stored, the method returns without refreshing or logging out.
                val expiredOn = memberToken?.ExpiredOn ?: return@withContext
                if (shouldRefreshToken(expiredOn)) {
                    try {
                        val refreshToken = memberToken?.RefreshToken
                        // A missing refresh token skips the network call and falls into the
                        // failure path below.
                        val newToken = if (refreshToken == null) null else SetnWebapiApi.retrofitWebapiService.getTokenRenewUrl(
                            secretKey = "ofoBVVP16C8rFvlzzvCiZM==",
                            tokenRenewRequest = TokenRenewRequest(
                                refreshToken = refreshToken
                            )
                        )
                        // A null response and a blank Token are both treated as failures, so the
                        // user is logged out instead of a useless token being saved.
                        if (newToken == null || newToken.Token.isNullOrBlank()) {
                            Log.e("TokenRefreshUtil", "Token refresh failed = null")
                            throw Exception("Token refresh failed = null")
                        }
                        saveToken(context, newToken)
                    } catch (e: Exception) {
                        // The toast and the logout touch the UI, so they switch to the main
                        // dispatcher.
                        withContext(Dispatchers.Main) {
                            Toast.makeText(
                                context,
                                context.resources?.getString(R.string.expired_token),
                                Toast.LENGTH_LONG
                            )
                                .show()
                            IntentUtil().logout()
                        }
                        Log.e("TokenRefreshUtil", "Token refresh failed", e)
                        // The exception is rethrown after the logout, so the caller also sees the
                        // failure. withLock still releases the mutex.
                        throw Exception("Token refresh failed", e)
                    }
                }
            }
        }
    }

    fun cancel() {
        job.cancel()
    }
}
