/*
 * A function object for performSuspending that sets only cleaned on every row whose projectID
 * matches. NoteDaoImpl.setNoteChecked passes variant 0.
 */
package app.notes.db

import androidx.sqlite.SQLiteConnection

public class UpdateCleanedQuery(public val variant: Int, public val projectId: String, public val cleaned: Boolean) :
  Function1<SQLiteConnection, Unit> {
  public override operator fun invoke(_connection: SQLiteConnection) {
    // 0 updates the notes table, any other value the plans table
    when (variant) {
      0 -> {
        val _sql: String = "UPDATE notTableName SET cleaned = ? WHERE projectID = ?"
        // Binds cleaned as 1 or 0 and projectId at index 2. step runs the update once, and use
        // closes the statement.
        _connection.prepare(_sql).use { _stmt ->
          var _argIndex: Int = 1
          val _tmp: Int = if (cleaned) 1 else 0
          _stmt.bindLong(_argIndex, _tmp.toLong())
          _argIndex = 2
          _stmt.bindText(_argIndex, projectId)
          _stmt.step()
        }
      }
      else -> {
        val _sql: String = "UPDATE planTableName SET cleaned = ? WHERE projectID = ?"
        _connection.prepare(_sql).use { _stmt ->
          var _argIndex: Int = 1
          val _tmp: Int = if (cleaned) 1 else 0
          _stmt.bindLong(_argIndex, _tmp.toLong())
          _argIndex = 2
          _stmt.bindText(_argIndex, projectId)
          _stmt.step()
        }
      }
    }
  }
}
