/*
 * Holds one selectable entry whose only state is isChecked. Equality and hashCode use that flag
 * alone, so any two items with the same flag compare equal.
 */
package com.renmetix.newsapp.broke.model

class DisclosedItem {
    var isChecked :Boolean = false

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is DisclosedItem) return false

        return (isChecked == other.isChecked)
    }

    override fun hashCode(): Int {
        return isChecked.hashCode()
    }

    override fun toString(): String {
        return "DisclosedItem(typeId=0, typeName=null, sort=0, cityName=null, cityID=0, isChecked=${isChecked})"
    }


}
