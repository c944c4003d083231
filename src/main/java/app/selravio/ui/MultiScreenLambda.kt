/*
 * Implements one two-argument lambda whose variant selects either a composable body or a text
 * search. In the composable variants, p1 is the Composer and p2 the changed-flags Int. Variants 1,
 * 4 and the fallback run their body through shouldExecute or skip it with skipToGroupEnd. Variant
 * 1 and the fallback keep a dark-mode MutableState in the composer's remembered slot, seeded once
 * from the theme_pref shared preferences. Variant 3 instead takes a CharSequence and a start index
 * and returns the first delimiter hit as an index/length Pair, or null. Every other branch returns
 * Unit, and any variant other than 0 through 4 reaches the fallback.
 */
package app.selravio.ui

import android.content.Context
import app.ui.components.AppText
import app.serial.DividerComposable
import app.selravio.components.InfoText
import app.selravio.flow.ContextualFlow
import app.ui.modifier.ModifierFactory.height as responsiveHeight
import app.ui.modifier.ModifierFactory.responsivePadding
import androidx.compose.runtime.mutableStateOf
import app.selravio.reminder.ReminderSingletons
import app.icons.ThemeLocals.AppTheme
import app.icons.ThemeColors
import app.ui3.ScreenHost
import androidx.compose.runtime.Composer as i_2
import androidx.compose.runtime.MutableState as k0_2
import androidx.compose.runtime.internal.composableLambdaInstance
import com.veldelix.focs.feature_focs.presentation.billing.fcoin_market.views.FCoinMarketActivity
import com.veldelix.focs.feature_focs.presentation.features.home_features.plans.reminer.view.PlanReminderDoneActivity
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.billing.FCoinMarketState
import androidx.compose.ui.res.stringResource

class MultiScreenLambda : (Any?, Any?) -> Any? {
    @JvmField
    val variant: Int

    @JvmField
    val captured: Any?

    constructor(ignored: Int, variant: Int, captured: Any?) {
        // The first Int of this constructor is discarded; only the second Int becomes variant.
        this.variant = variant
        this.captured = captured
    }

    constructor(captured: Any?, variant: Int) {
        this.variant = variant
        this.captured = captured
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Composer.Empty is the sentinel a remembered slot holds before anything has been stored;
        // the branches below use it to tell a first composition from a recomposition.
        val empty = i_2.Empty
        return when (variant) {
            0 -> {
                val flow = captured as ContextualFlow
                val composer = p1 as i_2
                // Passes the fixed changed value 1 and ignores p2, so this branch does no skip
                // check of its own.
                ContextualFlowScreen(flow, composer, 1)
                Unit
            }
            1 -> {
                val context: Context = captured as PlanReminderDoneActivity
                val composer = p1 as i_2
                val changed = p2 as Int
                // Runs the body unless the low two bits of changed equal 2 and the composer allows
                // skipping; in the skip case, skipToGroupEnd keeps the previous output.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    var remembered = composer.rememberedValue()
                    // The preference is read only while the slot is empty, so later recompositions
                    // keep the stored state even if is_dark has changed since.
                    if (remembered === empty) {
                        remembered = mutableStateOf(context.getSharedPreferences("theme_pref", 0).getBoolean("is_dark", false))
                        composer.updateRememberedValue(remembered)
                    }
                    val darkState = remembered as k0_2<*>
                    AppTheme(
                        darkState.value as Boolean,
                        ReminderSingletons.content,
                        composer,
                        48
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            2 -> {
                val text = captured as String
                val composer = p1 as i_2
                InfoText(text, composer, 1)
                Unit
            }
            3 -> {
                @Suppress("UNCHECKED_CAST")
                val delimiters = captured as List<String>
                val sequence = p1 as CharSequence
                val startIndex = p2 as Int
                // Finds the first delimiter at or after startIndex; yields its index and length.
                var match: Pair<Int, String>? = null
                // With exactly one delimiter, indexOf does the search directly. An empty list
                // takes the other branch, where firstOrNull never matches and the result is null.
                if (delimiters.size == 1) {
                    val delimiter = delimiters.first()
                    val index = sequence.indexOf(delimiter, startIndex, false)
                    if (index >= 0) {
                        match = Pair(index, delimiter)
                    }
                } else {
                    // Negative start indices are clamped to 0, and the range runs through
                    // sequence.length inclusive, a position where only an empty delimiter can
                    // match.
                    val range = startIndex.coerceAtLeast(0)..sequence.length
                    if (sequence is String) {
                        for (index in range) {
                            // At each index, delimiters are tried in list order and the first
                            // match wins, so list order decides between overlapping delimiters.
                            // With ["a", "ab"] on "xab" from 0, index 1 matches "a" and the result
                            // is (1, 1); with ["ab", "a"] it is (1, 2).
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
                // Turns the Pair's second item from the delimiter string into its length; null
                // passes through when nothing matched.
                match?.let { Pair(it.first, it.second.length) }
            }
            4 -> {
                val colors = captured as ThemeColors
                val composer = p1 as i_2
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val modifier = Modifier
                    val horizontal = 10f
                    val vertical = 5f
                    val fontWeight = FontWeight.Bold
                    val titleColor = colors.titleColor
                    // The vertical value 5 goes both to responsivePadding and to the text's top
                    // and bottom padding, and the horizontal value 10 fills two of the padding
                    // arguments.
                    val rowPadded = responsivePadding(modifier.wrapContentHeight(), horizontal, vertical, 18f, horizontal, 0.0f, 0.0f, composer, 48)
                    // The divider is 1 high via responsiveHeight and fills the width, with the
                    // line colour at 20% alpha on a rectangle.
                    val divider = responsiveHeight(modifier, 1, composer).then(Modifier.fillMaxWidth())
                        .background(colors.lineColor.copy(alpha = 0.2f), RectangleShape)
                    val body: @Composable () -> Unit = {
                        Column {
                            Row(rowPadded, verticalAlignment = Alignment.CenterVertically) {
                                AppText(stringResource(2131886415), Modifier.padding(top = vertical.dp, bottom = vertical.dp), 20, fontWeight, titleColor)
                            }
                            DividerComposable(divider)
                        }
                    }
                    (body as (i_2, Int) -> Unit)(composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            else -> {
                // Mirrors variant 1's remembered dark-mode state, but wraps ScreenHost in a
                // composableLambdaInstance with a fixed key and hands ScreenHost that same state
                // object.
                val context: Context = captured as FCoinMarketActivity
                val composer = p1 as i_2
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    var remembered = composer.rememberedValue()
                    if (remembered === empty) {
                        remembered = mutableStateOf(context.getSharedPreferences("theme_pref", 0).getBoolean("is_dark", false))
                        composer.updateRememberedValue(remembered)
                    }
                    val darkState = remembered as k0_2<*>
                    AppTheme(
                        darkState.value as Boolean,
                        composableLambdaInstance(781364463, true, @Composable { ScreenHost(darkState as k0_2<FCoinMarketState>) }),
                        composer,
                        48
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
        }
    }
}
