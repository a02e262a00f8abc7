/*
 * Carries a list of award entries and an optional winner note.
 */
package com.renmetix.newsapp.been.response

import com.renmetix.newsapp.been.award.AwardListModel

/**
 * Only winnernote has a default, so callers must always pass list.
 */
data class AwardUrl(
    val list: ArrayList<AwardListModel>,
    val winnernote: String = ""
)
