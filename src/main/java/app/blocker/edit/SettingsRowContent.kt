/*
 * Draws a row holding three toggles, for notificationLimit, runLimit and hardMode, each read from
 * the BlockerState held in state. The invoke method runs the node-emission steps with a padded,
 * background-filled modifier, then calls BannerSection.toggleRow three times in that order, with
 * Ch.y_2.a calls at 0.5f between them. When ModifierFactory.isWideLayout returns true, it adds a
 * 2.0f call before the first toggle and after the last. Text colours come from ThemeColors, and
 * toggle colours from colorState's value, cast to v0.s_2. Each click callback captures viewModel
 * and state and is rebuilt only when one of those reports a change.
 */
package app.blocker.edit

import A.E_2
import app.actions.PlanClickAction
import app.ui.banner.BannerSection
import app.icons.ThemeColors
import app.project.ui.ClickAction
import app.todo.ui.MultiActionCallback
import ui.ModifierFactory
import app.blocker.viewmodel2.BlockerState
import viewmodel.GBlockerViewModel

/**
 * Every constructor value is kept as a field and read on each invoke. state must hold a
 * BlockerState and colorState a v0.s_2, or the casts below throw ClassCastException.
 */
class SettingsRowContent(
    val context: ThemeColors,
    val state: c0.k1_2<*>,
    val viewModel: GBlockerViewModel,
    val colorState: c0.k0_2<*>,
    val toggleState: c0.k0_2<*>
) : (E_2, c0.i_2, Int) -> Unit {
    override fun invoke(scope: E_2, composer: c0.i_2, changed: Int) {
        val theme = context
        val background = theme.sectionBackground()
        val shape = v0.M_2.a
        val modifier = androidx.compose.ui.d_2.a_2.a
        val rowModifier = androidx.compose.foundation.layout.f_2.q(
            androidx.compose.foundation.a_2.b(modifier, background, shape),
            null,
            3
        ).m(androidx.compose.foundation.layout.f_2.a)
        val sidePadding = 20f
        val paddedModifier = ModifierFactory.responsivePadding(
            rowModifier, 0.0f, 15, sidePadding, sidePadding, 0.0f, 0.0f, composer, 49
        )
        val measurePolicy = I.Q_2.a(I.b_2.g, o0.c_2.a_2.k, composer, 54)
        val compositeKeyHash = composer.H()
        val localMap = composer.n()
        val materialized = androidx.compose.ui.c_2.c(paddedModifier, composer)
        val constructor = N0.g_2.a_2.b_4
        // emit the row's layout node
        if (composer.l() == null) {
            // A null from composer.l() is fatal: Ae.e_2.x() runs and then a NullPointerException
            // is thrown, so nothing after this point executes.
            Ae.e_2.x()
            throw NullPointerException()
        }
        composer.D()
        // composer.g() chooses between passing constructor to composer.j and calling composer.o().
        // The same flag also forces the key-hash write below.
        if (composer.g()) {
            composer.j(constructor)
        } else {
            composer.o()
        }
        Ae.e_2.J(N0.g_2.a_2.e, composer, measurePolicy)
        Ae.e_2.J(N0.g_2.a_2.d_4, composer, localMap)
        val setCompositeKeyHash = N0.g_2.a_2.f
        // The key hash is written only when g() is true or when the value from composer.y()
        // differs from compositeKeyHash, so an unchanged hash skips the write.
        if (composer.g() || composer.y() != compositeKeyHash) {
            A.q0_2.q(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
        }
        Ae.e_2.J(N0.g_2.a_2.c_4, composer, materialized)
        val wideLayout = ModifierFactory.isWideLayout(composer)
        val rowScope = I.V_2.a
        // Both branches call composer.M with different keys and rejoin at composer.F(). Only the
        // wide branch adds the 2.0f Ch.y_2.a call before the first toggle.
        if (wideLayout) {
            composer.M(2077359057)
            Ch.y_2.a(rowScope.a(modifier, 2.0f), composer)
        } else {
            composer.M(2068540487)
        }
        composer.F()

        val current = state
        // The flag is read from state's current value on every invoke, so the toggle shows the
        // latest BlockerState.
        val notificationLimit = (current.value as BlockerState).notificationLimit
        val notificationText = Bh.c_2.F(2131886704, composer)
        val notificationTextColor = theme.textColor()
        val notificationModifier = androidx.compose.foundation.layout.f_2.s(modifier, null, 3)
        val arrangement = I.b_2.e
        val colors = colorState
        val notificationColor = (colors.value as v0.s_2).a
        val model = viewModel
        // click handlers are remembered and rebuilt when the view model or state changes
        val notificationChanged = composer.A(model) or composer.L(current)
        var notificationClick = composer.y()
        val empty = c0.i_2.a_2.a
        if (notificationChanged || notificationClick === empty) {
            notificationClick = ClickAction(model, 2, current, false)
            composer.q(notificationClick)
        }
        BannerSection.toggleRow(
            notificationLimit, notificationText, notificationModifier, notificationClick as () -> Unit,
            notificationTextColor, notificationColor, 14, false, null, 0.0f, 0L, arrangement,
            composer, 1573248, 48, 1920
        )
        // The 0.5f Ch.y_2.a call appears only between toggles, never after the last one.
        Ch.y_2.a(rowScope.a(modifier, 0.5f), composer)

        val runLimit = (current.value as BlockerState).runLimit
        val runLimitText = Bh.c_2.F(2131886705, composer)
        val runLimitTextColor = theme.textColor()
        val runLimitModifier = androidx.compose.foundation.layout.f_2.s(modifier, null, 3)
        val runLimitColor = (colors.value as v0.s_2).a
        val runLimitChanged = composer.A(model) or composer.L(current)
        var runLimitClick = composer.y()
        if (runLimitChanged || runLimitClick === empty) {
            runLimitClick = MultiActionCallback(2, model, current)
            composer.q(runLimitClick)
        }
        BannerSection.toggleRow(
            runLimit, runLimitText, runLimitModifier, runLimitClick as () -> Unit,
            runLimitTextColor, runLimitColor, 14, false, null, 0.0f, 0L, arrangement,
            composer, 1573248, 48, 1920
        )
        Ch.y_2.a(rowScope.a(modifier, 0.5f), composer)

        val hardMode = (current.value as BlockerState).hardMode
        val hardModeText = Bh.c_2.F(2131886632, composer)
        val hardModeTextColor = theme.textColor()
        val hardModeModifier = androidx.compose.foundation.layout.f_2.s(modifier, null, 3)
        val hardModeColor = (colors.value as v0.s_2).a
        // Kotlin's or evaluates both operands, so composer.L and composer.A both run here whatever
        // the first returns, in the reverse order of the two checks above.
        val hardModeChanged = composer.L(current) or composer.A(model)
        var hardModeClick = composer.y()
        if (hardModeChanged || hardModeClick === empty) {
            // toggleState is captured but not change-checked. Only state and model decide when
            // this callback is rebuilt.
            hardModeClick = PlanClickAction(current, 1, model, toggleState)
            composer.q(hardModeClick)
        }
        BannerSection.toggleRow(
            hardMode, hardModeText, hardModeModifier, hardModeClick as () -> Unit,
            hardModeTextColor, hardModeColor, 14, false, null, 0.0f, 0L, arrangement,
            composer, 1573248, 48, 1920
        )
        // isWideLayout is queried again instead of reusing wideLayout, so the trailing 2.0f call
        // follows the value returned at this point.
        if (ModifierFactory.isWideLayout(composer)) {
            composer.M(2079700177)
            Ch.y_2.a(rowScope.a(modifier, 2.0f), composer)
        } else {
            composer.M(2068540487)
        }
        composer.F()
        composer.r()
    }
}
