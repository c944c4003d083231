/*
 * Renders JoinHomeView as the body of an animated-visibility block, passing it true, the
 * NavHostController in onNavigate, the view model's uiState, the view model itself and the
 * ScrollState in onAction.
 */
package app.join.di

import androidx.compose.foundation.ScrollState
import androidx.navigation.NavHostController
import app.join.JoinViewModel
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.compose.focus.JoinHomeView

class JoinAnimatedContent(
    val viewModel: JoinViewModel,
    val onNavigate: NavHostController,
    val onAction: ScrollState
) : @Composable (AnimatedVisibilityScope) -> Unit {
    @Composable
    override fun invoke(
        it: AnimatedVisibilityScope
    ) {
        JoinHomeView(
            true,
            onNavigate,
            viewModel.uiState,
            viewModel,
            onAction
        )
    }
}
