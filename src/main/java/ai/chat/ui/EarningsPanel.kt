/*
 * Shows the delete-all confirmation dialog for AI chats, with the confirm button text formatted
 * from projectNameForConfirm in the ui state. Confirming sends DeleteAll with the current Context.
 * Dismissing sends OnConfirmDeleteAllDismissed wrapping the view model.
 */
package ai.chat.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import app.icons.DefaultAccentColor
import app.icons.ThemeLocals
import app.dialog.ConfirmDialog
import app.util.toColor
import ai.chat.viewmodel.AIChatState
import ai.chat.viewmodel.AIChatsViewModel
import ai.chat.viewmodel.AiChatIntent as AiChatEvent
import com.veldelix.focs.R

@Composable
fun renderEarningsPanel(
    uiState: State<AIChatState>,
    viewModel: AIChatsViewModel,
    isDarkTheme: Boolean,
    defaultColor: Color = DefaultAccentColor
) {

    val context = LocalContext.current
    val colors = ThemeLocals.colors.current

    // Computed again on every composition, with no remember. Dark theme uses colors.primary. Light
    // theme uses the project's color, or defaultColor when there is no project or getColorRandom
    // returns null.
    val projectColor = if (isDarkTheme) {
        colors.primary
    } else {
        uiState.value.projectSingle?.getColorRandom()?.toColor() ?: defaultColor
    }

    ConfirmDialog(
        title = stringResource(R.string.title_ai_chat_delete_all),
        message = stringResource(R.string.body_ai_chat_delete_all),
        onConfirm = {
            viewModel.onEvent(AiChatEvent.DeleteAll(context))
        },
        onDismiss = {
            viewModel.onEvent(
                AiChatEvent.OnConfirmDeleteAllDismissed(
                    viewModel
                )
            )
        },
        confirmText = stringResource(R.string.text_confirm_with_project_name, uiState.value.projectNameForConfirm),
        color = projectColor,
        isDarkTheme = isDarkTheme
    )
}
