/*
 * Holds the suspension state of PlanUseCase.getPlan, so resuming re-enters that method with this
 * object.
 */
package app.plan;

import plan.PlanUseCase;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.veldelix.focs.feature_focs.domain.use_case.plans.get_plan_id.GetPlanIDUseCase", f = "GetPlanIDUseCase.kt", l = {13}, m = "invoke")
public final class GetPlanIdContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final PlanUseCase useCase;

    public GetPlanIdContinuation(PlanUseCase planUseCase, ContinuationImpl completion) {
        super(completion);
        this.useCase = planUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Saves the resumed value and sets the sign bit of label, then calls getPlan(0, this)
        // again.
        this.label |= Integer.MIN_VALUE;
        return this.useCase.getPlan(0, this);
    }
}
