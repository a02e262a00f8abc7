/*
 * Encrypts a string with AES-CBC and PKCS5 padding from a Base64 key and IV, and returns
 * single-line Base64 ciphertext.
 */
package com.renmetix.newsapp.utils

import android.util.Base64

import java.util.Objects

import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object AesUtil {

    // 加密方法
    fun encrypt(strToEncrypt: String?, keyStr: String, ivStr: String): String {
        val iv = IvParameterSpec(Objects.requireNonNull(Base64.decode(ivStr, Base64.DEFAULT)))
        val keySpec =
            SecretKeySpec(Objects.requireNonNull(Base64.decode(keyStr, Base64.DEFAULT)), "AES")
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        // The decoded key must be 16, 24 or 32 bytes and the IV 16 bytes, or init throws.
        cipher.init(Cipher.ENCRYPT_MODE, keySpec, iv)
        // Base64.DEFAULT wraps its output every 76 characters, so newlines are removed.
        return Base64.encodeToString(cipher.doFinal(strToEncrypt?.toByteArray()), Base64.DEFAULT)
            .replace("\n", "")
    }

}
