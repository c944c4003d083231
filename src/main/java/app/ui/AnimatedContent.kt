/*
 * Renders one of three composable bodies chosen by branch, all colored from the ThemeColors held
 * in state. Branch 0 emits a node holding a scaled image between two 50f spacers, followed by a
 * text line in the primary text color. Branch 1 emits a text line in the secondary text color
 * inside a staggered-grid item scope. Any other branch emits a 100f-high box whose background runs
 * through three factors of the background color and ends in transparent. Each node-emitting path
 * keeps one order: start a reusable node, create or reuse it, apply its properties, then end the
 * node.
 */
package app.ui

import N.LazyStaggeredGridItemScope

import androidx.compose.ui.Modifier

import c0.Composer

import app.icons.ThemeColors

import u9.ModifierFactory

/**
 * branch selects the body in invoke, and every value other than 0 and 1 takes the gradient box
 * path. p2 must be a Composer in every branch, or its cast throws ClassCastException.
 */
class AnimatedContent(
    @JvmField val branch: Int,
    @JvmField val state: ThemeColors,
) : Function3<Any?, Any?, Any?, Any> {
    /**
     * Always returns Unit. p1 and p3 are read only in branch 1, where they must be a
     * LazyStaggeredGridItemScope and an Int.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        val b1 = state
        when (branch) {
            0 -> {
                // Branch 0 reads no change flags, so it emits its content on every call and never
                // skips.
                val composer = p2 as Composer
                val measurePolicy = I.n_2.a(I.b_2.e, o0.c_2.a_2.n, composer, 54)
                val keyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val modifier = androidx.compose.ui.c_2.c(androidx.compose.foundation.layout.f_2.c, composer)
                val constructor = N0.g_2.a_2.b_4
                // Nodes can only be emitted with an applier present. Without one, Ae.e_2.x() runs
                // and a NullPointerException is thrown before startReusableNode, so start and end
                // calls stay paired.
                if (composer.applier == null) {
                    Ae.e_2.x()
                    throw NullPointerException()
                }
                // Emits the column node and applies its measure policy, locals and modifier.
                composer.startReusableNode()
                // A new node is built from constructor only while inserting; otherwise the
                // existing node is reused. The property calls below run in both cases.
                if (composer.inserting) composer.createNode(constructor) else composer.useNode()
                Ae.e_2.J(N0.g_2.a_2.e, composer, measurePolicy)
                Ae.e_2.J(N0.g_2.a_2.d_4, composer, localMap)
                val setKeyHash = N0.g_2.a_2.f
                // The key hash is written only on insert or when the remembered value differs from
                // compoundKeyHash, so an unchanged value is not rewritten on recomposition.
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    A.q0_2.q(keyHash, composer, keyHash, setKeyHash)
                }
                Ae.e_2.J(N0.g_2.a_2.c_4, composer, modifier)
                // The same 50f value sets the gap above the image and the gap between image and
                // text, so changing it moves both.
                val spacing = 50f
                Ch.y_2.a(ModifierFactory.scaledHeight(Modifier, spacing, composer), composer)
                val imageModifier = ModifierFactory.scaledSize(Modifier, 300f, composer, 54)
                C.Y_2.a(
                    T0.b_2.a(2131231295, 6, composer),
                    Bh.c_2.F(2131886431, composer),
                    imageModifier,
                    null,
                    null,
                    0.0f,
                    composer,
                    0,
                    120,
                )
                Ch.y_2.a(ModifierFactory.scaledHeight(Modifier, spacing, composer), composer)
                val text = Bh.c_2.F(2131886940, composer)
                C9.A_2.a(
                    androidx.compose.foundation.layout.f_2.r(Modifier, null, 3),
                    text,
                    null,
                    18,
                    c1.B_2.j,
                    b1.primaryTextColor(),
                    3,
                    0,
                    null,
                    0,
                    false,
                    0L,
                    null,
                    composer,
                    27654,
                    0,
                    16260,
                )
                // Closes the node opened by startReusableNode. Every path that starts a node must
                // reach this call.
                composer.endNode()
            }
            1 -> {
                val scope = p1 as LazyStaggeredGridItemScope
                val composer = p2 as Composer
                var intValue = p3 as Int
                // The bits under mask 6 hold the change state of scope. When they are all 0, that
                // state is computed here: 4 if the composer reports scope changed, 2 if not. For
                // example, p3 = 0 becomes 2.
                if (intValue and 6 == 0) {
                    intValue = intValue or if (composer.changed(scope)) 4 else 2
                }
                // The second argument is false only when the bits under mask 19 equal 18. Tracing
                // p3 = 0: intValue becomes 2, and 2 and 19 = 2, which is not 18, so the text path
                // is taken. A false result leads to skipToGroupEnd.
                if (composer.p(intValue and 1, intValue and 19 != 18)) {
                    val text = Bh.c_2.F(2131887042, composer)
                    val weight = c1.B_2.i
                    val color = b1.secondaryTextColor()
                    // The text is placed through scope, with 10f and 20f in the first and third
                    // padding slots, at size 15 in the secondary text color.
                    C9.A_2.a(
                        C.v_2.g(
                            scope,
                            ModifierFactory.scaledPadding(
                                androidx.compose.foundation.layout.f_2.q(Modifier, null, 3).then(androidx.compose.foundation.layout.f_2.a),
                                10f, 0.0f, 20f, 0.0f, 0.0f, 0.0f, composer, 58,
                            ),
                        ),
                        text,
                        null,
                        15,
                        weight,
                        color,
                        0,
                        0,
                        null,
                        0,
                        false,
                        0L,
                        null,
                        composer,
                        27648,
                        0,
                        16324,
                    )
                } else {
                    // Skipping leaves the previously composed text in place.
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                val composer = p2 as Composer
                val boxModifier = ModifierFactory.scaledHeight(Modifier, 100f, composer).then(androidx.compose.foundation.layout.f_2.a)
                // The stops are ordered by factor 0.5, 0.3 and 0.1 of the background color, and
                // transparent is appended as the fourth stop.
                val topColor = v0.s_2(v0.s_2.c(b1.backgroundColor(), 0.5f))
                val middleColor = v0.s_2(v0.s_2.c(b1.backgroundColor(), 0.3f))
                val bottomColor = v0.s_2(v0.s_2.c(b1.backgroundColor(), 0.1f))
                val transparent = v0.s_2.h
                val sArr = arrayOf(
                    topColor,
                    middleColor,
                    bottomColor,
                    v0.s_2(transparent),
                )
                // The gradient is attached to the 100f-high box modifier before that modifier is
                // handed to the node setup, so it spans the box's full height.
                val gradientModifier = androidx.compose.foundation.a_2.a(
                    boxModifier,
                    v0.n_2.a_2.b(Bh.c_2.v(sArr), 0.0f, 0.0f, 14),
                )
                val measurePolicy = I.f_2.d(o0.c_2.a_2.e, false)
                val keyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val modifier = androidx.compose.ui.c_2.c(gradientModifier, composer)
                val constructor = N0.g_2.a_2.b_4
                if (composer.applier == null) {
                    Ae.e_2.x()
                    throw NullPointerException()
                }
                // Emits the box node that draws the fading gradient.
                composer.startReusableNode()
                if (composer.inserting) composer.createNode(constructor) else composer.useNode()
                Ae.e_2.J(N0.g_2.a_2.e, composer, measurePolicy)
                Ae.e_2.J(N0.g_2.a_2.d_4, composer, localMap)
                val setKeyHash = N0.g_2.a_2.f
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    A.q0_2.q(keyHash, composer, keyHash, setKeyHash)
                }
                Ae.e_2.J(N0.g_2.a_2.c_4, composer, modifier)
                composer.endNode()
            }
        }
        return Unit
    }
}
