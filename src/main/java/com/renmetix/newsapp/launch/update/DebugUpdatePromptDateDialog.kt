/*
 * Holds only a regex matching digit dates shaped like yyyy-MM-dd.
 */
package com.renmetix.newsapp.launch.update

internal object DebugUpdatePromptDateDialog {
    private val datePattern = Regex("""\d{4}-\d{2}-\d{2}""")
}
