package app.compose

import androidx.compose.runtime.FloatState

/** Holds the depth (z-index) that PaintLayerAction places its layer at, read at each placement. */
class LayerOwner(val depth: FloatState)
