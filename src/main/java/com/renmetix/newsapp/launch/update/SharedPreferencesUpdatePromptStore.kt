/*
 * Opens the private preferences file named AbstractAppInit.PROMPT_PREFS lazily, on first access to
 * prefs.
 */
package com.renmetix.newsapp.launch.update

import android.content.Context
import android.content.SharedPreferences

class SharedPreferencesUpdatePromptStore(private val context: Context) : UpdatePromptStore {
    val prefs: SharedPreferences by lazy {
        context.getSharedPreferences(AbstractAppInit.PROMPT_PREFS, Context.MODE_PRIVATE)
    }
}
