/*
 * Holds one member-activity record as strings; only url may be null. Serializable, so it can be
 * stored or passed whole.
 */
package com.renmetix.newsapp.been.memberActive

import java.io.Serializable

data class MemberActive(
    val title:String,
    val openMode:String,
    val imgURL : String,
    val linkURL: String,
    val svlid:String,
    val startTime:String,
    val endTime :String,
    val priority :String,
    val url : String? = null,
    val supAPP : String,

) : Serializable
