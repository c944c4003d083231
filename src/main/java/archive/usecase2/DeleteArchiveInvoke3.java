/*
 * A suspend lambda that takes only a continuation. Its body rethrows a failed resume value and
 * otherwise returns Unit without suspending. invoke builds a fresh instance through create and
 * runs it at once.
 */
package archive.usecase2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

@DebugMetadata(c = "com.veldelix.focs.feature_focs.domain.use_case.archive.delete_archive.DeleteArchiveUseCase$invoke$3", f = "DeleteArchiveUseCase.kt", l = {}, m = "invokeSuspend")
public final class DeleteArchiveInvoke3 extends SuspendLambda implements Function1<Object, Object> {

    // This constructor throws on every call, so working instances come from the two-argument
    // constructor.
    public DeleteArchiveInvoke3() {
        super(0);
        throw null;
    }

    public DeleteArchiveInvoke3(int arity, Continuation completion) {
        super(arity, completion);
    }

    @Override
    public final Continuation<Unit> create(Continuation<?> completion) {
        // Arity 1, because the continuation is the only argument.
        return (Continuation<Unit>) (Continuation) new DeleteArchiveInvoke3(1, completion);
    }

    @Override
    public final Object invoke(Object continuation) {
        return ((DeleteArchiveInvoke3) (Object) create((Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;

        // Any failure held in the resume value is thrown here.
        ResultKt.throwOnFailure($result);

        return Unit.INSTANCE;
    }
}
