/*
 * Continuation for a suspended call on the plan use case. On resume it records the result, sets
 * the sign bit of label and calls updatePlanFlags again, passing null and false with itself as the
 * continuation.
 */
package app.usecase.plan;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.veldelix.focs.feature_focs.domain.use_case.plans.update_plan.UpdatePlanUseCase", f = "UpdatePlanUseCase.kt", l = 44, m = "invokeAllCleanedAndArchive")
public final class UpdatePlanInvokeAllCleanedAndArchiveContinuation extends ContinuationImpl {

    public Object result;
    public int label;
    public final UpdatePlanUseCase useCase;

    public UpdatePlanInvokeAllCleanedAndArchiveContinuation(UpdatePlanUseCase updatePlanUseCase, ContinuationImpl continuation) {
        super(continuation);
        this.useCase = updatePlanUseCase;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit is added without clearing the lower bits, so label 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return this.useCase.updatePlanFlags(null, false, false, this);
    }
}
