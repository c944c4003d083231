package app.blocker.edit

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.actions.PlanClickAction
import app.actions.ToggleAction
import app.blocker.viewmodel2.GBlockerState
import app.blocker.viewmodel2.GBlockerViewModel
import app.dialog.ProjectDialog
import app.icons.LocalThemeColors
import app.project.ui.ClickAction
import app.todo.ui.MultiActionCallback
import app.ui.banner.BannerSection
import com.veldelix.focs.R

/**
 * The blocker editor's settings rows: notification limit, run limit and hard mode, each a toggle
 * read from [uiState]. The built copy of `SettingsRowContent` and of the hard-mode dialog of
 * `AnimatedSectionContent` (kind 0), which stay out as decompiled composer code: the same
 * click handlers, and turning hard mode on asks first (its confirm is `ScreenActionTask` kind 0).
 */
@Composable
fun EditorSettingsRows(viewModel: GBlockerViewModel, uiState: State<GBlockerState>) {
    val colors = LocalThemeColors.current
    val hardModeDialog = remember { mutableStateOf(false) }
    val onNotificationLimit = remember(viewModel, uiState) { ClickAction(viewModel, 2, uiState, false) }
    val onRunLimit = remember(viewModel, uiState) { MultiActionCallback(2, viewModel, uiState) }
    val onHardMode = remember(viewModel, uiState) { PlanClickAction(uiState, 1, viewModel, hardModeDialog) }
    Row(
        Modifier.fillMaxWidth().background(colors.surface).padding(20.dp, 15.dp),
        Arrangement.SpaceBetween,
        Alignment.CenterVertically
    ) {
        BannerSection(uiState.value.notificationLimit, stringResource(R.string.notification_limit), Modifier, onNotificationLimit, colors.textColor, colors.accent)
        BannerSection(uiState.value.runLimit, stringResource(R.string.run_limit), Modifier, { onRunLimit() }, colors.textColor, colors.accent)
        BannerSection(uiState.value.hardMode, stringResource(R.string.hard_mode), Modifier, onHardMode, colors.textColor, colors.accent)
    }
    if (hardModeDialog.value) {
        ProjectDialog(
            title = stringResource(R.string.hard_mode_title),
            message = stringResource(2131886242),
            onConfirm = remember(viewModel, uiState) { ScreenActionTask(viewModel, uiState, hardModeDialog, 0) },
            onDismiss = remember { ToggleAction(1, hardModeDialog) },
            confirmText = stringResource(R.string.confirm),
            color = colors.dialogColor()
        )
    }
}
