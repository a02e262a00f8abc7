/*
 * Decides from a server version code string and a prompt type whether to show no update prompt, an
 * optional one or a forced one. For an optional prompt, it checks a record in the store's
 * preferences holding the version code and date of the last prompt. That record suppresses a
 * repeat of the same version on the same day. markOptionalPromptShown writes the record that
 * evaluate reads, so it must run after an optional prompt is shown. The injected clock supplies
 * today's date.
 */
package com.renmetix.newsapp.launch.update

import java.time.Clock
import java.time.LocalDate

class AppUpdatePromptPolicy(
    private val clock: Clock,
    private val store: SharedPreferencesUpdatePromptStore
) {

    fun evaluate(versionCode: String, promptType: String): UpdatePromptDecision {
        // Text that is not an integer, such as an empty string or "2.1", returns NONE without
        // touching the stored record.
        val latestVersionCode = versionCode.toIntOrNull() ?: return UpdatePromptDecision(UpdatePromptAction.NONE)
        // The server version is not newer than the installed build
        if (latestVersionCode <= 285) {
            // Clearing the record here means any later higher version code is prompted without
            // regard to what was stored before.
            store.prefs.edit()
                .remove("PREF_Last_Update_Prompt_Version_Code")
                .remove("PREF_Last_Update_Prompt_Date")
                .apply()
            return UpdatePromptDecision(UpdatePromptAction.NONE)
        }
        return when (promptType) {
            "2" -> {
                // LocalDate.toString gives yyyy-MM-dd, and the stored date is compared against it
                // as plain text.
                val today = LocalDate.now(clock).toString()
                val shownVersionCode = store.prefs.getInt("PREF_Last_Update_Prompt_Version_Code", 0)
                val shownDate = store.prefs.getString("PREF_Last_Update_Prompt_Date", "").orEmpty()
                // Absent keys read back as 0 and an empty string, so either one counts as no
                // record.
                val record = if (shownVersionCode == 0 || shownDate.isBlank()) {
                    null
                } else {
                    UpdatePromptRecord(versionCode = shownVersionCode, date = shownDate)
                }
                // With a server code of 290, a record of 290 dated today gives NONE, while 290
                // from yesterday or 289 from today gives OPTIONAL.
                val shownToday = record != null && record.versionCode == latestVersionCode && record.date == today
                if (shownToday) {
                    UpdatePromptDecision(UpdatePromptAction.NONE)
                } else {
                    // The code and date travel with the decision so markOptionalPromptShown stores
                    // exactly what was evaluated.
                    UpdatePromptDecision(
                        action = UpdatePromptAction.OPTIONAL,
                        serverVersionCode = latestVersionCode,
                        promptDate = today
                    )
                }
            }
            "3" -> UpdatePromptDecision(UpdatePromptAction.FORCE, serverVersionCode = latestVersionCode)
            else -> UpdatePromptDecision(UpdatePromptAction.NONE)
        }
    }

    fun markOptionalPromptShown(decision: UpdatePromptDecision) {
        // NONE decisions carry no version code, so marking one writes nothing.
        val latestVersionCode = decision.serverVersionCode ?: return
        // A FORCE decision has no date, so today is stored instead.
        val promptDate = decision.promptDate ?: LocalDate.now(clock).toString()
        store.prefs.edit()
            .putInt("PREF_Last_Update_Prompt_Version_Code", latestVersionCode)
            .putString("PREF_Last_Update_Prompt_Date", promptDate)
            .apply()
    }
}
