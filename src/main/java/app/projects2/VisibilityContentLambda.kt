/*
 * Holds two three-argument composable bodies chosen by kind. Kind 0 builds the box with the
 * Selected icon that AIChatItem shows over a selected app, and any other kind builds the grid
 * header row with a title in AppText. Both emit a layout node with the same call sequence: D, then
 * j when composer.g() is true or o otherwise, then J updates for the measure policy, local map and
 * modifier, with the key hash in between, then the children, then r. The colors field supplies
 * every color used.
 */
package app.projects2

import A.E_2
import A.q0_2
import Ri.K_2
import X.v0_2
import app.components.AppText
import app.icons.IconResource
import app.icons.ThemeColors
import app.resources.responsivePadding
import app.resources.responsivePaddingSides
import app.resources.responsiveSize
import c0.i_2
import c1.B_2
import v0.M_2

class VisibilityContentLambda(
    @JvmField val kind: Int,
    @JvmField val colors: ThemeColors,
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = when (kind) {
        // Half-transparent overlay with an icon, shown over a selected app
        0 -> {
            // The scope and the Int are cast only to check their types; neither is used.
            p1 as E_2
            val composer = p2 as i_2
            p3 as Int
            val shape = R.f_2.a(10)
            val companion = androidx.compose.ui.d_2.a_2.a
            // The shape uses the same number 10 that AIChatItem passes as cornerRadius for its
            // image box.
            val overlayModifier = Ae.f_2.d(
                androidx.compose.foundation.layout.f_2.r(K_2.e(companion, shape), null, 3),
                0.5f
            )
            val currentColors = colors
            val boxModifier = responsivePadding(
                androidx.compose.foundation.a_2.b(overlayModifier, currentColors.overlay(), M_2.a),
                5f, 0f, composer, 48, 6
            )
            val measurePolicy = I.f_2.d(o0.c_2.a_2.a, false)
            val keyHash = composer.H()
            val localMap = composer.n()
            val modifier = androidx.compose.ui.c_2.c(boxModifier, composer)
            val factory = N0.g_2.a_2.b_4
            // When composer.l() is null, Ae.e_2.x() runs and a NullPointerException is thrown
            // right after, so nothing is emitted.
            if (composer.l() == null) {
                Ae.e_2.x()
                throw NullPointerException()
            }
            composer.D()
            if (composer.g()) {
                composer.j(factory)
            } else {
                composer.o()
            }
            Ae.e_2.J(N0.g_2.a_2.e, composer, measurePolicy)
            Ae.e_2.J(N0.g_2.a_2.d_4, composer, localMap)
            val setKeyHash = N0.g_2.a_2.f
            // The key hash is written only when composer.g() is true or when the slot differs from
            // keyHash.
            if (composer.g() || composer.y() != keyHash) {
                q0_2.q(keyHash, composer, keyHash, setKeyHash)
            }
            Ae.e_2.J(N0.g_2.a_2.c_4, composer, modifier)
            val iconModifier = responsiveSize(companion, 30f, composer, 54)
            v0_2.a(
                T0.b_2.a(IconResource.Selected.resource, 0, composer),
                Bh.c_2.F(2131886177, composer),
                iconModifier,
                currentColors.onOverlay(),
                composer,
                0,
                0
            )
            composer.r()
            Unit
        }

        // Header item of the app grid
        else -> {
            val scope = p1 as K.e_2
            val composer = p2 as i_2
            var changed = p3 as Int
            // Bits for scope are added only when changed has neither 2 nor 4 set: 4 if
            // composer.L(scope) is true, else 2.
            if ((changed and 6) == 0) {
                changed = changed or (if (composer.L(scope)) 4 else 2)
            }
            // With changed = 16 and composer.L(scope) false, changed becomes 18, and 18 and 0x13
            // is 18, so the second argument is false. A set low bit, or bit 16 clear, makes it
            // true.
            if (composer.p(changed and 1, (changed and 0x13) != 18)) {
                val padding = 5f
                val companion = androidx.compose.ui.d_2.a_2.a
                val paddedModifier = androidx.compose.foundation.layout.f_2.q(
                    responsivePaddingSides(companion, padding, padding, 22f, 0f, 0f, 0f, composer, 56),
                    null,
                    3
                )
                val fillModifier = androidx.compose.foundation.layout.f_2.a
                val itemModifier = C2.c_2.f(scope, paddedModifier.m(fillModifier), 2)
                val measurePolicy = I.n_2.a(I.b_2.e, o0.c_2.a_2.n, composer, 54)
                val keyHash = composer.H()
                val localMap = composer.n()
                val modifier = androidx.compose.ui.c_2.c(itemModifier, composer)
                val factory = N0.g_2.a_2.b_4
                if (composer.l() == null) {
                    Ae.e_2.x()
                    throw NullPointerException()
                }
                composer.D()
                if (composer.g()) {
                    composer.j(factory)
                } else {
                    composer.o()
                }
                Ae.e_2.J(N0.g_2.a_2.e, composer, measurePolicy)
                Ae.e_2.J(N0.g_2.a_2.d_4, composer, localMap)
                val setKeyHash = N0.g_2.a_2.f
                if (composer.g() || composer.y() != keyHash) {
                    q0_2.q(keyHash, composer, keyHash, setKeyHash)
                }
                Ae.e_2.J(N0.g_2.a_2.c_4, composer, modifier)
                val title = Bh.c_2.F(2131886989, composer)
                val textColor = colors.text()
                val fontWeight = B_2.i
                // The title is drawn at size 15f in colors.text(), filling the row's width as
                // fillModifier allows.
                AppText(
                    androidx.compose.foundation.layout.f_2.q(companion, null, 3).m(fillModifier),
                    title, null, 15f, fontWeight, textColor, 0, 0,
                    null, 0, false, 0L, null, composer, 27654, 0, 16324
                )
                composer.r()
            } else {
                composer.E()
            }
            Unit
        }
    }
}
