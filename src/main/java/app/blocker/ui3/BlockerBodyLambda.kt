/*
 * Builds the Compose body for one of two uses, chosen by which constructor made the instance. Kind
 * 0 hands isDark and a captured k0_2<Boolean> on to showBlockerDialog. Kind 1 lays out a node with
 * the pinned-notification icon and string, tinted by isDark, unless composer.p returns false, in
 * which case it calls composer.E(). The target field holds whichever object the constructor took,
 * and invoke casts it back according to kind.
 */
package app.blocker.ui3

import A.q0_2
import Ae.e_2
import I.Q_2
import N0.g_2
import X.v0_2
import androidx.compose.foundation.layout.f_2
import app.theme.AppColors
import app.theme.AppIcons
import c0.i_2
import c0.k0_2
import c0.u_2

/**
 * Restart body of [showBlockerDialog] ([kind] 0) or the pinned-notification row ([kind] 1).
 */
class BlockerBodyLambda : Function2<Any?, Any?, Any?> {
    /**
     * Only the constructors set this: the k0_2 one sets 0 and the AppColors one sets 1, so
     * invoke's casts of target always match the stored object.
     */
    val kind: Int
    val isDark: Boolean
    val target: Any

    constructor(isDark: Boolean, target: k0_2<Boolean>, flags: Int) {
        kind = 0
        this.isDark = isDark
        this.target = target
    }

    constructor(isDark: Boolean, target: AppColors) {
        kind = 1
        this.isDark = isDark
        this.target = target
    }

    override fun invoke(o: Any?, o1: Any?): Any? {
        when (kind) {
            0 -> {
                val isDialogVisible = target as k0_2<Boolean>
                val composer = o as i_2
                // Kind 0 casts the incoming flags but forwards u_2.a(1) to showBlockerDialog in
                // their place.
                o1 as Int
                val flags = u_2.a(1)
                showBlockerDialog(isDark, isDialogVisible, composer, flags)
            }
            else -> {
                val colors = target as AppColors
                val composer = o as i_2
                val changedFlags = o1 as Int
                // The two values passed are the low bit and whether the two low bits differ from
                // 2. For example, changedFlags = 2 gives (0, false) and 3 gives (1, true).
                if (composer.p(changedFlags and 1, (changedFlags and 3) != 2)) {
                    val fillModifier = f_2.c
                    val rowMeasurePolicy = Q_2.a(I.b_2.e, o0.c_2.a_2.k, composer, 54)
                    val hash = composer.H()
                    val locals = composer.n()
                    val composedModifier = androidx.compose.ui.c_2.c(fillModifier, composer)
                    val applyNode = g_2.a_2.b_4
                    // When l() yields null, e_2.x() runs first, and if it returns, a
                    // NullPointerException is thrown. D() and the steps after it are then not
                    // reached.
                    if (composer.l() == null) {
                        e_2.x()
                        throw NullPointerException()
                    }
                    composer.D()
                    // g() chooses between j(applyNode) and o() before the three e_2.J calls supply
                    // the policy, locals and modifier.
                    if (composer.g()) {
                        composer.j(applyNode)
                    } else {
                        composer.o()
                    }
                    e_2.J(g_2.a_2.e, composer, rowMeasurePolicy)
                    e_2.J(g_2.a_2.d_4, composer, locals)
                    val setHash = g_2.a_2.f
                    // q0_2.q runs only when g() is true or y() no longer equals the hash read at
                    // the start.
                    if (composer.g() || composer.y() != hash) {
                        q0_2.q(hash, composer, hash, setHash)
                    }
                    e_2.J(g_2.a_2.c_4, composer, composedModifier)
                    val weightModifier = u9.b_2.m(fillModifier, 10f, 0.0f, composer, 54, 6)
                    // The tint is accentColor when isDark and secondaryColor otherwise.
                    v0_2.a(
                        T0.b_2.a(AppIcons.PinnedNotification.resId, 0, composer),
                        Bh.c_2.F(2131886648, composer),
                        weightModifier,
                        if (isDark) colors.accentColor else colors.secondaryColor,
                        composer,
                        0,
                        0
                    )
                    composer.r()
                } else {
                    composer.E()
                }
            }
        }
        return Unit
    }
}
