package com.renmetix.newsapp.utils

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The OLD member screens' rules: a new password is 6 to 12 letters or digits, a sign-in password only 6 to 12 long. */
@RunWith(RobolectricTestRunner::class)
class VerifyUtilTest {
    private val v = VerifyUtil.getInstance()

    @Test
    fun passwordRules() {
        assertEquals(listOf(true, true, false, false, false),
            listOf("abc123", "ABCdef123456", "abc12", "abcdef1234567", "abc 123").map { v.isPasswordValid(it) })
        assertEquals(listOf(true, false, false), listOf("abc 12", "abc12", "abcdef1234567").map { v.isPasswordValidWithLength(it) })
    }

    @Test
    fun emailRule() {
        assertEquals(listOf(true, false, false), listOf("reader@example.com", "reader@", "0912345678").map { v.isEmailFormatValid(it) })
    }

    @Test
    fun phoneRule() {
        // A mobile number is 09 and eight more digits, nothing before or after (spaces at the ends aside).
        assertEquals(listOf(true, true, false), listOf("0912345678", " 0912345678 ", "10912345678").map { v.isPhoneNumberValid(it) })
    }
}
