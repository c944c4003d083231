package app.fetch;

import W4.m;

public interface Mapper<T, V> {

    /**
     * Returns the converted value. Options carries what the conversion needs, such as a Context.
     */
    public V map(T data, m options);

}
