/*
 * Runnable with two jobs, chosen by kind. Kind 0 only calls FlushManager.flush. Every other kind
 * reads the event records from EventStore.registry, unless CrashGuard has disabled EventStore,
 * collects their distinct ids, and calls IdentityUtils.getSettings with the true flag once per id.
 */
package analytics.events;

import analytics.internal.FlushManager;

import analytics.crash.CrashGuard;

import analytics.identity.IdentityUtils;

import analytics.store.EventRecord;
import analytics.store.EventStore;

import java.util.HashSet;
import java.util.Set;

public final class AppEventsFlushTask implements Runnable {
    /**
     * Fixed at construction; 0 selects the flush branch and every other value the settings branch.
     */
    public final int kind;

    public AppEventsFlushTask(int kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                FlushManager.flush();
                return;
            default:
                // The set drops duplicate ids, so records with ids a, a, b lead to two getSettings
                // calls, not three.
                HashSet<String> hashSet = new HashSet<>();
                String storeName = EventStore.STORE_NAME;
                boolean disabled = CrashGuard.isDisabled(EventStore.class);
                Set<EventRecord> records = null;
                if (!disabled) {
                    try {
                        records = EventStore.registry.getRecords();
                    } catch (Throwable error) {
                        // The error goes to CrashGuard and records stays null, so no ids are
                        // collected and no settings are fetched.
                        CrashGuard.handleError(error, EventStore.class);
                    }
                }
                if (records != null) {
                    for (EventRecord record : records) {
                        hashSet.add(record.id);
                    }
                }
                for (String id : hashSet) {
                    IdentityUtils.getSettings(id, true);
                }
                return;
        }
    }
}
