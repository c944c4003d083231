/*
 * Draws one of two section contents each time it is invoked, choosing by the kind fixed at
 * construction. Each public constructor pins a kind and decides how the untyped id and context2
 * fields are cast later: kind 0 expects a GBlockerViewModel and shows a ProjectDialog with confirm
 * and dismiss callbacks, and any other kind expects an ArrayList and shows an ItemListSection.
 * Callbacks are fetched with p1.y(). A new one is built and handed to p1.q only when that value is
 * the sentinel c0.i_2.a_2.a or, for the confirm callback, when an input reports a change.
 */
package app.blocker.edit

import A.E_2
import app.actions.ToggleAction
import app.dialog.ProjectDialog
import app.icons.ThemeColors
import sections.ItemListSection
import viewmodel.GBlockerViewModel

// kind 0 shows the dialog, kind 1 shows the item list
class AnimatedSectionContent private constructor(
    val kind: Int,
    val id: Any,
    val value: c0.k0_2<*>,
    val context: ThemeColors,
    val context2: c0.k1_2<*>
) : (E_2, c0.i_2, Int) -> Unit {

    /**
     * Sets kind 1. The c0.k0_2 given as context2 is later cast back and its value read as a
     * Boolean, so it must hold one.
     */
    constructor(
        id: ArrayList<*>,
        value: c0.k0_2<*>,
        context: ThemeColors,
        context2: c0.k0_2<*>
    ) : this(1, id, value, context, context2)

    /**
     * Sets kind 0. id must be a GBlockerViewModel, or the cast at the top of the dialog branch
     * throws ClassCastException.
     */
    constructor(
        context: ThemeColors,
        id: GBlockerViewModel,
        context2: c0.k1_2<*>,
        value: c0.k0_2<*>
    ) : this(0, id, value, context, context2)

    override fun invoke(p0: E_2, p1: c0.i_2, p2: Int) {
        when (kind) {
            0 -> {
                val viewModel = id as GBlockerViewModel
                val title = Bh.c_2.F(2131886975, p1)
                val message = Bh.c_2.F(2131886242, p1)
                val confirmText = Bh.c_2.F(2131886636, p1)
                val color = context.dialogColor()
                val viewModelChanged = p1.A(viewModel)
                val state = context2
                val changed = viewModelChanged or p1.L(state)
                var onConfirm = p1.y()
                val flag = value
                val empty = c0.i_2.a_2.a
                // The confirm callback is rebuilt whenever viewModel or state reports a change, so
                // it always captures the current pair together with flag.
                if (changed || onConfirm === empty) {
                    onConfirm = PlansUiState(viewModel, state, flag, 0)
                    p1.q(onConfirm)
                }
                val confirm = onConfirm as () -> Unit
                var onDismiss = p1.y()
                // The dismiss callback depends only on flag and is not change-checked, so it is
                // built once on the sentinel and then reused.
                if (onDismiss === empty) {
                    onDismiss = ToggleAction(1, flag)
                    p1.q(onDismiss)
                }
                ProjectDialog.show(
                    title, message, confirm, onDismiss as () -> Unit, null, null, null,
                    false, false, false, false, false, false, confirmText,
                    false, false, false, false, 0, color, false, false, null, false, false, false, 0,
                    0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, false, false, null,
                    p1, 3072, 0, 0, 0, 2146951152, 31
                )
            }
            else -> {
                val items = id as ArrayList<*>
                val visible = context2 as c0.k0_2<*>
                val booleanValue = visible.value as Boolean
                val color = context.listColor()
                ItemListSection.show(items, value, booleanValue, color, null, p1, 48, 16)
            }
        }
    }
}
