/*
 * Function object passed to graphicsLayer that sets the layer's Z rotation in degrees.
 */
package ai.chat.actions

import androidx.compose.ui.graphics.GraphicsLayerScope

class RotationGraphicsLayer(
    private val degrees: Float
) : (GraphicsLayerScope) -> Unit {
    override fun invoke(layer: GraphicsLayerScope) {
        layer.rotationZ = degrees
    }
}
