/*
 * Holds one red-point value each for member, mission and products.
 */
package com.renmetix.newsapp.been.basicSetting

import java.io.Serializable

data class RedPointModel(
    val member: BaseCbcRedPointModel,
    val mission: BaseCbcRedPointModel,
    val products: BaseCbcRedPointModel,
) : Serializable
