/*
 * Holds three MemberActive lists, plan, promoting and channel, as one Serializable value, and none
 * of them is nullable or defaulted.
 */
package com.renmetix.newsapp.been.response

import com.renmetix.newsapp.been.memberActive.MemberActive
import java.io.Serializable
import java.util.ArrayList

data class GetMemberActiveUrlResponse(
    val plan: ArrayList<MemberActive>, val promoting : ArrayList<MemberActive>, val channel : ArrayList<MemberActive>
) : Serializable
