package aichat.bars

import ai.chat.viewmodel.AiChatIntent as AIChatEvent
import ai.chat.viewmodel.AIChatsViewModel as AIChatViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

/** Waits a second after a chat name edit and notifies the view model if the job was not cancelled meanwhile. */
internal suspend fun CoroutineScope.delayedNotify(
    viewModel: AIChatViewModel
) {
    // delay throws on cancellation, so a newer edit within the second stops this notify; isActive
    // guards the check after resuming.
    kotlinx.coroutines.delay(1000)
    if (isActive) {
        viewModel.onEvent(
            AIChatEvent.ChatNameChanged(true)
        )
    }
}
