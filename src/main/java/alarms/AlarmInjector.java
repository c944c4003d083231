package alarms;

import com.veldelix.focs.feature_focs.data.service.alarm_receiver.plan.ResetWeeklyTasksReceiver;

/**
 * Fills the use cases of the weekly plan reset receiver.
 */
public interface AlarmInjector {
    void injectResetWeeklyTasksReceiver(ResetWeeklyTasksReceiver resetWeeklyTasksReceiver);
}
