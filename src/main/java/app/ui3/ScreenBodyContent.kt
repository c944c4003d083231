/*
 * Picks one of four panels for the market screen from the current state: join content once the
 * view is "completed", a loading panel, an error panel, or the main content panel. All four sit
 * centered in one padded Box and each fades in and out, so an outgoing and an incoming panel
 * briefly overlap.
 */
package app.ui3

import android.app.Activity
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.billing.FCoinMarketViewModel
import app.billing.FCoinMarketState
import app.join.di.JoinViewContent
import app.icons.ThemeColors

@Composable
fun ScreenBodyContent(
    padding: PaddingValues,
    state : State<FCoinMarketState>,
    callback: ThemeColors,
    activity: Activity,
    viewModel: FCoinMarketViewModel
) {

        // Reading state.value here recomposes this function on every state change, and all four
        // checks use this snapshot. Example: view "completed", pricingError true and
        // pricingLoading false match no condition, so no panel is shown.
        val past = state.value

    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(padding),
        contentAlignment = Alignment.Center
    ) {
        // A view of "completed" with no pricing error and no loading shows the join content.
        AnimatedVisibility(
            (past.view == "completed")
                    && past.pricingError.not() && past.pricingLoading.not(),
            enter = fadeIn(),
            exit = fadeOut(),
        ) {
            // The coin count comes from the state and falls back to 0 while user is null;
            // remember(state) keeps one derived object across recompositions.
            JoinViewContent(androidx.compose.runtime.remember(state) { androidx.compose.runtime.derivedStateOf { state.value.user?.currentFCoin ?: 0 } }, 1, callback, activity)(this, androidx.compose.runtime.currentComposer, 0)
        }

        // Loading takes precedence whatever the view is, because every other condition requires
        // pricingLoading to be false.
        AnimatedVisibility(
            visible = past.pricingLoading,
            enter = fadeIn(),
            exit = fadeOut(),
        ) {
            LoadingContent(state, callback, viewModel)
        }

        // The error view appears only before the view is "completed"; the conditions exclude each
        // other, so at most one panel shows.
        AnimatedVisibility(
            (past.view != "completed") && past.pricingError && past.pricingLoading.not(),
            enter = fadeIn(),
            exit = fadeOut(),
        ) {
            VisibilityContent(callback)
        }

        AnimatedVisibility(
            (past.view != "completed") && past.pricingError.not() && past.pricingLoading.not(),
            enter = fadeIn(),
            exit = fadeOut(),
        ) {
            AnimatedContentPanel(state, viewModel)
        }
    }

}
