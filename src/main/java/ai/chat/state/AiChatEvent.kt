package ai.chat.state

import ai.files.thumbnail.FileThumbnail
import android.content.Context
import com.veldelix.focs.feature_focs.domain.model.ai_chat.Chat
import com.veldelix.focs.feature_focs.domain.model.files.Files

/** The chat screen's state as the message rows read it. */
typealias AiChatUiData = ai.chat.viewmodel.AIChatState

/** What the message rows of the chat screen ask of the chat (its menus, edit box and retry button). */
interface AiChatEvent {
    suspend fun loadThumbnail(uri: String?, file: Files): FileThumbnail?
    fun onCancelEdit()
    fun onDownload(chat: Chat, context: Context)
    fun onEditMessage(chat: Chat, state: AiChatUiData, index: Int)
    fun onExport(chat: Chat, context: Context)
    fun onModelSelected(model: String)
    fun onRegenerate(chat: Chat)
    fun onResend(chat: Chat)
    fun onSelectText(chat: Chat)
    fun onUpdateMessage(chat: Chat, text: String, state: AiChatUiData)
}
