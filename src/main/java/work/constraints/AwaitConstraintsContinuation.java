/*
 * Keeps the suspended state of awaitConstraintsNotMet across its single suspension point.
 * invokeSuspend stores the result, marks label as a resumption and re-enters the function with
 * this continuation.
 */
package work.constraints;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "androidx.work.impl.workers.ConstraintTrackingWorkerKt", f = "ConstraintTrackingWorker.kt", l = {160}, m = "awaitConstraintsNotMet")
public final class AwaitConstraintsContinuation extends ContinuationImpl {
    public int label;
    public Object result;

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return ConstraintWorkKt.awaitConstraintsNotMet(null, null, this);
    }

    // Always fails with a NullPointerException.
    public AwaitConstraintsContinuation() {
        super(null);
        throw null;
    }

    // The usable constructor: completion is the continuation that receives the function's final
    // result.
    public AwaitConstraintsContinuation(Continuation completion) {
        super(completion);
    }
}
