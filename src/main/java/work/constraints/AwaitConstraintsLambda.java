/*
 * A suspend lambda that logs a debug message naming its ConstraintController each time it runs,
 * then completes with Unit. create copies the captured controller into a new instance for every
 * call, and invoke builds one and runs its body at once, so no state carries over between calls.
 * The body has no suspension point, so although it loads the COROUTINE_SUSPENDED marker it never
 * returns it.
 */
package work.constraints;

import androidx.work.impl.constraints.controllers.ConstraintController;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import androidx.work.Logger;

@DebugMetadata(c = "androidx.work.impl.workers.ConstraintTrackingWorkerKt$awaitConstraintsNotMet$2", f = "ConstraintTrackingWorker.kt", l = {}, m = "invokeSuspend")
public final class AwaitConstraintsLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ConstraintController $state;

    public AwaitConstraintsLambda(ConstraintController state, Continuation<? super AwaitConstraintsLambda> continuation) {
        // Arity 2 matches Function2: one value argument plus the continuation.
        super(2, (Continuation) continuation);
        this.$state = state;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new AwaitConstraintsLambda(this.$state, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object state, Object continuation) {
        return ((AwaitConstraintsLambda) (Object) create(state, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows first if the coroutine was resumed with a failure, so nothing is logged in that
        // case.
        ResultKt.throwOnFailure($result);
        Logger.get().debug(ConstraintWorkKt.TAG, "Constraints changed for " + this.$state);
        return Unit.INSTANCE;
    }
}
