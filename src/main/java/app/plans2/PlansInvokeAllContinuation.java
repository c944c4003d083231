/*
 * Resumption state for GetPlansUseCase.getAllPlans. On resume it stores the result, marks label,
 * and passes this same object back into getAllPlans.
 */
package app.plans2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.veldelix.focs.feature_focs.domain.use_case.plans.get_all_plans_manuel.GetAllPlansManuelUseCase", f = "GetAllPlansManuelUseCase.kt", l = 35, m = "invokeAll")
public final class PlansInvokeAllContinuation extends ContinuationImpl
{
    public final GetPlansUseCase useCase;
    public Object result;
    public int label;

    public PlansInvokeAllContinuation(GetPlansUseCase useCase, ContinuationImpl continuation) {
        super(continuation);
        this.useCase = useCase;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // ORing in Integer.MIN_VALUE sets only the sign bit; label 2 becomes -2147483646.
        this.label |= Integer.MIN_VALUE;
        return this.useCase.getAllPlans(this);
    }
}
