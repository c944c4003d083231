package dialog

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import dialogs.AppDialog

/**
 * A confirm dialog ([AppDialog]); the full-screen chat draws it on the black theme. Its callers (the chat's clear
 * dialog, a note's link dialog) pass the cancel button's label ("Cancel") as [message] and the question as
 * [confirmText]: the dialog asks [confirmText], confirms under [title] and cancels under [message].
 */
@Composable
fun ConfirmDialog(
    title: String,
    message: String,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
    confirmText: String,
    color: Color,
    isFullScreen: Boolean,
) = AppDialog(title, confirmText, onConfirm, onDismiss, title, color, isFullScreen, dismissText = message)
