/*
 * Keeps the suspended state of ConstraintTrackingWorker's setupAndRunConstraintTrackingWork step
 * and, when resumed, calls the static method c with the worker and this continuation.
 */
package work.constraints;

import androidx.work.c_2;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "androidx.work.impl.workers.ConstraintTrackingWorker", f = "ConstraintTrackingWorker.kt", l = {97}, m = "setupAndRunConstraintTrackingWork")
public final class SetupContinuation extends ContinuationImpl {
    // Together with savedWorker, holds values that must survive the suspension point so the step
    // can continue with them after resuming.
    public c_2 workerData;
    public ConstraintTrackingWorker savedWorker;
    public int label;
    public Object result;
    public final ConstraintTrackingWorker worker;

    public SetupContinuation(ConstraintTrackingWorker worker, ContinuationImpl completion) {
        super(completion);
        this.worker = worker;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit marks a resumption, so c continues from the stored label and result instead
        // of starting over.
        this.label |= Integer.MIN_VALUE;
        return ConstraintTrackingWorker.c(this.worker, this);
    }
}
