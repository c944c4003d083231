/*
 * Converts a measured layout height into a Dp offset: height divided by widthPx, minus 200; for
 * example, 1200 px over 2.0 gives 400 dp.
 */
package editplan

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

class SizeListener(
    private val widthPx: Float,
    private val offsetState: MutableState<Dp>
) : (LayoutCoordinates) -> Unit {
    override fun invoke(coords: LayoutCoordinates) {
        offsetState.value = (coords.size.height / widthPx - 200).dp
    }
}
