/*
 * Builds a 40f-high box and places inside it an animated block. The block's content lambda comes
 * from rememberActionButton, called with the list, both states and the colors held by this object.
 * The box node keeps the usual emit order: start, create or reuse, set properties, add the
 * animated child, then end.
 */
package app.ui

import androidx.compose.ui.Modifier

import c0.Composer
import c0.k0_2

import app.icons.ThemeColors

import u9.ModifierFactory

class AnimatedPanelContent(
    @JvmField val branch: ArrayList<*>,
    @JvmField val state: k0_2,
    @JvmField val colors: ThemeColors,
    @JvmField val expandedState: k0_2,
) : Function3<Any?, Any?, Any?, Any> {
    /**
     * p1 and p3 are ignored. Only the Composer in p2 is used, and the result is always Unit.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        val composer = p2 as Composer
        val boxModifier = ModifierFactory.scaledHeight(Modifier, 40f, composer)
        val measurePolicy = I.f_2.d(o0.c_2.a_2.a, false)
        val keyHash = composer.compoundKeyHash
        val localMap = composer.currentCompositionLocalMap
        val modifier = androidx.compose.ui.c_2.c(boxModifier, composer)
        val constructor = N0.g_2.a_2.b_4
        if (composer.applier == null) {
            Ae.e_2.x()
            throw NullPointerException()
        }
        // Emits the box node that hosts the animated content.
        composer.startReusableNode()
        if (composer.inserting) composer.createNode(constructor) else composer.useNode()
        Ae.e_2.J(N0.g_2.a_2.e, composer, measurePolicy)
        Ae.e_2.J(N0.g_2.a_2.d_4, composer, localMap)
        val setKeyHash = N0.g_2.a_2.f
        if (composer.inserting || composer.rememberedValue() != keyHash) {
            A.q0_2.q(keyHash, composer, keyHash, setKeyHash)
        }
        Ae.e_2.J(N0.g_2.a_2.c_4, composer, modifier)
        // The first argument is fixed at true, and 500 is passed to both transition builders, so
        // the two timings stay equal unless both are changed.
        androidx.compose.animation.d_2.b(
            true,
            null,
            A.N_2.c(B.n_2.d(500, 0, null, 6), 14),
            A.N_2.j(B.n_2.d(500, 0, null, 6), 14),
            null,
            k0.c_2.b(-988652905, rememberActionButton(branch, state, colors, expandedState), composer),
            composer,
            200070,
            18,
        )
        composer.endNode()
        return Unit
    }
}
