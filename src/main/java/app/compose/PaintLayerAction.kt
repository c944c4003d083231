package app.compose

import androidx.compose.ui.layout.Placeable as LayoutLayer

class PaintLayerAction(
    val layer: LayoutLayer,
    val owner: LayerOwner,
) : (LayoutLayer.PlacementScope) -> Unit {
    override fun invoke(scope: LayoutLayer.PlacementScope) {
        val size = owner.depth.floatValue
        // owner.depth is read each time the layer is placed, not when this action is created.
        with(scope) { layer.place(0, 0, size) }
    }
}
