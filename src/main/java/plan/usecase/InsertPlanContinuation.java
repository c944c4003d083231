/*
 * Holds a suspended PlanDurationUseCase.fetchDuration call between resumptions: result takes the
 * resumed value, state the resume point, and invokeSuspend re-enters fetchDuration with this
 * frame.
 */
package plan.usecase;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.veldelix.focs.feature_focs.domain.use_case.plans.insert_plan.InsertPlanUseCase", f = "InsertPlanUseCase.kt", l = 14, m = "invoke")
public final class InsertPlanContinuation extends ContinuationImpl
{
    public final PlanDurationUseCase owner;
    public Object result;
    public int state;

    public InsertPlanContinuation(PlanDurationUseCase owner, ContinuationImpl cc)
    {
        super(cc);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj)
    {
        result = obj;
        // Sign bit marks the continuation as resumed
        state |= Integer.MIN_VALUE;
        // The null argument works because a resumed suspend call reads its progress from this
        // frame.
        return owner.fetchDuration(null, this);
    }
}
