/*
 * Implements a two-argument composable lambda, taking a Composer and changed flags, whose variant
 * picks one of four small UI bodies built from two captured values. Variants 0 and 1 consult
 * shouldExecute and call skipToGroupEnd when skipping is allowed. Variants 2 and 3 always call
 * their content with a changed value of 1. Variant 1 is the only one that caches anything across
 * recompositions, keeping its switch callback in the composer's remembered slot.
 */
package app.selravio.ui

import android.content.Context
import app.calendar.DarkModeSwitch
import app.chat.events.FilesViewModel
import app.ui.components.AppText
import app.icons.ThemeColors
import app.home.projects.SaveToProjectsViewKt.SaveToProjectsView
import app.plans.viewmodel.PlansViewModel
import app.settings.ThemeWidgetCallback
import app.ui.dialog.NameLabel
import androidx.compose.runtime.MutableIntState as i0_2
import androidx.compose.runtime.Composer as i_2
import androidx.compose.runtime.MutableState as k0_2
import androidx.compose.runtime.State
import androidx.compose.runtime.Composable
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue

/**
 * variant picks the body; first and second are its captured values, typed per variant. Any variant
 * above 3 throws.
 */
class ThemedContentLambda : (Any?, Any?) -> Any? {
    @JvmField
    val variant: Int

    @JvmField
    val first: Any?

    @JvmField
    val second: Any?

    constructor(variant: Int, first: Any?, second: Any?) {
        this.variant = variant
        this.first = first
        this.second = second
    }

    /**
     * The leading Int is discarded and variant comes last; the resulting fields match those set by
     * the other constructor.
     */
    constructor(ignored: Int, first: Any?, second: Any?, variant: Int) {
        this.variant = variant
        this.first = first
        this.second = second
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (variant) {
            0 -> {
                val coins = first as i0_2
                val colors = second as ThemeColors
                val composer = p1 as i_2
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Reading intValue during composition ties this body to the state, so a new
                    // count recomposes it. A count of 120 renders "120 FCoin", and
                    // animateContentSize animates the size change between counts.
                    val text = "${coins.intValue} FCoin"
                    val fontWeight = FontWeight.ExtraBold
                    val color = colors.accentColor
                    val body: @Composable () -> Unit = {
                        AppText(Modifier.wrapContentSize().animateContentSize(), text, 50, fontWeight, color)
                    }
                    (body as (i_2, Int) -> Unit)(composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            1 -> {
                val context = first as Context
                val darkState = second as k0_2<*>
                val composer = p1 as i_2
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // The preference is read on every execution. The callback, by contrast, is
                    // rebuilt only when darkState or the context instance changes or when nothing
                    // is stored yet.
                    val isDark = context.getSharedPreferences("theme_pref", 0).getBoolean("is_dark", false)
                    // Using or instead of || makes both changed calls run every time, so the
                    // composer records both inputs even when the first has already changed.
                    val inputsChanged = composer.changed(darkState) or composer.changedInstance(context)
                    var remembered = composer.rememberedValue()
                    if (inputsChanged || remembered === i_2.Empty) {
                        remembered = ThemeWidgetCallback(darkState, context, 1)
                        composer.updateRememberedValue(remembered)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val body: @Composable () -> Unit = { DarkModeSwitch(isDark, remembered as (Boolean) -> Unit) }
                    (body as (i_2, Int) -> Unit)(composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            2 -> {
                val name = first as String
                val state = second as k0_2<*>
                val composer = p1 as i_2
                val body: @Composable () -> Unit = { NameLabel(name, state as k0_2<TextFieldValue>) }
                (body as (i_2, Int) -> Unit)(composer, 1)
                Unit
            }
            3 -> {
                val items = first as List<*>
                val viewModel = second as FilesViewModel
                val composer = p1 as i_2
                // Passes the captured list and view model unchanged, with a changed value of 1.
                SaveToProjectsView(items, viewModel, composer, 1)
                Unit
            }
            // The plan list restart body merged here has no caller in the app.
            else -> throw UnsupportedOperationException("variant $variant")
        }
    }
}
