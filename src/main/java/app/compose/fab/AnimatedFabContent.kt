/*
 * Draws the animated button: a FloatingActionButton sized in dp, with zero elevation, an ARGB
 * color from containerColor and the caller's content inside. Its invoke has the shape of an
 * AnimatedVisibility content block, and AnimatedFab calls it from that block.
 */
package app.compose.fab

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.FloatingActionButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.unit.dp

// Body of the AnimatedVisibility content: the button itself, laid out under the id "fab".
internal class AnimatedFabContent(
    private val size: Float,
    private val onFabClick: () -> Unit,
    private val containerColor: Long,
    private val content: ComposableLambda
) : (AnimatedVisibilityScope, Composer, Int) -> Unit {
    override fun invoke(
        scope: AnimatedVisibilityScope,
        composer: Composer,
        changed: Int
    ) {

        // The click lambda forwards to onFabClick, and the inner content runs with the current
        // composer and 0 as the changed flags.
        val fab: @Composable () -> Unit = {
            FloatingActionButton(
            { onFabClick() },
            Modifier
                .size(size.dp)
                .layoutId("fab"),
            containerColor = Color(containerColor),
            elevation = FloatingActionButtonDefaults
                .elevation(0.dp),
            content = { content.invoke(androidx.compose.runtime.currentComposer, 0) }
            )
        }
        // The cast lets the lambda be called directly with the composer that invoke received.
        @Suppress("UNCHECKED_CAST")
        (fab as (Composer, Int) -> Unit)(composer, 0)
    }

}
