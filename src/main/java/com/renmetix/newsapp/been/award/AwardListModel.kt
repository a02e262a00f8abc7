/*
 * Serializable award record; only awardNa can be reassigned after construction.
 */
package com.renmetix.newsapp.been.award

import java.io.Serializable

data class AwardListModel(
    var awardNa: String,
    val date: String,
    val winner :  ArrayList<AwardWinnerModel>
): Serializable
