package app.actions2

import ai.chat.viewmodel.AIChatState
import ai.chat.viewmodel.AIChatsViewModel
import ai.chat.viewmodel.AiChatIntent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.dialog.ConfirmDialog
import app.icons.ThemeLocals
import com.veldelix.focs.R

/**
 * The reset dialog that the chat's project header opens ([visible]): confirming empties the chat
 * (the same reset as the chat header's dialog); either button closes it.
 */
@Composable
fun ProjectContentAction(visible: MutableState<Boolean>, uiState: State<AIChatState>, viewModel: AIChatsViewModel) {
    val colors = ThemeLocals.colors.current
    ConfirmDialog(
        title = stringResource(R.string.title_reset_chat),
        message = stringResource(R.string.body_ai_chat_delete_all),
        onConfirm = {
            viewModel.onEvent(AiChatIntent.ResetChat)
            visible.value = false
        },
        onDismiss = { visible.value = false },
        confirmText = stringResource(R.string.btn_reset),
        color = colors.secondary,
        isDarkTheme = colors.isDark,
        centerText = true,
        maxLines = 5,
        spacing = 10.dp,
    )
}
