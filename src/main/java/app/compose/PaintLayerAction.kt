package app.compose

import layout.LayoutLayer

class PaintLayerAction(
    val layer: LayoutLayer,
    val owner: LayerOwner,
) : (LayoutLayer.Scope) -> Unit {
    override fun invoke(scope: LayoutLayer.Scope) {
        val size = owner.depth.getFloat()
        // owner.depth is read each time the layer is placed, not when this action is created.
        scope.place(layer, 0, 0, size)
    }
}
