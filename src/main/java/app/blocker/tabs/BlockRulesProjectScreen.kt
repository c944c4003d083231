package app.blocker.tabs

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import android.content.pm.PackageManager
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import app.blocker.rules.InsertRulesBlockProjects
import app.blocker.viewmodel.StatusViewModel
import app.blocking.list.StateScreen
import app.bottomsheet.AccessController
import androidx.hilt.navigation.compose.hiltViewModel
import app.icons.LocalThemeColors
import app.projects2.AppsProjectBlocker
import app.ui.components.AppText
import block.project.BlockProjectViewModel
import blocker.service.actions.ProjectBlockerBar
import com.veldelix.focs.R

/**
 * The task-based project blocker (BlockerProjectActivity, once its permissions are granted): the
 * project's blocked apps and sites, and how many of its to-dos unblock them, above the bar that
 * starts the blocker. The rules row opens the project's rules sheet ([InsertRulesBlockProjects]); the apps row shows
 * the grid of installed apps in the list's place, where a tap blocks or frees an app ([AppsProjectBlocker]), until back.
 */
@Composable
fun Screen(modifier: Modifier?, viewModel: BlockProjectViewModel = hiltViewModel()) {
    val colors = LocalThemeColors.current
    val packageManager = LocalContext.current.packageManager
    val uiState = viewModel.uiState
    val state = uiState.value
    Column((modifier ?: Modifier).fillMaxSize().background(colors.background).safeDrawingPadding()) {
        val rulesSheet = remember { AccessController() }
        val sitesSheet = remember { AccessController() }
        val appsSheet = remember { AccessController() }
        if (appsSheet.isVisible()) {
            BackHandler { appsSheet.setVisible(false) }
            Box(Modifier.weight(1f).fillMaxWidth()) { AppsProjectBlocker(hiltViewModel<StatusViewModel>(), colors.accent, uiState, viewModel) }
        } else LazyColumn(Modifier.weight(1f).fillMaxWidth().padding(horizontal = 15.dp)) {
            item(key = "rules") {
                AppText(
                    text = stringResource(R.string.block_project_rules),
                    modifier = Modifier.fillMaxWidth().clickable { rulesSheet.setVisible(true) }.padding(vertical = 10.dp),
                    fontSize = 17,
                    fontWeight = FontWeight.SemiBold,
                    color = colors.accent
                )
            }
            if (state.taskTickLimit) {
                item(key = "steps") {
                    AppText(
                        text = stringResource(R.string.block_project_steps, state.stepNumber),
                        modifier = Modifier.padding(vertical = 10.dp),
                        fontSize = 16,
                        color = colors.textColor
                    )
                }
            }
            item(key = "apps") {
                AppText(
                    text = stringResource(R.string.block_project_apps),
                    modifier = Modifier.fillMaxWidth().clickable { appsSheet.setVisible(true) }.padding(vertical = 10.dp),
                    fontSize = 17,
                    fontWeight = FontWeight.SemiBold,
                    color = colors.textColor
                )
            }
            items(state.blackAppListLive) { app ->
                AppText(text = appLabel(packageManager, app), modifier = Modifier.padding(vertical = 5.dp), color = colors.textColor)
            }
            item(key = "sites") {
                AppText(
                    text = stringResource(R.string.block_project_sites),
                    modifier = Modifier.fillMaxWidth().clickable { sitesSheet.setVisible(true) }.padding(vertical = 10.dp),
                    fontSize = 17,
                    fontWeight = FontWeight.SemiBold,
                    color = colors.textColor
                )
            }
            items(state.blackWebListLive) { site ->
                AppText(text = site, modifier = Modifier.padding(vertical = 5.dp), color = colors.textColor)
            }
        }
        ProjectBlockerBar.render(uiState, viewModel)
        if (rulesSheet.isVisible()) {
            Dialog(onDismissRequest = { rulesSheet.setVisible(false) }) {
                InsertRulesBlockProjects(uiState, colors.accent, viewModel, rulesSheet)
            }
        }
        // The sites row opens the project's site list, where sites are added and removed.
        if (sitesSheet.isVisible()) {
            Dialog(onDismissRequest = { sitesSheet.setVisible(false) }) {
                StateScreen.render(colors.accent.value.toLong(), uiState, viewModel)
            }
        }
    }
}

/** The app's name as the launcher shows it, or the package name of an app that is not installed. */
private fun appLabel(packageManager: PackageManager, packageName: String): String = try {
    packageManager.getApplicationLabel(packageManager.getApplicationInfo(packageName, 0)).toString()
} catch (e: PackageManager.NameNotFoundException) {
    packageName
}
