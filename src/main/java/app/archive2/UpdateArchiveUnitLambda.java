/*
 * Coroutine body for a suspend function whose only argument is its continuation, and which
 * finishes at once with Unit. invoke passes the continuation to create, which wraps it in a new
 * instance of arity 1. It then runs invokeSuspend on that instance with Unit as the result.
 */
package app.archive2;

import kotlin.jvm.functions.Function1;
import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(c = "com.example.focs.feature_focs.domain.use_case.archive.update_archive.UpdateArchiveUseCase$invoke$3", f = "UpdateArchiveUseCase.kt", l = {}, m = "invokeSuspend")
public final class UpdateArchiveUnitLambda extends SuspendLambda implements Function1<Object, Object> {
    // This constructor always throws
    public UpdateArchiveUnitLambda() {
        super(0);
        throw null;
    }

    public UpdateArchiveUnitLambda(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object completion) {
        // Each call runs on the fresh instance returned by create rather than on this one.
        return ((UpdateArchiveUnitLambda) (Object) create((Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new UpdateArchiveUnitLambda(1, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Only a failure result throws; otherwise Unit is returned without suspending.
        ResultKt.throwOnFailure(result);
        return Unit.INSTANCE;
    }
}
