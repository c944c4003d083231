/*
 * Sets the cleaned flag, as 1 or 0, on every chat row whose projectID matches, in one statement.
 * It cannot write NULL, and the number of rows changed is not returned.
 */
package aichat

import androidx.sqlite.SQLiteConnection

class UpdateCleaned(private val projectID: String, private val cleaned: Boolean) : Function1<SQLiteConnection, Unit> {
  override fun invoke(_connection: SQLiteConnection) {
    val _sql: String = "UPDATE aiChatTableName SET cleaned = ? WHERE projectID = ?"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      val _tmp: Int = if (cleaned) 1 else 0
      _stmt.bindLong(_argIndex, _tmp.toLong())
      _argIndex = 2
      _stmt.bindText(_argIndex, projectID)
      _stmt.step()
    }
  }
}
