/*
 * Holds one form question with its display order and the answer the user enters for it.
 */
package com.renmetix.newsapp.been.event

import java.io.Serializable

/**
 * mTextWatcher is transient, so serializing drops it and a deserialized copy holds null.
 */
data class EventContentReplayModel(
    val title: String,
    val title_note: String,
    var isRequired: Boolean,
    val fieldType: String,
    val type: Int,
    val sort: Int,
    var answer: String,
    var answer_tag: String,
    @Transient var mTextWatcher: EditTextWatcher?
) : Serializable
