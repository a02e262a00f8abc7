/*
 * Binds an ApiResponse into an insert on api_responses. The id and timestamp are bound directly,
 * and data is bound as JSON text from Converters.toAnyData. INSERT OR REPLACE means a row with an
 * existing id is overwritten.
 */
package com.renmetix.newsapp.room

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

internal class ApiResponseInsertAdapter : EntityInsertAdapter<ApiResponse>() {
    protected override fun createQuery(): String =
        "INSERT OR REPLACE INTO `api_responses` (`id`,`data`,`timestamp`) VALUES (?,?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: ApiResponse) {
        statement.bindText(1, entity.id)
        val _tmpData: String = Converters.toAnyData(entity.data)
        statement.bindText(2, _tmpData)
        statement.bindLong(3, entity.timestamp)
    }
}
