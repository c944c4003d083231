/*
 * Acts as a single-argument callback whose branch is fixed by whichever public constructor built
 * it. One branch either clears every event or joins the selected event type names through the view
 * model. The other copies animated scale, alpha and shadow colour onto a graphics layer.
 */
package app.blocker.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import app.util.StringJoiner
import eventsystem.EventSystemState
import eventsystem.EventSystemViewModel
import eventsystem.FocsEvent
import java.util.ArrayList

class AnimatedLayerBlock private constructor(
    val caseIndex: Int,
    val firstCaptured: Any?,
    val trackedState: State<*>,
    val secondCaptured: Any?
) : Function1<Any?, Unit> {

    /**
     * The public constructors fix the case. This one selects the graphics-layer branch. The other
     * selects the event branch and stores the view model first and the type list second.
     */
    constructor(firstCaptured: MutableState<Color>, trackedState: State<Float>, secondCaptured: State<Float>) : this(1, firstCaptured, trackedState, secondCaptured)

    constructor(trackedState: State<*>, viewModel: EventSystemViewModel, showEventType: ArrayList<*>) : this(0, viewModel, trackedState, showEventType)

    override fun invoke(p1: Any?) {
        when (caseIndex) {
            0 -> {
                val showEventType = secondCaptured as ArrayList<*>

                // When selectAllSignal is set, every item is removed. Otherwise the type list and
                // the view model are handed to joinNames.
                val viewModel = firstCaptured as EventSystemViewModel
                val error = p1 as Throwable?
                if (!(trackedState.value as EventSystemState).selectAllSignal) StringJoiner.joinNames(showEventType as List<String>, viewModel) else {
                    viewModel.onEvent(FocsEvent.RemoveItemAll)
                }
            }
            else -> {
                val alpha = secondCaptured as State<Float>

                val color = firstCaptured as MutableState<Color>
                val layerScope = p1 as GraphicsLayerScope
                // Both scales read the same tracked value, so scaling is uniform; a value of 0.8
                // shrinks the layer to 80% on each axis.
                layerScope.scaleX = (trackedState.value as Number).toFloat()
                layerScope.scaleY = (trackedState.value as Number).toFloat()
                layerScope.alpha = (alpha.value as Number).toFloat()
                layerScope.spotShadowColor = color.value
            }
        }
    }
}
