package apex.screen

import c0.k0_2
import ri.F_2

class PositionHeightListener(
    val heightState: k0_2<k1.f_2>,
    val density: k1.c_2,
    val mode: Int
) : Fi.l_2<Any, F_2> {
    /**
     * Mode 0 reads a k1.l_2 value; any other mode reads L0.s_2. In both, the low 32 bits are kept
     * and converted through density. For example, 0x000001F400000096 gives 150.
     */
    override fun invoke(value: Any): F_2 {
        when(mode) {
            0 ->
                {
                    val heightPx = (value as k1.l_2).a and 0xFFFFFFFFL
                    val heightDp = density.Q0(heightPx.toInt())
                    heightState.value = k1.f_2(heightDp)
                }

            else ->
                {
                    val heightPx = (value as L0.s_2).a() and 0xFFFFFFFFL
                    val heightDp = density.Q0(heightPx.toInt())
                    heightState.value = k1.f_2(heightDp)
                }

        }
        return F_2.a
    }
}
