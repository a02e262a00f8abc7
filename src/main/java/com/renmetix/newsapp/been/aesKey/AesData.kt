/*
 * Serializable value holding three required strings; it does no encryption or decryption itself.
 */
package com.renmetix.newsapp.been.aesKey

import java.io.Serializable

data class AesData(
    val aes_iv: String,
    val aes_key: String,
    val encryptString: String
) : Serializable
