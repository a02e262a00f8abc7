/*
 * An abstract cache database whose only member is the ApiResponseDao accessor that
 * CacheDatabase_Impl implements.
 */
package com.renmetix.newsapp.room;

import unnamed.ApiResponseDao;
import unnamed.BaseRoomDatabase;

// 負責資料庫管理和資料存取
public abstract class CacheDatabase extends BaseRoomDatabase {
    public abstract ApiResponseDao apiResponseDao();
}
