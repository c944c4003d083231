package app.ui.state

import android.content.Context
import androidx.lifecycle.K_2
import app.blocker.ui2.DispatchLambda
import app.buttons.Chip
import app.countries.LinkText
import app.icons.ThemeColors
import app.plans.viewmodel.PlansViewModel
import archive.ArchiveViewModel
import archive.model.ArchiveEntry
import androidx.compose.runtime.Composer as i_2
import androidx.compose.runtime.State as k1_2
import c0.u_2
import androidx.compose.ui.text.font.FontWeight
import app.ui.modifier.ModifierFactory as ScaledModifiers
import plans.PurchaseAction
import trash.model.TrashEntry
import trash.state.TrashViewModel
import app.ui.state.TrashOptionsBar
import A4.U_2
import Ch.y_2
import N0.g_2
import androidx.compose.material3.SheetState as X0_2

// Index 0 and 1 redraw an options bar; index 2 draws the plan settings content.
class SettingsContent : Function2<Any?, Any?, Any?> {
    /**
     * The meaning of first through fourth depends on index. With 0 they are an ArchiveEntry,
     * modifier, sheet state and ArchiveViewModel. With 1 the entry and view model are TrashEntry
     * and TrashViewModel. With 2 they are theme, context, PlansViewModel and paywall state.
     */
    private val index: Int
    private val first: Any?
    private val second: Any?
    private val third: Any?
    private val fourth: Any?

    constructor(
        item: Any?,
        modifier: androidx.compose.ui.Modifier,
        sheetState: X0_2,
        viewModel: K_2,
        changed: Int,
        index: Int
    ) {
        this.index = index
        first = item
        second = modifier
        third = sheetState
        fourth = viewModel
    }

