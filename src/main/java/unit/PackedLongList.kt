package unit

/**
 * A long that packs two 32-bit halves, high and low, the way IntSize and IntOffset do.
 */
@JvmInline
value class PackedLongList(val value: Long)
