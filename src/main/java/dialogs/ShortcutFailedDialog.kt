package dialogs

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import app.icons.LocalThemeColors
import com.veldelix.focs.R

/** Tells that the launcher did not pin the project's shortcut; either button closes it ([visible]). */
@Composable
fun ShortcutFailedDialog(visible: MutableState<Boolean>) {
    val colors = LocalThemeColors.current
    AppDialog(
        title = stringResource(R.string.create_shortcut),
        text = stringResource(R.string.shortcut_error_message),
        onConfirm = { visible.value = false },
        onDismiss = { visible.value = false },
        confirmText = stringResource(android.R.string.ok),
        color = colors.primary,
        blackTheme = colors.isDark,
    )
}
