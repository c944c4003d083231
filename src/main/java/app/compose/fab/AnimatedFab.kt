package app.compose.fab

import A.N_2
import B.n_2
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda

/**
 * Passing hidden as true animates the button out; size defaults to 45.
 */
@Composable
fun AnimatedFab(
    hidden: Boolean,
    containerColor: Long,
    onFabClick: () -> Unit,
    size: Float = 45f,
    content: ComposableLambda
) {
    // Enter and exit each join two transitions with b.
    AnimatedVisibility(
        visible = !hidden,
        enter = N_2.f(
            n_2.d(0, 0, null, 5), 6
        )
            .b(N_2.d(null, 3)),
        exit = N_2.g(null, 7)
            .b(N_2.e(null, 3)),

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
