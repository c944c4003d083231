package dialogs

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import app.icons.ThemeColors
import app.ui.components.AppText
import com.veldelix.focs.R

/** A confirm dialog: title, message, a confirm button in [color] and a cancel button ([dismissText], or "Cancel"). */
@Composable
fun AppDialog(
    title: String,
    text: String,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
    confirmText: String,
    color: Color,
    blackTheme: Boolean,
    dismissText: String? = null,
) {
    val colors = ThemeColors.of(blackTheme)
    AlertDialog(
        onDismissRequest = onDismiss,
        containerColor = colors.surface,
        title = { AppText(text = title, fontSize = 18, color = colors.text) },
        text = { AppText(text = text, color = colors.textSecondary) },
        confirmButton = { TextButton(onClick = onConfirm) { AppText(text = confirmText, color = color) } },
        dismissButton = { TextButton(onClick = onDismiss) { AppText(text = dismissText ?: stringResource(R.string.cancel), color = colors.text) } },
    )
}
