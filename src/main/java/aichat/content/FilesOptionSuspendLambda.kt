package aichat.content

import ai.chat.viewmodel.AIChatEvent.AddFileElreRex
import ai.chat.viewmodel.AIChatState
import ai.chat.viewmodel.AIChatsViewModel
import android.net.Uri
import androidx.compose.material3.SheetState as X0_2

/**
 * The model check must match the hint check in SelectFileBottomSheet.
 */
suspend fun filesOptionSuspendLambda(
    uiState: c0.k1_2<AIChatState>,
    launcher: g.i_2<Array<String>, List<Uri>>,
    sheetState: X0_2,
    viewModel: AIChatsViewModel,
) {
    // The preview models also take video, audio and binary attachments.
    if (uiState.value.modelId == "gemini-2.5-pro-preview-06-05" ||
        uiState.value.modelId == "gemini-2.5-flash-preview-05-20"
    ) {
        launcher.a(
            arrayOf(
                "image/*",
                "video/*",
                "audio/*",
                "application/pdf",
                "application/octet-stream",
            ),
        )
    } else {
        launcher.a(
            arrayOf(
                "image/*",
                "application/pdf",
            ),
        )
    }
    // Runs after the picker is launched, for both MIME sets, then the add-file dialog flag is
    // cleared.
    sheetState.c()
    viewModel.onEvent(AddFileElreRex(false))
}
