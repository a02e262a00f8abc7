/*
 * A mutable serializable pair of a type code and an item. Its no-argument constructor gives type
 * -1 and a null item.
 */
package com.renmetix.newsapp.base

import java.io.Serializable

open class BaseFormatTypeModel(var type:Int,var item: Any?): Serializable {
    constructor(): this(-1,null)
}
