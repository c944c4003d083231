/*
 * Shows a floating action button that scales and fades in while hidden is false, and scales and
 * fades out when hidden turns true.
 */
package app.compose.fab

import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.animation.core.tween
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda

@Composable
fun AnimatedFab(
    hidden: Boolean,
    containerColor: Long,
    onFabClick: () -> Unit,
    size: Float = 45f,
    content: ComposableLambda
) {
    // The content builds an AnimatedFabContent from the parameters and calls it with this scope,
    // the current composer and 0 as the changed flags.
    AnimatedVisibility(
        visible = !hidden,
        enter = scaleIn(
            tween(delayMillis = 0)
        )
            .plus(fadeIn()),
        exit = scaleOut()
            .plus(fadeOut()),

        content = {
            AnimatedFabContent(
                size,
                onFabClick,
                containerColor,
                content
            ).invoke(this, currentComposer, 0)
        }
    )
}
