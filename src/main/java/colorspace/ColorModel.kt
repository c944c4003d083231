package colorspace

/**
 * The colour model of a [ColorSpace2], held as the packed Long that ColorSpace2.modelBits stores:
 * the number of components in the high 32 bits and the model's id in the low 32 bits.
 */
object ColorModel {
    val Rgb: Long = (3L shl 32) or 0L
    val Xyz: Long = (3L shl 32) or 1L
    val Lab: Long = (3L shl 32) or 2L
    val Cmyk: Long = (4L shl 32) or 3L

    fun componentCount(modelBits: Long): Int = (modelBits shr 32).toInt()

    fun areEqual(first: Long, second: Long): Boolean = first == second

    fun asString(modelBits: Long): String = when (modelBits) {
        Rgb -> "Rgb"
        Xyz -> "Xyz"
        Lab -> "Lab"
        Cmyk -> "Cmyk"
        else -> "Unknown"
    }
}
