package com.renmetix.newsapp.room

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.RoomOpenDelegateMarker
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

import javax.annotation.processing.Generated

import kotlin.reflect.KClass

@Generated(value = ["androidx.room.RoomProcessor"])
public class CacheDatabase_Impl : CacheDatabase() {
    private val _apiResponseDao: Lazy<ApiResponseDao> = lazy {
        ApiResponseDao_Impl(this)
    }

    protected override fun createOpenDelegate(): RoomOpenDelegateMarker {
        val rmd: RoomOpenDelegateMarker = object : RoomOpenDelegate(1,
            "437da70c9592efe2e4feb66574e14ffb", "7ef0d521511dac27000f7e03b41fd808") {
            override fun createAllTables(connection: SQLiteConnection) {
                connection.execSQL("CREATE TABLE IF NOT EXISTS `api_responses` (`id` TEXT NOT NULL, `data` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`id`))")
                connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '437da70c9592efe2e4feb66574e14ffb')")
            }

            override fun dropAllTables(connection: SQLiteConnection) {
                connection.execSQL("DROP TABLE IF EXISTS `api_responses`")
            }

            override fun onCreate(connection: SQLiteConnection) {
            }

            override fun onOpen(connection: SQLiteConnection) {
                internalInitInvalidationTracker(connection)
            }

            override fun onPreMigrate(connection: SQLiteConnection) {
                dropFtsSyncTriggers(connection)
            }

            override fun onPostMigrate(connection: SQLiteConnection) {
            }

            override fun onValidateSchema(connection: SQLiteConnection): ValidationResult {
                val _columnsApiResponses: MutableMap<String, TableInfo.Column> =
                    LinkedHashMap<String, TableInfo.Column>()
                _columnsApiResponses.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsApiResponses.put("data", TableInfo.Column("data", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsApiResponses.put("timestamp", TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysApiResponses: MutableSet<TableInfo.ForeignKey> =
                    LinkedHashSet<TableInfo.ForeignKey>()
                val _indicesApiResponses: MutableSet<TableInfo.Index> = LinkedHashSet<TableInfo.Index>()
                val _infoApiResponses: TableInfo = TableInfo("api_responses",
                    _columnsApiResponses, _foreignKeysApiResponses, _indicesApiResponses)
                val _existingApiResponses: TableInfo = read(connection, "api_responses")
                if (!_infoApiResponses.equals(_existingApiResponses)) {
                    return ValidationResult(false,
                        "api_responses(com.renmetix.newsapp.room.ApiResponse).\n" + " Expected:\n" + _infoApiResponses + "\n" + " Found:\n" + _existingApiResponses)
                }
                return ValidationResult(true, null)
            }
        }
        return rmd
    }

    protected override fun createInvalidationTracker(): InvalidationTracker {
        val _shadowTablesMap: MutableMap<String, String> = mutableMapOf<String, String>()
        val _viewTables: MutableMap<String, Set<String>> = mutableMapOf<String, Set<String>>()
        return InvalidationTracker(this, _shadowTablesMap, _viewTables, "api_responses")
    }

    protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
        val builder: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
        builder.put(ApiResponseDao::class, ApiResponseDao_Impl.getRequiredConverters())
        return builder
    }

    public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
        val builder = mutableSetOf<KClass<out AutoMigrationSpec>>()
        return builder
    }

    public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
        return mutableListOf<Migration>()
    }

    public override fun clearAllTables() {
        super.performClear(false, "api_responses")
    }

    public override fun apiResponseDao(): ApiResponseDao = _apiResponseDao.value
}
