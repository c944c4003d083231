/*
 * One callback class whose kind selects among three jobs: filling a lazy list with option items,
 * turning a measured height into top padding, and clearing date and time input. Each branch casts
 * first, second and the argument back to the types its creator stored, so kind and slot order must
 * match.
 */
package app.menu.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize
import app.blocker.ui.OptionLambda2
import app.options.DismissHost
import app.blocker9.BlockerAction
import app.blocker9.BlockerViewModel
import app.plans.viewmodel.PlanIntent
import app.plans.viewmodel.PlansViewModel

/**
 * Any kind other than 0 or 1 takes the clearing branch.
 */
class OptionsRowLambda(private val kind: Int, private val first: Any?, private val second: Any?) : (Any?) -> Unit {

    /**
     * This constructor stores b as first and c as second, the reverse of its parameter order, to
     * match the casts in the else branch.
     */
    constructor(c: MutableState<TextFieldValue>, b: PlansViewModel) : this(2, b, c)

    override fun invoke(p1: Any?) {
        when (kind) {
            // Row of option items
            0 -> {
                // Expects first to be the item list and second the state passed on to each item;
                // p1 must be the LazyListScope.
                val b = first as List<Any?>
                val c = second as MutableState<Any?>
                val scope = p1 as LazyListScope
                val itemKey = OptionLambda2(0.toByte(), 5)
                // Keys come from each item's title, so titles must be unique within the list,
                // because Compose rejects duplicate keys in one lazy list.
                scope.items(
                    count = b.size,
                    key = { index -> (b[index] as DismissHost).title },
                    contentType = { null },
                    itemContent = OptionsItemContent(b, c)
                )
            }
            // Measured height becomes the top padding
            1 -> {
                val b = first as Density
                val c = second as BlockerViewModel
                // Converts the pixel height to dp with the captured density; for example, 120 px
                // at density 2.0 gives 60.dp.
                val f = b.run { (p1 as IntSize).height.toDp() }
                c.onEvent(BlockerAction.EditBlockerTopPaddingChange(f))
            }
            // On failure the date and time input are cleared
            else -> {
                val c = second as MutableState<TextFieldValue>
                val b = first as PlansViewModel
                // Clears both the text field and the stored date and time, so no stale value is
                // left in either.
                c.value = TextFieldValue("")
                b.handleEvent(PlanIntent.UpdateDate(""))
                b.handleEvent(PlanIntent.UpdateTime(""))
            }
        }
    }
}
