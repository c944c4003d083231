package app.blocker.edit2

import android.content.Intent
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.blocker.edit.EditorSettingsRows
import app.blocker.timelimit.RulesScreen
import app.blocker.viewmodel.StatusViewModel
import app.blocker.viewmodel2.GBlockerViewModel
import app.bottomsheet.AccessController
import app.icons.LocalThemeColors
import app.blocking.screen.Content as WebsitesPage
import app.lambdas.SystemAppScreen
import app.state2.BlockerNameField
import app.ui.components.AppButton
import app.ui.components.AppText
import com.veldelix.focs.R
import com.veldelix.focs.feature_focs.data.service.blocker_service.ForegroundService
import kotlinx.coroutines.launch

/**
 * The blocker editor's home screen (EditAppBlockerActivity, once its permissions are granted): the
 * blocker's name and rule, the app picker (SystemAppScreen) or the website list (the site page's Content), the rules tabs, the
 * settings rows (notification limit, run limit, hard mode: [EditorSettingsRows]), and the save button
 * that runs [blockerSaveEffect] with the typed name.
 */
@Composable
fun BlockerEditHomeScreen(
    viewModel: GBlockerViewModel = hiltViewModel(),
    statusViewModel: StatusViewModel = hiltViewModel(),
) {
    val context = LocalContext.current
    val colors = LocalThemeColors.current
    val uiState = viewModel.uiState
    val scope = rememberCoroutineScope()
    val rulesSheet = remember { AccessController() }
    // Starts from the stored blocker's name and follows it when another blocker is loaded.
    val name = remember(uiState.value.blockerSingle?.title) {
        mutableStateOf(TextFieldValue(uiState.value.blockerSingle?.title ?: ""))
    }
    // Page 0 picks apps, page 1 lists the blocked websites.
    val page = remember { mutableStateOf(0) }

    LaunchedEffect(Unit) { rulesSheet.setEnabled(false) }

    Column(Modifier.fillMaxSize().background(colors.background).verticalScroll(rememberScrollState())) {
        BlockerNameField(
            name.value, { name.value = it }, Modifier.fillMaxWidth().padding(20.dp, 10.dp),
            colors.textColor, 18, stringResource(R.string.hint_blocker_name), colors.border, 18
        )
        if (uiState.value.rulesInfoTitle.isNotEmpty()) {
            AppText(uiState.value.rulesInfoTitle, Modifier.padding(20.dp, 0.dp), color = colors.textColor)
        }
        Row(Modifier.fillMaxWidth().padding(20.dp, 10.dp), verticalAlignment = Alignment.CenterVertically) {
            listOf(R.string.blocker_installed_apps, R.string.blocker_websites).forEachIndexed { index, label ->
                AppText(
                    stringResource(label),
                    Modifier.weight(1f).clickable { page.value = index }.padding(5.dp),
                    fontSize = 16,
                    fontWeight = if (page.value == index) FontWeight.Bold else FontWeight.Normal,
                    color = if (page.value == index) colors.accent else colors.textColor
                )
            }
        }
        if (page.value == 0) {
            Box(Modifier.fillMaxWidth().height(300.dp)) {
                SystemAppScreen.Content(statusViewModel, 0L, uiState, viewModel)
            }
        } else {
            Box(Modifier.fillMaxWidth().height(300.dp)) {
                WebsitesPage(colors.accent.value.toLong(), uiState, viewModel)
            }
        }
        RulesScreen(true, rulesSheet, viewModel, uiState)
        EditorSettingsRows(viewModel, uiState)
        AppButton(
            modifier = Modifier.fillMaxWidth().padding(20.dp),
            text = stringResource(R.string.save),
            textColor = colors.onAccent,
            filled = true,
            backgroundColor = colors.accent,
            fontSize = 18,
            onClick = {
                scope.launch {
                    blockerSaveEffect(uiState, name.value.text, viewModel, ForegroundService(), context,
                        Intent(context, ForegroundService::class.java))
                }
            }
        )
    }
}
