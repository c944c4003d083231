package app.crash;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

import sync.SyncLock;

public final class ResourceTracker {
    public final SyncLock lock = new SyncLock();
    public final LinkedHashMap entries = new LinkedHashMap();
    public final LinkedHashSet pending = new LinkedHashSet();
    public volatile boolean closed;

    /**
     * A null argument is ignored. A failure while closing is rethrown wrapped in a
     * RuntimeException, not swallowed.
     */
    public static void closeQuietly(AutoCloseable autoCloseable) {
        if (autoCloseable != null) {
            try {
                CrashShieldUtils.closeResource(autoCloseable);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
    }
}
