package app.actions

import ai.chat.viewmodel.AIChatsViewModel
import aichat.content.galleryOptionSuspendLambda
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The chat's gallery option: while the sheet shows, opens the image picker and closes the sheet. */
class SheetActionLambda(
    private val sheetState: SheetState,
    private val scope: CoroutineScope,
    private val launcher: ActivityResultLauncher<Intent>,
    private val viewModel: AIChatsViewModel,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        if (sheetState.isVisible) {
            scope.launch { galleryOptionSuspendLambda(launcher, sheetState, viewModel) }
        }
    }
}
