package alerts

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import app.icons.LocalThemeColors
import app.ui.components.AppText
import com.veldelix.focs.R

/** Tells that the home-screen shortcut could not be added; closing it clears [showDialog]. */
@Composable
fun ShortcutErrorDialog(showDialog: MutableState<Boolean>) {
    val colors = LocalThemeColors.current
    AlertDialog(
        onDismissRequest = { showDialog.value = false },
        containerColor = colors.surface,
        title = { AppText(text = stringResource(R.string.add_shortcut), fontSize = 18, color = colors.text) },
        text = { AppText(text = stringResource(R.string.shortcut_error_message), color = colors.textSecondary) },
        confirmButton = { TextButton(onClick = { showDialog.value = false }) { AppText(text = stringResource(R.string.ok), color = colors.accent) } },
    )
}
