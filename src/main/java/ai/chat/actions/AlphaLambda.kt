package ai.chat.actions

import androidx.compose.ui.graphics.GraphicsLayerScope

class AlphaLambda(
    val alpha: Float,
) : Function1<GraphicsLayerScope, Unit> {

    /**
     * Copies the fixed alpha onto the layer each time the layer block runs.
     */
    override operator fun invoke(scope: GraphicsLayerScope) {
        scope.alpha = this.alpha
    }
}
