package app.dialog

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * ConfirmDialog under the names the project-page banner passes: content is the message, okTitle
 * the confirm label, color a Color or a packed colour value, and onSecondary a light theme.
 */
@Composable
fun ConfirmDialog(title: String, content: String, onOkClick: () -> Unit, onDismiss: () -> Unit, okTitle: String, color: Any, onSecondary: Boolean) =
    ConfirmDialog(
        title = title,
        message = content,
        onConfirm = onOkClick,
        onDismiss = onDismiss,
        confirmText = okTitle,
        color = color as? Color ?: Color((color as Number).toLong()),
        isDarkTheme = !onSecondary,
    )
