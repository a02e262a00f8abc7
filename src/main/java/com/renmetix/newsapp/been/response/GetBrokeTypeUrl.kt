/*
 * Serializable pair of DisclosedItem lists, one for disclosed types and one for cities.
 */
package com.renmetix.newsapp.been.response

import com.renmetix.newsapp.broke.model.DisclosedItem
import java.io.Serializable

data class GetBrokeTypeUrl(
    val disclosedType: ArrayList<DisclosedItem>,
    val city: ArrayList<DisclosedItem>
):Serializable
