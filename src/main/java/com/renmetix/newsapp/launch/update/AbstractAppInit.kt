package com.renmetix.newsapp.launch.update

/**
 * Names shared by the app's start-up code.
 */
object AbstractAppInit {
    /** The preferences file ("Setting") that holds the last optional update prompt. */
    const val PROMPT_PREFS = "Setting"
}
