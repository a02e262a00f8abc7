/*
 * Pairs an access token and social user info with product, register source and device id.
 */
package com.renmetix.newsapp.been.request

import java.io.Serializable

data class SocialAuthRequest(
        val product: String,
        val AccessToken: String,
        val SocialUserInfo: String,
        val RegisterSource: String,
        val deviceid: String

) : Serializable