    /**
     * p1 is the composer. p2 holds change flags and is read only by index 2.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (index) {
            0 -> {
                val item = first as ArchiveEntry
                val modifier = second as androidx.compose.ui.Modifier
                val sheetState = third as X0_2
                val viewModel = fourth as ArchiveViewModel
                ArchiveOptionsBar(item, modifier, sheetState, viewModel, p1 as i_2, u_2.a(513))
                Unit
            }

            1 -> {
                val item = first as TrashEntry
                val modifier = second as androidx.compose.ui.Modifier
                val sheetState = third as X0_2
                val viewModel = fourth as TrashViewModel
                TrashOptionsBar(item, modifier, sheetState, viewModel, p1 as i_2, u_2.a(513))
                Unit
            }

            else -> {
                val theme = first as ThemeColors
                val context = second as Context
                val plansViewModel = third as PlansViewModel
                val openPaywall = fourth as k1_2<*>
                val composer = p1 as i_2
                val changed = p2 as Int
                // The body runs only when the flags show it may have changed. Otherwise E() skips
                // it.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val center = I.b_2.e
                    val f = 10f
                    val f1 = 5f
                    val base = Modifier
                    val padded = ScaledModifiers.scaledPadding(base, f, f1, f, f, 0.0f, 0.0f, composer, 48)
                    val fill = androidx.compose.foundation.layout.f_2.a
                    val columnModifier = padded.m(fill)
                    val horizontalAlignment = o0.c_2.a_2.n
                    val columnPolicy = I.n_2.a(center, horizontalAlignment, composer, 54)
                    // Node setup order: start, then create on insert or reuse, then set measure
                    // policy, locals, key hash and modifier. Each started node must be closed by a
                    // matching r() at the end.
                    val keyHash = composer.compoundKeyHash
                    val locals = composer.currentCompositionLocalMap
                    val materialized = androidx.compose.ui.c_2.c(columnModifier, composer)
                    val nodeFactory = g_2.a_2.b_4
                    if (composer.applier == null) {
                        Ae.e_2.x()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = g_2.a_2.e
                    Ae.e_2.J(setMeasurePolicy, composer, columnPolicy)
                    val setLocals = g_2.a_2.d_4
                    Ae.e_2.J(setLocals, composer, locals)
                    val setKeyHash = g_2.a_2.f
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        A.q0_2.q(keyHash, composer, keyHash, setKeyHash)
                    }
                    val setModifier = g_2.a_2.c_4
                    Ae.e_2.J(setModifier, composer, materialized)
                    y_2.a(ScaledModifiers.scaledHeight(base, f1, composer), composer)
                    val title = Bh.c_2.F(2131886404, composer)
                    val titleColor = theme.titleColor()
                    val titleSize = U_2.i(25)
                    val titleWeight = FontWeight.Medium
                    LinkText(
                        androidx.compose.foundation.layout.f_2.s(
                            ScaledModifiers.scaledPadding(base, 0.0f, 0.0f, f1, f1, 0.0f, 0.0f, composer, 51),
                            null,
                            3
                        ),
                        title, null, 18, titleWeight, titleColor, 5, 0, null, 0, false, titleSize, null,
                        composer, 27648, 384, 12164
                    )
                    val f3 = 15f
                    y_2.a(ScaledModifiers.scaledHeight(base, f3, composer), composer)
                    // A second column nested inside the first holds the two chips and uses the
                    // same setup sequence.
                    val innerPolicy = I.n_2.a(center, horizontalAlignment, composer, 54)
                    val innerKeyHash = composer.compoundKeyHash
                    val innerLocals = composer.currentCompositionLocalMap
                    val innerMaterialized = androidx.compose.ui.c_2.c(fill, composer)
                    if (composer.applier == null) {
                        Ae.e_2.x()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    Ae.e_2.J(setMeasurePolicy, composer, innerPolicy)
                    Ae.e_2.J(setLocals, composer, innerLocals)
                    if (composer.inserting || composer.rememberedValue() != innerKeyHash) {
                        A.q0_2.q(innerKeyHash, composer, innerKeyHash, setKeyHash)
                    }
                    Ae.e_2.J(setModifier, composer, innerMaterialized)
                    val firstLabel = Bh.c_2.F(2131886228, composer)
                    val chipText = theme.chipTextColor()
                    val chipColor = theme.chipColor()
                    val f4 = 4f
                    val f5 = 0f
                    val chipWeight = FontWeight.Bold
                    // The first chip's action is rebuilt only when context or plansViewModel
                    // changes, or when nothing is remembered yet.
                    val firstChanged = composer.changedInstance(context) or composer.changedInstance(plansViewModel)
                    var firstAction = composer.rememberedValue()
                    val empty = i_2.a_2.a
                    if (firstChanged || firstAction === empty) {
                        firstAction = DispatchLambda(7, context, plansViewModel)
                        composer.updateRememberedValue(firstAction)
                    }
                    Chip(
                        fill, firstLabel, chipText, true, chipColor, null, 18, chipWeight, 0.0f, f5, f4, f5, 0.0f,
                        false, false, 0, 0.0f, 0L, f1, firstAction as () -> Unit, composer,
                        819465222, 100663350, 258336
                    )
                    y_2.a(ScaledModifiers.scaledHeight(base, f3, composer), composer)
                    val secondLabel = Bh.c_2.F(2131886230, composer)
                    val secondText = theme.chipTextColor()
                    val secondColor = theme.secondaryChipColor()
                    // The second chip's action also depends on the openPaywall state, so a change
                    // to it rebuilds the action too.
                    val secondChanged = composer.changedInstance(context) or composer.changed(openPaywall) or composer.changedInstance(plansViewModel)
                    var secondAction = composer.rememberedValue()
                    if (secondChanged || secondAction === empty) {
                        secondAction = PurchaseAction(plansViewModel, context, openPaywall)
                        composer.updateRememberedValue(secondAction)
                    }
                    Chip(
                        fill, secondLabel, secondText, true, secondColor, null, 18, chipWeight, 0.0f, f5, f4, f5,
                        0.0f, false, false, 0, 0.0f, 0L, f1, secondAction as () -> Unit, composer,
                        819465222, 100663350, 258336
                    )
                    // The first r() closes the inner column and the second closes the outer one.
                    // Both must stay paired with their D() calls.
                    composer.endNode()
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
        }
    }

    /**
     * This constructor always sets index 2, which matches the field casts in the else branch of
     * invoke.
     */
    constructor(theme: ThemeColors, context: Context, plansViewModel: PlansViewModel, openPaywall: k1_2<*>) {
        index = 2
        first = theme
        second = context
        third = plansViewModel
        fourth = openPaywall
    }
}
