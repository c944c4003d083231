/*
 * Runs the confirmed clean. The loaded chat object is changed in place and then sent to the view
 * model, so the Update carries cleaned set to true.
 */
package aichat.bars

import ai.chat.viewmodel.AiChatIntent as AIChatEvent
import ai.chat.viewmodel.AIChatState as AIChatUiState
import ai.chat.viewmodel.AIChatsViewModel as AIChatViewModel

import android.app.Activity

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import shortcut.removeShortcut

/** Marks the current chat as cleaned, removes its launcher shortcut and closes the dialog. */
internal fun cleanChat(
    uiState: State<AIChatUiState>,
    activity: Activity,
    viewModel: AIChatViewModel,
    flag: MutableState<Boolean>
) {
    // When aiChatSingle is null nothing happens, and the dialog flag is not reset either.
    uiState.value.aiChatSingle?.apply {

        this.cleaned = true

        val userID = this.id.toString()
        // The shortcut id is the chat id as a string, the same id that pinShortcut registers.
        removeShortcut(activity, userID)

        viewModel.onEvent(AIChatEvent.Update(this))
        flag.value = false
    }
}
