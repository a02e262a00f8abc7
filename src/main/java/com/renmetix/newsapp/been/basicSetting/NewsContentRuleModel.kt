/*
 * Immutable, serializable ad rules for a news article: top and bottom ad resources, a display
 * position and an ad unit.
 */
package com.renmetix.newsapp.been.basicSetting

import java.io.Serializable

data class NewsContentRuleModel(val adResourceBottom: String,
                                val adResourceTop : String,
                                val displayAdPosition : Int,
                                val flurryAdUnit : String) : Serializable
