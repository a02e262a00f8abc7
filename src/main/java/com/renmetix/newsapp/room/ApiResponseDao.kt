/*
 * A Room DAO interface for the response cache that declares no queries.
 */
package com.renmetix.newsapp.room

import androidx.room.Dao

@Dao
interface ApiResponseDao
