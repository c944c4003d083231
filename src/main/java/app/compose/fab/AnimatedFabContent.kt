package app.compose.fab

import Ae.e_2
import X.s0_2
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layoutId
import u9.b_2

// Body of the AnimatedVisibility content: the button itself, laid out under the id "fab".
internal class AnimatedFabContent(
    private val size: Float,
    private val onFabClick: () -> Unit,
    private val containerColor: Long,
    private val content: ComposableLambda
) : (AnimatedVisibilityScope, Composer, Int) -> Unit {
    /**
     * The scope and changed arguments are ignored; only the composer is passed on, with fixed
     * flags.
     */
    override fun invoke(
        scope: AnimatedVisibilityScope,
        composer: Composer,
        changed: Int
    ) {

        // Click is wrapped in a new lambda, so onFabClick runs only on tap; content is redrawn
        // with the button's own composer.
        s0_2.a(
            { onFabClick() },
            b_2
                .o(Modifier, size, composer, 6)
                .layoutId("fab"),
            null,
            containerColor,
            0L,
            e_2
                .m(0, composer, 6, 14),
            { fabComposer: Composer, fabChanged: Int -> content.invoke(fabComposer, fabChanged) },
            composer,
            12582912
        )
    }

}
