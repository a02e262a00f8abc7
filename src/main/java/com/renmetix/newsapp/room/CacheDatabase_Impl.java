/*
 * Concrete CacheDatabase that supplies the database configuration to BaseRoomDatabase through
 * overrides. It declares no auto-migrations and no required migration specs. It builds an
 * invalidation tracker for the single table api_responses. It hands back a
 * CacheDatabaseOpenDelegate bound to this instance. It maps ApiResponseDao to an empty list. DAO
 * access goes through daoLazy.
 */
package com.renmetix.newsapp.room;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import unnamed.ApiResponseDao;
import unnamed.CacheDatabaseOpenDelegate;
import unnamed.DaoInitializer;
import unnamed.DatabaseOpenDelegate;
import unnamed.EmptyReadOnlyList;
import unnamed.KotlinClasses;
import unnamed.SyncLazy;
import unnamed.TableInvalidationTracker;

public final class CacheDatabase_Impl extends CacheDatabase {
        /**
         * Built in the constructor around a DaoInitializer bound to this database. apiResponseDao
         * returns its value, cast to ApiResponseDao.
         */
        public final SyncLazy daoLazy;

        public CacheDatabase_Impl() {
            DaoInitializer daoInitializer = new DaoInitializer(this, (byte) 14);
            daoLazy = new SyncLazy(daoInitializer);
        }

        @Override
        public final List getAutoMigrations(LinkedHashMap autoMigrationSpecs) {
            // A new, empty list each call: no automatic migration steps are registered.
            return new ArrayList<>();
        }

        @Override
        public final TableInvalidationTracker createInvalidationTracker() {
            LinkedHashMap map = new LinkedHashMap<>();
            LinkedHashMap map1 = new LinkedHashMap<>();
            // Both maps passed here are empty. The tracker watches only the api_responses table.
            return new TableInvalidationTracker(
                    this,
                    map,
                    map1,
                    "api_responses"
            );
        }

        @Override
        public final DatabaseOpenDelegate getRequiredTypeConverterClassesToInstances() {
            return new CacheDatabaseOpenDelegate(this);
        }

        @Override
        public final Set getRequiredAutoMigrationSpecs() {
            return new LinkedHashSet<>();
        }

        @Override
        public final LinkedHashMap getRequiredAutoMigrationSpecClassesToInstances() {
            LinkedHashMap map = new LinkedHashMap<>();
            // ApiResponseDao is the only key, and its value is the shared empty read-only list.
            map.put(
                    KotlinClasses.of(ApiResponseDao.class),
                    EmptyReadOnlyList.INSTANCE
            );
            return map;
        }

        @Override
        public final ApiResponseDao apiResponseDao() {
            return (ApiResponseDao) daoLazy.getValue();
        }
    }
