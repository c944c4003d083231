/*
 * Holds a width and a height as Dimension values and compares them by value; ORIGINAL has both
 * sides undefined.
 */
package app.imagesize

/** The width and height of an image. */
class PixelSize(
    @JvmField val width: Dimension,
    @JvmField val height: Dimension
) {

    /**
     * Equal only when both width and height are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PixelSize) return false
        if (width != other.width) return false
        if (height != other.height) return false
        return true
    }

    /**
     * Mixes both sides with a factor of 31, so sizes that are equal also hash equally.
     */
    override fun hashCode(): Int {
        var result = width.hashCode()
        result = 31 * result + height.hashCode()
        return result
    }

    override fun toString() = "Size(width=$width, height=$height)"

    companion object {
        @JvmField val ORIGINAL = PixelSize(Dimension.Undefined.UNDEFINED, Dimension.Undefined.UNDEFINED)
    }
}
