package app.projects.dialog

import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/** The app's dialog (app.dialog.ProjectDialog) under the names the project dialogs pass its parts by. */
object ProjectDialog {
    @Suppress("UNUSED_PARAMETER")
    @Composable
    fun show(
        title: String,
        onDismissRequest: () -> Unit,
        onConfirm: () -> Unit,
        confirmButtonText: String,
        showConfirmButton: Boolean = true,
        showCancelButton: Boolean = false,
        dismissOnConfirm: Boolean = true,
        titleFontSize: Int = 20,
        showBackground: Color = Color.Unspecified,
        showDialog: Boolean = true,
        isBottomSheet: Boolean = false,
        titleAlignment: Alignment.Horizontal = Alignment.Start,
        contentSpacing: Int = 0,
        cornerRadius: Dp = Dp.Unspecified,
        content: @Composable () -> Unit,
    ) = app.dialog.ProjectDialog(
        title = title,
        onConfirm = { onConfirm(); if (dismissOnConfirm) onDismissRequest() },
        onDismiss = onDismissRequest,
        confirmText = confirmButtonText,
        singleButton = !showCancelButton,
        titleSize = titleFontSize,
        color = showBackground,
        isVisible = showDialog,
        showConfirmButton = showConfirmButton,
        content = content,
    )
}
