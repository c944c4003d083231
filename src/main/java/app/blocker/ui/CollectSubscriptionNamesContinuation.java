/*
 * Coroutine body that appends the notificationId of every SaveNotificationModel, as a string, to a
 * shared list. SyncAction launches it for page 1 and gives the same list to the completion handler
 * it registers.
 */
package app.blocker.ui;

import model.notification.SaveNotificationModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.veldelix.focs.feature_focs.presentation.features.additional_features.notification_blocker.views.LanreLixScreenKt$LanreLixScreen$6$1$4$1$1$3", f = "LanreLixScreen.kt", l = {}, m = "invokeSuspend")
public final class CollectSubscriptionNamesContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final List<SaveNotificationModel> entities;
    public final ArrayList<String> names;

    public CollectSubscriptionNamesContinuation(List<SaveNotificationModel> entities, ArrayList<String> names, Continuation<? super CollectSubscriptionNamesContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.entities = entities;
        this.names = names;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each created instance keeps the original entities and names references, so results land
        // in the caller's list.
        return (Continuation<Unit>) (Continuation) new CollectSubscriptionNamesContinuation(entities, names, (Continuation) continuation);
    }

    @Override
    public Object invoke(Object o, Object o2) {
        return ((CollectSubscriptionNamesContinuation) (Object) create((CoroutineScope) o, (Continuation) o2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspendSignal = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // No entity is filtered and duplicates are kept: ids 3, 3 and 9 yield "3", "3", "9". The
        // throwOnFailure call above rethrows if the coroutine was resumed with a failure, before
        // any name is added.
        for (SaveNotificationModel item : entities) {
            String str = String.valueOf(item.getNotificationId());
            names.add(str);
        }
        return Unit.INSTANCE;
    }
}
