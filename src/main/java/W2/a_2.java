package W2;

import G2.A_2;

import java.util.List;

/**
 * Returns a T built from this value and the given A_2 list.
 */
public interface a_2<T> {

    T a(List<A_2> trans);
}
