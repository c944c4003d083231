/*
 * Renders one of two pieces of list content, chosen by mode. Mode 0 draws a padded title text for
 * a lazy-list item. Any other mode builds a column node that holds a scaled image between two
 * scaled gaps, followed by a message text. The scope argument is cast to the type each branch
 * needs, so the caller must pass a LazyItemScope for mode 0 and an AnimatedVisibilityScope for
 * every other mode. Colours come from the palette fixed at construction.
 */
package app.ui.content

import A.q0_2
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import app.countries.LinkTextKt
import app.icons.ThemeColors
import app.responsive.ResponsiveModifiers
import app.serial.DividerComposable
import c1.B_2
import kotlin.jvm.functions.Function3

/**
 * Header item of the list (mode 0) or the illustrated empty view shown in an animated scope.
 */
class PlanHeaderLambda(
    private val mode: Int,
    private val palette: ThemeColors
) : Function3<Any, Composer, Int, Unit> {

    override fun invoke(scope: Any, composer: Composer, changed: Int) {
        when (mode) {
            0 -> {
                scope as LazyItemScope
                var bitmask = changed
                // An unknown scope status is resolved to 4 (changed) or 2 (unchanged). The body is
                // skipped only when the bits masked with 0x13 equal 18, for example changed = 16
                // with an unchanged scope, which gives 18.
                if ((bitmask and 6) == 0) {
                    bitmask = bitmask or (if (composer.changed(scope)) 4 else 2)
                }
                if (composer.shouldExecute((bitmask and 0x13) != 18, bitmask and 1)) {
                    val title = Bh.c_2.F(2131886989, composer)
                    val col = palette.titleColor()
                    val weight = B_2.i
                    // Draws the title in the palette's title colour, inside a scaled padding
                    // modifier that is built on the item scope.
                    LinkTextKt.styledText(
                        C.v_2.g(
                            scope,
                            ResponsiveModifiers.scaledPadding(
                                androidx.compose.foundation.layout.f_2.q(Modifier, null, 3)
                                    .then(androidx.compose.foundation.layout.f_2.a),
                                10f, 0f, 20f, 0f, 0f, 0f, composer, 58
                            )
                        ),
                        title, null, 15, weight, col, 0, 0, null, 0, false, 0L, null,
                        composer, 27648, 0, 16324
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                scope as AnimatedVisibilityScope
                // The slot is filled only on the first composition, while it still reads
                // Composer.Empty. Later passes reuse the stored value.
                var remembered = composer.rememberedValue()
                if (remembered === Composer.Empty) {
                    remembered = F0.d_2.J(k1.f_2(0f))
                    composer.updateRememberedValue(remembered)
                }
                val sizeState = remembered as MutableState<*>
                val arrangement = I.b_2.e
                val fillMaxSize = androidx.compose.foundation.layout.f_2.c
                val columnPolicy = I.n_2.a(arrangement, o0.c_2.a_2.n, composer, 54)
                val hash = composer.compoundKeyHash
                val locals = composer.currentCompositionLocalMap
                val materialized = androidx.compose.ui.c_2.c(fillMaxSize, composer)
                val constructor = ComposeUiNode.Constructor
                // Column node holding the image and the message
                if (composer.applier == null) {
                    Ae.e_2.x()
                    throw NullPointerException()
                }
                // Opens the column's layout node. A new node is created while inserting, and
                // otherwise the existing node is reused. The endNode call at the end of this
                // branch must close it.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                Ae.e_2.J(ComposeUiNode.SetMeasurePolicy, composer, columnPolicy)
                Ae.e_2.J(ComposeUiNode.SetResolvedCompositionLocals, composer, locals)
                val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                // The key hash is written on first insertion, or when the slot holds a different
                // value, so unchanged recompositions skip this update.
                if (composer.inserting || composer.rememberedValue() != hash) {
                    q0_2.q(hash, composer, hash, setKeyHash)
                }
                Ae.e_2.J(ComposeUiNode.SetModifier, composer, materialized)
                // The same 50-unit scaled gap sits above and below the 300-unit image, so changing
                // spacing moves both gaps.
                val spacing = 50f
                val companion = Modifier
                DividerComposable.invoke(ResponsiveModifiers.scaledHeight(companion, spacing, composer), composer)
                val imageModifier = ResponsiveModifiers.scaledSize(companion, 300f, composer, 54)
                C.Y_2.a(
                    T0.b_2.a(2131230857, 6, composer), Bh.c_2.F(2131886918, composer), imageModifier,
                    null, null, 0f, composer, 0, 120
                )
                DividerComposable.invoke(ResponsiveModifiers.scaledHeight(companion, spacing, composer), composer)
                // Uses the same resource id that is passed alongside the image above.
                val message = Bh.c_2.F(2131886918, composer)
                val weight = B_2.j
                val col = palette.contentColor()
                LinkTextKt.styledText(
                    androidx.compose.foundation.layout.f_2.r(companion, null, 3),
                    message, null, 18, weight, col, 3, 0, null, 0, false, 0L, null,
                    composer, 27654, 0, 16260
                )
                // Closes the node opened by startReusableNode, so every child emitted above
                // belongs to this column.
                composer.endNode()
            }
        }
    }
}
