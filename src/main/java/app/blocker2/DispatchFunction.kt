/*
 * Runs one of three behaviours, chosen by kind, on values captured in first, second and third.
 * Kind 0 swaps caller-supplied painters into a painter state. Kind 1 either dispatches a list of
 * events or resets a view model. Any other kind draws a circle outline. Each branch casts the
 * three slots to its own types, so the stored values must match the kind, or a ClassCastException
 * follows.
 */
package app.blocker2

import app.icons.ThemeColors
import app.imagesize.SizeHelper
import app.request.RequestException
import drawing.DrawScopeReceiver
import drawing.StrokeStyle
import eventdispatch.StringJoiner
import eventsystem.EventSystemState
import eventsystem.EventSystemViewModel
import eventsystem.FocsEvent
import graphics.ColorValue
import painting.PainterHolder

class DispatchFunction(
    @JvmField val first: Any?,
    @JvmField val kind: Int,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
) : Function1<Any?, Any?> {
    override fun invoke(argument: Any?): Any? {
        return when (kind) {
            0 -> {
                val loadingPainter = first as PainterHolder?
                val missingDataPainter = second as PainterHolder?
                val errorPainter = third as PainterHolder?
                var state = argument as InsertDataActionBuilder5.PainterState
                // A Loading state takes the loading painter only when one was supplied; with a
                // null painter the incoming state is returned unchanged.
                if (state is InsertDataActionBuilder5.PainterState.Loading) {
                    if (loadingPainter != null) {
                        state = InsertDataActionBuilder5.PainterState.Loading(loadingPainter)
                    }
                } else if (state is InsertDataActionBuilder5.PainterState.Error) {
                    val result = state.result
                    // A RequestException cause selects missingDataPainter, and any other cause
                    // selects errorPainter. The original result is kept in both cases, and a null
                    // painter leaves the state as it was.
                    if (result.cause is RequestException) {
                        if (missingDataPainter != null) {
                            state = InsertDataActionBuilder5.PainterState.Error(missingDataPainter, result)
                        }
                    } else if (errorPainter != null) {
                        state = InsertDataActionBuilder5.PainterState.Error(errorPainter, result)
                    }
                }
                state
            }
            1 -> {
                val eventState = first as c0.k1_2<*>
                val viewModel = second as EventSystemViewModel
                val events = third as ArrayList<*>
                // The queued events are handed to StringJoiner.dispatchAll only while the state
                // reports not enabled; when it is enabled, the view model receives FocsEvent.Reset
                // instead.
                if (!(eventState.value as EventSystemState).isEnabled) {
                    StringJoiner.dispatchAll(events, viewModel)
                } else {
                    viewModel.onEvent(FocsEvent.Reset)
                }
                Unit
            }
            else -> {
                val colors = first as ThemeColors
                val highlighted: c0.k1_2<*> = second as c0.k0_2<*>
                val strokeWidth = third as c0.k1_2<*>
                val drawScope = argument as DrawScopeReceiver
                // A highlighted flag gives the theme accent colour; otherwise ColorValue.UNSET is
                // passed.
                val color = if (highlighted.value as Boolean) colors.accent() else ColorValue.UNSET
                val stroke = StrokeStyle(0, 0, (strokeWidth.value as Number).toFloat(), 0.0f, 30)
                // The radius is half of whatever SizeHelper.minDimension returns for the canvas
                // size; for example, a result of 120 gives a radius of 60.
                DrawHelper.drawCircle(drawScope, color, SizeHelper.minDimension(drawScope.canvasSize()) / 2, 0L, stroke, 108)
                Unit
            }
        }
    }
}
