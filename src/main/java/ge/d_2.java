/*
 * Closeable interface whose methods take Zd backend or event values, or Iterables of h_2. They
 * return b_2, Iterables, longs, ints, booleans or a List.
 */
package ge;

import java.io.Closeable;
import java.util.List;

public interface d_2 extends Closeable {
    Iterable D(Zd.d_2 backend);

    b_2 E0(Zd.d_2 backend, Zd.h_2 event);

    void G0(long nextCallTimeMillis, Zd.d_2 backend);

    boolean O(Zd.d_2 backend);

    long U(Zd.m transportContext);

    void a0(Iterable<h_2> events);

    int cleanUp();

    void n(Iterable<h_2> events);

    List u();
}
