package app.blocker.edit2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Switch
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.blocker.viewmodel2.BlockerAction
import app.blocker.viewmodel2.GBlockerState
import app.blocker.viewmodel2.GBlockerViewModel
import app.bottomsheet.AccessController
import app.icons.IconResource
import app.icons.ThemeColors
import app.ui.components.AppText
import com.veldelix.focs.R
import com.veldelix.focs.feature_focs.domain.model.user.Rules
import kotlinx.coroutines.launch

/** One tappable row of a blocker page. */
@Composable
private fun PageRow(theme: ThemeColors, label: String, onClick: () -> Unit) {
    AppText(label, Modifier.fillMaxWidth().clickable(onClick = onClick).padding(20.dp, 15.dp), fontSize = 16, color = theme.textColor)
}

/**
 * The blocker screen's start page: the theme toggle, one row per blocker section, and the notice
 * shown while no installed app was found, which a tap hides.
 */
@Composable
fun NavigationIcon(
    theme: ThemeColors,
    onToggleTheme: () -> Unit,
    onInstalledApps: () -> Unit,
    onWebsites: () -> Unit,
    onKeywords: () -> Unit,
    onFocusMode: () -> Unit,
    onNotifications: () -> Unit,
    onSchedules: () -> Unit,
    installedAppsNotFound: Boolean,
    onToggleNotFound: () -> Unit
) {
    Column(Modifier.fillMaxSize()) {
        Row(Modifier.fillMaxWidth().padding(20.dp), Arrangement.SpaceBetween, Alignment.CenterVertically) {
            AppText(stringResource(R.string.blockers_title), fontSize = 22, fontWeight = FontWeight.Bold, color = theme.textColor)
            Icon(painterResource(IconResource.SettingsDarkMode.resId), stringResource(R.string.blocker_theme_toggle),
                Modifier.size(30.dp).clickable(onClick = onToggleTheme), tint = theme.textColor)
        }
        PageRow(theme, stringResource(R.string.blocker_installed_apps), onInstalledApps)
        PageRow(theme, stringResource(R.string.blocker_websites), onWebsites)
        PageRow(theme, stringResource(R.string.blocker_keywords), onKeywords)
        PageRow(theme, stringResource(R.string.blocker_focus_mode), onFocusMode)
        PageRow(theme, stringResource(R.string.blocker_notifications), onNotifications)
        PageRow(theme, stringResource(R.string.blocker_schedules), onSchedules)
        if (installedAppsNotFound) {
            AppText(stringResource(R.string.blocker_installed_apps_not_found),
                Modifier.fillMaxWidth().clickable(onClick = onToggleNotFound).padding(20.dp), color = theme.accentColor)
        }
    }
}

/** The suggested apps page: applying needs the remote rules, and back returns to the start page. */
@Composable
fun SuggestApps(theme: ThemeColors, onApply: () -> Unit, onBack: () -> Unit, rules: Rules?) {
    Column(Modifier.fillMaxSize()) {
        Row(Modifier.fillMaxWidth().padding(20.dp), verticalAlignment = Alignment.CenterVertically) {
            Icon(painterResource(IconResource.LeftOk.resId), stringResource(R.string.blocker_back),
                Modifier.size(30.dp).clickable(onClick = onBack), tint = theme.textColor)
            AppText(stringResource(R.string.blocker_suggested_apps), Modifier.padding(start = 10.dp), fontSize = 22,
                fontWeight = FontWeight.Bold, color = theme.textColor)
        }
        AppText(stringResource(R.string.blocker_suggested_apps_info), Modifier.padding(20.dp, 0.dp), color = theme.textColor)
        if (rules != null) PageRow(theme, stringResource(R.string.blocker_apply_suggestions), onApply)
    }
}

/** The blocker settings sheet: one switch per blocker option, and a row that closes the sheet. */
@Composable
fun BlockerSettings(sheetState: AccessController, viewModel: GBlockerViewModel, state: GBlockerState, isDark: Boolean) {
    val scope = rememberCoroutineScope()
    val theme = if (isDark) ThemeColors.Dark else ThemeColors.Light
    val options = listOf(
        Triple(R.string.blocker_hard_mode, state.hardMode) { on: Boolean -> viewModel.handleEvent(BlockerAction.ChangeHardMode(on)) },
        Triple(R.string.blocker_notification_limit, state.notificationLimit) { on: Boolean -> viewModel.handleEvent(BlockerAction.ChangeNotificationLimit(on)) },
        Triple(R.string.blocker_run_limit, state.runLimit) { on: Boolean -> viewModel.handleEvent(BlockerAction.ChangeRunLimit(on)) },
        Triple(R.string.blocker_active, state.active) { on: Boolean -> viewModel.handleEvent(BlockerAction.ChangeActive(on)) },
    )
    Column(Modifier.fillMaxWidth().padding(bottom = 20.dp)) {
        options.forEach { (label, checked, onChange) ->
            Row(Modifier.fillMaxWidth().padding(20.dp, 5.dp), Arrangement.SpaceBetween, Alignment.CenterVertically) {
                AppText(stringResource(label), color = theme.textColor)
                Switch(checked, onChange)
            }
        }
        PageRow(theme, stringResource(R.string.blocker_close)) { scope.launch { sheetState.hide() } }
    }
}
