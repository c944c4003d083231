/*
 * Holds everything the AI chat screen shows as one immutable data class, so each change means
 * building a new instance with copy or with the companion's helpers. The read-only properties in
 * the class body store nothing: each one reads an existing field under a second name, and it is
 * recomputed on every access. The companion lets callers holding a flat argument array and bit
 * masks replace only chosen fields while every other field carries over from the given state.
 */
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
    /** A reply is on its way (the bar's send handler reads it as a field): the send button cancels it instead. */
    @JvmField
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
    @JvmField val selectAIModel:String,
    val selectAIModelChatMessage:String,
    val gptAPIKey:String,
    val geminiAPIKey:String,
    val createAIErrorSignal:Boolean,
    val intentSubscription:Boolean,
    val backSubscriptionStatus:Boolean,
    val intentSubscriptionType:String,
    val intentTypeSubs:String,
    @JvmField val fCoinSpent:Int,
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
    val onNext: Boolean = false,
    val isStreaming: Boolean = false,
    val pendingFCoin: Int = 0,
    val isTyping: Boolean = false,
    val isResponseFinished: Boolean = false,
    val controlTokenCost: Int = 0,
    val isImageInserted: Boolean = false,
    /** The index of the user's message open in the edit box; -1 while none is. */
    val editingIndex: Int = -1,
) {
    // Returns the same AIChat as aiChatSingle, and is null while no chat is selected.
    val chat: AIChat? get() = aiChatSingle
    // Gives the empty string both when no project is selected and when the selected project's name
    // is null, so callers never see null here.
    val projectNameForConfirm: String get() = projectSingle?.projectName.orEmpty()
    // Mirrors createAILoading, so it is true for exactly as long as a reply is being created.
    val isGenerating: Boolean get() = createAILoading
    val project: Project? get() = projectSingle
    // A chat counts as personal whenever projectSingle is null; any selected project makes it a
    // project chat.
    val isPersonalChat: Boolean get() = projectSingle == null
    // The size of chatListLive, which is 0 for an empty conversation.
    val messageCount: Int get() = chatListLive.size
    val messages: List<Chat> get() = chatListLive
    // The same list as uriListAddFilesChats, so images attached to the next message appear here
    // without any copying step.
    val attachedImages: List<Uri> get() = uriListAddFilesChats
    val modelName: String get() = selectAIModel
    // Mirrors requestKeyboardAIChatMessageBar, the flag that asks the message bar to take focus.
    val isFocusRequested: Boolean get() = requestKeyboardAIChatMessageBar
    val chats: List<AIChat> get() = aiChatsListLive
    val isSearchActive: Boolean get() = searchSignal
    val searchQuery: String get() = searchText
    // Reads isUpdatingSignal.
    val isRefreshing: Boolean get() = isUpdatingSignal
    // Reads the same flag as isRefreshing, so the two are always true or false together.
    val isSingleChatMode: Boolean get() = isUpdatingSignal
    /** A new chat is open for its first message; an archived one is closed. */
    val isChatOpen: Boolean get() = aiChatSingle?.archive != true
    // Mirrors createAILimitSignal, so a reached creation limit reads as blocked.
    val isBlocked: Boolean get() = createAILimitSignal
    // True both when the title is null and when it is "", so a chat whose title has not yet been
    // fetched counts as pending either way.
    val isTitlePending: Boolean get() = aiChatTitle.isNullOrEmpty()
    /** The field and its send/stop button stay while a reply streams, so the reply can be stopped. */
    fun isInputAvailable(): Boolean = editable

    // Static entry points for Java callers that pass a state, a flat argument list and masks in
    // place of Kotlin's named copy arguments.
    companion object {
        /**
         * The copy that the view model's Java coroutines call: 66 values by position, then three
         * masks in which a cleared bit (by field, user = bit 0) replaces that field. The values
         * leave out succes, isError, projectID, randomColor, aiChatEditSignal, chatIsUser,
         * manuelScrolling, createAIStatus, intentDocumentStart and isDocumentReceived, which keep
         * their current values.
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun `copy$default`(state: AIChatState, vararg args: Any?): AIChatState {
            // The bit number of a field is its position in the constructor, and it selects mask
            // args[66 + field / 32] and a bit within it. For example, createAILoading is field 38,
            // so its bit is bit 6 of args[67]; when that bit is 0, the field is replaced. A cast
            // fails with a ClassCastException when a slot holds another type, and an index error
            // is thrown when args has fewer than the needed number of slots.
            fun set(field: Int) = (args[66 + field / 32] as Int) shr (field % 32) and 1 == 0
            // Value slots are packed by position while mask bits follow constructor order, so the
            // two numbers drift apart. For instance, errorMessage checks bit 23 but reads
            // args[21], and fCoinSpent checks bit 65 but reads args[55]. String fields turn a null
            // value into "" through orEmpty. Fields not named in this call keep their values
            // through the data class copy.
            return state.copy(
                user = if (set(0)) args[0] as User? else state.user,
                rules = if (set(1)) args[1] as Rules? else state.rules,
                aiChatsListLive = if (set(2)) args[2] as List<AIChat> else state.aiChatsListLive,
                chatListLive = if (set(3)) args[3] as List<Chat> else state.chatListLive,
                isLoading = if (set(6)) args[6] as Boolean else state.isLoading,
                interstitialAdSignal = if (set(17)) args[17] as Boolean else state.interstitialAdSignal,
                isEmpty = if (set(19)) args[19] as Boolean else state.isEmpty,
                error = if (set(20)) (args[20] as String?).orEmpty() else state.error,
                errorMessage = if (set(23)) (args[21] as String?).orEmpty() else state.errorMessage,
                scrollSignal = if (set(29)) args[26] as Boolean else state.scrollSignal,
                aiChatSingle = if (set(32)) args[28] as AIChat? else state.aiChatSingle,
                selectTextSignal = if (set(34)) args[29] as Boolean else state.selectTextSignal,
                selectChatSingle = if (set(35)) args[30] as Chat? else state.selectChatSingle,
                projectSingle = if (set(37)) args[31] as Project? else state.projectSingle,
                createAILoading = if (set(38)) args[32] as Boolean else state.createAILoading,
                remoteAIChatTitleStatus = if (set(39)) args[33] as Boolean else state.remoteAIChatTitleStatus,
                aiChatTitle = if (set(40)) args[34] as String? else state.aiChatTitle,
                createAICancel = if (set(41)) args[35] as Boolean else state.createAICancel,
                manuelScrollStatus = if (set(43)) args[36] as Boolean else state.manuelScrollStatus,
                historyRecallAIChat = if (set(44)) args[37] as Boolean else state.historyRecallAIChat,
                historyRecallAIChatDiaolog = if (set(45)) args[38] as Boolean else state.historyRecallAIChatDiaolog,
                createAIError = if (set(48)) (args[40] as String?).orEmpty() else state.createAIError,
                aiChatSingleCreating = if (set(49)) args[41] as Chat? else state.aiChatSingleCreating,
                aiChatSingleCreatingText = if (set(50)) (args[42] as String?).orEmpty() else state.aiChatSingleCreatingText,
                regenerateRequestAIChatBody = if (set(51)) args[43] as Boolean else state.regenerateRequestAIChatBody,
                regenerateRequestAIChatBodyIndex = if (set(52)) args[44] as Int else state.regenerateRequestAIChatBodyIndex,
                hasFirstAILoadingHappened = if (set(53)) args[45] as Boolean else state.hasFirstAILoadingHappened,
                selectAIModel = if (set(56)) (args[46] as String?).orEmpty() else state.selectAIModel,
                selectAIModelChatMessage = if (set(57)) (args[47] as String?).orEmpty() else state.selectAIModelChatMessage,
                gptAPIKey = if (set(58)) (args[48] as String?).orEmpty() else state.gptAPIKey,
                geminiAPIKey = if (set(59)) (args[49] as String?).orEmpty() else state.geminiAPIKey,
                createAIErrorSignal = if (set(60)) args[50] as Boolean else state.createAIErrorSignal,
                fCoinSpent = if (set(65)) args[55] as Int else state.fCoinSpent,
                spentActive = if (set(67)) args[57] as Boolean else state.spentActive,
            )
        }

        /** The same copy under the name some of the coroutines call. */
        @JvmStatic
        fun copy(state: AIChatState, vararg args: Any?): AIChatState = `copy$default`(state, *args)
    }
}
