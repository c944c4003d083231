/*
 * Measures the single child with the incoming constraints and reports a layout of exactly the
 * measured size, with no alignment lines. Placement is left to PaintLayerAction, which reads the
 * owner's depth only when placement runs.
 */
package app.compose

import androidx.compose.ui.layout.MeasureScope as MeasureContext
import androidx.compose.ui.layout.Measurable as MeasureTarget
import androidx.compose.ui.unit.Constraints as Density

class LayoutPlacementFunction(val owner: LayerOwner) : (MeasureContext, MeasureTarget, Density) -> Any? {
    override fun invoke(
        subcompose: MeasureContext,
        measurable: MeasureTarget,
        constraints: Density,
    ): Any? {
        val layer = measurable.measure(constraints)
        val width = layer.width
        val height = layer.height
        val placement = PaintLayerAction(layer = layer, owner = owner)
        return subcompose.layout(width, height, emptyMap(), placement)
    }
}
