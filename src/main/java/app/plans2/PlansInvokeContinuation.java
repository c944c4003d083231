package app.plans2;

import xi.c_2;
import xi.e_2;

@e_2(c = "com.veldelix.focs.feature_focs.domain.use_case.plans.get_all_plans_manuel.GetAllPlansManuelUseCase", f = "GetAllPlansManuelUseCase.kt", l = 14, m = "invoke")
public final class PlansInvokeContinuation extends c_2
{
    public final GetPlansUseCase useCase;
    public Object result;
    public int label;
    /**
     * first and second are never assigned in this class.
     */
    public boolean first;
    public boolean second;

    public PlansInvokeContinuation(GetPlansUseCase useCase, c_2 continuation)
    {

        super(continuation);
        this.useCase = useCase;
    }

    @Override
    public final Object invokeSuspend(Object result)
    {
        this.result = result;
        // Sets bit 31 and keeps the lower bits, then re-enters getPlans with false, false and this
        // object.
        this.label |= Integer.MIN_VALUE;
        return this.useCase.getPlans(false, false, this);
    }
}
