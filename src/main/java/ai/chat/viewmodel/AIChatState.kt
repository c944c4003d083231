package ai.chat.viewmodel

import android.net.Uri
import androidx.compose.ui.unit.Dp
import com.veldelix.focs.feature_focs.domain.model.ai_chat.AIChat
import com.veldelix.focs.feature_focs.domain.model.ai_chat.Chat
import com.veldelix.focs.feature_focs.domain.model.extra.RandomColor
import com.veldelix.focs.feature_focs.domain.model.files.Files
import com.veldelix.focs.feature_focs.domain.model.project.Project
import com.veldelix.focs.feature_focs.domain.model.user.Rules
import com.veldelix.focs.feature_focs.domain.model.user.User
import javax.crypto.SecretKey

/**
 * Immutable screen state for the AI chat view. Every field except aiChatEditSignal has no default,
 * so each constructor call must pass all of them, and a new field must be added to every place the
 * state is first built. Being a data class, equality compares every field, so two instances with
 * the same values are equal. Changes are made with copy(), which keeps every field not named in
 * the call.
 */
data class AIChatState(
    val user: User?,
    val rules: Rules?,
    val aiChatsListLive: List<AIChat>,
    val chatListLive: List<Chat>,
    val chatSingle: Chat?,



    val projectList: List<Project>,
    val isLoading: Boolean,
    val isUpdatingSignal:Boolean,
    val isLoadingImportFile: Boolean,
    val isLoadingImportFileAIChat: Boolean,
    val topBarPadding: Dp,
    val maxTaskSize: Int,
    val currentTaskSize: Int,
    val secretKey: SecretKey?,
    val uriListAddFilesChats: List<Uri>,
    val currentOpenFiles: Files?,
    val networkStatus: Boolean,
    val interstitialAdSignal: Boolean,
    val requestKeyboardAIChatMessageBar:Boolean,
    val isEmpty: Boolean,
    val error: String,
    val succes:String,
    val isError: Boolean,
    val errorMessage: String,
    val projectID: String,
    val showUrl: Boolean,
    val goUrl: String,
    val editable: Boolean,
    val updateSignal: Boolean,
    val scrollSignal: Boolean,
    val encrypted: Boolean,
    val randomColor: RandomColor,
    val aiChatSingle:AIChat?,
    val aiChatEditSignal:Boolean = false,
    val selectTextSignal:Boolean,
    val selectChatSingle:Chat?,
    val chatIsUser:Boolean,
    val projectSingle: Project?,
    val createAILoading:Boolean,
    val remoteAIChatTitleStatus:Boolean,
    val aiChatTitle:String?,
    val createAICancel:Boolean,
    val manuelScrolling:Boolean,
    val manuelScrollStatus:Boolean,
    val historyRecallAIChat:Boolean,
    val historyRecallAIChatDiaolog:Boolean,
    val addFileElreRex:Boolean,
    val createAIStatus:Boolean,
    val createAIError:String,
    val aiChatSingleCreating:Chat?,
    val aiChatSingleCreatingText:String,
    val regenerateRequestAIChatBody:Boolean,
    val regenerateRequestAIChatBodyIndex:Int,
    val hasFirstAILoadingHappened:Boolean,
    val intentDocumentStart:Boolean,
    val isDocumentReceived:Boolean,
    val selectAIModel:String,
    val selectAIModelChatMessage:String,
    val gptAPIKey:String,
    val geminiAPIKey:String,
    val createAIErrorSignal:Boolean,
    val intentSubscription:Boolean,
    val backSubscriptionStatus:Boolean,
    val intentSubscriptionType:String,
    val intentTypeSubs:String,
    val fCoinSpent:Int,
    val fCoinSpentUI:Int,
    val spentActive:Boolean,
    val intentFCoinMarket:Boolean,
    val intentJoin:Boolean,
    val verificationCompleted:Boolean,
    val insufficientFCoinDialogSignal:Boolean,
    val createAILimitSignal:Boolean,
    val createAILimitInfo:String,
    val searchSignal:Boolean,
    val searchText:String,
    val isNewAiModeAvailable: Boolean = false,
    val newChatAIModeOpen: Boolean = false,
    val showNewChatDialog: Boolean = false,
    val currentInfoLevel: String = "",
    val currentInfoMsg: String = "",
    val conversationStarted: Boolean = false,
    val isCollectingRemoteAIChatResponse: Boolean = false,
    val isRemoteAIChatCancelled: Boolean = false,
    val isAddingMessage: Boolean = false,
    val isImagePrompt: Boolean = false,
    val selectedChatId: Int? = null,
    val isLoaded: Boolean = false,
    val prompt: String = "",
    val showOptions: Boolean = false,
    val showHistory: Boolean = false,
    val showModelPicker: Boolean = false,
    val showInfoPanel: Boolean = false,
    val isImeVisible: Boolean = false,
) {
    val chat: AIChat? get() = aiChatSingle
    val isGenerating: Boolean get() = isLoading
    val project: Project? get() = projectSingle
    val messages: List<Chat> get() = chatListLive
    val attachedImages: List<Uri> get() = uriListAddFilesChats
    val modelName: String get() = selectAIModel
    val isFocusRequested: Boolean get() = requestKeyboardAIChatMessageBar
    val chats: List<AIChat> get() = aiChatsListLive
    val isSearchActive: Boolean get() = searchSignal
    val searchQuery: String get() = searchText
    val isRefreshing: Boolean get() = isUpdatingSignal
    val isChatOpen: Boolean get() = aiChatSingle != null
    val isBlocked: Boolean get() = createAILimitSignal
    val isTitlePending: Boolean get() = aiChatTitle.isNullOrEmpty()
    fun isInputAvailable(): Boolean = !isLoading && editable
}
