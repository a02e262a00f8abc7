package com.renmetix.newsapp.utils

import java.util.regex.Pattern

class VerifyUtil {
    companion object {
        var sVerifyUtil: VerifyUtil? = null
    }

    fun isPhoneNumberValid(phoneNumber: String): Boolean {
        val pattern = Pattern.compile("""[0][9][0-9]{8}$""")

        // Skips characters <= ' ' at both ends, the same rule as String.trim().
        var st = 0
        var end = phoneNumber.length - 1

        var allowTrim = false
        while (st <= end) {
            val index = if (allowTrim) end else st
            val match = phoneNumber[index] <= ' '
            if (!allowTrim) {
                if (match) st++ else allowTrim = true
            } else {
                if (match) end-- else break
            }
        }
        val newValue = phoneNumber.subSequence(st, end + 1).toString()

        // find() anchors only the end, so a string ending in "09" plus eight digits passes.
        // "0912345678" is valid.
        val matcher = pattern.matcher(newValue)
        return matcher.find()
    }
}
