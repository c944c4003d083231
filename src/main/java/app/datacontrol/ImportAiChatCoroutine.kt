/*
 * Saves every imported AI chat as a copy in its own coroutine on the given scope, giving each a
 * new sequential timestamp and the import folder as its project, and changes UI state only on the
 * main thread.
 */
package app.datacontrol

import com.veldelix.focs.feature_focs.domain.model.ai_chat.AIChat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext

internal suspend fun importAiChat(scope: CoroutineScope, currentAiChatId: Long, listOfAiChat: ArrayList<AIChat>, viewModel: FileImportViewModel, importFolder: Long?) {
    withContext(Dispatchers.Main){
        viewModel.uiState.value = viewModel.uiState.value.copy(
            importedAIChats = emptyList()
        )
        }
        // With currentAiChatId 100 and three chats, the copies get timestamps 101, 102 and 103 in
        // list order.
        var id = currentAiChatId
        // awaitAll suspends until every save finishes, and throws if any job fails.
        listOfAiChat.map {
            // The id counter is advanced before each job is started; each job keeps its own value
            id += 1
            val chatTimeStamp = id
            scope.async {

                // A null importFolder leaves the copy with an empty project ID.
                val modifiedChat = AIChat(
                    chatName = it.chatName,
                    cleaned = it.cleaned,
                    archive = it.archive,
                    colorRandom = it.colorRandom,
                    delayed = it.delayed,
                    pin = it.pin,
                    encrypted = it.encrypted,
                    projectID = importFolder?.toString() ?: "",
                    projectName = it.projectName,
                    model = it.model,
                    timeStamp = chatTimeStamp,
                    chats = it.chats,
                )

                viewModel.accountUseCase.saveAIChat(modifiedChat)

                // Main runs one block at a time, so the increments from concurrent jobs do not
                // overwrite each other.
                withContext(Dispatchers.Main) {
                    viewModel.uiState.value =
                        viewModel.uiState.value.copy(
                            currentImportTaskSize = viewModel.uiState.value.currentImportTaskSize + 1
                        )
                }
            }
        }.awaitAll()
    }
