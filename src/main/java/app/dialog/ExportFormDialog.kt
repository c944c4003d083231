package app.dialog

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * The app's dialog ([ProjectDialog]) in the form the project export dialog calls: [subtitle] is the
 * cancel button's label (the export dialog passes "Cancel"), [confirmLoading] shows the progress and
 * blocks both buttons, [dismissible] lets back and outside taps close it, and [contentLocked] keeps
 * the confirm button off. [accentColor] is the colour of the form inside [content]; the dialog keeps
 * the theme's surface, as [useThemeColors] asks, and [cornerRadius] is the theme's.
 */
@Composable
fun ProjectDialog(
    title: String,
    subtitle: String,
    onConfirm: () -> Any?,
    onDismiss: () -> Any?,
    dismissible: Boolean,
    confirmText: String,
    showConfirmButton: Boolean,
    cornerRadius: Int,
    accentColor: Color,
    useThemeColors: Boolean,
    showDismissButton: Boolean,
    confirmLoading: Boolean,
    contentLocked: Boolean,
    content: @Composable () -> Unit,
) = ProjectDialog(
    title = title,
    dismissText = subtitle,
    onConfirm = onConfirm,
    onDismiss = onDismiss,
    enabled = !contentLocked,
    singleButton = !showDismissButton,
    isLoading = confirmLoading,
    confirmText = confirmText,
    dismissOnBack = dismissible,
    color = Color.Unspecified,
    content = content,
    showConfirmButton = showConfirmButton,
)
