/*
 * A function object for performSuspending that sets cleaned and archive on every row of one
 * project. NoteDaoImpl.searchNotes passes variant 0.
 */
package app.notes.db

import androidx.sqlite.SQLiteConnection

public class UpdateCleanedArchivedQuery(
  public val variant: Int,
  public val projectId: String,
  public val cleaned: Boolean,
  public val archive: Boolean,
) : Function1<SQLiteConnection, Unit> {
  public override operator fun invoke(_connection: SQLiteConnection) {
    // 0 updates the notes table, any other value the plans table
    when (variant) {
      0 -> {
        val _sql: String = "UPDATE notTableName SET cleaned = ?, archive = ? WHERE projectID = ?"
        // Booleans bind as 1 or 0, with projectId at index 3. use closes the statement even if
        // step throws, and a project with no rows changes nothing.
        _connection.prepare(_sql).use { _stmt ->
          var _argIndex: Int = 1
          val _tmp: Int = if (cleaned) 1 else 0
          _stmt.bindLong(_argIndex, _tmp.toLong())
          _argIndex = 2
          val _tmp_1: Int = if (archive) 1 else 0
          _stmt.bindLong(_argIndex, _tmp_1.toLong())
          _argIndex = 3
          _stmt.bindText(_argIndex, projectId)
          _stmt.step()
        }
      }
      else -> {
        val _sql: String = "UPDATE planTableName SET cleaned = ?, archive = ? WHERE projectID = ?"
        _connection.prepare(_sql).use { _stmt ->
          var _argIndex: Int = 1
          val _tmp: Int = if (cleaned) 1 else 0
          _stmt.bindLong(_argIndex, _tmp.toLong())
          _argIndex = 2
          val _tmp_1: Int = if (archive) 1 else 0
          _stmt.bindLong(_argIndex, _tmp_1.toLong())
          _argIndex = 3
          _stmt.bindText(_argIndex, projectId)
          _stmt.step()
        }
      }
    }
  }
}
