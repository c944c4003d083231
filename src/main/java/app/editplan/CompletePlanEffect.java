package app.editplan;

import app.bottomsheet.AccessController;
import app.plans.viewmodel.PlanState;
import c0.k1_2;

@xi.e_2(c = "com.veldelix.focs.feature_focs.presentation.features.home_features.plans.views.EditPlanScreenKt$EditPlanScreen$6$3$1", f = "EditPlanScreen.kt", l = {}, m = "invokeSuspend")
public final class CompletePlanEffect extends xi.i_2 implements Fi.p_2 {
    public final k1_2<PlanState> state;
    public final AccessController form;

    public CompletePlanEffect(k1_2<PlanState> state, AccessController form, vi.d_2<? super CompletePlanEffect> completion) {
        super(2, (vi.d_2<Object>) completion);
        this.state = state;
        this.form = form;
    }

    @Override
    public final vi.d_2<ri.F_2> create(Object value, vi.d_2<?> completion) {
        return (vi.d_2<ri.F_2>) (vi.d_2) new CompletePlanEffect(state, form, (vi.d_2) completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((CompletePlanEffect) ((Object) this.create((Ri.G_2) scope, (vi.d_2) completion))).invokeSuspend(ri.F_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        wi.a_2 coroutineSuspended = wi.a_2.COROUTINE_SUSPENDED;
        ri.r_2.b(result);
        // The state is read when the effect runs, not when it was created, so any earlier change
        // to editSignalBigPlan is seen.
        if (this.state.getValue().editSignalBigPlan) {
            this.form.b(true);
        }
        return ri.F_2.a;
    }
}
