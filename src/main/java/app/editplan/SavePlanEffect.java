package app.editplan;

import app.bottomsheet.AccessController;
import c0.k0_2;

@xi.e_2(c = "com.veldelix.focs.feature_focs.presentation.features.home_features.plans.views.EditPlanScreenKt$EditPlanScreen$6$1$1$1$1$1", f = "EditPlanScreen.kt", l = {}, m = "invokeSuspend")
public final class SavePlanEffect extends xi.i_2 implements Fi.p_2 {
    public final AccessController form;
    public final k0_2<Boolean> loadingState;

    public SavePlanEffect(k0_2 loadingState, AccessController form, vi.d_2 completion) {
        super(2, (vi.d_2<Object>) completion);
        this.form = form;
        this.loadingState = loadingState;
    }

    @Override
    public final vi.d_2<ri.F_2> create(Object value, vi.d_2<?> completion) {
        AccessController accessController = this.form;
        return (vi.d_2<ri.F_2>) (vi.d_2) new SavePlanEffect(loadingState, accessController, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((SavePlanEffect) ((Object) this.create((Ri.G_2) scope, (vi.d_2) completion))).invokeSuspend(ri.F_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        wi.a_2 coroutineSuspended = wi.a_2.COROUTINE_SUSPENDED;
        ri.r_2.b(result);
        // This runs only when no AI creation is loading; otherwise SpeechPermissionLambda cancels
        // instead.
        this.form.b(true);
        this.loadingState.setValue(Boolean.TRUE);
        return ri.F_2.a;
    }
}
