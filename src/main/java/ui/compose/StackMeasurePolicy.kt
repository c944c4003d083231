/*
 * Measure policy for a stack layout. Every child is measured against the same incoming
 * constraints, and the layout's width and height are each the largest value over all children. All
 * children are then placed at the top-start corner in list order, so later children draw over
 * earlier ones.
 */
package ui.compose

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints

// Places every child at the origin and sizes itself to the largest child.
internal object StackMeasurePolicy : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints,
    ): MeasureResult {
        // With no children the layout has zero size.
        if (measurables.isEmpty()) {
            return layout(0, 0) {}
        }
        // A single child skips the list allocation and gives the layout its own size directly.
        if (measurables.size == 1) {
            val placeable = measurables[0].measure(constraints)
            return layout(placeable.width, placeable.height) {
                placeable.placeRelative(0, 0)
            }
        }
        val placeables = ArrayList<Placeable>(measurables.size)
        var maxWidth = 0
        var maxHeight = 0
        for (i in 0 until measurables.size) {
            val measurable = measurables[i]
            val placeable = measurable.measure(constraints)
            // The two maxima are taken separately, so children of 100x20 and 40x60 give a 100x60
            // layout.
            maxWidth = maxOf(maxWidth, placeable.width)
            maxHeight = maxOf(maxHeight, placeable.height)
            placeables.add(placeable)
        }
        return layout(maxWidth, maxHeight) {
            // Smaller children are not centred; placeRelative puts each one at the start edge,
            // which it mirrors to the right side in right-to-left layouts.
            placeables.forEachIndexed { _, child ->
                child.placeRelative(0, 0)
            }
        }
    }
}
