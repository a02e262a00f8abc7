/*
 * Stores one value under one key in a named private SharedPreferences file and exposes it as a
 * Kotlin property delegate. Reads pick the stored type from the runtime type of the default.
 * Writes pick it from the runtime type of the value being set, so the two must agree for a key.
 * Anything that is not a String, Int, Boolean, Long or Float is stored as a Gson JSON string and
 * read back into cls. The preferences file is opened lazily on first access.
 */
package com.renmetix.newsapp.utils

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import com.renmetix.app.settools.api.DataParser
import kotlin.reflect.KProperty

class SharedPreferenceUtil<T>(
    context: Context,
    name: String? = null,
    prefKey: String? = null,
    defaultValue: Any? = null,
    clazz: Class<T>? = null,
    // Callers also name the file preferenceType or prefName, and the key key; each means the same.
    preferenceType: String? = null,
    key: String? = null,
    prefName: String? = null,
    default: Any? = null
) {
    private val dataName: String = name ?: preferenceType ?: prefName!!
    private val key: String = prefKey ?: key!!
    private val default: Any? = defaultValue ?: default
    private val cls: Class<T>? = clazz
    /**
     * Without cls, a key whose default is not a String or a primitive always reads back as the
     * default.
     */
    constructor(context: Context, dataName: String, key: String, default: Any?) : this(
        context,
        dataName,
        key,
        default,
        null
    )

    val prefs: SharedPreferences by lazy {
        context.getSharedPreferences(dataName, Context.MODE_PRIVATE)
    }

    // T is the delegated property's type, so callers declare it there.
    @Suppress("UNCHECKED_CAST")
    operator fun getValue(thisRef: Any?, property: KProperty<*>): T {
        try {
            val res: Any? = with(prefs) {
                // A default of 5 reads the key with getInt. A null default falls to the JSON
                // branch.
                when (default) {
                    is String -> getString(key, default)!!
                    is Int -> getInt(key, default)
                    is Boolean -> getBoolean(key, default)
                    is Long -> getLong(key, default)
                    is Float -> getFloat(key, default)
                    else -> {
                        val jsonString = getString(key, null)
                        // A missing key or a missing target class gives the default rather than
                        // null.
                        if (jsonString == null || cls == null) {
                            Log.e("SharedPreferenceUtil null", "jsonString: $jsonString,cls: $cls")
                            default
                        } else {
                            try {
                                val gson = DataParser.gson
                                gson.fromJson(jsonString, cls)
                            } catch (jsonErrorException: Exception) {
                                Log.e("SharedPreferenceUtil", "json解析錯誤: $jsonErrorException")
                                default
                            }
                        }
                    }
                }

            }
            Log.e("SharedPreferenceUtil", "res: $res")
            return res as T
        } catch (e: Exception) {
            // Any failure, such as a stored type that differs from the default's type, returns the
            // default.
            Log.e("SharedPreferenceUtil", "error: $e")
            Log.e("SharedPreferenceUtil", "error: null")
            return default as T
        }
    }

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T?) =
        putSharePreferences(value, key)

    /**
     * The key parameter lets a caller write to a key other than the delegate's own, and apply
     * writes asynchronously. A null value reaches the JSON branch and is saved as Gson's JSON for
     * null.
     */
    internal fun putSharePreferences(value: Any?, key: String) = with(prefs.edit()) {
        when (value) {
            is String -> putString(key, value)
            is Int -> putInt(key, value)
            is Boolean -> putBoolean(key, value)
            is Long -> putLong(key, value)
            is Float -> putFloat(key, value)
            else -> {
                val gson = DataParser.gson
                putString(key, gson.toJson(value))
            }
        }
        apply()
    }

    class AD

    class AINews

    class Avatar

    class HotWordTracking

    class Keycloak

    class Member

    class NetworkPrefKeys

    class Partner

    class Piwik

    class ReadRecord

    class Search

    class SystemSetting

    class TopicSubscription

    class VideoAutoPlay
}
