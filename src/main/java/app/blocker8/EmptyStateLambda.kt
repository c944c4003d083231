/*
 * Supplies two composable bodies chosen by kind. Kind 0 draws a lazy-list item holding a box with
 * an empty-state icon. Any other kind draws a single accent-colored text line inside an
 * animated-visibility block. The theme supplies the icon tint and the text color, and both
 * branches return Unit.
 */
package app.blocker8

import A.AnimatedVisibilityScope
import A.q0_2
import K.LazyItemScope
import N0.g_2
import c0.i_2
import c1.B_2
import components.TextComponents
import dimens.Responsive
import theme.AppIcons
import app.icons.ThemeColors

class EmptyStateLambda(
    val kind: Int,
    val theme: ThemeColors
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?
    ): Any {
        when (kind) {
            0 -> {
                val scope = p1 as LazyItemScope
                val composer = p2 as i_2
                var changed = p3 as Int
                // When none of the bits in mask 6 are set, the flags gain 4 if composer.L(scope)
                // is true and 2 otherwise. For example, changed 0 with L false becomes 2.
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.L(scope)) 4 else 2
                }
                // The second argument to p is false only when the masked bits equal 18: changed 18
                // gives 18 and 0x13 = 18, while changed 2 gives 2. When p returns false, E() is
                // called instead and no node is emitted.
                if (composer.p(changed and 1, (changed and 0x13) != 18)) {
                    val sizedModifier = Responsive.size(androidx.compose.ui.d_2.a_2.a, 35f, composer, 54)
                    val spacing = 5f
                    // The 35f-sized, padded modifier is combined with the item scope through
                    // C2.c_2.f before it becomes the box's modifier.
                    val itemModifier = C2.c_2.f(
                        scope,
                        Responsive.paddingSymmetric(
                            Responsive.padding(sizedModifier, 0f, 0f, spacing, 0f, 0f, 0f, composer, 59),
                            spacing, 0f, composer, 48, 6
                        ),
                        2
                    )
                    // Centered box holding the empty-state icon
                    val boxPolicy = I.f_2.d(o0.c_2.a_2.e, false)
                    val keyHash = composer.H()
                    val localMap = composer.n()
                    val materialized = androidx.compose.ui.c_2.c(itemModifier, composer)
                    val nodeFactory = g_2.a_2.b_4
                    if (composer.l() == null) {
                        Ae.e_2.x()
                        throw NullPointerException()
                    }
                    composer.D()
                    if (composer.g()) {
                        composer.j(nodeFactory)
                    } else {
                        composer.o()
                    }
                    Ae.e_2.J(g_2.a_2.e, composer, boxPolicy)
                    Ae.e_2.J(g_2.a_2.d_4, composer, localMap)
                    val setKeyHash = g_2.a_2.f
                    if (composer.g() || composer.y() != keyHash) {
                        q0_2.q(keyHash, composer, keyHash, setKeyHash)
                    }
                    Ae.e_2.J(g_2.a_2.c_4, composer, materialized)
                    val fillMaxSize = androidx.compose.foundation.layout.f_2.c
                    // The icon takes f_2.c as its modifier and the theme text color as its tint,
                    // and the r() after it closes the box.
                    X.v0_2.a(
                        T0.b_2.a(AppIcons.Empty.resId, 0, composer),
                        Bh.c_2.F(2131886835, composer),
                        fillMaxSize,
                        theme.textColor(),
                        composer,
                        384,
                        0
                    )
                    composer.r()
                } else
                    composer.E()
                return Unit
            }
            else -> {
                // Every kind other than 0 lands here; the casts throw if the arguments are not a
                // scope, a composer and an Int.
                p1 as AnimatedVisibilityScope
                val composer = p2 as i_2
                p3 as Int
                val text = Bh.c_2.F(2131886640, composer)
                val color = theme.accentColor()
                val weight = B_2.g
                // The text uses size 15, weight B_2.g, the accent color and a padding call
                // carrying 15f.
                TextComponents.AppText(
                    Responsive.padding(androidx.compose.ui.d_2.a_2.a, 0f, 15f, 0f, 0f, 0f, 0f, composer, 61),
                    text, null, 15, weight, color, 0, 1, null, 0, false, 0L, null,
                    composer, 27648, 0, 16196
                )
                return Unit
            }
        }
    }
}
