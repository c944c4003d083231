/*
 * Packs four unrelated callbacks into one Function1 class. kind picks the branch at invoke time,
 * and the three untyped fields hold the captured values, whose types differ per branch. Branch 0
 * fills a lazy list with one keyed item per list element. Branch 1 either joins names or removes
 * all items, depending on whether the event state is active. Branch 2 draws a circle outline, and
 * every other kind handles a picked image Uri. Fields are cast only inside invoke, so a mismatch
 * between kind and stored values surfaces as a ClassCastException when the callback runs.
 */
package app.blocking.list

import android.net.Uri
import block.project.BlockProjectViewModel
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import eventsystem.EventSystemState
import eventsystem.EventSystemViewModel
import eventsystem.FocsEvent
import app.todo.viewmodel.TodoViewAction as FileEvent
import app.todo.viewmodel.TodoListViewModel as FileViewModel
import androidx.compose.ui.focus.FocusManager
import kotlin.jvm.functions.Function1
import androidx.compose.ui.graphics.Color
import app.util.StringJoiner
import app.icons.ThemeColors
import androidx.compose.ui.platform.SoftwareKeyboardController
import app.keys.ItemKey
import app.lambdas.ComposableBlock
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import androidx.compose.runtime.State as ObservedState
import androidx.compose.runtime.MutableState as WritableState
import java.util.ArrayList

class SiteListCallback : Function1<Any?, Any?> {
    // Selects which of the callbacks below this instance runs.
    @JvmField
    val kind: Int

    /**
     * What first, second and third hold depends on kind. For kind 2, for example, second is the
     * ThemeColors, third is the checked state and first is the stroke width state.
     */
    @JvmField
    val second: Any?

    @JvmField
    val third: Any?

    @JvmField
    val first: Any?

    constructor(third: WritableState<*>, first: ObservedState<*>, colors: ThemeColors) {
        // Fixes kind to 2, so an instance built with this constructor always draws the circle.
        kind = 2
        second = colors
        this.third = third
        this.first = first
    }

    override fun invoke(o: Any?): Any? {
        return when (kind) {
            0 -> {
                val items = first as ObservedState<*>
                val selected = second as ObservedState<*>
                val viewModel = third as BlockProjectViewModel
                val scope = o as LazyListScope
                val value = items.value as List<*>
                val key = ItemKey(0.toByte(), 1)
                val size = value.size
                val keys = SiteListItems.Key(key, value)
                val contentTypes = SiteListItems.ContentType(value)
                val content = SiteListItems.Content(value, selected, viewModel)
                // The size, key, content type and content helpers are all built from the same list
                // value, so the keys and content line up with the list's elements. An empty list
                // adds no items.
                scope.items(size, keys, contentTypes, ComposableBlock(content, -1091073711, true))
                Unit
            }

            1 -> {
                val state: State<*> = first as State<*>
                val viewModel = second as EventSystemViewModel
                val list = third as ArrayList<*>
                // When the state is inactive, the list is passed to StringJoiner.joinNames. When
                // it is active, a RemoveItemAll event goes to the view model instead.
                if (!(state.value as EventSystemState).active) {
                    StringJoiner.joinNames(list as List<String>, viewModel)
                } else {
                    viewModel.onEvent(FocsEvent.RemoveItemAll.instance)
                }
                Unit
            }

            2 -> {
                val colors = second as ThemeColors
                val checked: ObservedState<*> = third as WritableState<*>
                val strokeWidth = first as ObservedState<*>
                val drawArea = o as DrawScope
                // An unchecked state draws in Color.Transparent. The radius is half the shorter
                // side, so a 40 by 30 area gives 15.
                val color = if (checked.value as Boolean) colors.accent else Color.Transparent
                // The stroke width state may hold any Number, which is converted to Float.
                val stroke = Stroke((strokeWidth.value as Number).toFloat())
                drawArea.drawCircle(color, drawArea.size.minDimension / 2, style = stroke)
                Unit
            }

            else -> {
                // Every kind other than 0, 1 and 2 lands here, with the view model in first, the
                // focus manager in second and an optional keyboard controller in third.
                val viewModel = first as FileViewModel
                val focus = second as FocusManager
                val keyboard = third as SoftwareKeyboardController?
                val uri = o as Uri?
                if (uri != null) {
                    viewModel.onEvent(FileEvent.AddTodoImageUriChange(uri, uri.path.toString()))
                }
                focus.clearFocus()
                if (keyboard != null) {
                    keyboard.hide()
                }
                Unit
            }
        }
    }

    /**
     * Parameters come in the order first, kind, second, third, which differs from the field order.
     * kind is not range-checked, so any value outside 0 to 2 takes the image branch.
     */
    constructor(first: Any?, kind: Int, second: Any?, third: Any?) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
    }
}
