/*
 * Keeps the suspended state of ConstraintTrackingWorker's runWorker step and, when resumed, calls
 * the worker's static method b with this continuation.
 */
package work.constraints;

import androidx.work.impl.workers.ConstraintTrackingWorker;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "androidx.work.impl.workers.ConstraintTrackingWorker", f = "ConstraintTrackingWorker.kt", l = {125}, m = "runWorker")
public final class RunWorkerContinuation extends ContinuationImpl {
    // The worker whose step is resumed. It is passed back to b as its first argument.
    public final ConstraintTrackingWorker worker;
    public int label;
    public Object result;

    public RunWorkerContinuation(ConstraintTrackingWorker worker, ContinuationImpl completion) {
        super(completion);
        this.worker = worker;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit tells b that it is being resumed with this continuation, so it continues
        // from label instead of starting over.
        this.label |= Integer.MIN_VALUE;
        return ConstraintTrackingWorker.b(this.worker, null, null, null, this);
    }
}
