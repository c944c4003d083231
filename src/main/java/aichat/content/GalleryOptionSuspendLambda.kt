/*
 * Launches the system picker for external image media, then hides the sheet and sends
 * AddFileElreRex(false).
 */
package aichat.content

import ai.chat.viewmodel.AiChatIntent.AddFileElreRex
import ai.chat.viewmodel.AIChatsViewModel
import android.content.Intent
import android.provider.MediaStore
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.material3.SheetState

suspend fun galleryOptionSuspendLambda(
    launcher: ActivityResultLauncher<Intent>,
    sheetState: SheetState,
    viewModel: AIChatsViewModel,
) {
    val intent =
        Intent(
            "android.intent.action.PICK",
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
        )
    // launch only starts the picker, so the sheet hides and the event is sent without waiting for
    // the picked result.
    launcher.launch(intent)
    sheetState.hide()
    viewModel.onEvent(AddFileElreRex(false))
}
