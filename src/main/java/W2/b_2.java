/*
 * Wraps another j_2.a_2 fetcher. a(uri, options) gets a T from that fetcher, then returns that T's
 * a(list) result when a non-null, non-empty A_2 list was given.
 */
package W2;

import G2.A_2;

import L2.h_2;

import android.net.Uri;

import b3.j_2;

import java.io.IOException;
import java.util.List;

public final class b_2<T extends a_2<T>> implements j_2.a_2<T> {
    public final j_2.a_2<? extends T> a;
    public final List<A_2> b;

    public b_2(j_2.a_2<? extends T> fetcher, List<A_2> list) {
        this.a = fetcher;
        this.b = list;
    }

    @Override
    public final T a(Uri uri, h_2 options) throws IOException {
        T transformation = this.a.a(uri, options);
        List<A_2> list = this.b;
        // A null or empty list returns the fetched object unchanged.
        return list != null && !list.isEmpty() ? transformation.a(list) : transformation;
    }
}
