/*
 * Places the measured layer at the origin, using the owner's current depth as its z-index.
 */
package app.compose

import androidx.compose.ui.layout.Placeable

class PaintLayerAction(
    val layer: Placeable,
    val owner: LayerOwner,
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        val size = owner.depth.floatValue
        with(scope) { layer.place(0, 0, size) }
    }
}
