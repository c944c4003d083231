/*
 * Resumption state for GetPlansUseCase.getPlans. On resume it saves the result, marks label, and
 * calls getPlans(false, false, this).
 */
package app.plans2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.veldelix.focs.feature_focs.domain.use_case.plans.get_all_plans_manuel.GetAllPlansManuelUseCase", f = "GetAllPlansManuelUseCase.kt", l = 14, m = "invoke")
public final class PlansInvokeContinuation extends ContinuationImpl
{
    public final GetPlansUseCase useCase;
    public Object result;
    public int label;
    /**
     * Neither flag is written in this class, so both start false.
     */
    public boolean first;
    public boolean second;

    public PlansInvokeContinuation(GetPlansUseCase useCase, ContinuationImpl continuation)
    {

        super(continuation);
        this.useCase = useCase;
    }

    @Override
    public final Object invokeSuspend(Object result)
    {
        this.result = result;
        // Only the sign bit changes: label 1 becomes -2147483647.
        this.label |= Integer.MIN_VALUE;
        return this.useCase.getPlans(false, false, this);
    }
}
