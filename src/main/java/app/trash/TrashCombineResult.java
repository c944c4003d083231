/*
 * Combine step that gathers five lists into one Quintuple in argument order. invoke builds a fresh
 * instance per call, stores each argument in a field, then runs invokeSuspend at once.
 * invokeSuspend reads those fields back and returns the Quintuple without suspending. On an
 * instance never passed through invoke, all five fields stay null.
 */
package app.trash;

import java.util.List;

import app.common.Quintuple;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function6;

@DebugMetadata(
    c = "com.veldelix.focs.feature_focs.domain.use_case.trash.get_all_trash.GetTrashUseCase$invoke$combinedResult$1",
    f = "GetTrashUseCase.kt",
    l = {},
    m = "invokeSuspend"
)
public final class TrashCombineResult extends SuspendLambda implements Function6<Object, Object, Object, Object, Object, Object, Object> {

    public List trashItems;

    public List folders;

    public List notes;

    public List attachments;

    public List reminders;

    public TrashCombineResult(Continuation<? super TrashCombineResult> continuation) {
        super(6, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object items, Object folders, Object notes,
            Object attachments, Object reminders, Object continuation) {
        // A new instance per call keeps separate combines from overwriting each other's fields.
        // The sixth argument is the continuation, not data.
        final TrashCombineResult lambda = new TrashCombineResult((Continuation) continuation);
        // Each cast throws ClassCastException if a non-List value arrives. A null value passes
        // through into the Quintuple.
        lambda.trashItems = (List) items;
        lambda.folders = (List) folders;
        lambda.notes = (List) notes;
        lambda.attachments = (List) attachments;
        lambda.reminders = (List) reminders;
        return lambda.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        final List items = this.trashItems;
        final List folders = this.folders;
        final List notes = this.notes;
        final List attachments = this.attachments;
        final List reminders = this.reminders;
        final CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown before the Quintuple is built.
        ResultKt.throwOnFailure(obj);
        return new Quintuple<>(items, folders, notes, attachments, reminders);
    }
}
