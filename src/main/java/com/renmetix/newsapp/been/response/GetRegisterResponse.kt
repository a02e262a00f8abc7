/*
 * Base reply with a success flag, a message and an error code, which Gson fills from the JSON keys
 * named in SerializedName. Their defaults are false, empty and -1. toJsonObject builds a
 * JSONObject with those three keys.
 */
package com.renmetix.newsapp.been.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import org.json.JSONException
import org.json.JSONObject

open class GetRegisterResponse: Serializable {
    @SerializedName("result")
    var result: Boolean = false

    @SerializedName("msg")
    var msg: String = ""

    @SerializedName("errorCode")
    var errorCode: Int = -1

    fun toJsonObject(): JSONObject? {
        var jsonObject: JSONObject? = null
        try {
            jsonObject = JSONObject()
            jsonObject.put("errorCode", errorCode)
            jsonObject.put("msg", msg)
            jsonObject.put("result", result)
            return jsonObject
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return jsonObject
    }
}
