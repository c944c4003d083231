package app.editplan;

import app.plans.viewmodel.PlanIntent;
import app.plans.viewmodel.PlansViewModel;
import c0.k0_2;

@xi.e_2(c = "com.veldelix.focs.feature_focs.presentation.features.home_features.plans.views.EditPlanScreenKt$EditPlanScreen$4$1", f = "EditPlanScreen.kt", l = {}, m = "invokeSuspend")
public final class EmptyNameCheckEffect extends xi.i_2 implements Fi.p_2 {
    public final k0_2<d1.D_2> nameState;
    public final PlansViewModel events;

    public EmptyNameCheckEffect(k0_2<d1.D_2> nameState, PlansViewModel events, vi.d_2<? super EmptyNameCheckEffect> completion) {
        super(2, (vi.d_2<Object>) completion);
        this.nameState = nameState;
        this.events = events;
    }

    @Override
    public final vi.d_2<ri.F_2> create(Object value, vi.d_2<?> completion) {
        return (vi.d_2<ri.F_2>) (vi.d_2) new EmptyNameCheckEffect(nameState, events, (vi.d_2) completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((EmptyNameCheckEffect) ((Object) this.create((Ri.G_2) scope, (vi.d_2) completion))).invokeSuspend(ri.F_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        wi.a_2 coroutineSuspended = wi.a_2.COROUTINE_SUSPENDED;
        ri.r_2.b(result);
        // Only the length is checked, with no trimming, so a name of " " counts as text and
        // reports false.
        if (this.nameState.getValue().a.b.length() > 0) {
            this.events.handleEvent(new PlanIntent.RemotePlanTitleStatus(false));
        } else {
            this.events.handleEvent(new PlanIntent.RemotePlanTitleStatus(true));
        }
        return ri.F_2.a;
    }
}
