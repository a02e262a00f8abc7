/*
 * Captures the Any type so Gson can read it at runtime.
 */
package com.renmetix.newsapp.room

import com.google.gson.reflect.TypeToken

class ConvertersToAnyTypeToken : TypeToken<Any>()
