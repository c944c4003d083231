package color

import android.util.Half
import colorspace.ColorSpace2

/**
 * Packs a colour's components into one Long in the given colour space. Colour space 0 (sRGB) keeps
 * 8-bit ARGB in the high 32 bits; any other space stores r, g and b as half floats, alpha in 10 bits
 * and the colour space's id in the low 6 bits.
 */
fun pack(r: Float, g: Float, b: Float, a: Float, colorSpace: ColorSpace2): Long {
    if (colorSpace.colorSpaceId == 0) {
        val argb = (channel8(a) shl 24) or (channel8(r) shl 16) or (channel8(g) shl 8) or channel8(b)
        return argb.toLong() shl 32
    }
    val red = Half.toHalf(r).toLong() and 0xFFFFL
    val green = Half.toHalf(g).toLong() and 0xFFFFL
    val blue = Half.toHalf(b).toLong() and 0xFFFFL
    val alpha = (a.coerceIn(0f, 1f) * 1023f + 0.5f).toLong() and 0x3FFL
    val id = colorSpace.colorSpaceId.toLong() and 0x3FL
    return (red shl 48) or (green shl 32) or (blue shl 16) or (alpha shl 6) or id
}

private fun channel8(value: Float): Int = (value.coerceIn(0f, 1f) * 255f + 0.5f).toInt()
