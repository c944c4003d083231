/*
 * Hides the bottom sheet, then sends AddFileElreRex(false) to the view model, in that order.
 */
package aichat.content

import ai.chat.viewmodel.AiChatIntent.AddFileElreRex
import ai.chat.viewmodel.AIChatsViewModel
import androidx.compose.material3.SheetState

suspend fun cameraOptionSuspendLambda(
    sheetState: SheetState,
    viewModel: AIChatsViewModel,
) {
    sheetState.hide()
    viewModel.onEvent(AddFileElreRex(false))
}
