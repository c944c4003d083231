package alarms2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import alarms.AlarmInjector;

import com.veldelix.focs.feature_focs.data.service.alarm_receiver.plan.ResetWeeklyTasksReceiver;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;

/**
 * Base of the weekly reset receiver: fills its use cases from the application component on the
 * first broadcast.
 */
public abstract class GoAsyncReceiver extends BroadcastReceiver {
    public volatile boolean injected = false;
    public final Object lock = new Object();

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!injected) {
            synchronized (lock) {
                if (!injected) {
                    AlarmInjector injector = (AlarmInjector) BroadcastReceiverComponentManager.generatedComponent(context);
                    injector.injectResetWeeklyTasksReceiver((ResetWeeklyTasksReceiver) this);
                    injected = true;
                }
            }
        }
    }
}
