/*
 * Opens the document picker with MIME types chosen from the selected model, then hides the sheet
 * and sends AddFileElreRex(false).
 */
package aichat.content

import ai.chat.viewmodel.AiChatIntent.AddFileElreRex
import ai.chat.viewmodel.AIChatState
import ai.chat.viewmodel.AIChatsViewModel
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.State
import androidx.compose.material3.SheetState

suspend fun filesOptionSuspendLambda(
    uiState: State<AIChatState>,
    launcher: ActivityResultLauncher<Array<String>>,
    sheetState: SheetState,
    viewModel: AIChatsViewModel,
) {
    // The preview models also take video, audio and binary attachments.
    if (uiState.value.selectAIModel == "gemini-2.5-pro-preview-06-05" ||
        uiState.value.selectAIModel == "gemini-2.5-flash-preview-05-20"
    ) {
        // These two model strings are the same ones SelectFileBottomSheet checks for
        // isPreviewModel, so both places have to be edited together to stay in step.
        launcher.launch(
            arrayOf(
                "image/*",
                "video/*",
                "audio/*",
                "application/pdf",
                "application/octet-stream",
            ),
        )
    } else {
        // Any other model, including an empty or unknown name, gets only images and PDFs.
        launcher.launch(
            arrayOf(
                "image/*",
                "application/pdf",
            ),
        )
    }
    sheetState.hide()
    viewModel.onEvent(AddFileElreRex(false))
}
