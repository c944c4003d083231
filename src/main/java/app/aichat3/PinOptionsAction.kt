/*
 * A suspend block that flips the pin flag of the chat held in the AI chat state, sends the changed
 * chat to the view model as an update, and hides the bottom sheet.
 */
package app.aichat3

import ai.chat.viewmodel.AIChatState
import ai.chat.viewmodel.AiChatIntent as AIChatViewAction
import ai.chat.viewmodel.AIChatsViewModel
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class PinOptionsAction(
    val aichatstate: MutableState<AIChatState>,
    val aichatsvm: AIChatsViewModel,
    val bottomsheetstate: SheetState,
    completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val chat = aichatstate.value.aiChatSingle
        // With no chat set, nothing is sent and the sheet stays open.
        if (chat != null) {
            // The flag is changed on the chat object itself, so the update carries the new value;
            // for example, an unpinned chat is sent with pin true.
            chat.pin = !chat.pin
            aichatsvm.onEvent(AIChatViewAction.Update(chat))
            bottomsheetstate.hide()
        }
    }
}
