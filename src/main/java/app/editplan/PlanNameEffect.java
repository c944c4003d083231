package app.editplan;

import app.plans.viewmodel.PlanState;
import c0.k0_2;
import c0.k1_2;
import com.veldelix.focs.feature_focs.domain.model.plans.Plan;

@xi.e_2(c = "com.veldelix.focs.feature_focs.presentation.features.home_features.plans.views.EditPlanScreenKt$EditPlanScreen$1$1", f = "EditPlanScreen.kt", l = {}, m = "invokeSuspend")
public final class PlanNameEffect extends xi.i_2 implements Fi.p_2 {
    public final k1_2<PlanState> planState;
    public final k0_2<d1.D_2> nameState;

    public PlanNameEffect(k0_2 nameState, k1_2 planState, vi.d_2 completion) {
        super(2, (vi.d_2<Object>) completion);
        this.planState = planState;
        this.nameState = nameState;
    }

    @Override
    public final vi.d_2<ri.F_2> create(Object value, vi.d_2<?> completion) {
        k1_2<PlanState> state = this.planState;
        return (vi.d_2<ri.F_2>) (vi.d_2) new PlanNameEffect(nameState, state, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((PlanNameEffect) ((Object) this.create((Ri.G_2) scope, (vi.d_2) completion))).invokeSuspend(ri.F_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        wi.a_2 coroutineSuspended = wi.a_2.COROUTINE_SUSPENDED;
        ri.r_2.b(result);
        Plan plan = this.planState.getValue().planSingle;
        // A missing plan or an empty name leaves the field as it is, so the current value is not
        // replaced by a blank one.
        if (plan != null && plan.getPlanName().length() > 0) {
            // Builds a new field value each run, replacing any text entered before the effect ran.
            d1.D_2 textFieldValue = new d1.D_2(plan.getPlanName(), 0L, 6);
            this.nameState.setValue(textFieldValue);
        }
        return ri.F_2.a;
    }
}
