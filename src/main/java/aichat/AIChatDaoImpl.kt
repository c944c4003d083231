/*
 * Implements AIChatRepository on a Room database by handing each call to Room's performSuspending
 * or createFlow together with a block that runs the SQL. Writes pass isReadOnly false and
 * inTransaction true, so each one runs in its own write transaction. One-shot reads pass true and
 * false. The Flow methods watch aiChatTableName, so Room runs their block again after a write to
 * that table. Whole-entity writes go through the three adapter fields. Bulk flag updates and the
 * lookup by id use the Function1 classes UpdateCleaned, UpdateCleanedArchive and SelectChatById.
 */
package aichat

import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.performSuspending
import com.veldelix.focs.feature_focs.domain.model.ai_chat.AIChat
import kotlinx.coroutines.flow.Flow
import app.blocker.viewmodel2.QueryMapper
import app.blocker.toggle.ProjectDataLoader

class AIChatDaoImpl(
  val __db: RoomDatabase,
) : AIChatRepository {
  /**
   * The adapters are built once per DAO, and each call reuses them.
   */
  val __insertAdapterOfAIChat: ChatInsertAdapter = ChatInsertAdapter()

  val __deleteAdapterOfAIChat: ChatDeleteAdapter = ChatDeleteAdapter()

  val __updateAdapterOfAIChat: ChatUpdateAdapter = ChatUpdateAdapter()

  /**
   * The row count from handle is dropped, so the caller cannot tell whether any row was removed.
   */
  public override suspend fun deleteChat(chat: AIChat): Unit = performSuspending(__db, false, true) { __deleteAdapterOfAIChat.handle(it, chat) }

  public override suspend fun updateAllCleanedAndArchive(
    projectID: String,
    cleaned: Boolean,
    archive: Boolean,
  ): Unit = performSuspending(__db, false, true, UpdateCleanedArchive(projectID, cleaned, archive))

  public override fun getAllChatsFlow(): Flow<List<AIChat>> {
    val _tables: Array<String> = arrayOf("aiChatTableName")
    return createFlow(__db, false, _tables, QueryMapper(4)) as Flow<List<AIChat>>
  }

  /**
   * Removes every chat whose projectID equals chatKey, all in one write transaction.
   */
  public override suspend fun deleteAllChats(chatKey: String) {
    performSuspending(__db, false, true) { connection ->
      val statement = connection.prepare("DELETE FROM aiChatTableName WHERE projectID = ?")
      try {
        statement.bindText(1, chatKey)
        statement.step()
      } finally {
        // The finally block closes the prepared statement even when bindText or step throws.
        statement.close()
      }
    }
  }

  /**
   * This builds the same flow as getAllChatsFlow, with the same table and the same QueryMapper(4)
   * block.
   */
  public override fun getChatsFlow(): Flow<List<AIChat>> {
    val _tables: Array<String> = arrayOf("aiChatTableName")
    val _block: QueryMapper = QueryMapper(4)
    return createFlow(__db, false, _tables, _block) as Flow<List<AIChat>>
  }

  /**
   * This is a one-shot read with the same block that the two list flows use.
   */
  public override suspend fun getAllChats(): List<AIChat> =
      performSuspending(__db, true, false, QueryMapper(4)) as List<AIChat>

  public override fun getChatFlow(projectID: String): Flow<List<AIChat>> {
    val _tables: Array<String> = arrayOf("aiChatTableName")
    val _block: ProjectDataLoader = ProjectDataLoader(projectID, 1)
    return createFlow(__db, false, _tables, _block) as Flow<List<AIChat>>
  }

  /**
   * Returns the row id from the adapter. Because the adapter uses INSERT OR REPLACE, a chat whose
   * id already exists overwrites that row instead of failing.
   */
  public override suspend fun insertChat(chat: AIChat): Long =
      performSuspending(__db, false, true) { __insertAdapterOfAIChat.insertAndReturnId(it, chat) }

  public override suspend fun getChatById(id: Int): AIChat? =
      performSuspending(__db, true, false, SelectChatById(id))

  /**
   * This uses the same ProjectDataLoader(…, 1) block as getChatFlow, but reads once instead of
   * observing.
   */
  public override suspend fun findChat(chatKey: String): List<AIChat> =
      performSuspending(__db, true, false, ProjectDataLoader(chatKey, 1)) as List<AIChat>

  public override suspend fun updateChat(chat: AIChat) {
    performSuspending(__db, false, true) { __updateAdapterOfAIChat.handle(it, chat) }
  }

  public override suspend fun updateAllCleaned(
    projectID: String,
    cleaned: Boolean,
  ) {
    return performSuspending(__db, false, true, UpdateCleaned(projectID, cleaned))
  }
}
