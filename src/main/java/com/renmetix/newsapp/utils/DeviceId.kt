/*
 * Gets the account subject id from the Keycloak access token and caches it in SharedPreferences
 * under "member"/"keycloakSubId". A cached non-empty value is returned directly. Otherwise the JWT
 * payload is decoded and read.
 */
package com.renmetix.newsapp.utils

import android.content.Context
import android.text.TextUtils
import android.util.Base64
import com.renmetix.app.settools.keycloak.model.KeycloakTokenModel
import kotlin.text.Charsets
import org.json.JSONObject

object DeviceId {
    // 從keycloak access token 取出 sub 值，並快取在 SharedPreference
    fun getSubId(context: Context): String? {
        var subId: String? by SharedPreferenceUtil(context, "member", "keycloakSubId", null, null)

        // An empty or null cached value triggers a fresh extraction from the stored token.
        if (TextUtils.isEmpty(subId)) {
            // 尚未取過sub值，第一次取
            val sub = try {
                val keycloakToken: KeycloakTokenModel? by SharedPreferenceUtil(
                    context,
                    "member",
                    "keycloak",
                    KeycloakTokenModel(),
                    KeycloakTokenModel::class.java
                )
                // 解析 JWT Token
                val tokenParts = keycloakToken?.access_token?.split(".")
                // The payload is the second dot-separated JWT segment, Base64URL-decoded. When no
                // token or segment exists, the empty payload cannot form a JSON object, so the
                // catch yields "".
                val payload =
                    if (tokenParts != null && tokenParts.size >= 2) {
                        String(Base64.decode(tokenParts[1], Base64.URL_SAFE), Charsets.UTF_8)
                    } else {
                        ""
                    }
                val jsonObject = JSONObject(payload)
                jsonObject.getString("sub")
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }

            // Only a non-empty subject is cached. A failure returns "" and is retried on the next
            // call.
            if (!TextUtils.isEmpty(sub)) {
                subId = sub // 儲存 sub 到 SharedPreference
                return sub
            }
            return ""
        } else {
            // 已經取過sub值
            return subId
        }
    }
}
