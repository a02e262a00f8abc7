package com.renmetix.newsapp.been.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Token fields default to empty strings when the response omits them.
 */
open class GetSocialLoginResponse: GetRegisterResponse(), Serializable {
    @SerializedName("RefreshToken")
    var RefreshToken: String = ""

    @SerializedName("Token")
    var Token: String = ""

    @SerializedName("ExpiredOn")
    var ExpiredOn: String = ""

    /** The same field; the Kotlin screens and presenters read it as token. */
    val token: String
        @JvmName("token") get() = Token
}
