/*
 * Reply that pairs the current lives with the full live list.
 */
package com.renmetix.newsapp.been.response

import com.renmetix.newsapp.been.programme.Live

data class GetProgrammeListResponse(
    val currentLives: List<Live>,
    val liveList: List<Live>
)
