/*
 * Archives each chat whose id string appears in chatIds, saving it through aiChatUseCase in its
 * own child coroutine and adding one to errorCounter per save. The UI flags are set on the main
 * thread first, and the event signal closes after all jobs join.
 */
package eventsystem

import com.veldelix.focs.feature_focs.domain.model.ai_chat.AIChat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

suspend fun CoroutineScope.archiveAllAIChat(
    chats: List<AIChat>,
    viewModel: EventSystemViewModel,
    chatIds: List<String>
) {
    withContext(Dispatchers.Main) {
        viewModel.uiState.value = viewModel.uiState.value.copy(
            deleteStatusAnimation = true,
            transactionActive = true
        )
    }

    val jobList = arrayListOf<Job>()

    chats.forEach {
        val job = launch job@{
            // Chats that are not selected return early and stay unchanged.
            if (!chatIds.contains(it.id.toString())) {
                return@job
            }
            it.archive = true
            viewModel.aiChatUseCase.addChat(it)

            viewModel.errorCounter.value += 1
        }
        jobList.add(job)
    }

    jobList.joinAll()

    viewModel.closeEventSignal()
}
