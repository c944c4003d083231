package app.selravio.ui

import android.content.Context
import app.selravio.components.AppText
import app.serial.DividerComposable
import app.selravio.components.InfoText
import app.selravio.flow.ContextualFlow
import app.selravio.modifiers.responsiveHeight
import app.selravio.modifiers.responsivePadding
import app.selravio.modifiers.styled
import app.selravio.reminder.ReminderSingletons
import app.selravio.screens.ThemeStateLambda
import app.selravio.theme.AppTheme
import app.icons.ThemeColors
import app.selravio.util.ComposeUtil
import androidx.compose.runtime.Composer as i_2
import androidx.compose.runtime.MutableState as k0_2
import c0.u_2
import com.veldelix.focs.feature_focs.presentation.billing.fcoin_market.views.FCoinMarketActivity
import com.veldelix.focs.feature_focs.presentation.features.home_features.plans.reminer.view.PlanReminderDoneActivity
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight

/**
 * One class backs several two-argument callbacks. variant picks the body, and captured is the
 * single closed-over value, whose expected type depends on variant. A mismatched pairing fails
 * with ClassCastException only when invoke runs.
 */
class MultiScreenLambda : (Any?, Any?) -> Any? {
    @JvmField
    val variant: Int

    @JvmField
    val captured: Any?

    constructor(ignored: Int, variant: Int, captured: Any?) {
        this.variant = variant
        this.captured = captured
    }

