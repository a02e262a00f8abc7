/*
 * One cached API response: a row of api_responses, its data stored as JSON text by Converters.
 */
package com.renmetix.newsapp.room

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "api_responses")
data class ApiResponse(
    @PrimaryKey val id: String,
    val data: Any,
    val timestamp: Long
)
