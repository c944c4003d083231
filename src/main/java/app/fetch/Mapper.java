/*
 * Generic conversion from input data of type T to an output of type V, given Coil request options.
 */
package app.fetch;

import coil.request.Options;

public interface Mapper<T, V> {

    public V map(T data, Options options);

}
