/*
 * Holds a game's id and type; Serializable, so it fits in Bundles.
 */
package com.renmetix.newsapp.event

import java.io.Serializable

class EventInfoModel(
    val GameId: Int,
    val GameType: Int
) : Serializable
