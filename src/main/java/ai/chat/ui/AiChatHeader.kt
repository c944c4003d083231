/*
 * Shows the reset-chat confirmation dialog, tinted with the current chat's color. Confirming sends
 * ResetChat to the view model, and dismissing sends SendEvent wrapping that same view model. The
 * dialog is drawn whenever this composable is in composition, so the caller decides when it is
 * shown.
 */
package ai.chat.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.icons.ThemeLocals
import app.dialog.ConfirmDialog
import app.util.toColor
import ai.chat.viewmodel.AIChatState
import ai.chat.viewmodel.AIChatsViewModel
import ai.chat.viewmodel.AiChatIntent as AiChatEvent
import com.veldelix.focs.R

@Composable
fun renderAiChatHeader(
    uiState: State<AIChatState>,
    isDarkTheme: Boolean,
    viewModel: AIChatsViewModel
) {

    val colors = ThemeLocals.colors.current

    val aiChat = uiState.value.aiChatSingle
    // Recomputed when projectSingle, aiChat or isDarkTheme changes; all three are
    // keys.
    val projectColor = remember(uiState.value.projectSingle, aiChat, isDarkTheme) {
        mutableStateOf(
            if (!isDarkTheme) {
                // This branch runs in light theme only. A null chat, or a null color from
                // getColorRandom, falls back to colors.secondary. Dark theme ignores the chat and
                // uses secondary.
                aiChat?.getColorRandom()?.toColor() ?: colors.secondary
            } else {
                colors.secondary
            }
        )
    }

    ConfirmDialog(
        title = stringResource(R.string.title_reset_chat),
        message = stringResource(R.string.body_ai_chat_delete_all),
        onConfirm = {
            viewModel.onEvent(AiChatEvent.ResetChat)
        },
        onDismiss = {
            viewModel.onEvent(
                AiChatEvent.SendEvent(
                    viewModel
                )
            )
        },
        confirmText = stringResource(R.string.btn_reset),
        centerText = true,
        titleFontSize = 18,
        color = projectColor.value,
        isDarkTheme = isDarkTheme,
        maxLines = 5,
        spacing = 10.dp,
        icon = null
    )
}
