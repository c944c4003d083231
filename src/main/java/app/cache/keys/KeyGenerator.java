package app.cache.keys;

import coil.request.Options;

/**
 * Produces a string key for a value of type T.
 */
public interface KeyGenerator<T> {

    /**
     * Implementations may ignore request; FileKeyGenerator does.
     */
    String keyOf(T data, Options request);

}
