/*
 * Acts as the cursor factory for a support query. When SQLite hands over the compiled statement,
 * invoke binds the query's arguments to it through an InsertDataActionBuilder5 wrapper and returns
 * a plain SQLiteCursor over it.
 */
package app.db.support

import android.database.sqlite.SQLiteCursor
import android.database.sqlite.SQLiteCursorDriver
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteQuery
import androidx.sqlite.db.SupportSQLiteQuery
import kotlin.jvm.functions.Function4

/**
 * Binds the query's arguments to the compiled statement, then creates the cursor for it.
 */
class QueryCursorFactory(
    val query: SupportSQLiteQuery,
) : Function4<SQLiteDatabase?, SQLiteCursorDriver?, String?, SQLiteQuery?, SQLiteCursor> {

    override fun invoke(
        db: SQLiteDatabase?,
        masterQuery: SQLiteCursorDriver?,
        editTable: String?,
        q: SQLiteQuery?,
    ): SQLiteCursor {
        // The compiled statement must be non-null, and the arguments must be bound before the
        // cursor is built on it.
        query.bindTo(InsertDataActionBuilder5(q!!))
        return SQLiteCursor(masterQuery, editTable, q)
    }
}
