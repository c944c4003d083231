package util

import model.CacheValue

object CursorUtil {
    fun create(offset: Long, size: Long): CacheValue = CacheValue(offset, size)
}
