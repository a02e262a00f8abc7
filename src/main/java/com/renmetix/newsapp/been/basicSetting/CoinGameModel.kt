/*
 * Immutable, serializable settings for one game and its time window.
 */
package com.renmetix.newsapp.been.basicSetting

import java.io.Serializable

/**
 * Only url may be omitted; it is nullable and defaults to null.
 */
data class CoinGameModel(val url: String? = null,
                         val gameId : Int,
                         val gameType : Int,
                         val stDateTime : String,
                         val edDateTime : String) : Serializable
