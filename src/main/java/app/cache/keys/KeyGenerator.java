package app.cache.keys;

import W4.m;

/**
 * Produces a string key for a value of type T.
 */
public interface KeyGenerator<T> {

    /**
     * Implementations may ignore request; FileKeyGenerator does.
     */
    String keyOf(T data, m request);

}
