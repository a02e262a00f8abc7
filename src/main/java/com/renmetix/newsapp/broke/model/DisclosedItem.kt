/*
 * One entry of the tip form's type list (typeId, typeName) or city list (cityID, cityName), as
 * APPv6/GetDisclosedInfo sends them, with its sort order and checked state.
 */
package com.renmetix.newsapp.broke.model

class DisclosedItem {
    var typeId: Int = 0
    var typeName: String? = null
    var sort: Int = 0
    var cityName: String? = null
    var cityID: Int = 0
    var isChecked :Boolean = false

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is DisclosedItem) return false

        return (typeId == other.typeId && typeName == other.typeName && sort == other.sort &&
                cityName == other.cityName && cityID == other.cityID && isChecked == other.isChecked)
    }

    override fun hashCode(): Int {
        return listOf(typeId, typeName, sort, cityName, cityID, isChecked).hashCode()
    }

    override fun toString(): String {
        return "DisclosedItem(typeId=${typeId}, typeName=${typeName}, sort=${sort}, cityName=${cityName}, cityID=${cityID}, isChecked=${isChecked})"
    }


}
