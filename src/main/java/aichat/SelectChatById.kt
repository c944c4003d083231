/*
 * Reads one chat by primary key and maps the columns back into an AIChat, the reverse of
 * ChatInsertAdapter's binding. Columns are found by name, so the mapping does not depend on the
 * column order of `SELECT *`. The method returns null when no row has the id. The use block closes
 * the statement on every path, including the return from inside it.
 */
package aichat

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import com.veldelix.focs.feature_focs.domain.model.ai_chat.AIChat
import com.veldelix.focs.feature_focs.domain.model.extra.RandomColor

class SelectChatById(private val id: Int) : Function1<SQLiteConnection, AIChat?> {
  override fun invoke(_connection: SQLiteConnection): AIChat? {
    val _sql: String = "SELECT * FROM aiChatTableName WHERE id = ?"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      // Binds the single id placeholder; `id` is the primary key, so at most one row can match.
      _stmt.bindLong(_argIndex, id.toLong())
      // getColumnIndexOrThrow throws if a column is missing, so a renamed column fails here before
      // any row is read.
      val _columnIndexOfChatName: Int = getColumnIndexOrThrow(_stmt, "chatName")
      val _columnIndexOfCleaned: Int = getColumnIndexOrThrow(_stmt, "cleaned")
      val _columnIndexOfArchive: Int = getColumnIndexOrThrow(_stmt, "archive")
      val _columnIndexOfDelayed: Int = getColumnIndexOrThrow(_stmt, "delayed")
      val _columnIndexOfPin: Int = getColumnIndexOrThrow(_stmt, "pin")
      val _columnIndexOfEncrypted: Int = getColumnIndexOrThrow(_stmt, "encrypted")
      val _columnIndexOfProjectID: Int = getColumnIndexOrThrow(_stmt, "projectID")
      val _columnIndexOfProjectName: Int = getColumnIndexOrThrow(_stmt, "projectName")
      val _columnIndexOfModel: Int = getColumnIndexOrThrow(_stmt, "model")
      val _columnIndexOfTimeStamp: Int = getColumnIndexOrThrow(_stmt, "timeStamp")
      val _columnIndexOfChats: Int = getColumnIndexOrThrow(_stmt, "chats")
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfRed: Int = getColumnIndexOrThrow(_stmt, "red")
      val _columnIndexOfGreen: Int = getColumnIndexOrThrow(_stmt, "green")
      val _columnIndexOfBlue: Int = getColumnIndexOrThrow(_stmt, "blue")
      val _result: AIChat?
      if (_stmt.step()) {
        val _tmpChatName: String
        _tmpChatName = _stmt.getText(_columnIndexOfChatName)
        val _tmpCleaned: Boolean?
        val _tmp: Int?
        if (_stmt.isNull(_columnIndexOfCleaned)) {
          _tmp = null
        } else {
          _tmp = _stmt.getLong(_columnIndexOfCleaned).toInt()
        }
        // Any non-zero value counts as true, so a stored 2 reads as true, and NULL stays null.
        _tmpCleaned = _tmp?.let { it != 0 }
        val _tmpArchive: Boolean
        val _tmp_1: Int
        _tmp_1 = _stmt.getLong(_columnIndexOfArchive).toInt()
        // These columns are NOT NULL, so they are read without a null check.
        _tmpArchive = _tmp_1 != 0
        val _tmpDelayed: Boolean
        val _tmp_2: Int
        _tmp_2 = _stmt.getLong(_columnIndexOfDelayed).toInt()
        _tmpDelayed = _tmp_2 != 0
        val _tmpPin: Boolean
        val _tmp_3: Int
        _tmp_3 = _stmt.getLong(_columnIndexOfPin).toInt()
        _tmpPin = _tmp_3 != 0
        val _tmpEncrypted: Boolean
        val _tmp_4: Int
        _tmp_4 = _stmt.getLong(_columnIndexOfEncrypted).toInt()
        _tmpEncrypted = _tmp_4 != 0
        val _tmpProjectID: String
        _tmpProjectID = _stmt.getText(_columnIndexOfProjectID)
        val _tmpProjectName: String
        _tmpProjectName = _stmt.getText(_columnIndexOfProjectName)
        val _tmpModel: String
        _tmpModel = _stmt.getText(_columnIndexOfModel)
        val _tmpTimeStamp: Long
        _tmpTimeStamp = _stmt.getLong(_columnIndexOfTimeStamp)
        val _tmpChats: String?
        if (_stmt.isNull(_columnIndexOfChats)) {
          _tmpChats = null
        } else {
          // chats is nullable, so its NULL comes back as null rather than as text.
          _tmpChats = _stmt.getText(_columnIndexOfChats)
        }
        // The colour is absent only when all three channel columns are null.
        val _tmpColorRandom: RandomColor?
        if (_stmt.isNull(_columnIndexOfRed) && _stmt.isNull(_columnIndexOfGreen) && _stmt.isNull(_columnIndexOfBlue)) {
          _tmpColorRandom = null
        } else {
          // If at least one channel is set, the others are still read with getLong. Under SQLite's
          // conversion rules, NULL read as an integer is 0, so red 10 with green and blue NULL
          // gives RandomColor(10, 0, 0).
          val _tmpRed: Int
          _tmpRed = _stmt.getLong(_columnIndexOfRed).toInt()
          val _tmpGreen: Int
          _tmpGreen = _stmt.getLong(_columnIndexOfGreen).toInt()
          val _tmpBlue: Int
          _tmpBlue = _stmt.getLong(_columnIndexOfBlue).toInt()
          _tmpColorRandom = RandomColor(_tmpRed, _tmpGreen, _tmpBlue)
        }
        // id is not a constructor argument here; it is set on the new object inside apply.
        _result = AIChat(colorRandom = _tmpColorRandom, chatName = _tmpChatName, cleaned = _tmpCleaned, archive = _tmpArchive, delayed = _tmpDelayed, pin = _tmpPin, encrypted = _tmpEncrypted, projectID = _tmpProjectID, projectName = _tmpProjectName, model = _tmpModel, timeStamp = _tmpTimeStamp, chats = _tmpChats).apply {
          val _tmpId: Int?
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null
          } else {
            _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          }
          this.id = _tmpId
        }
      } else {
        _result = null
      }
      return _result
    }
  }
}
