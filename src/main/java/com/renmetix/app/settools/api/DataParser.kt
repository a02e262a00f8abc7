/*
 * Builds one shared lenient Gson that never returns null for String or Int fields. JSON null
 * becomes an empty string or -1. The Int adapter is registered for both primitive and boxed Int,
 * so fields of either kind use it.
 */
package com.renmetix.app.settools.api

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.Strictness
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

class DataParser {
    companion object {
        val gson: Gson

        init {
            val builder = GsonBuilder().also {
                it.setStrictness(Strictness.LENIENT)
            }
                .registerTypeAdapter(Int::class.java, IntTypeAdapter())
                .registerTypeAdapter(Int::class.javaObjectType, IntTypeAdapter())
                .registerTypeAdapter(String::class.java, StringTypeAdapter())
            gson = builder.create()
        }

        class StringTypeAdapter : TypeAdapter<String>() {
            override fun write(out: JsonWriter?, value: String?) {
                out?.value(value)
            }

            /**
             * A JSON number such as 42 is read as the text 42. Any read error returns an empty
             * string.
             */
            override fun read(reader: JsonReader?): String? {
                if (reader?.peek() == JsonToken.NULL) {
                    reader.nextNull()
                    return ""
                }
                return try {
                    val value = reader?.nextString()
                    return if ("" == value) {
                        ""
                    } else {
                        value
                    }
                } catch (e: Exception) {
                    ""
                }
            }
        }

        class IntTypeAdapter : TypeAdapter<Number>() {
            override fun write(out: JsonWriter?, value: Number?) {
                out?.value(value)
            }

            /**
             * Reads the value as text and parses it, so "12" and 12 both give 12. Null, an empty
             * string or non-integer text such as 3.5 or abc gives -1, the same value as a real -1.
             */
            override fun read(reader: JsonReader?): Number? {
                if (reader?.peek() == JsonToken.NULL) {
                    reader.nextNull()
                    return -1
                }
                return try {
                    val value = reader?.nextString()
                    return if ("" == value) {
                        -1
                    } else {
                        value?.toInt()
                    }
                } catch (e: Exception) {
                    -1
                }
            }
        }
    }
}
