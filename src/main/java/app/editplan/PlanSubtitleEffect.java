package app.editplan;

import app.plans.viewmodel.PlanState;
import c0.k0_2;
import c0.k1_2;

@xi.e_2(c = "com.veldelix.focs.feature_focs.presentation.features.home_features.plans.views.EditPlanScreenKt$EditPlanScreen$3$1", f = "EditPlanScreen.kt", l = {}, m = "invokeSuspend")
public final class PlanSubtitleEffect extends xi.i_2 implements Fi.p_2 {
    public final k1_2<PlanState> planState;
    public final k0_2<d1.D_2> nameState;

    public PlanSubtitleEffect(k0_2 nameState, k1_2 planState, vi.d_2 completion) {
        super(2, (vi.d_2<Object>) completion);
        this.planState = planState;
        this.nameState = nameState;
    }

    @Override
    public final vi.d_2<ri.F_2> create(Object value, vi.d_2<?> completion) {
        k1_2<PlanState> state = this.planState;
        return (vi.d_2<ri.F_2>) (vi.d_2) new PlanSubtitleEffect(nameState, state, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((PlanSubtitleEffect) ((Object) this.create((Ri.G_2) scope, (vi.d_2) completion))).invokeSuspend(ri.F_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        wi.a_2 coroutineSuspended = wi.a_2.COROUTINE_SUSPENDED;
        ri.r_2.b(result);
        String string = this.planState.getValue().aiPlanTitle;
        // A null aiPlanTitle becomes "", which clears the field instead of leaving the old text.
        String string3 = string == null ? "" : string;
        d1.D_2 textFieldValue = new d1.D_2(string3, 0L, 6);
        this.nameState.setValue(textFieldValue);
        return ri.F_2.a;
    }
}
