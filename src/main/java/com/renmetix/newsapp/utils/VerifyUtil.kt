package com.renmetix.newsapp.utils

import android.util.Patterns
import java.util.regex.Pattern

class VerifyUtil {
    companion object {
        var sVerifyUtil: VerifyUtil? = null

        /** The shared instance the OLD member screens ask for; made on first use. */
        @JvmStatic
        fun getInstance(): VerifyUtil = sVerifyUtil ?: VerifyUtil().also { sVerifyUtil = it }
    }

    /** A new password, as the sign-up and change screens state it (password_format_error): 6 to 12 letters or digits. */
    fun isPasswordValid(password: String): Boolean = password.matches(Regex("[A-Za-z0-9]{6,12}"))

    /** A password typed to sign in (password_length_error): only its length, 6 to 12, is checked. */
    fun isPasswordValidWithLength(password: String): Boolean = password.length in 6..12

    fun isEmailFormatValid(email: String): Boolean = Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches()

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

        // matches() requires the whole trimmed string to be "09" plus eight digits.
        // "0912345678" is valid.
        val matcher = pattern.matcher(newValue)
        return matcher.matches()
    }
}
