/*
 * Declares a type T that can produce another T from a StreamKey list.
 */
package W2;

import androidx.media3.common.StreamKey;

import java.util.List;

public interface a_2<T> {

    T a(List<StreamKey> trans);
}
