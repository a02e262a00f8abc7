/*
 * parse hands the key response's three header fields to AesUtil.encrypt and returns its string, or
 * null on any exception; the adContentHeader property plays no part in parse.
 */
package com.renmetix.newsapp.member

import com.renmetix.newsapp.been.aesKey.AdContentHeader
import com.renmetix.newsapp.been.response.GetAesKeyResponse
import com.renmetix.newsapp.utils.AesUtil

class AesModel {
    var adContentHeader : AdContentHeader? = null

    fun parse(data: GetAesKeyResponse): String? {
        return try {
            AesUtil.encrypt(data.adContentHeader.adModeName, data.adContentHeader.adCode, data.adContentHeader.adSizeScale)
        } catch (e: Exception) {
            null
        }
    }
}
