/*
 * Bundles an access token, register source and social user info, all non-null strings.
 */
package com.renmetix.newsapp.been.request

import java.io.Serializable

data class RegisterRequest(
        val AccessToken: String,
        val RegisterSource: String,
        val SocialUserInfo: String

) : Serializable
