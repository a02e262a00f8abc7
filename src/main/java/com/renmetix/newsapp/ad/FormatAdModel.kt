/*
 * Adds an ad position string and an integer arrayType to BaseFormatTypeModel.
 */
package com.renmetix.newsapp.ad

import com.renmetix.newsapp.base.BaseFormatTypeModel

class FormatAdModel: BaseFormatTypeModel() {
    var adPosition: String? = null

    var arrayType: Int = 0
}
