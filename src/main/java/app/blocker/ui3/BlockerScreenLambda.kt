package app.blocker.ui3

import A.q0_2
import Ae.e_2
import C9.A_2
import Ch.y_2
import I.Q_2
import I.n_2
import N0.g_2
import X.v0_2
import android.content.Context
import androidx.compose.foundation.layout.f_2
import androidx.compose.ui.Modifier
import app.blocker.content.BlockerContent
import app.blocker.content.ContentLambda
import app.blocker.options.OptionsPane
import app.state.StateLambda
import app.icons.ThemeColors as AppColors
import app.theme.AppIcons
import app.theme.AppTheme
import androidx.compose.runtime.MutableFloatState as h0_2
import androidx.compose.runtime.Composer as i_2
import androidx.compose.runtime.MutableState as k0_2
import c0.u_2
import androidx.compose.ui.text.font.FontWeight as B_2
import com.veldelix.focs.feature_focs.presentation.features.additional_features.notification_blocker.blocker.views.edit.EditLanreLix
import v0.M_2

/**
 * Composable body shared by several screens; [kind] selects which body runs.
 */
class BlockerScreenLambda : Function2<Any?, Any?, Any?> {
    /**
     * Selects the branch in invoke. 0 expects an AppColors target, 1 a Context, 2 an h0_2, and any
     * other value an EditLanreLix. A target of another type fails its cast with
     * ClassCastException.
     */
    val kind: Int
    val target: Any

    /**
     * Always sets kind 1. The flags argument is not kept.
     */
    constructor(context: Context, flags: Int) {
        kind = 1
        target = context
    }

    constructor(target: Any, kind: Int) {
        this.kind = kind
        this.target = target
    }

