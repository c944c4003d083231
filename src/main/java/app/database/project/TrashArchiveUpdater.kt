/*
 * Builds a lambda that sets trash and archive on the row with the given id, writing each Boolean
 * as 1 or 0 so that NULL is never stored. A missing row means no change, and the statement is
 * closed in finally.
 */
package app.database.project

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

fun TrashArchiveUpdater(
    trash: Boolean,
    archive: Boolean,
    id: Int
): Function1<SQLiteConnection, Unit> {
	return { _connection: SQLiteConnection ->
        val _sql: String = "UPDATE projectTableName SET trash = ?, archive = ? WHERE id = ?"
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            var _argIndex: Int = 1
            _stmt.bindLong(_argIndex, (if (trash) 1 else 0).toLong())
            _argIndex = 2
            _stmt.bindLong(_argIndex, (if (archive) 1 else 0).toLong())
            _argIndex = 3
            _stmt.bindLong(_argIndex, id.toLong())
            _stmt.step()
        } finally {
            _stmt.close()
        }
    }
}
