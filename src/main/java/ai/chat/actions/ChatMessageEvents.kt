package ai.chat.actions

import ai.chat.state.AiChatEvent
import ai.chat.state.AiChatUiData
import ai.chat.viewmodel.AIChatState
import ai.chat.viewmodel.AIChatsViewModel
import ai.chat.viewmodel.AiChatIntent
import ai.files.state.Data
import ai.files.state.Event
import ai.files.thumbnail.FileThumbnail
import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import com.veldelix.focs.feature_focs.domain.model.ai_chat.Chat
import com.veldelix.focs.feature_focs.domain.model.files.Files
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/* The names the message rows (ChatMessageComposables) read on the chat state. */

/** Set while a user's message is open in the edit box. */
val AIChatState.isEditing: Boolean get() = editingIndex >= 0

/** The message open in the edit box. */
val AIChatState.editingChat: Chat? get() = if (isEditing) chatListLive.getOrNull(editingIndex) else null

/** The message menus work while no reply is being written. */
val AIChatState.actionsEnabled: Boolean get() = !isLoading

/** The last reply failed, so it can be asked again. */
val AIChatState.canRetry: Boolean get() = createAIErrorSignal

val AIChatState.aiChat get() = aiChatSingle

/** The API ids of the models the message rows name, as the model picker sends them. */
private val modelIds = mapOf(
    "DALL-E 3" to "dall-e-3",
    "GPT 4.1 mini" to "gpt-4.1-mini",
    "GPT o4 mini" to "o4-mini",
    "GPT 4.1" to "gpt-4.1",
    "Gemini 2.5 Flash" to "gemini-2.5-flash-preview-05-20",
    "Gemini 2.5 Pro" to "gemini-2.5-pro",
    "Claude Sonnet 4" to "claude-sonnet-4-20250514",
    "DeepSeek V3" to "deepseek-chat",
    "DeepSeek R1" to "deepseek-reasoner",
)

/** The message rows' requests, sent to the chat's view model as its intents. */
class ChatMessageEvents(private val viewModel: AIChatsViewModel) : AiChatEvent, Event {

    override suspend fun loadThumbnail(uri: String?, file: Files): FileThumbnail? =
        if (uri == null) null else withContext(Dispatchers.IO) { FileThumbnail(BitmapFactory.decodeFile(uri)) }

    override fun onCancelEdit() = viewModel.onEvent(AiChatIntent.SubmitEdit(false, 0))

    /** Saves the message's images through the system's download manager. */
    override fun onDownload(chat: Chat, context: Context) {
        val manager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        chat.imageUrlList.forEach { url ->
            manager.enqueue(
                DownloadManager.Request(Uri.parse(url))
                    .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            )
        }
    }

    override fun onEditMessage(chat: Chat, state: AiChatUiData, index: Int) =
        viewModel.onEvent(AiChatIntent.SubmitEdit(true, index))

    /** Hands the message's images (or its text) to another app. */
    override fun onExport(chat: Chat, context: Context) {
        val send = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, chat.imageUrlList.joinToString("\n").ifEmpty { chat.body })
        }
        context.startActivity(Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    override fun onModelSelected(model: String) =
        viewModel.onEvent(AiChatIntent.ChangeChatAIModel(modelIds[model] ?: model, model))

    override fun onRegenerate(chat: Chat) = viewModel.onEvent(AiChatIntent.RegenerateAICreateChat(chat))

    /** Closes the edit box and asks again from the edited message. */
    override fun onResend(chat: Chat) {
        viewModel.onEvent(AiChatIntent.SubmitEdit(false, 0))
        viewModel.onEvent(AiChatIntent.RegenerateAICreateChat(chat))
    }

    override fun onSelectText(chat: Chat) = viewModel.onEvent(AiChatIntent.SelectTextSignal(chat, true))

    override fun onUpdateMessage(chat: Chat, text: String, state: AiChatUiData) {
        chat.body = text
    }

    override fun openFile(state: Data, file: Files, context: Context) =
        viewModel.onEvent(AiChatIntent.OpenFile(file))
}
