/*
 * Draws one transparent, full-width strip of scaled height 10 as a lazy-list item while the
 * observed state holds an empty list, and draws nothing otherwise. The change bits decide whether
 * the body runs at all. When it runs, it opens one of two keyed groups and then closes it, so the
 * composer can tell the empty case from the non-empty case between recompositions.
 */
package app.ui.content

import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.ui.modifier.ModifierFactory as ResponsiveModifiers
import app.serial.DividerComposable
import kotlin.jvm.functions.Function3
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth

/**
 * List item that draws a spacer only while the observed list is empty.
 */
class EmptyPlanListLambda(
    private val itemsState: MutableState<*>
) : Function3<LazyItemScope, Composer, Int, Unit> {

    override fun invoke(
        scope: LazyItemScope,
        composer: Composer,
        changed: Int
    ) {
        var bits = changed
        // When bits 6 are clear, the scope's change status is unknown, so the code asks for it and
        // records 4 if changed or 2 if not. With changed = 0 the result is 2 or 4, neither masks
        // to 18, and the body runs.
        if ((bits and 6) == 0) {
            bits = bits or (if (composer.changed(scope)) 4 else 2)
        }
        if (composer.shouldExecute((bits and 0x13) != 18, bits and 1)) {
            // The state must hold a List, because any other value fails this cast.
            val isEmpty = (itemsState.value as List<*>).isEmpty()
            if (isEmpty) {
                composer.startReplaceableGroup(
                    617614612
                )
                DividerComposable.invoke(
                    with(scope) {
                            ResponsiveModifiers.scaledHeight(Modifier, 10f, composer)
                                .then(Modifier.fillMaxWidth()).background(
                            Color.Transparent,
                            RectangleShape
                        ).animateItem()
                    },
                    composer,
                )
            } else {
                composer.startReplaceableGroup(
                    581720921
                )
            }
            // Closes whichever group was opened above, so each branch has one start and one end.
            composer.endReplaceableGroup()
        } else {
            composer.skipToGroupEnd()
        }
    }
}
