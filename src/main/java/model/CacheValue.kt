package model

/** A cached value: where it starts ([offset]) and how large it is ([size]). */
data class CacheValue(val offset: Long, val size: Long)
