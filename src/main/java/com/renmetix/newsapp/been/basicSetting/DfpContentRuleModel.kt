/*
 * Immutable, serializable holder for a single top ad resource string.
 */
package com.renmetix.newsapp.been.basicSetting

import java.io.Serializable

data class DfpContentRuleModel(val adResourceTop: String) : Serializable