    /**
     * Builds the same state as the other constructor; only the argument order differs.
     */
    constructor(captured: Any?, variant: Int) {
        this.variant = variant
        this.captured = captured
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Sentinel compared by identity with composer.y() below, to tell an unset slot from a
        // stored value.
        val empty = i_2.a_2.a
        return when (variant) {
            0 -> {
                val flow = captured as ContextualFlow
                val composer = p1 as i_2
                ContextualFlowScreen(flow, composer, u_2.a(1))
                Unit
            }
            1 -> {
                val context: Context = captured as PlanReminderDoneActivity
                val composer = p1 as i_2
                val changed = p2 as Int
                if (composer.p(changed and 1, (changed and 3) != 2)) {
                    var remembered = composer.y()
                    // Preferences are read only while this slot still holds the sentinel. After
                    // that the stored darkState is reused, so a later is_dark change is seen
                    // through that state, not by rereading preferences.
                    if (remembered === empty) {
                        remembered = F0.d_2.J(context.getSharedPreferences("theme_pref", 0).getBoolean("is_dark", false))
                        composer.q(remembered)
                    }
                    // The slot must hold a k0_2; anything else stored there fails this cast.
                    val darkState = remembered as k0_2<*>
                    AppTheme(
                        ComposeUtil.readBoolean(darkState.value as Boolean, composer, 0, darkState) as Boolean,
                        ReminderSingletons.content,
                        composer,
                        48
                    )
                } else {
                    composer.E()
                }
                Unit
            }
            2 -> {
                val text = captured as String
                val composer = p1 as i_2
                InfoText(text, composer, u_2.a(1))
                Unit
            }
            3 -> {
                @Suppress("UNCHECKED_CAST")
                val delimiters = captured as List<String>
                val sequence = p1 as CharSequence
                val startIndex = p2 as Int
                // Finds the first delimiter at or after startIndex; yields its index and length.
                var match: Pair<Int, String>? = null
                // A single delimiter takes the indexOf path, which is case-sensitive because
                // ignoreCase is false. A negative startIndex is passed through unchanged here.
                if (delimiters.size == 1) {
                    val delimiter = delimiters.first()
                    val index = sequence.indexOf(delimiter, startIndex, false)
                    if (index >= 0) {
                        match = Pair(index, delimiter)
                    }
                } else {
                    // The range includes sequence.length, so only an empty delimiter can match at
                    // that last index. A negative startIndex is clamped to 0.
                    val range = startIndex.coerceAtLeast(0)..sequence.length
                    if (sequence is String) {
                        for (index in range) {
                            // The earliest index wins. At one index, list order wins over length:
                            // ["a", "ab"] on "ab" gives (0, 1), not (0, 2).
                            val delimiter = delimiters.firstOrNull { it.regionMatches(0, sequence, index, it.length, false) }
                            if (delimiter != null) {
                                match = Pair(index, delimiter)
                                break
                            }
                        }
                    } else {
                        for (index in range) {
                            val delimiter = delimiters.firstOrNull { it.regionMatches(0, sequence, index, it.length, false) }
                            if (delimiter != null) {
                                match = Pair(index, delimiter)
                                break
                            }
                        }
                    }
                }
                // Returns index and delimiter length, or null when nothing matches. For ["ab",
                // "c"] on "xxcab" from 0, the result is (2, 1).
                match?.let { Pair(it.first, it.second.length) }
            }
            4 -> {
                val colors = captured as ThemeColors
                val composer = p1 as i_2
                val changed = p2 as Int
                if (composer.p(changed and 1, (changed and 3) != 2)) {
                    // Column node
                    val columnPolicy = I.n_2.a(I.b_2.c, o0.c_2.a_2.m, composer, 0)
                    val columnHash = composer.H()
                    val columnLocals = composer.n()
                    val modifier = androidx.compose.ui.d_2.a_2.a
                    val columnModifier = androidx.compose.ui.c_2.c(modifier, composer)
                    val createNode = N0.g_2.a_2.b_4
                    // When composer.l() is null, Ae.e_2.x() runs and a NullPointerException is
                    // thrown before any node work starts.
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
                    val setMeasurePolicy = N0.g_2.a_2.e
                    Ae.e_2.J(setMeasurePolicy, composer, columnPolicy)
                    val setLocals = N0.g_2.a_2.d_4
                    Ae.e_2.J(setLocals, composer, columnLocals)
                    val setKeyHash = N0.g_2.a_2.f
                    // The key hash is written when composer.g() is true or the slot value differs
                    // from columnHash; otherwise the earlier write stands.
                    if (composer.g() || composer.y() != columnHash) {
                        ComposeUtil.setCompositeKeyHash(columnHash, composer, columnHash, setKeyHash)
                    }
                    val setModifier = N0.g_2.a_2.c_4
                    Ae.e_2.J(setModifier, composer, columnModifier)

                    // Row node
                    val rowBase = androidx.compose.foundation.layout.f_2.q(styled(modifier), null, 3)
                    // horizontal serves as both side paddings of the row. vertical is reused as
                    // the title's top and bottom padding.
                    val horizontal = 10f
                    val vertical = 5f
                    val rowPadded = responsivePadding(rowBase, horizontal, vertical, 18f, horizontal, 0.0f, 0.0f, composer, 48)
                    val rowPolicy = I.Q_2.a(I.b_2.a, o0.c_2.a_2.k, composer, 54)
                    val rowHash = composer.H()
                    val rowLocals = composer.n()
                    val rowModifier = androidx.compose.ui.c_2.c(rowPadded, composer)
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
                    Ae.e_2.J(setMeasurePolicy, composer, rowPolicy)
                    Ae.e_2.J(setLocals, composer, rowLocals)
                    if (composer.g() || composer.y() != rowHash) {
                        ComposeUtil.setCompositeKeyHash(rowHash, composer, rowHash, setKeyHash)
                    }
                    Ae.e_2.J(setModifier, composer, rowModifier)
                    val title = Bh.c_2.F(2131886415, composer)
                    val fontWeight = FontWeight.o
                    val titleColor = colors.titleColor
                    AppText(
                        androidx.compose.foundation.layout.e_2.j(modifier, 0.0f, vertical, 0.0f, vertical, 5), title, null, 20, fontWeight, titleColor,
                        5, 0, null, 0, false, 0L, null, composer, 27648, 0, 16260
                    )
                    // The first r() follows the row's only child, so the divider below is emitted
                    // between the two r() calls, after the row.
                    composer.r()
                    // The divider is 1 unit high and uses lineColor at 0.2 alpha.
                    DividerComposable(
                        androidx.compose.foundation.a_2.b(
                            responsiveHeight(modifier, 1, composer).m(androidx.compose.foundation.layout.f_2.a),
                            Color.c(colors.lineColor, 0.2f),
                            v0.M_2.a
                        ),
                        composer
                    )
                    composer.r()
                } else {
                    composer.E()
                }
                Unit
            }
            else -> {
                // Every variant other than 0 to 4 lands here. Theme setup is as in variant 1, but
                // the content gets the same darkState through ThemeStateLambda, so theme and
                // content share one state object.
                val context: Context = captured as FCoinMarketActivity
                val composer = p1 as i_2
                val changed = p2 as Int
                if (composer.p(changed and 1, (changed and 3) != 2)) {
                    var remembered = composer.y()
                    if (remembered === empty) {
                        remembered = F0.d_2.J(context.getSharedPreferences("theme_pref", 0).getBoolean("is_dark", false))
                        composer.q(remembered)
                    }
                    val darkState = remembered as k0_2<*>
                    AppTheme(
                        ComposeUtil.readBoolean(darkState.value as Boolean, composer, 0, darkState) as Boolean,
                        k0.c_2.b(781364463, ThemeStateLambda(darkState, 2), composer),
                        composer,
                        48
                    )
                } else {
                    composer.E()
                }
                Unit
            }
        }
    }
}
