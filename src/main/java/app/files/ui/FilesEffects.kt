package app.files.ui

import androidx.compose.runtime.MutableState
import app.chat.events.AiChatEvent
import app.chat.events.FilesViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

object FilesEffects {
    /** Closes the video to-do window: leaves full screen, then clears the window's open signal. */
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun HideTodoVideoEffect(
        fullScreen: MutableState<*>,
        viewModel: FilesViewModel,
        completion: Continuation<Unit>?
    ): suspend CoroutineScope.() -> Unit = {
        (fullScreen as MutableState<Boolean>).value = false
        viewModel.onEvent(AiChatEvent.OpenFileSignalVideoTodo(false))
    }
}
