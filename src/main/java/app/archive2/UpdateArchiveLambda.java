/*
 * Coroutine body for a two-argument suspend function that takes a number and finishes at once with
 * Unit. invoke casts the first argument to a Number, builds a fresh instance through create, and
 * runs invokeSuspend on that instance. The number is read, but create does not carry it into the
 * new instance, so the body never sees it.
 */
package app.archive2;

import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(c = "com.example.focs.feature_focs.domain.use_case.archive.update_archive.UpdateArchiveUseCase$invoke$2", f = "UpdateArchiveUseCase.kt", l = {}, m = "invokeSuspend")
public final class UpdateArchiveLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    // This constructor always throws
    public UpdateArchiveLambda() {
        super(0);
        throw null;
    }

    public UpdateArchiveLambda(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object value, Object completion) {
        // A non-Number argument fails here with ClassCastException, and a null one with
        // NullPointerException.
        int intValue = ((Number) value).intValue();
        Continuation continuation = (Continuation) completion;
        return ((UpdateArchiveLambda) (Object) create(Integer.valueOf(intValue), continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new UpdateArchiveLambda(2, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown here, before the Unit return.
        ResultKt.throwOnFailure(result);
        return Unit.INSTANCE;
    }
}
