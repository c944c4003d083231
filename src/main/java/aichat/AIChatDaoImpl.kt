package aichat

import app.settings.UiActionHandler
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.performSuspending
import com.veldelix.focs.feature_focs.domain.model.ai_chat.AIChat
import app.editplan.EventHandler
import folders.FoldersQueryMapper
import kotlinx.coroutines.flow.Flow
import app.blocker.viewmodel2.QueryMapper
import network.ApplyNetworkStatusCoroutine
import app.notes.remote.NoteLambdaAdapter
import app.blocker.toggle.ProjectDataLoader
import app.countries.MultiActionFunction
import app.countries.MultiQueryLambda

class AIChatDaoImpl(
  val __db: RoomDatabase,
) : AIChatRepository {
  /**
   * The adapters are created once per DAO and reused for every call.
   */
  val __insertAdapterOfAIChat: ChatInsertAdapter = ChatInsertAdapter()

  val __deleteAdapterOfAIChat: ChatDeleteAdapter = ChatDeleteAdapter()

  val __updateAdapterOfAIChat: ChatUpdateAdapter = ChatUpdateAdapter()

  /**
   * The second and third arguments are read-only and in-transaction, so this write runs in a
   * transaction.
   */
  public override suspend fun insertChat(chat: AIChat): Unit = performSuspending(__db, false, true, UiActionHandler(1, this, chat))

  /**
   * Applies to every chat with this projectID.
   */
  public override suspend fun requestCompletion(
    projectID: String,
    cleaned: Boolean,
    archive: Boolean,
  ): Unit = performSuspending(__db, false, true, UpdateCleanedArchive(projectID, cleaned, archive))

  public override fun observeChats(): Flow<List<AIChat>> {
    val _tables: Array<String> = arrayOf("aiChatTableName")
    // The flow re-runs its query whenever aiChatTableName changes.
    return createFlow(__db, false, _tables, QueryMapper(4))
  }

  public override suspend fun findChat(chatKey: String) {
    performSuspending(__db, false, true, MultiActionFunction(chatKey, 6))
  }

  public override fun observeFolders(): Flow<List<AIChat>> {
    val _tables: Array<String> = arrayOf("aiChatTableName")
    val _block: FoldersQueryMapper = FoldersQueryMapper(1)
    return createFlow(__db, false, _tables, _block)
  }

  public override suspend fun saveSettings() =
      performSuspending(__db, true, false, ApplyNetworkStatusCoroutine(6))

  /**
   * Re-emits on any change to the table, not only on changes to rows with this projectID.
   */
  public override fun observeMessages(projectID: String): Flow<List<AIChat>> {
    val _tables: Array<String> = arrayOf("aiChatTableName")
    val _block: ProjectDataLoader = ProjectDataLoader(projectID, 1)
    return createFlow(__db, false, _tables, _block)
  }

  public override suspend fun updateChat(chat: AIChat) =
      performSuspending(__db, false, true, EventHandler(2, this, chat))

  public override suspend fun deleteChat(id: Int) =
      performSuspending(__db, true, false, SelectChatById(id))

  public override suspend fun clearMessages(chatKey: String) =
      performSuspending(__db, true, false, MultiQueryLambda(chatKey, 7))

  public override suspend fun addMessage(chat: AIChat) {
    performSuspending(__db, false, true, NoteLambdaAdapter(6, this, chat))
  }

  /**
   * Changes only cleaned, on rows with this projectID.
   */
  public override suspend fun updateMessageStatus(
    projectID: String,
    cleaned: Boolean,
  ) {
    return performSuspending(__db, false, true, UpdateCleaned(projectID, cleaned))
  }
}
