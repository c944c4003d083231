/*
 * Hosts the market screen. It takes the view model (from Hilt by default), its uiState, the theme
 * colors and the Activity, runs ScreenSetup, and then lays out an inset-padded, fading Scaffold
 * whose body is ScreenBodyContent.
 */
package app.ui3

import android.app.Activity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import app.billing.FCoinMarketViewModel
import app.billing.FCoinMarketState
import app.icons.ThemeLocals
import app.insets.screenInsetsPadding
import app.setup.ScreenSetup
import app.ui2.ContentPlaceholder
import app.util.fadeInOnStart

@Composable
fun ScreenHost(
    state : MutableState<FCoinMarketState>,
    viewModel : FCoinMarketViewModel = hiltViewModel()
) {
    val uiState = viewModel.uiState

    val callback = ThemeLocals.current
    // This requires the composition's context to be an Activity; otherwise the cast throws
    // ClassCastException.
    val activity = LocalContext.current as Activity

    ScreenSetup()

    // Re-run whenever the user flag of the state changes.
    LaunchedEffect(uiState.value.user) {
        // The effect also runs on first composition, and a new key cancels the running call before
        // it starts another.
        viewModel.onUserChanged(uiState.value.user)
    }
    Box(
        modifier = Modifier
            .background(callback.background, RectangleShape)
            .fillMaxSize()
            .wrapContentSize(Alignment.Center)
    ) {
        Scaffold(
            modifier = Modifier
                .screenInsetsPadding()
                .fillMaxSize()
                .fadeInOnStart(durationMillis = 1000),
            backgroundColor = callback.background,
            contentColor = callback.background
        ) { padding ->
            ScreenBodyContent(padding, uiState, callback, activity, viewModel)
        }

        // The placeholder is drawn after the Scaffold in the same Box, so it lies on top of the
        // screen until placeholderHidden becomes true.
        if (!uiState.value.placeholderHidden)
            ContentPlaceholder(viewModel)
    }
}
