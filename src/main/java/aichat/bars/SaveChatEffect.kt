package aichat.bars

import ai.chat.viewmodel.AiChatIntent as AIChatEvent
import ai.chat.viewmodel.AIChatState as AIChatUiState
import ai.chat.viewmodel.AIChatsViewModel as AIChatViewModel
import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.text.input.TextFieldValue
import com.google.gson.Gson
import com.veldelix.focs.feature_focs.domain.model.ai_chat.AIChat
import com.veldelix.focs.feature_focs.domain.model.ai_chat.Chat
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull

/**
 * The holder that the chat bar's send handler ([SpeechStartAction] kind 0) names its send effect by
 * (AIChatBottomBarKt.SaveChatEffect); the bar's composable file is compiled as AIChatBottomBarContentKt.
 */
class AIChatBottomBarKt private constructor() {

    /**
     * Sends the typed message. A chat that is not stored yet is stored first (Insert) with the message, and the view
     * model then holds it as aiChatSingle; the message then goes to the chat and to its model's request as the bar sent
     * it. The reply and the chat's title are stored where they end (AIChatsViewModel.finishReply, storeChat).
     */
    class SaveChatEffect(
        private val uiState: State<AIChatUiState>,
        private val textState: MutableState<TextFieldValue>,
        private val viewModel: AIChatViewModel,
        @Suppress("UNUSED_PARAMETER") context: Context,
        @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
    ) : suspend (CoroutineScope) -> Unit {
        override suspend fun invoke(scope: CoroutineScope) {
            val textFieldValue = textState.value
            // An error text left from the last request is not the start of the next reply.
            viewModel.uiState.value = viewModel.uiState.value.copy(aiChatSingleCreatingText = "")
            scope.launch {
                // The timestamp is taken when the tap is handled and stored in the
                // user's Chat with the current text and the chat's model.
                val currentTimeMillis = System.currentTimeMillis()
                val chat = Chat(
                    textFieldValue.text,
                    true,
                    currentTimeMillis,
                    aiModel = uiState.value.selectAIModelChatMessage
                )
                if (uiState.value.aiChatSingle == null) {
                    val project = uiState.value.projectSingle
                    viewModel.onEvent(
                        AIChatEvent.Insert(
                            AIChat(
                                uiState.value.aiChatTitle.orEmpty(), false, false, project?.colorRandom, false, false,
                                projectID = project?.id?.toString().orEmpty(), projectName = project?.projectName.orEmpty(),
                                model = uiState.value.selectAIModel, timeStamp = currentTimeMillis, chats = Gson().toJson(listOf(chat))
                            )
                        )
                    )
                    withTimeoutOrNull(5_000) { while (uiState.value.aiChatSingle == null) delay(20) }
                }
                // With images, a single event carries the context, the image URIs,
                // the chat and the raw text. Without images, the text is sent
                // first, then a title is requested only when one is pending, then
                // responding is set before the response request, then the list
                // scrolls.
                runBlocking(Dispatchers.IO) {
                    if (uiState.value.attachedImages.isNotEmpty()) {
                        viewModel.onEvent(
                            AIChatEvent.InsertImportFilesAIChats(
                                uiState.value.attachedImages,
                                chat,
                                textFieldValue.text, false, true
                            )
                        )
                    } else {
                        viewModel.onEvent(AIChatEvent.AddChat(chat))
                        if (uiState.value.isTitlePending) {
                            // The title is generated from the same text just sent.
                            viewModel.onEvent(AIChatEvent.RemoteCreateAIChatTitle(textFieldValue.text))
                        }
                        viewModel.setLoadingState(true)
                        viewModel.onEvent(AIChatEvent.SetRemoteAIChat)
                        viewModel.onEvent(AIChatEvent.ScrollSignal(true))
                    }
                }
            }
        }
    }
}
