package app.blocking.list

import android.net.Uri
import app.blocker2.HashCombiner
import block.project.BlockProjectViewModel
import app.drawing.DrawArea
import app.drawing.StrokeStyle
import eventsystem.EventSystemState
import app.events.EventSystemViewModel
import eventsystem.FocsEvent
import app.files.FileEvent
import app.files.FileViewModel
import app.focus.FocusControl
import app.functions.Action1
import app.geometry.SizeMath
import app.graphics.Colors
import app.helpers.StringJoiner
import app.icons.ThemeColors
import app.keyboard.KeyboardControl
import app.keys.ItemKey
import app.lambdas.ComposableBlock
import app.lazy.LazyItems
import app.results.UnitValue
import app.runtime.ComputedState
import app.runtime.ObservedState
import app.runtime.ReadableState
import app.runtime.WritableState
import java.util.ArrayList

/**
 * Which callback runs depends on kind, and the meaning of first, second and third changes with it.
 * A field whose type does not match its kind fails the cast in invoke.
 */
class SiteListCallback : Action1 {
    // Selects which of the callbacks below this instance runs.
    @JvmField
    val kind: Int

    @JvmField
    val second: Any?

    @JvmField
    val third: Any?

    @JvmField
    val first: Any?

    constructor(third: WritableState<*>, first: ObservedState<*>, colors: ThemeColors) {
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
                val scope = o as LazyItems
                val value = items.value as List<*>
                val key = ItemKey(0.toByte(), 1)
                val size = value.size
                val keys = SiteListItems.Key(key, value)
                val contentTypes = SiteListItems.ContentType(value)
                val content = SiteListItems.Content(value, selected, viewModel)
                // The count, keys and content types all come from the same list snapshot, so they
                // describe the same items.
                scope.items(size, keys, contentTypes, ComposableBlock(content, -1091073711, true))
                UnitValue.INSTANCE
            }

            1 -> {
                val state: ReadableState<*> = first as ComputedState<*>
                val viewModel = second as EventSystemViewModel
                val list = third as ArrayList<*>
                // While the state is not active, the list is passed to StringJoiner.join. While it
                // is active, every item is removed instead.
                if (!(state.value as EventSystemState).active) {
                    StringJoiner.join(list, viewModel)
                } else {
                    viewModel.onEvent(FocsEvent.RemoveItemAll.instance)
                }
                UnitValue.INSTANCE
            }

            2 -> {
                val colors = second as ThemeColors
                val checked: ObservedState<*> = third as WritableState<*>
                val strokeWidth = first as ObservedState<*>
                val drawArea = o as DrawArea
                // When unchecked, the circle is still stroked, but in a transparent color.
                val color = if (checked.value as Boolean) colors.accent() else Colors.transparent
                val stroke = StrokeStyle(0, 0, (strokeWidth.value as Number).toFloat(), 0.0f, 30)
                // The radius is half the smaller side, so the circle fits the area. For a 40 × 30
                // area, the radius is 15.
                HashCombiner.drawCircle(drawArea, color, SizeMath.minDimension(drawArea.size()) / 2, 0L, stroke, 108)
                UnitValue.INSTANCE
            }

            else -> {
                val viewModel = first as FileViewModel
                val focus = second as FocusControl
                val keyboard = third as KeyboardControl?
                val uri = o as Uri?
                if (uri != null) {
                    viewModel.onEvent(FileEvent.FilePicked(uri, uri.path.toString()))
                }
                FocusControl.clearFocus(focus)
                if (keyboard != null) {
                    keyboard.hide()
                }
                UnitValue.INSTANCE
            }
        }
    }

    /**
     * The caller must place the fields in the order the branch for this kind casts them. For
     * example, kind 0 expects first to hold the items state and third to hold the view model.
     */
    constructor(first: Any?, kind: Int, second: Any?, third: Any?) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
    }
}
