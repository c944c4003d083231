@file:JvmName("MenuSectionKt")
package app.ui.state

import app.countries.LinkText
import app.icons.ThemeColors
import app.icons.ThemeLocals
import androidx.compose.runtime.Composer as i_2
import androidx.compose.runtime.MutableState as k0_2
import androidx.compose.ui.text.font.FontWeight
import app.ui.modifier.ModifierFactory as ScaledModifiers
import I.Q_2
import N0.g_2

/**
 * Draws one header row: the title, then the expand icon, which is shown only while trash is false.
 */
fun showMenuSection(
    title: String,
    isVisible: k0_2<Boolean>,
    trash: Boolean,
    composer: i_2,
    n: Int
) {
    val composerImpl = composer.startRestartGroup(-2023457122)
    // Folds title and trash changes into the caller's flags. These bits decide below whether the
    // body may be skipped.
    val _dirty: Int = n or (if (composerImpl.L(title)) 4 else 2) or (if (composerImpl.a(trash)) 256 else 128)
    if (composerImpl.p(_dirty and 1, (_dirty and 0x93) != 146)) {
        val theme = (composerImpl.t(ThemeLocals.ThemeColor) as ThemeColors)
        val modifier = ScaledModifiers.scaledPaddingSymmetric(
            ScaledModifiers.scaledPadding(
                ScaledModifiers.scaledHeight(Modifier, 60f, composerImpl)
                    .m(androidx.compose.foundation.layout.f_2.a),
                10f, 0.0f, 15f, 0.0f, 0.0f, 0.0f, composerImpl, 58
            ),
            5f, 0.0f, composerImpl, 48, 6
        )
        val verticalAlignment = o0.c_2.a_2.k
        val measurePolicy = Q_2.a(I.b_2.a, verticalAlignment, composerImpl, 54)
        val keyHash = composerImpl.P
        val locals = composerImpl.Q()
        val materialized = androidx.compose.ui.c_2.c(modifier, composerImpl)
        val nodeFactory = g_2.a_2.b_4
        composerImpl.D()
        if (composerImpl.O) {
            composerImpl.j(nodeFactory)
        } else {
            composerImpl.o()
        }
        Ae.e_2.J(g_2.a_2.e, composerImpl, measurePolicy)
        Ae.e_2.J(g_2.a_2.d_4, composerImpl, locals)
        val setKeyHash = g_2.a_2.f
        // The key hash is written only when the node is being inserted or the stored value
        // differs.
        if (composerImpl.O || composerImpl.y() != keyHash) {
            A.d_2.k(keyHash, composerImpl, keyHash, setKeyHash)
        }
        Ae.e_2.J(g_2.a_2.c_4, composerImpl, materialized)
        LinkText(
            null, title, null, 22, FontWeight.SemiBold, theme.contentColor(), 5, 0, null, 0, false, 0L, null,
            composerImpl, (_dirty shl 3 and 0x70) or 0x6c00, 0, 16261
        )
        // The icon's visibility is driven by !trash. The icon receives isVisible, not trash.
        androidx.compose.animation.d_2.c(
            !trash, null, null, null, null,
            k0.c_2.b(67376610, MenuContentLambda(0, isVisible, theme), composerImpl),
            composerImpl, 1572870, 30
        )
        composerImpl.U(true)
    } else {
        composerImpl.E()
    }
    // Registers a restart with the same arguments, so this section can recompose on its own.
    val scope = composerImpl.W()
    if (scope != null) {
        scope.d = MenuSectionRestart(title, isVisible, trash, n)
    }
}
