/*
 * The evaluated action, with the server code and prompt date when these apply.
 */
package com.renmetix.newsapp.launch.update

data class UpdatePromptDecision(
    val action: UpdatePromptAction,
    val serverVersionCode: Int? = null,
    val promptDate: String? = null
)
