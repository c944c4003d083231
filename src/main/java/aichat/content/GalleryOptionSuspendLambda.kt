package aichat.content

import ai.chat.viewmodel.AIChatEvent.AddFileElreRex
import ai.chat.viewmodel.AIChatsViewModel
import android.content.Intent
import android.provider.MediaStore
import androidx.compose.material3.SheetState as X0_2

/**
 * ACTION_PICK on external images offers images only, regardless of model.
 */
suspend fun galleryOptionSuspendLambda(
    launcher: g.i_2<Intent, i.a_2>,
    sheetState: X0_2,
    viewModel: AIChatsViewModel,
) {
    val intent =
        Intent(
            "android.intent.action.PICK",
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
        )
    // The picker is launched before sheetState.c() and the event.
    launcher.a(intent)
    sheetState.c()
    viewModel.onEvent(AddFileElreRex(false))
}
