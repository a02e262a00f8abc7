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
}
