package com.renmetix.newsapp.launch.update

/**
 * What the launch or home screen does about a newer server version: nothing, an optional prompt
 * (at most once a day per version) or a forced update.
 */
enum class UpdatePromptAction {
    NONE,
    OPTIONAL,
    FORCE
}
