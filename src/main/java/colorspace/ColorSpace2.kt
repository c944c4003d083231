package colorspace

import color.pack

abstract class ColorSpace2(
    /**
     * Name of the color space, cannot be null and must
     * contain at least one character.
     */
    val name: String,
    val modelBits: Long,
    /**
     * Identifier for this color space, between -1 and 63.
     */
    val colorSpaceId: Int

) {

    init {
        if (name.isEmpty()) {
            throw IllegalArgumentException("The name of a color space cannot be null and must contain at least 1 character")
        }
        // Both ends are inclusive, so -1 and 63 are accepted and 64 is rejected.
        if (colorSpaceId < -1 || colorSpaceId > 63) {
            throw IllegalArgumentException("The id must be between -1 and 63")
        }
    }

    abstract fun getMinComponent(component: Int): Float

    abstract fun getMaxComponent(component: Int): Float

    abstract fun fromLinear(components: FloatArray): FloatArray

    abstract fun toLinear(components: FloatArray): FloatArray

    /**
     * Only the first two fromLinear results are packed here. The third is dropped, and
     * toThirdComponent recomputes it, so fetching all three runs fromLinear twice.
     */
    open fun toPackedLong(x: Float, y: Float, z: Float): Long {
        val components = fromLinear(floatArrayOf(x, y, z))
        // First component in the high 32 bits, second component in the low 32 bits
        return (components[0].toRawBits().toLong() shl 32) or (components[1].toRawBits().toLong() and 0xFFFFFFFFL)
    }

    open fun toThirdComponent(x: Float, y: Float, z: Float): Float {
        return fromLinear(floatArrayOf(x, y, z))[2]
    }

    open val isHdr: Boolean
        get() = false

    final override fun toString(): String = name + " (id=" + colorSpaceId + ", model=" + ColorModel.asString(modelBits) + ")"

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + modelBits.hashCode()
        result = 31 * result + colorSpaceId
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Instances of different subclasses are never equal, even with the same name, id and model
        // bits.
        if (other == null || javaClass != other.javaClass) return false

        other as ColorSpace2

        if (colorSpaceId != other.colorSpaceId) return false
        if (name != other.name) return false
        return ColorModel.areEqual(modelBits, other.modelBits)
    }

    /**
     * Converts the components *r*, *g* and *b* with [toLinear] and packs
     * the result together with *a* as a color value in *destination*.
     *
     * @param r     The red component of the color value to convert
     * @param g     The green component of the color value to convert
     * @param b     The blue component of the color value to convert
     * @param a     The alpha component of the color value to convert
     * @param destination The color space of the packed color value
     *
     * @return The packed color value
     */
    open fun convertTo(r: Float, g: Float, b: Float, a: Float, destination: ColorSpace2): Long {
        // The component count of the color model is stored in the upper 32 bits
        val componentCount = (modelBits shr 32).toInt()
        // The array is sized from the model's component count, but three slots are always written.
        // A count below 3 throws, and slots past index 2 stay 0 when passed to toLinear.
        val v = FloatArray(componentCount)
        v[0] = r
        v[1] = g
        v[2] = b

        val source = toLinear(v)
        // Only r, g and b go through toLinear. Alpha is passed to pack unchanged.
        return pack(source[0], source[1], source[2], a, destination)
    }

}
