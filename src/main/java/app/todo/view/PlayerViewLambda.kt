package app.todo.view

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.media3.ui.PlayerView as d_2
import androidx.compose.runtime.MutableIntState as i0_2

/**
 * Callback with two bodies, chosen by [kind]:
 * - `0`: takes the low 32 bits of the packed value it is given and stores them in [state].
 * - any other value: sets the resize mode of the given player view from the value held in
 *   [state].
 *
 * **Resize mode by [state] value:**
 * | Value  | Resize mode |
 * |--------|-------------|
 * | `1`    | `4`         |
 * | `2`    | `3`         |
 * | other  | `0`         |
 *
 * @param kind Selects which body runs.
 * @param state Int state written by the first body and read by the second. */
class PlayerViewLambda(
    private val kind: Int,
    private val state: i0_2,
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?): Unit =
        when (kind) {
            0 -> {
                val packed = (p1 as LayoutCoordinates).size.height.toLong()
                // The mask keeps only the low 32 bits of the packed value. For example,
                // 0x0000000500000003 stores 3.
                state.intValue = (packed and 0xFFFFFFFFL).toInt()
            }

            else -> {
                val view = p1 as d_2
                view.setResizeMode(
                    when (state.intValue) {
                        0 -> 0
                        1 -> 4
                        2 -> 3
                        else -> 0
                    },
                )
            }
        }
}
