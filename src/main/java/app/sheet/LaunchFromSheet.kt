package app.sheet

import ai.chat.viewmodel.AIChatState
import ai.chat.viewmodel.AIChatsViewModel
import aichat.content.filesOptionSuspendLambda
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.material3.SheetState
import androidx.compose.runtime.State

/** The chat's "files" option: opens the document picker for the model's file types and closes the sheet. */
@Suppress("UNCHECKED_CAST")
suspend fun launchFromSheet(
    state: State<*>,
    launcher: ManagedActivityResultLauncher<*, *>,
    sheetState: SheetState,
    viewModel: AIChatsViewModel,
) = filesOptionSuspendLambda(
    state as State<AIChatState>,
    launcher as ActivityResultLauncher<Array<String>>,
    sheetState,
    viewModel,
)
