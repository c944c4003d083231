/*
 * Holds a lock, an insertion-ordered map and set, and a volatile closed flag, together with a
 * static close helper.
 */
package app.crash;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

import androidx.lifecycle.viewmodel.internal.SynchronizedObject;

public final class ResourceTracker {
    public final SynchronizedObject lock = new SynchronizedObject();
    public final LinkedHashMap entries = new LinkedHashMap();
    public final LinkedHashSet pending = new LinkedHashSet();
    public volatile boolean closed;

    /**
     * Skips null, and rethrows any exception from close wrapped in a RuntimeException, so callers
     * get an unchecked failure.
     */
    public static void closeQuietly(AutoCloseable autoCloseable) {
        if (autoCloseable != null) {
            try {
                autoCloseable.close();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
    }
}
