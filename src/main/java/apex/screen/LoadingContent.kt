/*
 * Emits the loading section as two nested layout nodes built step by step: an outer column that
 * holds the message text, and inside it a box that holds a DotsLoader drawn in
 * palette.primaryColor(). Each node runs the same sequence: it computes a policy, a hash, locals
 * and a materialized modifier, starts the node, sets the four properties, then emits its children.
 * The two composer.r() calls at the end close the nodes in reverse order.
 */
package apex.screen

import A.q0_2
import app.icons.ThemeColors
import app.progress.DotsLoader
import app.resources.AppUtils
import app.ui.dimens.Dimens
import app.ui.text.AppText

/** Loading section: a centered column with a message and a dots loader below it. */
class LoadingContent(
    @JvmField val palette: ThemeColors
) : Fi.q_2<Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as c0.i_2
        // The same sidePadding value fills two of the value slots passed to Dimens.scaledPadding,
        // and every other slot is 0.0f.
        val sidePadding = 30f
        val modifier = Dimens.scaledPadding(
            androidx.compose.foundation.layout.f_2.c, 0.0f, 0.0f, sidePadding, sidePadding, 0.0f,
            0.0f, composer, 51
        )

        // Column node
        val columnPolicy = I.n_2.a(I.b_2.e, o0.c_2.a_2.n, composer, 54)
        val columnHash = composer.H()
        val columnLocals = composer.n()
        val columnModifier = androidx.compose.ui.c_2.c(modifier, composer)
        val nodeConstructor = N0.g_2.a_2.b_4
        if (composer.l() == null) {
            Ae.e_2.x()
        }
        composer.D()
        // When composer.g() is true, the node is built from nodeConstructor. Otherwise
        // composer.o() is called instead. Both branches then fall through to the same property
        // setters.
        if (composer.g()) {
            composer.j(nodeConstructor)
        } else {
            composer.o()
        }
        val setMeasurePolicy = N0.g_2.a_2.e
        Ae.e_2.J(setMeasurePolicy, composer, columnPolicy)
        val setLocals = N0.g_2.a_2.d_4
        Ae.e_2.J(setLocals, composer, columnLocals)
        val setCompositeKeyHash = N0.g_2.a_2.f
        // The hash setter runs only when composer.g() is true or when composer.y() returns
        // something other than columnHash, so an unchanged hash is not passed to q0_2.q again.
        if (composer.g() || composer.y() != columnHash) {
            q0_2.q(columnHash, composer, columnHash, setCompositeKeyHash)
        }
        val setModifier = N0.g_2.a_2.c_4
        Ae.e_2.J(setModifier, composer, columnModifier)

        val str = AppUtils.getStringResource(2131887057, composer)
        val fontWeight = c1.B_2.o
        val textColor = palette.textColor()
        val modifierCompanion = androidx.compose.ui.d_2.a_2.a
        AppText.draw(
            androidx.compose.foundation.layout.f_2.r(
                Dimens.scaledPaddingSymmetric(modifierCompanion, 5, 0.0f, composer, 54, 6), null, 3
            ),
            str, null, 20, fontWeight, textColor, 3, 0, null, 0, false, 0L, null, composer, 27648, 0, 16260
        )

        // Box node around the loader
        val boxModifier = Dimens.scaledHeight(modifierCompanion, 50, composer, 54)
        // The box reuses nodeConstructor and the three setters captured for the column. Only its
        // policy, hash, locals and modifier are computed anew.
        val boxPolicy = I.f_2.d(o0.c_2.a_2.e, false)
        val boxHash = composer.H()
        val boxLocals = composer.n()
        val boxMaterialized = androidx.compose.ui.c_2.c(boxModifier, composer)
        if (composer.l() == null) {
            Ae.e_2.x()
        }
        composer.D()
        if (composer.g()) {
            composer.j(nodeConstructor)
        } else {
            composer.o()
        }
        Ae.e_2.J(setMeasurePolicy, composer, boxPolicy)
        Ae.e_2.J(setLocals, composer, boxLocals)
        if (composer.g() || composer.y() != boxHash) {
            q0_2.q(boxHash, composer, boxHash, setCompositeKeyHash)
        }
        Ae.e_2.J(setModifier, composer, boxMaterialized)
        DotsLoader.draw(null, palette.primaryColor(), 10, 3, 0.0f, 0.0f, composer, 3456, 49)
        // The first r() closes the box and the second closes the column. Each one pairs with one
        // of the two composer.D() calls above, so their count must stay matched.
        composer.r()
        composer.r()
        return ri.F_2.a
    }
}
