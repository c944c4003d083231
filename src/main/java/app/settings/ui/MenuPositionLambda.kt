package app.settings.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.unit.IntRect
import kotlin.math.max
import kotlin.math.min

/**
 * Places the menu's transform origin at the center of the part of the menu
 * that overlaps its parent, or at an edge when they don't overlap.
 */
class MenuPositionLambda(private val position: MutableState<TransformOrigin>) : (IntRect, IntRect) -> Unit {
    override fun invoke(parentBounds: IntRect, menuBounds: IntRect) {
        // x is a fraction of the menu width. Example: parent 0..100, menu 50..250 (width 200)
        // overlap on 50..100, centre 75, so (75 - 50) / 200 = 0.125. The /2 is integer division
        // and truncates before the conversion to float.
        val x = if (menuBounds.left >= parentBounds.right) {
            0f
        } else if (menuBounds.right <= parentBounds.left) {
            1f
        } else if (menuBounds.width != 0) {
            ((min(parentBounds.right, menuBounds.right) + max(parentBounds.left, menuBounds.left)) / 2 -
                menuBounds.left).toFloat() / menuBounds.width
        } else {
            // A zero-width menu would divide by zero, so it falls back to the left edge.
            0f
        }
        // Same rule vertically, as a fraction of the menu height.
        val y = if (menuBounds.top >= parentBounds.bottom) {
            0f
        } else if (menuBounds.bottom <= parentBounds.top) {
            1f
        } else if (menuBounds.height != 0) {
            ((min(parentBounds.bottom, menuBounds.bottom) + max(parentBounds.top, menuBounds.top)) / 2 -
                menuBounds.top).toFloat() / menuBounds.height
        } else {
            0f
        }
        position.value = TransformOrigin(x, y)
    }

}
