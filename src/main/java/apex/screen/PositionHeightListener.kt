package apex.screen

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import kotlin.Unit

class PositionHeightListener(
    val heightState: MutableState<Dp>,
    val density: Density,
    val mode: Int
) : (Any) -> Unit {
    /**
     * Mode 0 reads an IntSize; any other mode reads LayoutCoordinates. In both, the height is kept
     * and converted through density. For example, 0x000001F400000096 gives 150.
     */
    override fun invoke(value: Any): Unit {
        when(mode) {
            0 ->
                {
                    val heightPx = (value as IntSize).height.toLong()
                    val heightDp = with(density) { heightPx.toInt().toDp() }
                    heightState.value = heightDp
                }

            else ->
                {
                    val heightPx = (value as LayoutCoordinates).size.height.toLong()
                    val heightDp = with(density) { heightPx.toInt().toDp() }
                    heightState.value = heightDp
                }

        }
        return Unit
    }
}
