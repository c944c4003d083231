package app.dialog

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.icons.ThemeColors
import app.ui.components.AppText
import com.veldelix.focs.R

/**
 * A confirm dialog: title, message, a confirm button in [color] and a cancel button that dismisses.
 * [centerText] centres title and message; [spacing] is the gap between them.
 */
@Composable
fun ConfirmDialog(
    title: String,
    message: String,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
    confirmText: String,
    color: Color,
    isDarkTheme: Boolean,
    centerText: Boolean = false,
    titleFontSize: Int = 18,
    maxLines: Int = Int.MAX_VALUE,
    spacing: Dp = 0.dp,
    icon: ImageVector? = null,
) {
    val colors = ThemeColors.of(isDarkTheme)
    val align = if (centerText) TextAlign.Center else TextAlign.Start
    AlertDialog(
        onDismissRequest = onDismiss,
        containerColor = colors.surface,
        icon = icon?.let { { Icon(it, contentDescription = null, tint = color) } },
        title = { AppText(text = title, fontSize = titleFontSize, color = colors.text, textAlign = align) },
        text = {
            Column {
                Spacer(Modifier.height(spacing))
                AppText(text = message, color = colors.textSecondary, textAlign = align, maxLines = maxLines)
            }
        },
        confirmButton = { TextButton(onClick = onConfirm) { AppText(text = confirmText, color = color) } },
        dismissButton = { TextButton(onClick = onDismiss) { AppText(text = stringResource(R.string.cancel), color = colors.text) } },
    )
}
