/*
 * Holds the state of a suspended notification-processing call in NotificationService: a saved
 * blocker, the notification, a state label and the latest result. On resumption, invokeSuspend
 * stores the value it was resumed with and calls processBlockers again, passing this object.
 */
package app.blocker3;

import android.service.notification.StatusBarNotification;

import com.veldelix.focs.feature_focs.data.service.blocker_service.NotificationService;

import model.notification.SaveNotificationModel;

public final class BlockNotificationOnlyAppBlockerContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public SaveNotificationModel blocker;
    public StatusBarNotification statusBarNotification;
    public final NotificationService service;
    public int label;
    public Object result;

    public BlockNotificationOnlyAppBlockerContinuation(NotificationService notificationService,
                                                       kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.service = notificationService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit flags label while keeping its low bits; for example, a label of 2
        // becomes 0x80000002.
        this.label |= Integer.MIN_VALUE;
        return NotificationService.Companion.processBlockers(service, null, null, this);
    }
}
