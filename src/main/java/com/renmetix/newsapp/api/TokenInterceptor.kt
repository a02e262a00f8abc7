/*
 * Adds a Bearer member token to each outgoing OkHttp request and fetches a token through the web
 * API when none is held. intercept reads the stored token and calls refreshToken when it is unset
 * or has an empty access token. It then proceeds with the rewritten request. refreshToken blocks
 * under the interceptor's lock while renewToken runs, and renewToken first needs a non-empty
 * system ID before it requests a token on the IO dispatcher. If anything fails before the request
 * is sent, the unchanged request goes out instead.
 */
package com.renmetix.newsapp.api

import android.util.Log
import com.renmetix.app.settools.api.BaseApiService
import com.renmetix.newsapp.been.response.GetSocialLoginResponse
import kotlin.properties.Delegates
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import okhttp3.Interceptor
import okhttp3.Response

class TokenInterceptor : Interceptor {

    companion object

    /**
     * Until assigned, reading this throws IllegalStateException, and the interceptor then
     * refreshes it.
     */
    private var memberToken: GetSocialLoginResponse by Delegates.notNull()

    override fun intercept(chain: Interceptor.Chain): Response {

        val originalRequest = chain.request()

        // Set just before proceed, so the catch can tell a failure of the call itself, which is
        // rethrown, from a token failure, which falls back to the original request.
        var proceeding = false
        return try {
            // 检查是否需要现实刷新token
            val currentToken = try { memberToken } catch (e: IllegalStateException) { null }
            val token = if (currentToken?.access_token.isNullOrEmpty()) refreshToken() else currentToken

            val request = originalRequest.newBuilder().apply {
                token?.access_token?.let { header("Authorization", "Bearer $it") }
            }.build()

            proceeding = true
            chain.proceed(request)
        } catch (e: Exception) {
            if (proceeding) { Log.e("TokenInterceptor", "Error proceeding with request", e); throw e }
            // Without a usable member token the request is sent unchanged
            try {
                chain.proceed(originalRequest)
            } catch (e1: Exception) {
                Log.e("TokenInterceptor", "Error proceeding with original request", e1)
                throw e1
            }
        }
    }

    /**
     * Only a non-null result is stored, so after a failed renewal the next request tries again.
     */
    private fun refreshToken(): GetSocialLoginResponse? = synchronized(this) {
        val newToken = runBlocking { renewToken() }
        if (newToken != null) {
            memberToken = newToken
        }
        newToken
    }

    private suspend fun renewToken(): GetSocialLoginResponse? {
        // A null or empty system ID ends renewal with no token and no request.
        val systemID = SetnWebapiApiSt.STPNLogin()
        if (systemID.isNullOrEmpty()) {
            return null
        }

        val url = BaseApiService.keycloakBaseUrl
        val keycloakClientId = BaseApiService.KeycloakClientId
        val keycloakClientSecret = BaseApiService.keycloakClientSecret
        val userId = "demo_user"
        val userPassword = "YOUR_PASSWORD"

        return withContext(Dispatchers.IO) {
            SetnWebapiApi.retrofitWebapiService
                .requestToken(url, keycloakClientId, keycloakClientSecret, userId, userPassword, systemID)
                .execute()
                .body()
        }
    }

}
