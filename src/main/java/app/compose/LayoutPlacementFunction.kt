package app.compose

import layout.MeasureContext
import layout.MeasureTarget
import unit.Density

class LayoutPlacementFunction(val owner: LayerOwner) : (MeasureContext, MeasureTarget, Density) -> Any? {
    override fun invoke(
        subcompose: MeasureContext,
        measurable: MeasureTarget,
        constraints: Density,
    ): Any? {
        val layer = measurable.measure(constraints.value)
        val width = layer.width
        val height = layer.height
        val placement = PaintLayerAction(layer = layer, owner = owner)
        // The layout takes the measured layer's exact size and has no alignment lines. Placement
        // is left to PaintLayerAction.
        return subcompose.layout(width, height, emptyMap(), placement)
    }
}
