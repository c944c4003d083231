package app.blocker.tabs

import A.q0_2
import I.Q_2
import X.v0_2
import androidx.compose.foundation.layout.f_2
import androidx.compose.ui.Modifier
import androidx.compose.runtime.MutableState as k0_2
import androidx.compose.runtime.State as k1_2
import com.veldelix.focs.feature_focs.presentation.features.additional_features.advanced_blocker.views.edit.EditAppBlockerActivity
import editor.EditAppBlockerScreen
import labels.TitleText
import loading.LoadingIndicator
import app.billing.FCoinMarketViewModel
import marketscreen.FCoinMarketContent
import responsive.scaledPaddingSymmetric
import kotlin.Unit as F_2
import theme.AppIcons
import app.icons.ThemeColors
import typography.AppText
import app.home.state.PhoneVerificationViewModel
import verificationscreen.PhoneVerificationScreen

/**
 * Composable lambdas used by the blocker screens.
 *
 * Kinds:
 *  0 — text label (text, theme)
 *  1 — blocker editor content chosen by a "false"/"true" state (state, activity)
 *  2 — row with an icon tinted by a boolean state (state, theme)
 *  3 — title text (text, modifier)
 *  4 — market content (state, market view model)
 *  else — phone verification screen (callback, verification view model)
 */
class BlockerContentLambda(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
) : kotlin.jvm.functions.Function2 {

    // The leading number is not used; the kind is taken from the last argument.
    constructor(ignoredKind: Int, first: Any?, second: Any?, kind: Int) :
        this(kind, first, second)

    /**
     * Shortcut for kind 2. The key state must hold a Boolean, which picks the icon tint.
     */
    constructor(keyState: k0_2<Any?>, theme: ThemeColors) :
        this(2, keyState, theme)

    /**
     * The kind fixes the types that first and second must have. A mismatch fails a cast at
     * runtime, not at construction.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind) {
            0 -> {
                val text = first as String
                val theme = second as ThemeColors
                val composer = p1 as androidx.compose.runtime.Composer
                val i = p2 as Int
                // Skips the text when composer.p rejects bit 0 and the low two bits of i.
                if (composer.p(i and 1, (i and 3) != 2)) {
                    AppText(null, text, null, 0, null, theme.accent(), 0, 0, null, 0, false, 0L, null, composer, 0, 0, 16349)
                } else {
                    composer.E()
                }
                F_2
            }

            1 -> {
                val content: k1_2<*> = first as k0_2
                val onClick = second as EditAppBlockerActivity
                val composer = p1 as androidx.compose.runtime.Composer
                val i = p2 as Int
                if (composer.p(1 and i, (i and 3) != 2)) {
                    // The state is a string compared with "false" and "true". "false" shows the
                    // editor and "true" the loading indicator. Any other value, including null,
                    // emits an empty group. Each case has its own group key.
                    if (content.getValue() == "false") {
                        composer.M(711839676)
                        EditAppBlockerScreen(onClick, composer, 0)
                        composer.F()
                    } else if (content.getValue() == "true") {
                        composer.M(711976448)
                        LoadingIndicator(null, composer, 0)
                        composer.F()
                    } else {
                        composer.M(708261191)
                        composer.F()
                    }
                } else {
                    composer.E()
                }
                F_2
            }

            2 -> {
                val theme = second as ThemeColors
                val content: k1_2<*> = first as k0_2
                val composer = p1 as androidx.compose.runtime.Composer
                val i = p2 as Int
                // Same skip rule as kind 0. When skipped, E() keeps the previous icon.
                if (composer.p(i and 1, (i and 3) != 2)) {
                    val heightModifier = f_2.s(Modifier, null, 3)

                    // Row layout node holding the icon
                    val measurePolicy = Q_2.a(I.b_2.e, androidx.compose.ui.Alignment.CenterVertically, composer, 54)
                    val keyHash = composer.H()
                    val localMap = composer.n()
                    val modifier = androidx.compose.ui.c_2.c(heightModifier, composer)
                    val createNode = N0.g_2.a_2.b_4
                    if (composer.l() == null) {
                        Ae.e_2.x()
                        throw NullPointerException()
                    }
                    composer.D()
                    if (composer.g()) {
                        composer.j(createNode)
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
                    // The icon gets 10 scaled units of horizontal padding and no vertical padding.
                    val iconModifier = scaledPaddingSymmetric(f_2.c, 10f, 0.0f, composer, 54, 6)
                    // content.getValue() must be a Boolean, or the cast throws. true gives
                    // theme.active() and false gives theme.inactive().
                    v0_2.a(
                        T0.b_2.a(AppIcons.Blocker.toggleIcon.resId, 0, composer),
                        Bh.c_2.F(2131886912, composer),
                        iconModifier,
                        if (content.getValue() as Boolean) theme.active() else theme.inactive(),
                        composer,
                        0,
                        0,
                    )
                    composer.r()
                } else {
                    composer.E()
                }
                F_2
            }

            3 -> {
                val text = first as String
                val modifier = second as Modifier?
                val composer = p1 as androidx.compose.runtime.Composer
                // p2 is only checked to be an Int. Its bits are not forwarded.
                p2 as Int
                // Kinds 3, 4 and else have no skip check and always call their content. They pass
                // the fixed value c0.u_2.a(1), or c0.u_2.a(7) for kind 4, instead of p2.
                TitleText(text, modifier, composer, c0.u_2.a(1))
                F_2
            }

            4 -> {
                val keyState = first as k0_2
                val favoritesViewModel = second as FCoinMarketViewModel
                val composer = p1 as androidx.compose.runtime.Composer
                p2 as Int
                FCoinMarketContent(keyState, favoritesViewModel, composer, c0.u_2.a(7))
                F_2
            }

            else -> {
                val action = first as kotlin.jvm.functions.Function0
                val localContextGetter = second as PhoneVerificationViewModel
                val composer = p1 as androidx.compose.runtime.Composer
                p2 as Int
                PhoneVerificationScreen(action, localContextGetter, composer, c0.u_2.a(1))
                F_2
            }
        }
    }
}
