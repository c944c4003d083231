/*
 * Shows the settings dialog with SettingsOptions as its scrollable content, tinted by the theme
 * according to enabled; the caller owns expanded, and both confirm and dismiss just clear it.
 */
package app.settings.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp
import app.dialog.ProjectDialog
import app.icons.ThemeLocals
import app.resources.getStringResource
import app.settings.content.SettingsOptions
import app.settings2.SettingsState
import com.veldelix.focs.R

@Composable
fun SettingsSheetContent(enabled: Boolean, uiState: State<SettingsState>, expanded: MutableState<Boolean>) {
    // The color is theme.primary() when enabled is false and theme.secondary() when it is true;
    // enabled also goes to the dialog as extend.
    val theme = ThemeLocals.current
    // Keyed on enabled, so a later change to enabled picks the color again.
    val dialogMenu = remember(enabled) { mutableStateOf(if (!enabled) theme.primary() else theme.secondary()) }

    val dialogTitle = getStringResource(R.string.settings)
    val dialogText = getStringResource(2131886118)
    // uiState is passed on as State rather than as its value, so reading it is left to
    // SettingsOptions.
    ProjectDialog(
        title = dialogTitle,
        onDismiss = {
            expanded.value = false
        }, onConfirm = {
            expanded.value = false
        }, text = dialogText,
        enabled = true,
        singleButton = false,
        scrollable = true,
        titleSize = 18,
        color = dialogMenu.value,
        extend = enabled,
        hasContent = true,
        horizontalAlignment = Alignment.Start,
        maxLines = 5,
        horizontalPadding = 10.dp,
        content = {
            SettingsOptions(theme, uiState)
        }
    )

}
