/*
 * Sets the graphics layer's alpha to amount each time it is invoked.
 */
package app.files5

import androidx.compose.ui.graphics.GraphicsLayerScope as A_2

class GraphicsLayerAmountSetter(
    val amount: Float
) : Function1<A_2, Unit> {
    override fun invoke(graphicsLayer: A_2) {
        graphicsLayer.alpha = amount

    }
}
