/*
 * Wraps a single refresh token string in a serializable data class.
 */
package com.renmetix.newsapp.been.request

import java.io.Serializable

data class TokenRenewRequest(
        val refreshToken: String
) : Serializable
