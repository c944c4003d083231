package app.note

import Fi.l_2
import ri.F_2

/**
 * Draw callback that fills the whole canvas with a rounded rectangle in [color].
 */
class RoundedBackgroundDrawer(val color: Long, val cornerRadius: Float) : l_2 {

    /**
     * The argument is cast without a check, so the caller must pass the draw scope type or a
     * ClassCastException is thrown.
     */
    override fun invoke(drawScopeArg: Any?): Any? {
        val drawScope = drawScopeArg as x0.d_2
        val size = drawScope.w()
        val radiusPx = drawScope.X0(cornerRadius)
        // Same radius packed into both halves (x and y) of the corner radius value
        val radius = (java.lang.Float.floatToRawIntBits(radiusPx).toLong() shl 32) or
            (java.lang.Float.floatToRawIntBits(radiusPx).toLong() and 0xffffffffL)
        N4.c_2.o(drawScope, color, 0L, size, radius, 242)
        return F_2.a
    }
}
