package com.renmetix.newsapp.been.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

open class GetUserInfoUrlResponse: GetRegisterResponse(), Serializable {
    /**
     * Nullable, so it stays null when the response has no GetObject.
     */
    @SerializedName("GetObject")
    var GetObject: UserInfo? = null

    /** The same field; the Kotlin screens read it as getObject. */
    val getObject: UserInfo?
        @JvmName("getObject") get() = GetObject
}
