/*
 * Sets cleaned and archive, each as 1 or 0, on all chat rows of one project in a single statement.
 * Both flags always get the given values. No row count is returned, so zero matches go unnoticed.
 */
package aichat

import androidx.sqlite.SQLiteConnection

class UpdateCleanedArchive(private val projectID: String, private val cleaned: Boolean, private val archive: Boolean) : Function1<SQLiteConnection, Unit> {
  override fun invoke(_connection: SQLiteConnection) {
    val _sql: String = "UPDATE aiChatTableName SET cleaned = ?, archive = ? WHERE projectID = ?"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      val _tmp: Int = if (cleaned) 1 else 0
      _stmt.bindLong(_argIndex, _tmp.toLong())
      _argIndex = 2
      val _tmp_1: Int = if (archive) 1 else 0
      _stmt.bindLong(_argIndex, _tmp_1.toLong())
      _argIndex = 3
      _stmt.bindText(_argIndex, projectID)
      // A single step runs the UPDATE; the statement returns no rows.
      _stmt.step()
    }
  }
}
