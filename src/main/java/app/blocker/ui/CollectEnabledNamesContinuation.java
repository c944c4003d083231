/*
 * Coroutine body that fills a shared name list with the row ids of blocker records that are not
 * marked deleted. SyncAction launches it on page 0 and hands the same list to a
 * CompletionCallback, which reads it once the job finishes.
 */
package app.blocker.ui;

import app.data.files.FileRecord;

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

@DebugMetadata(c = "com.veldelix.focs.feature_focs.presentation.features.additional_features.notification_blocker.views.LanreLixScreenKt$LanreLixScreen$6$1$4$1$1$1", f = "LanreLixScreen.kt", l = {}, m = "invokeSuspend")
public final class CollectEnabledNamesContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ArrayList<String> names;
    public final List<FileRecord> blockers;

    public CollectEnabledNamesContinuation(List<FileRecord> blockers, ArrayList<String> names, Continuation<? super CollectEnabledNamesContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.blockers = blockers;
        this.names = names;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // create makes a fresh instance around the same two lists, so every run appends into the
        // list the caller still holds.
        return (Continuation<Unit>) (Continuation) new CollectEnabledNamesContinuation(blockers, names, (Continuation) continuation);
    }

    @Override
    public Object invoke(Object o, Object o2) {
        return ((CollectEnabledNamesContinuation) (Object) create((CoroutineScope) o, (Continuation) o2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspendSignal = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // For a record with rowId 5 that is not deleted and one with rowId 7 that is deleted,
        // names gains only "5". An empty blockers list leaves names unchanged. Nothing here
        // suspends, so the body returns Unit in one step.
        for (FileRecord record : blockers) {
            if (!record.isDeleted) {
                String str = String.valueOf(record.rowId);
                names.add(str);
            }
        }
        return Unit.INSTANCE;
    }
}
