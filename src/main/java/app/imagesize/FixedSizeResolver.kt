package app.imagesize

/**
 * A [ViewAwaiter] that returns a fixed size.
 */
class FixedSizeResolver(@JvmField val size: PixelSize) : ViewAwaiter {

    override suspend fun size() = size

    /**
     * Equal only when the wrapped sizes are equal; hashCode uses that size.
     */
    override fun equals(other: Any?) = other is FixedSizeResolver && size == other.size
    override fun hashCode() = size.hashCode()
}
