package com.renmetix.newsapp.room

import androidx.room.RoomDatabase

import javax.annotation.processing.Generated

import kotlin.reflect.KClass

@Generated(value = ["androidx.room.RoomProcessor"])
public class ApiResponseDao_Impl(
    __db: RoomDatabase,
) : ApiResponseDao {
  private val __db: RoomDatabase

  init {
    this.__db = __db
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
