/*
 * A Room database at schema version 1 that holds only ApiResponse rows; the registered Converters
 * store their Any-typed data as JSON text.
 */
package com.renmetix.newsapp.room

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

@Database(entities = [ApiResponse::class], version = 1)
@TypeConverters(Converters::class)
public abstract class CacheDatabase : RoomDatabase() {
    public abstract fun apiResponseDao(): ApiResponseDao

    public companion object
}
