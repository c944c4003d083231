/*
 * Injects the restart receiver's dependencies on the first broadcast it receives, taking the
 * component from the broadcast's Context instead of holding its own. A volatile flag and a lock
 * make sure injection happens once even if broadcasts race.
 */
package app.blocker3;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.veldelix.focs.feature_focs.data.service.blocker_service.RestartBlockerService;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;

public abstract class BaseRestartReceiver extends BroadcastReceiver {
    public volatile boolean injected = false;
    public final Object lock = new Object();

    @Override
    public void onReceive(Context context, Intent intent) {
        // The unlocked check skips locking once injected is true. The second check inside the lock
        // stops a thread that waited on the lock from injecting again.
        if (!injected) {
            synchronized (lock) {
                if (!injected) {
                    RestartBlockerServiceInjector injector =
                            (RestartBlockerServiceInjector) BroadcastReceiverComponentManager.generatedComponent(context);
                    injector.inject((RestartBlockerService) this);
                    // The flag is set only after inject returns. If inject throws, injected stays
                    // false and the next broadcast tries again.
                    injected = true;
                }
            }
        }
    }
}
