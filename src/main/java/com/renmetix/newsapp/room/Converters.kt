/*
 * Turns any value into a JSON string and back again, using one shared Gson instance. toAny parses
 * into Any, so Gson returns generic maps, lists, strings, doubles or booleans rather than the
 * original class.
 */
package com.renmetix.newsapp.room

import androidx.room.TypeConverter
import com.google.gson.Gson

/**
 * TypeConverters to convert the object to JSON and vice versa by using GSON which is a Java library
 * that is used to convert Java Objects into their JSON representation.
 */
object Converters {
    private val gson = Gson()

    @TypeConverter
    fun toAnyData(data: Any): String {
        return gson.toJson(data)
    }

    @TypeConverter
    fun toAny(data: String): Any {
        return gson.fromJson(data,
            ConvertersToAnyTypeToken().type)
    }
}
