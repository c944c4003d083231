package app.selravio.ui

import android.content.Context
import app.ai.chatlist.AIChatLambdas
import app.compose.ComposeOutline
import app.countries.styledText
import app.dimens.ResponsiveModifiers
import app.icons.ThemeColors
import app.icons.ThemeLocals
import app.lambdas.ActivityContentLambda
import app.settings.WindowAppearanceEffects
import app.webview.WebViewLambdas
import com.veldelix.focs.feature_focs.presentation.features.home_features.ai.views.AIChatActivity
import com.veldelix.focs.feature_focs.presentation.features.options.webview.views.WebViewActivity
import com.veldelix.focs.feature_focs.presentation.main.main.views.PhoneVerificationActivity
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight

internal class ScreenLambda(
    private val captured: Any?,
    val kind: Int
) : (Any?, Any?) -> Any? {
    override fun invoke(obj: Any?, obj2: Any?): Any? {
        // captured must match the kind (ThemeColors, Vi.u_2, WebViewActivity, AIChatActivity,
        // otherwise PhoneVerificationActivity), or the cast throws ClassCastException.
        return when (kind) {
            0 -> {
                // Column with a title row followed by a thin divider line
                val colors = captured as ThemeColors
                val composer = obj as Composer
                val changed = obj2 as Int
                // When composer.p returns false, nothing is emitted and composer.E() is called
                // instead.
                if (composer.p(changed and 1, (changed and 3) != 2)) {
                    val columnPolicy = I.n_2.a(I.b_2.c, o0.c_2.a_2.m, composer, 0)
                    // Key hash and locals are read before composer.D() and applied after the node
                    // is created or reused. The row below repeats the same sequence.
                    val columnKeyHash = composer.H()
                    val columnLocals = composer.n()
                    val modifier = androidx.compose.ui.d_2.a_2.a
                    val columnModifier = androidx.compose.ui.c_2.c(modifier, composer)
                    val nodeFactory = N0.g_2.a_2.b_4
                    if (composer.l() == null) {
                        Ae.e_2.x()
                    }
                    composer.D()
                    if (composer.g()) {
                        composer.j(nodeFactory)
                    } else {
                        composer.o()
                    }
                    val setMeasurePolicy = N0.g_2.a_2.e
                    Ae.e_2.J(setMeasurePolicy, composer, columnPolicy)
                    val setLocals = N0.g_2.a_2.d_4
                    Ae.e_2.J(setLocals, composer, columnLocals)
                    val setKeyHash = N0.g_2.a_2.f
                    // The key hash is written only when composer.g() is true or the value from
                    // composer.y() differs from it.
                    if (composer.g() || composer.y() != columnKeyHash) {
                        ComposeOutline.updateKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash)
                    }
                    val setModifier = N0.g_2.a_2.c_4
                    Ae.e_2.J(setModifier, composer, columnModifier)
                    val rowBase = androidx.compose.foundation.layout.f_2.q(A4.a_2.A(modifier), null, 3)
                    val sideSpacing = 10f
                    val smallSpacing = 5f
                    // sideSpacing is passed first and fourth, and smallSpacing second.
                    val rowModifier = ResponsiveModifiers.responsivePadding(
                        rowBase, sideSpacing, smallSpacing, 18f, sideSpacing, 0.0F, 0.0F, composer, 48)
                    val rowPolicy = I.Q_2.a(I.b_2.a, o0.c_2.a_2.k, composer, 54)
                    val rowKeyHash = composer.H()
                    val rowLocals = composer.n()
                    val rowNodeModifier = androidx.compose.ui.c_2.c(rowModifier, composer)
                    if (composer.l() == null) {
                        Ae.e_2.x()
                    }
                    composer.D()
                    if (composer.g()) {
                        composer.j(nodeFactory)
                    } else {
                        composer.o()
                    }
                    Ae.e_2.J(setMeasurePolicy, composer, rowPolicy)
                    Ae.e_2.J(setLocals, composer, rowLocals)
                    if (composer.g() || composer.y() != rowKeyHash) {
                        ComposeOutline.updateKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash)
                    }
                    Ae.e_2.J(setModifier, composer, rowNodeModifier)
                    val title = Bh.c_2.F(2131886229, composer)
                    val fontWeight = FontWeight.o
                    val textColor = colors.textColor
                    styledText(
                        androidx.compose.foundation.layout.e_2.j(modifier, 0.0F, smallSpacing, 0.0F, smallSpacing, 5),
                        title, null, 20, fontWeight, textColor,
                        5, 0, null, 0, false, 0L, null, composer, 27648, 0, 16260)
                    // This matches the composer.D() for the row; the one at 273 matches the
                    // column.
                    composer.r()
                    Ch.y_2.a(
                        androidx.compose.foundation.a_2.b(
                            ResponsiveModifiers.responsiveHeight(modifier, 1f, composer)
                                .m(androidx.compose.foundation.layout.f_2.a),
                            Color.c(colors.dividerColor, 0.2F), v0.M_2.a),
                        composer)
                    composer.r()
                } else {
                    composer.E()
                }
                Unit
            }
            1 -> {
                // Checks that an emission comes from the collecting coroutine
                val collector = captured as Vi.u_2
                var count = obj as Int
                val element = obj2 as vi.g_2.a_2
                val key = element.key
                val collectElement = collector.b.get(key)
                if (key === Ri.r0_2.b_2.a) {
                    val collectJob = collectElement as Ri.r0_2?
                    var emissionParentJob: Ri.r0_2? = null
                    // Walks up parent links through Wi.s_2 jobs until it reaches collectJob or a
                    // job of another type. The job found must be collectJob itself.
                    var job: Ri.r0_2? = element as Ri.r0_2
                    while (job != null) {
                        if (job === collectJob || job !is Wi.s_2) {
                            emissionParentJob = job
                            break
                        }
                        job = (job as Wi.s_2).parent
                    }
                    if (emissionParentJob !== collectJob) {
                        throw IllegalStateException(
                            "Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of "
                                + emissionParentJob + ", expected child of " + collectJob
                                + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'")
                    }
                    // With a null collectJob, the check passes only if the chain ends in null
                    // through Wi.s_2 jobs, and nothing is counted.
                    if (collectJob != null) {
                        count++
                    }
                } else if (element !== collectElement) {
                    // Int.MIN_VALUE marks a mismatch; later increments leave the total far below
                    // any element count.
                    count = Int.MIN_VALUE
                } else {
                    count++
                }
                count
            }
            2 -> {
                val context: Context = captured as WebViewActivity
                val composer = obj as Composer
                val changed = obj2 as Int
                if (composer.p(changed and 1, (changed and 3) != 2)) {
                    var remembered = composer.y()
                    // The preference is read only when composer.y() returns Composer.a_2.a. It is
                    // stored with composer.q, so later passes keep the same state object. Mode 0
                    // is Context.MODE_PRIVATE.
                    if (remembered === Composer.a_2.a) {
                        remembered = F0.d_2.J(context.getSharedPreferences("theme_pref", 0).getBoolean("is_dark", false))
                        composer.q(remembered)
                    }
                    val isDarkState = remembered as MutableState<Any?>
                    ThemeLocals.AppTheme(
                        ComposeOutline.readValue(isDarkState.value as Boolean, composer, 0, isDarkState) as Boolean,
                        WebViewLambdas.bodyLambda, composer, 48)
                } else {
                    composer.E()
                }
                Unit
            }
            3 -> {
                val context: Context = captured as AIChatActivity
                val composer = obj as Composer
                val changed = obj2 as Int
                if (composer.p(changed and 1, (changed and 3) != 2)) {
                    // This branch reads the preference on every pass and keeps no state in the
                    // composer.
                    val isDark = context.getSharedPreferences("theme_pref", 0).getBoolean("is_dark", false)
                    WindowAppearanceEffects(isDark, composer, 0)
                    ThemeLocals.AppTheme(isDark, AIChatLambdas.bodyLambda, composer, 48)
                } else {
                    composer.E()
                }
                Unit
            }
            else -> {
                val activity = captured as PhoneVerificationActivity
                val composer = obj as Composer
                val changed = obj2 as Int
                if (composer.p(changed and 1, (changed and 3) != 2)) {
                    val colors = composer.t(ThemeLocals.LocalColors) as ThemeColors
                    X.I2_2.a(androidx.compose.foundation.layout.f_2.c, null, colors.backgroundColor, 0L, 0.0F,
                        k0.c_2.b(1312198684, ActivityContentLambda(activity, 5), composer), composer, 1572870, 58)
                } else {
                    composer.E()
                }
                Unit
            }
        }
    }
}
