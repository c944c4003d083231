/*
 * Holds two composable bodies in one class, selected by kind. Kind 0 draws the tab row indicator
 * under the pager's current tab. Any other kind draws a menu row with an icon followed by a label,
 * both taken from a MenuOption. The state and theme are fixed at construction, while invoke
 * receives the per-call arguments.
 */
package app.blocker.tabs

import A.q0_2
import I.Q_2
import I.U_2
import O.Z_2
import X.R2_2
import X.T2_2
import X.v0_2
import androidx.compose.foundation.layout.f_2
import androidx.compose.ui.Modifier
import c1.B_2
import menu.MenuOption
import responsive.scaledHeight
import responsive.scaledPadding
import responsive.scaledSize
import ri.F_2
import app.icons.ThemeColors
import typography.AppText

/**
 * Composable lambdas of the app and web block tab screen.
 *
 * Kinds:
 *  0 — tab row indicator (pager state, tab positions, theme)
 *  else — dropdown menu item content: icon and label (menu option, theme)
 */
class BlockTabLambda(
    @JvmField val kind: Int,
    @JvmField val state: Any?,
    @JvmField val theme: ThemeColors,
) : Fi.q_2 {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        return when (kind) {
            0 -> {
                // In kind 0, state must be a pager state, and it is read as Z_2.
                val pagerState: Z_2 = state as O.b_2
                val tabPositions = p1 as List<*>
                val composer = p2 as c0.i_2
                val i = (p3 as Int)

                // The indicator is placed at the tab position for the current page, so that page
                // index must lie within tabPositions. It is 1 high (scaled) and uses the theme
                // accent.
                T2_2.a.b(
                    scaledHeight(
                        T2_2.c(tabPositions[pagerState.i()] as R2_2),
                        1f,
                        composer,
                    ),
                    0.0f,
                    theme.accent(),
                    composer,
                    0,
                    2,
                )
                F_2.a
            }

            else -> {
                val index = state as MenuOption
                val icons = p1 as U_2
                val composer = p2 as c0.i_2
                val i = p3 as Int

                // The second argument is false only when bit 16 is set and bit 1 is clear. In that
                // case the row is skipped through E.
                if (composer.p(i and 1, (i and 0x11) != 16)) {
                    val modifierCompanion = Modifier
                    val heightModifier = f_2.r(modifierCompanion, null, 3)
                    val alignment = o0.c_2.a_2.k

                    // Row layout node holding the icon and the label
                    val measurePolicy = Q_2.a(I.b_2.e, alignment, composer, 54)
                    val density = composer.H()
                    val localMap = composer.n()
                    val modifier = androidx.compose.ui.c_2.c(heightModifier, composer)
                    val createNode = N0.g_2.a_2.b_4
                    // A null from l() triggers Ae.e_2.x() and then a NullPointerException, before
                    // any node is started.
                    if (composer.l() == null) {
                        Ae.e_2.x()
                        throw NullPointerException()
                    }
                    // The row node is started here and closed by r() at the end of this branch, so
                    // everything between these two calls becomes its content.
                    composer.D()
                    if (composer.g()) {
                        composer.j(createNode)
                    } else {
                        composer.o()
                    }
                    Ae.e_2.J(N0.g_2.a_2.e, composer, measurePolicy)
                    Ae.e_2.J(N0.g_2.a_2.d_4, composer, localMap)
                    val setKeyHash = N0.g_2.a_2.f
                    // The key hash setter runs only when inserting or when the stored value
                    // differs from density.
                    if (composer.g() || composer.y() != density) {
                        q0_2.q(density, composer, density, setKeyHash)
                    }
                    Ae.e_2.J(N0.g_2.a_2.c_4, composer, modifier)
                    val painter = T0.b_2.a(index.iconRes, 0, composer)
                    val iconTint = theme.accent()
                    // The icon comes from iconRes. It uses the label as its content description,
                    // is 26 (scaled) in size and is tinted with the accent.
                    v0_2.a(painter, index.label, scaledSize(modifierCompanion, 26.0f, composer, 54), iconTint, composer, 0, 0)
                    val label = index.label
                    val fontWeight = B_2.j
                    val textColor = theme.accent()
                    // The label has 10 of start padding, so it sits just after the icon. It is
                    // drawn at size 16 with weight B_2.j in the accent color.
                    AppText(
                        f_2.r(scaledPadding(modifierCompanion, 0.0f, 0.0f, 10f, 0.0f, 0.0f, 0.0f, composer, 59), null, 3),
                        label,
                        null,
                        16,
                        fontWeight,
                        textColor,
                        5,
                        0,
                        null,
                        0,
                        false,
                        0L,
                        null,
                        composer,
                        27648,
                        0,
                        16260,
                    )
                    composer.r()
                } else {
                    composer.E()
                }
                F_2.a
            }
        }
    }
}
