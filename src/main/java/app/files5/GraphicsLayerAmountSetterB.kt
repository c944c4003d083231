/*
 * Copies amount into the graphics layer's alpha whenever invoked, like GraphicsLayerAmountSetter.
 */
package app.files5

import androidx.compose.ui.graphics.GraphicsLayerScope as A_2

class GraphicsLayerAmountSetterB(
    val amount: Float
) : Function1<A_2, Unit> {
    override fun invoke(graphicsLayer: A_2) {
        graphicsLayer.alpha = amount

    }
}
