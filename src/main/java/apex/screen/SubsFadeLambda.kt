/*
 * Builds the fade strip and theme icon that sit over the subscription list. A 150-high responsive
 * box is painted with a vertical gradient that ends in the background color. A
 * PositionedStateLambda attached to the box writes into fadeOffset using density. The icon inside
 * reads isDark to pick its image and description, and hands isDark to a ToggleLambda for its
 * click. Objects read back from the composer are reused across calls and are rebuilt only as
 * described at each slot.
 */
package apex.screen

import A.E_2
import A.q0_2
import C.z_2
import Ri.K_2
import X.o1_2
import X.p1_2
import X.v0_2
import apptheme.AppColors
import apptheme.AppIcon
import c0.i_2
import c0.k0_2
import positionlambdas.PositionedStateLambda
import responsive.ResponsiveModifiers
import ri.F_2
import togglelambdas.ToggleLambda

/**
 * fadeOffset and isDark are state holders passed in by the caller, so values written through them
 * are seen wherever the same holders are read. colors supplies the gradient, tint and ripple
 * colors.
 */
class SubsFadeLambda(
    val colors: AppColors,
    val density: k1.c_2,
    val fadeOffset: k0_2<k1.f_2>,
    val isDark: k0_2<Boolean>
) : Fi.q_2<E_2, i_2, Int, F_2> {
    override fun invoke(scope: E_2, composer: i_2, changed: Int): F_2 {
        val modifierCompanion = androidx.compose.ui.d_2.a_2.a
        // The requested height of 150 goes through ResponsiveModifiers first, so the drawn height
        // may differ from 150.
        val heightModifier = ResponsiveModifiers.responsiveHeight(modifierCompanion, 150f, composer)
            .m(androidx.compose.foundation.layout.f_2.a)
        val alignedModifier = androidx.compose.foundation.layout.b_2.a.a(heightModifier, o0.c_2.a_2.h)
        // Vertical fade from transparent to the background color.
        val gradientModifier = androidx.compose.foundation.a_2.a(
            alignedModifier,
            v0.n_2.a_2.c(
                arrayOf(
                    ri.o_2(0.0f, v0.s_2(v0.s_2.h)),
                    ri.o_2(0.1f, v0.s_2(v0.s_2.c(colors.backgroundColor(), 0.1f))),
                    ri.o_2(0.2f, v0.s_2(v0.s_2.c(colors.backgroundColor(), 0.2f))),
                    ri.o_2(0.3f, v0.s_2(v0.s_2.c(colors.backgroundColor(), 0.3f))),
                    ri.o_2(0.4f, v0.s_2(v0.s_2.c(colors.backgroundColor(), 0.4f))),
                    ri.o_2(0.5f, v0.s_2(v0.s_2.c(colors.backgroundColor(), 0.5f))),
                    ri.o_2(0.6f, v0.s_2(v0.s_2.c(colors.backgroundColor(), 0.6f))),
                    ri.o_2(0.7f, v0.s_2(v0.s_2.c(colors.backgroundColor(), 0.7f))),
                    ri.o_2(0.8f, v0.s_2(v0.s_2.c(colors.backgroundColor(), 0.8f))),
                    ri.o_2(0.9f, v0.s_2(v0.s_2.c(colors.backgroundColor(), 0.9f))),
                    ri.o_2(1.0f, v0.s_2(colors.backgroundColor()))
                ),
                0.0f,
                14
            )
        )
        // The positioned callback captures density. It is rebuilt when density differs from the
        // last call or when nothing is stored yet. Otherwise the earlier instance is reused, and
        // it still writes into the same fadeOffset.
        val densityChanged = composer.L(density)
        var positionedSlot = composer.y()
        val empty = i_2.a_2.a
        if (densityChanged || positionedSlot === empty) {
            positionedSlot = PositionedStateLambda(fadeOffset, density)
            composer.q(positionedSlot)
        }
        val boxModifier = ResponsiveModifiers.responsivePadding(
            androidx.compose.ui.layout.d_2.a(gradientModifier, positionedSlot as PositionedStateLambda),
            10f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, composer, 62
        )
        val boxPolicy = I.f_2.d(o0.c_2.a_2.e, false)
        val keyHash = composer.H()
        val locals = composer.n()
        val materialized = androidx.compose.ui.c_2.c(boxModifier, composer)
        val nodeFactory = N0.g_2.a_2.b_4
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
        Ae.e_2.J(N0.g_2.a_2.e, composer, boxPolicy)
        Ae.e_2.J(N0.g_2.a_2.d_4, composer, locals)
        val setKeyHash = N0.g_2.a_2.f
        // The key hash is written again only for a new node or when the stored value no longer
        // matches keyHash.
        if (composer.g() || composer.y() != keyHash) {
            q0_2.q(keyHash, composer, keyHash, setKeyHash)
        }
        Ae.e_2.J(N0.g_2.a_2.c_4, composer, materialized)
        // When isDark is false the DarkMode icon is shown, and when it is true the LightMode one.
        // The content description follows the same test.
        val painter = T0.b_2.a(
            (if (!isDark.value) AppIcon.DarkMode else AppIcon.LightMode).resId,
            0,
            composer
        )
        val contentDescription = Bh.c_2.F(if (!isDark.value) 2131886843 else 2131886837, composer)
        val tint = colors.contentColor()
        val iconModifier = ResponsiveModifiers.responsiveSize(K_2.e(modifierCompanion, R.f_2.a), 50f, composer, 48)
        val interactionSlot = composer.y()
        // The interaction source is created by z_2.f only when this slot is empty; otherwise the
        // stored one is reused.
        val interactionSource = (if (interactionSlot === empty) z_2.f(composer) else interactionSlot) as G.i_2
        val ripple: p1_2 = o1_2.a(0.0f, 2, colors.rippleColor(), true)
        // The ToggleLambda is built once with isDark and then reused. Unlike the positioned
        // callback above, no input is checked before reuse.
        var toggleSlot = composer.y()
        if (toggleSlot === empty) {
            toggleSlot = ToggleLambda(1, isDark)
            composer.q(toggleSlot)
        }
        // The icon gets the 50-size modifier, then the click handling with ripple and the stored
        // ToggleLambda, then 5 of symmetric padding. It is tinted with contentColor.
        v0_2.a(
            painter,
            contentDescription,
            ResponsiveModifiers.responsivePaddingSymmetric(
                androidx.compose.foundation.e_2.a(
                    iconModifier, interactionSource, ripple, false, null, toggleSlot as ToggleLambda, 28
                ),
                5f, 0.0f, composer, 48, 6
            ),
            tint,
            composer,
            0,
            0
        )
        composer.r()
        return F_2.a
    }
}
