/*
 * Overwrites every column of the row whose id equals the chat's id, using the same binding as
 * ChatInsertAdapter for places 1 to 15. The id is bound as a SET value and again as place 16. A
 * chat with a null id matches no row, so nothing changes. OR ABORT makes a constraint conflict
 * abort the statement.
 */
package aichat

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement
import com.veldelix.focs.feature_focs.domain.model.ai_chat.AIChat
import com.veldelix.focs.feature_focs.domain.model.extra.RandomColor

class ChatUpdateAdapter : EntityDeleteOrUpdateAdapter<AIChat>() {
  protected override fun bind(statement: SQLiteStatement, entity: AIChat) {
    val _tmp: AIChat = entity
    var _argIndex: Int = 1
    statement.bindText(_argIndex, _tmp.chatName)
    _argIndex = 2
    val _tmpCleaned: Boolean? = _tmp.cleaned
    val _tmpCleaned_1: Int?
    if (_tmpCleaned == null) {
      statement.bindNull(_argIndex)
    } else {
      // Same 1/0 encoding as the insert; a null cleaned is written as NULL.
      _tmpCleaned_1 = if (_tmpCleaned) 1 else 0
      statement.bindLong(_argIndex, _tmpCleaned_1.toLong())
    }
    _argIndex = 3
    val _tmp_1: Int = if (_tmp.archive) 1 else 0
    statement.bindLong(_argIndex, _tmp_1.toLong())
    _argIndex = 4
    val _tmp_2: Int = if (_tmp.delayed) 1 else 0
    statement.bindLong(_argIndex, _tmp_2.toLong())
    _argIndex = 5
    val _tmp_3: Int = if (_tmp.pin) 1 else 0
    statement.bindLong(_argIndex, _tmp_3.toLong())
    _argIndex = 6
    val _tmp_4: Int = if (_tmp.encrypted) 1 else 0
    statement.bindLong(_argIndex, _tmp_4.toLong())
    _argIndex = 7
    statement.bindText(_argIndex, _tmp.projectID)
    _argIndex = 8
    statement.bindText(_argIndex, _tmp.projectName)
    _argIndex = 9
    statement.bindText(_argIndex, _tmp.model)
    _argIndex = 10
    statement.bindLong(_argIndex, _tmp.timeStamp)
    _argIndex = 11
    val _tmpChats: String? = _tmp.chats
    if (_tmpChats == null) {
      statement.bindNull(_argIndex)
    } else {
      statement.bindText(_argIndex, _tmpChats)
    }
    _argIndex = 12
    val _tmpId: Int? = _tmp.id
    if (_tmpId == null) {
      statement.bindNull(_argIndex)
    } else {
      // Setting id to its own value leaves the primary key unchanged.
      statement.bindLong(_argIndex, _tmpId.toLong())
    }
    _argIndex = 13
    val _tmp_5: RandomColor? = _tmp.colorRandom
    // A null colour clears all three channel columns.
    if (_tmp_5 != null) {
      statement.bindLong(_argIndex, _tmp_5.red.toLong())
      _argIndex = 14
      statement.bindLong(_argIndex, _tmp_5.green.toLong())
      _argIndex = 15
      statement.bindLong(_argIndex, _tmp_5.blue.toLong())
    } else {
      statement.bindNull(_argIndex)
      _argIndex = 14
      statement.bindNull(_argIndex)
      _argIndex = 15
      statement.bindNull(_argIndex)
    }
    // The id is bound again for the WHERE clause.
    _argIndex = 16
    val _tmpId_1: Int? = _tmp.id
    if (_tmpId_1 == null) {
      statement.bindNull(_argIndex)
    } else {
      statement.bindLong(_argIndex, _tmpId_1.toLong())
    }
  }

  protected override fun createQuery(): String =
      "UPDATE OR ABORT `aiChatTableName` SET `chatName` = ?,`cleaned` = ?,`archive` = ?,`delayed` = ?,`pin` = ?,`encrypted` = ?,`projectID` = ?,`projectName` = ?,`model` = ?,`timeStamp` = ?,`chats` = ?,`id` = ?,`red` = ?,`green` = ?,`blue` = ? WHERE `id` = ?"
}
