/*
 * Marks the selected chats as cleaned and saves them, one async job per chat in the caller's
 * scope, then signals the event closed. The delete animation and transaction flags are set on the
 * main dispatcher first.
 */
package eventsystem

import com.veldelix.focs.feature_focs.domain.model.ai_chat.AIChat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext
import app.notification.NotificationCanceller

class DeleteAllAiChatCoroutine(
    private val chats: List<AIChat>,
    private val viewModel: EventSystemViewModel,
    private val ids: List<String>
) {
    suspend fun run(scope: CoroutineScope) {
        withContext(Dispatchers.Main) {
            viewModel.uiState.value = viewModel.uiState.value.copy(
                deleteStatusAnimation = true, transactionActive = true
            )
        }
        chats.map {
            scope.async {
                // The id is compared as a string against ids; unselected chats yield jobs that do
                // nothing.
                if (ids.contains(it.id.toString())) {
                    it.cleaned = true
                    viewModel.aiChatUseCase.addChat(it)
                    viewModel.errorCounter.value += 1
                    NotificationCanceller.cancel(
                        viewModel.appContext, it.id!!.toString()
                    )
                }
            }
        }.awaitAll()
        // Reached only after all jobs finish; if one throws, awaitAll rethrows and the signal is
        // not sent.
        viewModel.closeEventSignal()
    }
}
