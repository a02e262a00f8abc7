/*
 * Immutable Serializable contact details for one winner listed in AwardListModel.
 */
package com.renmetix.newsapp.been.award

import java.io.Serializable

data class AwardWinnerModel(
    val username:String,
    val cellPhone:String,
    val eMail:String
):Serializable
