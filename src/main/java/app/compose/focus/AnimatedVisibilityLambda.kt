/*
 * Supplies the body of an AnimatedVisibility block, choosing one of three contents by kind and
 * casting the untyped first, second and third arguments to what that content needs. Kind 0 draws
 * the login form from a JoinViewModel, a navigation controller and a scroll state. Kind 1 draws a
 * full-screen dimmed overlay that sends taps to a callback. Any other kind draws a padded,
 * selectable list inside its own AnimatedVisibility.
 */
package app.compose.focus

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import app.icons.ThemeColors
import app.join.JoinViewModel
import app.editplan.SelectableListContent
import app.ui.modifier.scaledPadding

/**
 * Content of several AnimatedVisibility blocks; [kind] selects which one is drawn.
 */
class AnimatedVisibilityLambda(
    private val first: Any?,
    private val kind: Int,
    private val second: Any?,
    private val third: Any?
) {
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        // Nothing ties the argument types to kind, so arguments passed in another order or of
        // other types throw ClassCastException when this content is composed. The generic casts in
        // the last branch check only ArrayList and MutableState, not their element or value types.
        when (kind) {
            0 -> {
                val viewModel = first as JoinViewModel
                val navController = second as NavHostController
                val scrollState = third as ScrollState
                LoginView(
                    navController = navController,
                    uiState = viewModel.uiState,
                    viewModel = viewModel,
                    scrollState = scrollState
                )
            }
            1 -> {
                // Passing in the caller's interaction source lets the caller observe presses on
                // the overlay even though no ripple is drawn.
                val interactionSource = first as MutableInteractionSource
                val onClick = second as () -> Unit
                val themeColors = third as ThemeColors
                // Dimmed overlay that swallows clicks without a ripple
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .clickable(
                            interactionSource = interactionSource,
                            indication = null,
                            onClick = onClick
                        )
                        .background(themeColors.overlayColor().copy(alpha = 0.6f))
                )
            }
            else -> {
                val items = first as ArrayList<*>
                val firstState = second as MutableState<*>
                val secondState = third as MutableState<Boolean>
                Box(modifier = Modifier.scaledPadding(40)) {
                    // Here visible is fixed at true, so this inner block stays shown. The 500 ms
                    // vertical expand and shrink are only its enter and exit specs.
                    AnimatedVisibility(
                        visible = true,
                        enter = expandVertically(tween(500)),
                        exit = shrinkVertically(tween(500))
                    ) {
                        SelectableListContent(items, firstState, secondState)
                    }
                }
            }
        }
    }
}
