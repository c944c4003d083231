package app.actions2

class ColorDotDrawer(val color: Long, val radius: Float) : (x0.d_2) -> Unit {
    override operator fun invoke(drawScope: x0.d_2) {
        val size = drawScope.w()
        val radiusPx = drawScope.X0(radius)
        // Same radius packed into both halves of the corner radius value
        val cornerRadius = ((radiusPx.toRawBits().toLong()) shl 32) or (radiusPx.toRawBits().toLong() and 0xFFFFFFFFL)
        N4.c_2.o(drawScope, color, 0L, size, cornerRadius, 242)
    }
}
