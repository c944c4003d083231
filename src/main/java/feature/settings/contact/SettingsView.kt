/*
 * Settings screen that reads the view model's uiState, reports each non-"settings" view to the
 * view model as a new screen, turns back presses into GoBackScreen events while away from the root
 * view, and shows DialogContent inside a themed Scaffold.
 */
package feature.settings.contact

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import app.icons.ThemeLocals
import app.ui.modifier.screenPadding
import app.settings2.SettingsEvent
import app.settings2.SettingsState
import app.settings2.SettingsViewModel

@Composable
fun SettingsView(state: MutableState<Boolean>, viewModel: SettingsViewModel = hiltViewModel()) {
    val di = ThemeLocals.LocalColors.current
    val uiState = viewModel.uiState
    // The effect is keyed on the view name, so it reruns only when that name changes, and
    // returning to "settings" adds no screen.
    LaunchedEffect(uiState.value.view) {
        if (uiState.value.view != "settings") {
            viewModel.onEvent(SettingsEvent.AddScreen(uiState.value.view))
        }
    }
    // BackHandler is composed only off the root view, so on "settings" the back press falls
    // through to the default handling.
    if (uiState.value.view != "settings") {
        BackHandler {
            viewModel.onEvent(SettingsEvent.GoBackScreen)
        }
    }
    // The Box fills the whole screen with the theme background, so the area outside the Scaffold's
    // screenPadding uses the same color.
    Box(modifier = Modifier.background(di.background).fillMaxSize()) {
        Scaffold(
            modifier = Modifier.screenPadding(),
            topBar = SettingsViewSingletons.topBar,
            backgroundColor = di.background,
            contentColor = di.background,
        ) {
            // The state holder itself is passed rather than its current value, so DialogContent
            // reads the latest view state on recomposition.
            DialogContent(state, viewModel = viewModel, uiState = uiState)
        }
    }
}
