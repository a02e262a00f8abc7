/*
 * Serializable record of a member's coin count and its source.
 */
package com.renmetix.newsapp.been.response

import java.io.Serializable

data class MemberCoins(
    val memberid: Int,
    val source: String,
    val coins: Int
) : Serializable