    /**
     * o must be an i_2 and o1 an Int in every branch. The result is always Unit.
     */
    override fun invoke(o: Any?, o1: Any?): Any? {
        val kind = kind
        val empty = i_2.Empty
        val captured = target
        when (kind) {
            0 -> {
                val colors = captured as AppColors
                val composer = o as i_2
                val changed = o1 as Int
                // The second argument is false only when the low two bits of changed equal 2.
                // Otherwise E() runs instead of the body.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val companion = Modifier
                    val card = f_2.r(
                        androidx.compose.foundation.a_2.b(f_2.q(companion, null, 3), colors.cardColor, M_2.a),
                        androidx.compose.ui.Alignment.Center, 2
                    )
                    val f = 20f
                    val padded = u9.b_2.m(card, f, 0.0f, composer, 48, 6)
                    // Column holding the two info rows
                    val columnPolicy = n_2.a(I.b_2.c, androidx.compose.ui.Alignment.Start, composer, 0)
                    val hash = composer.compoundKeyHash
                    val locals = composer.currentCompositionLocalMap
                    val materialized = androidx.compose.ui.c_2.c(padded, composer)
                    val constructor = g_2.a_2.b_4
                    // When l() returns null, e_2.x() runs and a NullPointerException is thrown, so
                    // no node below is emitted.
                    if (composer.applier == null) {
                        e_2.x()
                        throw NullPointerException()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    val setPolicy = g_2.a_2.e
                    e_2.J(setPolicy, composer, columnPolicy)
                    val setLocals = g_2.a_2.d_4
                    e_2.J(setLocals, composer, locals)
                    val setHash = g_2.a_2.f
                    // setHash is applied only when g() is true or y() differs from the current
                    // hash.
                    if (composer.inserting || composer.rememberedValue() != hash) {
                        q0_2.q(hash, composer, hash, setHash)
                    }
                    val setModifier = g_2.a_2.c_4
                    e_2.J(setModifier, composer, materialized)

                    // First row: icon and text
                    val rowModifier = f_2.q(companion, null, 3)
                    val start = I.b_2.a
                    val centerVertically = androidx.compose.ui.Alignment.CenterVertically
                    val rowPolicy = Q_2.a(start, centerVertically, composer, 54)
                    val rowHash = composer.compoundKeyHash
                    val rowLocals = composer.currentCompositionLocalMap
                    val rowMaterialized = androidx.compose.ui.c_2.c(rowModifier, composer)
                    if (composer.applier == null) {
                        e_2.x()
                        throw NullPointerException()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    e_2.J(setPolicy, composer, rowPolicy)
                    e_2.J(setLocals, composer, rowLocals)
                    if (composer.inserting || composer.rememberedValue() != rowHash) {
                        q0_2.q(rowHash, composer, rowHash, setHash)
                    }
                    e_2.J(setModifier, composer, rowMaterialized)
                    val icon = T0.d_2.b(AppIcons.FirstInfoIcon.resId, composer)
                    // Both rows use the same description resource; only their icons and texts
                    // differ.
                    val description = Bh.c_2.F(2131886116, composer)
                    val tint = colors.textColor
                    val iconSize = 40f
                    v0_2.b(icon, description, u9.b_2.o(companion, iconSize, composer, 54), tint, composer)
                    val gap = 10f
                    y_2.a(f_2.o(companion, gap), composer)
                    val text = Bh.c_2.F(2131886433, composer)
                    val weight = B_2.Normal
                    A_2.a(null, text, null, 0, weight, colors.textColor, 5, 0, null, 0, false, 0L, null, composer, 24576, 0, 16269)
                    // One r() after the first row's children. The second row ends with two r()
                    // calls at 157 and 158, the last one after the column's children, so this
                    // branch has three D() calls and three r() calls.
                    composer.endNode()
                    // Reuses f, so the gap between rows equals the 20f passed at 63.
                    y_2.a(f_2.f(companion, f), composer)

                    // Second row: icon and text
                    val secondRowModifier = f_2.q(companion, null, 3)
                    val secondRowPolicy = Q_2.a(start, centerVertically, composer, 54)
                    val secondRowHash = composer.compoundKeyHash
                    val secondRowLocals = composer.currentCompositionLocalMap
                    val secondRowMaterialized = androidx.compose.ui.c_2.c(secondRowModifier, composer)
                    if (composer.applier == null) {
                        e_2.x()
                        throw NullPointerException()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    e_2.J(setPolicy, composer, secondRowPolicy)
                    e_2.J(setLocals, composer, secondRowLocals)
                    if (composer.inserting || composer.rememberedValue() != secondRowHash) {
                        q0_2.q(secondRowHash, composer, secondRowHash, setHash)
                    }
                    e_2.J(setModifier, composer, secondRowMaterialized)
                    val secondIcon = T0.d_2.b(AppIcons.SecondInfoIcon.resId, composer)
                    val secondDescription = Bh.c_2.F(2131886116, composer)
                    val secondTint = colors.textColor
                    v0_2.b(secondIcon, secondDescription, u9.b_2.o(companion, iconSize, composer, 54), secondTint, composer)
                    y_2.a(f_2.o(companion, gap), composer)
                    A_2.a(null, Bh.c_2.F(2131886372, composer), null, 0, weight, colors.textColor, 5, 0, null, 0, false, 0L, null, composer,
                        24576, 0, 16269)
                    composer.endNode()
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
            }
            1 -> {
                val context = captured as Context
                val composer = o as i_2
                o1 as Int
                // o1 is cast but ignored. The flags are always u_2.a(1), whatever the caller
                // passed.
                BlockerContent.render(context, composer, u_2.a(1))
            }
            2 -> {
                val state = captured as h0_2
                val composer = o as i_2
                val changed = o1 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // StateLambda(state, 2) is built only when y() returns the empty marker, and
                    // is then stored with q(). Later invocations reuse that stored instance.
                    var remembered = composer.rememberedValue()
                    if (remembered === empty) {
                        remembered = StateLambda(state, 2)
                        composer.updateRememberedValue(remembered)
                    }
                    OptionsPane.show(remembered as Function1<*, *>, composer, 6)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                // EditLanreLix is used directly as the Context for the preference read
                // and for ContentLambda.
                val context: Context = captured as EditLanreLix
                val composer = o as i_2
                val changed = o1 as Int
                if (composer.shouldExecute((changed and 3) != 2, 1 and changed)) {
                    var remembered = composer.rememberedValue()
                    if (remembered === empty) {
                        // Reads "is_dark" from "theme_pref" in mode 0 and defaults to false when
                        // the key is absent. The read happens only while nothing is stored, so
                        // later changes to the preference are not re-read here.
                        remembered = F0.d_2.J(context.getSharedPreferences("theme_pref", 0).getBoolean("is_dark", false))
                        composer.updateRememberedValue(remembered)
                    }
                    val darkState = remembered as k0_2<Boolean>
                    AppTheme.wrap(
                        q0_2.k(darkState.value, composer, 0, darkState) as Boolean,
                        k0.c_2.b(583430708, ContentLambda(context, 3), composer), composer, 48
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
        return Unit
    }
}
