package app.cache.lazy

import util.CursorUtil
import config.CacheConfig
import units.Sizes
import model.CacheValue

/**
 * Returns the value from [valueProvider] when it gives one; otherwise, while [config]'s state is
 * enabled, builds a value from [config]'s size.
 */
class CachedValueLookup(
    val valueProvider: (() -> CacheValue?)?,
    val config: CacheConfig,
) : () -> CacheValue? {
    override fun invoke(): CacheValue? {
        // A non-null value from valueProvider is returned even when the config state is disabled;
        // the state only gates the fallback.
        valueProvider?.invoke()?.let { return it }
        if (!config.state().isEnabled) return null
        return CursorUtil.create(0L, Sizes.toSize(config.size))
    }
}
