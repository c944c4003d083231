package dialog

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import dialogs.AppDialog

/** A confirm dialog ([AppDialog]); the full-screen chat draws it on the black theme. */
@Composable
fun ConfirmDialog(
    title: String,
    message: String,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
    confirmText: String,
    color: Color,
    isFullScreen: Boolean,
) = AppDialog(title, message, onConfirm, onDismiss, confirmText, color, isFullScreen)
