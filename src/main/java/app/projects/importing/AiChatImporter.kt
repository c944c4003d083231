/*
 * Copies a list of AI chats into a project, giving each copy a new numeric id and the project's
 * id, and stores it through the view model's insert use case. Each copy is inserted in its own
 * async job in the caller's scope. The importer suspends until every job finishes, and each insert
 * bumps the view model's selection counter once.
 */
package app.projects.importing

import com.veldelix.focs.feature_focs.domain.model.ai_chat.AIChat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

class AiChatImporter(
    private val counter: Long,
    private val chats: List<AIChat>,
    private val projectId: Long,
    private val viewModel: ProjectListViewModel
) {

    /** Runs the chat section of an import in scope (JobImportCoroutine). */
    suspend operator fun invoke(scope: CoroutineScope) = importChats(scope)

    suspend fun importChats(scope: CoroutineScope) {
        // Ids start one above counter: with counter 10 and three chats, the copies get 11, 12 and
        // 13.
        var index = counter

        val jobs = chats.map { old ->
            index++
            // Each job keeps its own id; the shared counter keeps changing while jobs are pending
            val chatId = index
            scope.async {
                val aiChat = AIChat(
                    chatName = old.chatName,
                    cleaned = old.cleaned,
                    archive = old.archive,
                    colorRandom = old.colorRandom,
                    delayed = old.delayed,
                    pin = old.pin,
                    encrypted = old.encrypted,
                    projectID = projectId.toString(),
                    projectName = old.projectName,
                    model = old.model,
                    timeStamp = old.timeStamp,
                    chats = old.chats
                ).apply { id = chatId.toInt() }

                viewModel.insertAIChatUseCase.insert(aiChat)
                viewModel.selectionFlow.value += 1
            }
        }

        jobs.awaitAll()
    }
}
