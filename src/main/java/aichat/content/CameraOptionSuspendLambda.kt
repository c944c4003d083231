package aichat.content

import ai.chat.viewmodel.AiChatIntent.AddFileElreRex
import ai.chat.viewmodel.AIChatsViewModel
import androidx.compose.material3.SheetState as X0_2

/**
 * Launches nothing; it only runs sheetState.c() and clears the add-file dialog flag.
 */
suspend fun cameraOptionSuspendLambda(
    sheetState: X0_2,
    viewModel: AIChatsViewModel,
) {
    sheetState.hide()
    viewModel.onEvent(AddFileElreRex(false))
}
