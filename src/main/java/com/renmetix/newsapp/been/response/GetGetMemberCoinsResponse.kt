/*
 * Serializable reply wrapping one MemberCoins record with a member id, a source and a coin count.
 */
package com.renmetix.newsapp.been.response

import java.io.Serializable

data class GetGetMemberCoinsResponse(
    val GetObject: MemberCoins
):Serializable{
    data class MemberCoins(
        val memberid: Int,
        val source: String,
        val coins: Int
    ):Serializable
}
