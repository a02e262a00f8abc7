/*
 * The last optional prompt as read back: version code and date.
 */
package com.renmetix.newsapp.launch.update

data class UpdatePromptRecord(
    val versionCode: Int,
    val date: String
)
