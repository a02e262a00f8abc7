/*
 * Immutable, serializable ad rules for the news list: an ad platform with its key and placement, a
 * banner unit, a between-count and an ad unit.
 */
package com.renmetix.newsapp.been.basicSetting

import java.io.Serializable

/**
 * displayAdBetweenCount is the only numeric field, and this class enforces no range on it.
 */
data class NewsListRuleModel(val adPlatform: String,
                             val applauseAdApiKey : String,
                             val applauseAdPlacementId : String,
                             val dfpBanner300x250 : String,
                             val displayAdBetweenCount : Int,
                             val flurryAdUnit : String) : Serializable
