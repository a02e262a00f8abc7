/*
 * Checks the update prompt policy with a clock fixed at 08:00 UTC on a chosen day and a
 * preferences-backed store. The store is shared by every policy built in a test, so what one
 * policy records is seen by a policy for another day. In these tests a second argument of "2" to
 * evaluate gives an optional prompt, "3" a forced one and "1" none. markOptionalPromptShown
 * records the optional decision it is given.
 */
package com.renmetix.newsapp.launch.update

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.time.Clock
import java.time.Instant
import java.time.ZoneOffset

@RunWith(RobolectricTestRunner::class)
class AppUpdatePromptPolicyTest {
    private val store = SharedPreferencesUpdatePromptStore(ApplicationProvider.getApplicationContext<Context>())

    private fun policyOn(day: String) =
        AppUpdatePromptPolicy(Clock.fixed(Instant.parse("${day}T08:00:00Z"), ZoneOffset.UTC), store)

    @Test
    fun optionalPromptIsShownOnceADayPerVersion() {
        val today = policyOn("2026-12-16")
        val first = today.evaluate("300", "2")
        // An optional decision carries the version as the Int 300 and the clock's day as text.
        assertEquals(UpdatePromptDecision(UpdatePromptAction.OPTIONAL, 300, "2026-12-16"), first)
        today.markOptionalPromptShown(first)

        // Marking the decision shown suppresses only the same version on the same day; version
        // 301, or the next day, prompts again.
        assertEquals(UpdatePromptAction.NONE, today.evaluate("300", "2").action)
        assertEquals(UpdatePromptAction.OPTIONAL, today.evaluate("301", "2").action)
        assertEquals(UpdatePromptAction.OPTIONAL, policyOn("2026-12-17").evaluate("300", "2").action)
    }

    @Test
    fun forcedPromptIsShownEveryTime() {
        val policy = policyOn("2026-12-16")
        val forced = policy.evaluate("300", "3")
        // A forced decision is built without a day, and marking it shown does not stop the next
        // forced answer.
        assertEquals(UpdatePromptDecision(UpdatePromptAction.FORCE, 300), forced)
        policy.markOptionalPromptShown(forced)
        assertEquals(UpdatePromptAction.FORCE, policy.evaluate("300", "3").action)
    }

    @Test
    fun noPromptWhenTheServerIsNotNewerAndTheRecordIsCleared() {
        val policy = policyOn("2026-12-16")
        policy.markOptionalPromptShown(policy.evaluate("300", "2"))

        // A server code of 285 gives NONE even with "3", and that evaluation resets the stored
        // version code to 0.
        assertEquals(UpdatePromptAction.NONE, policy.evaluate("285", "3").action)
        assertEquals(0, store.prefs.getInt("PREF_Last_Update_Prompt_Version_Code", 0))
        // A code that does not parse as a number gives NONE rather than throwing.
        assertEquals(UpdatePromptAction.NONE, policy.evaluate("not a number", "3").action)
        assertEquals(UpdatePromptAction.NONE, policy.evaluate("300", "1").action)
    }
}
