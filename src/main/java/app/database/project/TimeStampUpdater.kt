/*
 * Builds a lambda that, given a connection, sets timeStamp on the row with the given id. It
 * changes nothing, without error, when no row matches, and closes its statement in finally.
 */
package app.database.project

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

fun TimeStampUpdater(timeStamp: Long, id: Int): Function1<SQLiteConnection, Unit> {
	return { _connection: SQLiteConnection ->
        val _sql: String = "UPDATE projectTableName SET timeStamp = ? WHERE id = ?"
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            var _argIndex: Int = 1
            _stmt.bindLong(_argIndex, timeStamp)
            _argIndex = 2
            _stmt.bindLong(_argIndex, id.toLong())
            _stmt.step()
        } finally {
            _stmt.close()
        }
    }
}
