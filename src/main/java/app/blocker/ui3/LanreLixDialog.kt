/*
 * Shows the accessibility-settings notice through ProjectDialog.show, filling its many positional
 * arguments from theme colors, three string resources and two remembered callbacks. The visible
 * flag picks between the secondary and tertiary colors and is also passed on. The dialog's content
 * is the kind 0 card from BlockerScreenLambda in the same colors. Both callbacks set the shared
 * dialog state to false.
 */
package app.blocker.ui3

import android.content.Context
import android.content.Intent
import android.provider.Settings
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import app.dialog.ProjectDialog
import app.icons.ThemeColors as AppColors
import app.icons.LocalThemeColors
import androidx.compose.runtime.MutableState

/**
 * The notice shown before the accessibility settings open: confirm hides it and opens them,
 * dismiss only hides it.
 */
@Composable
fun LanreLixDialog(
    visible: Boolean,
    dialog: MutableState<Boolean>
) {
    val isGranted = visible
    val isDialogVisible = dialog
        // This throws ClassCastException if the provided theme colors are not a ThemeColors.
        val colors = LocalThemeColors.current as AppColors
        val context: Context = LocalContext.current
        val dialogColor = if (isGranted) colors.secondaryColor else colors.tertiaryColor
        val dialogTitle = stringResource(2131886432)
        val dialogInfoText = stringResource(2131886144)
        val dialogMessage = stringResource(2131886688)
        // Keyed on context and the state, so the callback is rebuilt only when either changes. It
        // hides the dialog before starting the settings activity.
        val dialogButtonAction = remember(context, isDialogVisible) {
            {
                isDialogVisible.value = false
                context.startActivity(Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS))
            }
        }
        val onDismissAction = remember(isDialogVisible) { { isDialogVisible.value = false } }
        // The content passes changed = 0, so (0 and 3) != 2 is true and the card's body runs on
        // every call.
        ProjectDialog.show(
            dialogInfoText, dialogMessage, dialogButtonAction, onDismissAction, null, null, null,
            false, false, false, false, false, false, dialogTitle, true, true,
            false, false, 18, dialogColor, isGranted, true, null, false, false, false, 0, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f,
            false, false
        ) { BlockerScreenLambda(colors, 0).invoke(currentComposer, 0) }
}
