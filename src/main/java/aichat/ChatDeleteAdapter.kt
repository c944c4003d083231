/*
 * Deletes one chat row by its id. If the chat's id is null, `id = NULL` matches nothing in SQL, so
 * no row is deleted.
 */
package aichat

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement
import com.veldelix.focs.feature_focs.domain.model.ai_chat.AIChat

class ChatDeleteAdapter : EntityDeleteOrUpdateAdapter<AIChat>() {
  protected override fun bind(statement: SQLiteStatement, entity: AIChat) {
    val _tmp: AIChat = entity
    var _argIndex: Int = 1
    val _tmpId: Int? = _tmp.id
    if (_tmpId == null) {
      statement.bindNull(_argIndex)
    } else {
      statement.bindLong(_argIndex, _tmpId.toLong())
    }
  }

  protected override fun createQuery(): String = "DELETE FROM `aiChatTableName` WHERE `id` = ?"
}
