package ai.chat.viewmodel

import android.content.Context
import android.net.Uri
import androidx.compose.ui.unit.Dp
import com.veldelix.focs.feature_focs.domain.model.ai_chat.AIChat
import com.veldelix.focs.feature_focs.domain.model.ai_chat.Chat
import com.veldelix.focs.feature_focs.domain.model.files.Files
import com.veldelix.focs.feature_focs.domain.model.project.Project

/**
 * Events the AI chat screen sends to AIChatsViewModel.onEvent.
 */
sealed class AiChatIntent {
    data class CollectTopBarPadding(val value: Dp) : AiChatIntent()
    data class Insert(val aiChat: AIChat) : AiChatIntent()
    data class Update(val aiChat: AIChat) : AiChatIntent()
    data class RemoteAIChatTitleStatus(val status: Boolean) : AiChatIntent()
    data class UpdateSignal(val value: Boolean) : AiChatIntent()
    data class ChangeChatAIModel(val modelName: String, val aiModel: String) : AiChatIntent()
    data class ChangeModel(val modelName: String, val aiModel: String) : AiChatIntent()
    /** Shows or hides the model picker (the top bar's model name opens it). */
    data class ModelPicker(val show: Boolean) : AiChatIntent()
    data class AddChat(val chat: Chat) : AiChatIntent()
    data class ScrollSignal(val signal: Boolean) : AiChatIntent()
    data class UpdateSingleProject(val project: Project?) : AiChatIntent()
    data class UpdateAIChatSingle(val aiChat: AIChat) : AiChatIntent()
    data class UpdateAIChatSingleDB(val aiChat: AIChat) : AiChatIntent()
    data class SelectTextSignal(val selectChat: Chat?, val value: Boolean) : AiChatIntent()
    data class RemoteCreateAIChatTitle(val prompt: String) : AiChatIntent()
    data object SetRemoteAIChat : AiChatIntent()
    data object HasFirstAILoadingHappened : AiChatIntent()
    class CancelCreateAICreateChat : AiChatIntent()
    data class UpdateAIChatCreatingSingle(val chat: Chat) : AiChatIntent()
    data class RegenerateAICreateChat(val chat: Chat) : AiChatIntent()
    data object NoOp : AiChatIntent()
    data class HistoryRecallElreRex(val status: Boolean) : AiChatIntent()
    {
        /** The Java lambdas pass the flag as 0 or 1. */
        constructor(status: Int) : this(status != 0)
    }
    class HistoryRecallAIChat : AiChatIntent()
    data class ManuelScrollStatus(val value: Boolean) : AiChatIntent()
    data class RegenerateRequestSignal(val signal: Boolean, val index: Int) : AiChatIntent()
    data class ChangeChatSingle(val chat: Chat) : AiChatIntent()
    data class GoUrl(val url: String = "") : AiChatIntent()
    data class ManuelScrolling(val scrolling: Boolean) : AiChatIntent()
    data object ResetChat : AiChatIntent()
    data class SubscriptionIntent(val back: Boolean = false, val type: String = "", val intentType: String = "") : AiChatIntent()
    data object SubsFcoinIntentClean : AiChatIntent()
    data object RegenerateRequestSignalAll : AiChatIntent()
    data class SearchText(val value: String) : AiChatIntent()
    data object ListenEmailVerification : AiChatIntent()
    data object RefreshNetwork : AiChatIntent()
    data class InsertImportFilesAIChats(
        val uriList: List<Uri>,
        val chat: Chat?,
        val promptString: String,
        val updateSignal: Boolean,
        val scrollSignal: Boolean
    ) : AiChatIntent()
    data class GetImportFilesAIChats(val uriList: List<Uri>) : AiChatIntent()
    data class RemoveUriImportFilesAIChats(val uri: Uri) : AiChatIntent()
    data class ChangeCurrentOpenFiles(val files: Files?) : AiChatIntent()
    data class InterstitialAdSignal(val signal: Boolean) : AiChatIntent()
    data class InsufficientFCoinDialogSignal(val signal: Boolean) : AiChatIntent()
    data object JoinIntentClean : AiChatIntent()
    data class SearchSignal(val signal: Boolean) : AiChatIntent()
    data class RequestKeyboardAIChatMessageBar(val value: Boolean) : AiChatIntent()
    data class AIChatReportResponse(val chat: Chat, val good: Boolean) : AiChatIntent()
    data object EventCountReached : AiChatIntent()
    data object FCoinMarketOpened : AiChatIntent()
    data class InputTextChanged(val text: String) : AiChatIntent()
    data class OpenFile(val file: Files?) : AiChatIntent()
    data class SelectUris(val uriList: List<Uri>?) : AiChatIntent()
    data class SetMenuExpanded(val expanded: Boolean) : AiChatIntent()
    data class SetSearchMode(val enabled: Boolean) : AiChatIntent()
    data class SubmitEdit(val signal: Boolean, val index: Int) : AiChatIntent()
    data class ToggleWindow(val open: Boolean) : AiChatIntent()
    data class UsageLimitSignal(val count: Int) : AiChatIntent()
    data class AddFileElreRex(val value: Boolean) : AiChatIntent()
    data class ChatNameChanged(val value: Boolean) : AiChatIntent()
    data object OpenExperimentInfo : AiChatIntent()
    data class SendEvent(val viewModel: AIChatsViewModel) : AiChatIntent()
    data class DeleteAll(val context: Context) : AiChatIntent()
    data class OnConfirmDeleteAllDismissed(val viewModel: AIChatsViewModel) : AiChatIntent()
}
