/*
 * A suspend lambda over an Int and a continuation that does no work. Its body only rethrows a
 * failed resume value and returns Unit. invoke unboxes the number, builds a fresh instance through
 * create, and runs it at once.
 */
package archive.usecase2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.veldelix.focs.feature_focs.domain.use_case.archive.delete_archive.DeleteArchiveUseCase$invoke$2", f = "DeleteArchiveUseCase.kt", l = {}, m = "invokeSuspend")
public final class DeleteArchiveInvoke2 extends SuspendLambda implements Function2<Object, Object, Object> {

    // This constructor throws on every call, so working instances come from the two-argument
    // constructor.
    public DeleteArchiveInvoke2() {
        super(0);
        throw null;
    }

    public DeleteArchiveInvoke2(int arity, Continuation completion) {
        super(arity, completion);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Arity 2 covers the value and continuation pair; the value itself is not stored.
        return (Continuation<Unit>) (Continuation) new DeleteArchiveInvoke2(2, completion);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;

        // The only step in the body: it throws if the resume value holds a failure.
        ResultKt.throwOnFailure($result);

        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The first argument must be a Number, or the cast throws ClassCastException.
        int value = ((Number) p1).intValue();
        return ((DeleteArchiveInvoke2) (Object) create(Integer.valueOf(value), (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }
}
