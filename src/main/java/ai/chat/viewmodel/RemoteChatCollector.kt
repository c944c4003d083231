/*
 * Sends one chat request to an AI model for each list of files the upstream flow emits. It sums
 * the message texts and the positional attachments into a single content, and counts tokens on it
 * for three provider types. The count is then checked against the user's coin balance or
 * subscription in the view model's UI state. When the check passes, the count is added to the
 * coins spent, and the reply is streamed into RemoteAIChatCollector, after which the reply is
 * finished and the user is updated. Otherwise it runs a plan update, or with no user it only
 * clears loading. All progress is written to the shared uiState.
 */
package ai.chat.viewmodel

import com.veldelix.focs.feature_focs.data.remote.gpt.api.request.Message
import com.veldelix.focs.feature_focs.domain.model.ai_chat.Chat
import com.google.firebase.ai.GenerativeModel
import com.google.firebase.ai.type.Content
import android.graphics.BitmapFactory
import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import ai.chat.stream2.getCreateAIChatStream
import app.ai.chat.extractTextFromPdf
import java.io.File

class RemoteChatCollector(
    aiModelType: String,
    model: GenerativeModel,
    viewModel: AIChatsViewModel,
    scope: CoroutineScope,
    messages: List<Message>,
    chat: Chat?,
) : FlowCollector<List<File>> {
    val aiModelType = aiModelType
    val model = model
    val messages = messages
    val viewModel = viewModel
    val chat = chat

    /**
     * Flow collection is sequential, so the upstream waits until this whole request, including the
     * reply stream, finishes before emitting the next list.
     */
    override suspend fun emit(value: List<File>) {
        sendChatRequest(value)
    }

    private suspend fun sendChatRequest(files: List<File>) {
         val aiModelProvider = viewModel.aiModelProvider

        val uiStatus = viewModel.uiState

        // The copy keeps every other field and only turns the loading flag off.
        fun resetUi(){
            uiStatus.value = uiStatus.value.copy(
                isLoading = false
            )
        }

        val requestContentBuilder = Content.Builder()
        messages.forEach { m ->
            requestContentBuilder.addText(m.content)
        }
        // Attachments of the chat are matched by position with the decrypted files
        chat?.files?.forEachIndexed { index, attachment ->
            val file = files.getOrNull(index)
            if (file != null) {
                // A MIME type not listed adds nothing. A PDF goes in as extracted text rather than
                // as a file.
                when (attachment.fileType) {
                    "image/jpeg", "image/webp", "image/gif", "image/png" ->
                        requestContentBuilder.addImage(BitmapFactory.decodeFile(file.absolutePath))
                    "application/pdf" -> requestContentBuilder.addText(extractTextFromPdf(file))
                }
            }
        }
        // This content is used only for token counting. The stream call gets the messages and
        // files separately.
        val requestContent = requestContentBuilder.build()

        // Providers without token counting are charged a single token
        var totalTokens = 1
        try {
            // DEEPSEEK and any other type keep the default count of 1.
            if (aiModelType == "GPT" || aiModelType == "GEMINI" || aiModelType == "CLAUDE") {
                val tokenResponse = model.countTokens(requestContent)
                totalTokens = tokenResponse.totalTokens
            }
        } catch (e: Exception){
            // A failed count leaves totalTokens at its last value, and the request still goes on.
            // Only while manual scrolling is on are the chats reloaded, the stream states reset
            // and the running job cancelled.
            if (viewModel.uiState.value.manuelScrolling){
                viewModel.loadChats()
                uiStatus.value = uiStatus.value.copy(
                    manuelScrolling = true
                )
                aiModelProvider.resetStreamStates()
                viewModel.remoteChatJob?.cancel()
            }
            Log.e("AI_CHAT", "Token hesaplama hatası: ${e.message}")
        }

        val user = viewModel.uiState.value.user
        if (user != null){
                 // && binds tighter than ||. For example, 0 coins against 25 tokens still passes
                 // for a subscriber whose hanging is false or null.
                 if (user.currentFCoin >= totalTokens ||
                     user.zenithSubscription && user.hanging != true){

                     // A limited user is charged nothing and no stream starts.
                     if (user.userLimited) {
                         viewModel.showLimitDate(user.limitDate)
                         return
                     } else {
                         // The charge is made before streaming and stays even if the stream fails.
                         // For example, 10 spent plus 25 tokens gives 35.
                         val newFCoinSpent = viewModel.uiState.value.fCoinSpent + totalTokens
                         uiStatus.value = uiStatus.value.copy(
                             fCoinSpent = newFCoinSpent
                         )

                         // A missing rules object gives Claude or DeepSeek an empty key, and
                         // unknown types always get an empty key.
                         val apiKey = when (aiModelType) {
                             "GEMINI" -> viewModel.uiState.value.geminiAPIKey
                             "GPT" -> viewModel.uiState.value.gptAPIKey
                             "CLAUDE" -> viewModel.uiState.value.rules?.claudeAPIKey ?: ""
                             "DEEPSEEK" -> viewModel.uiState.value.rules?.deepSeekApiKey?: ""
                             else -> ""
                         }

                         val aiModelName = viewModel.uiState.value.selectAIModel

                         aiModelProvider.getCreateAIChatStream(
                             modelType = aiModelType,
                             model = aiModelName,
                             messages = messages,
                             apiKey = apiKey,
                             chat = chat,
                             files = files,
                             prompt = user.uid
                         ).buffer().onStart {
                             // Loading turns on as collection starts. The catch clears it and
                             // swallows stream errors, so finishReply and the user update still
                             // run.
                             viewModel.uiState.value = viewModel.uiState.value.copy(isLoading = true)
                         }.catch {
                             viewModel.uiState.value = viewModel.uiState.value.copy(isLoading = false)
                         }.collect(
                             RemoteAIChatCollector(viewModel)
                         )
                         // The stream has ended: the reply becomes a stored message and the input comes back.
                         viewModel.finishReply()
                         // The user refresh runs on the main dispatcher after the reply is stored.
                         withContext(Dispatchers.Main) { updateUser(viewModel) }
                         return
                     }
                 } else {
                     // This branch is reached when there are too few coins and no subscription
                     // that is free of hanging.
                     withContext(Dispatchers.Main){
                         RemoteAIChatPlanUpdate(user,
                             viewModel
                         )()
                     }
                     // When a job is running it is cancelled; otherwise only the loading flag is
                     // cleared.
                     // The message sent is stored and the bar sends again.
                     viewModel.finishReply()
                     if (viewModel.remoteChatJob != null){ viewModel.remoteChatJob?.cancel()} else {resetUi()}
                 }
           } else {
            // Without a loaded user nothing is sent or charged, and only loading is cleared.
            resetUi()
        }
    }
}
