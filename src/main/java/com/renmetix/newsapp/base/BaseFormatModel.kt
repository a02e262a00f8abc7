/*
 * A serializable list entry that pairs a type code and sort value with an item. Its secondary
 * constructors default sort to 0 and the unused strings to empty text.
 */
package com.renmetix.newsapp.base

import java.io.Serializable

class BaseFormatModel(val type:Int,val item: Any?,val sort : Int,val videoImage:String,val m3u8Ad:String?): Serializable {

    constructor(type:Int,sort:Int,item:Any?): this(type,item,sort,"","")

    constructor(type:Int,item:Serializable?): this(type,item,0,"","")

    constructor(type:Int,item:String?,videoImage:String): this(type,item,0,videoImage,"")

    constructor(type:Int,item:String?,sort:Int,videoImage:String): this(type,item,sort,videoImage,"")
}
