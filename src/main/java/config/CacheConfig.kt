package config

/** A cache's size and whether it may build values. */
class CacheConfig(val size: Int, private val enabled: Boolean) {
    fun state(): CacheState = CacheState(enabled)
}

class CacheState(val isEnabled: Boolean)
