package app.editplan;

import O0.x1_2;
import app.bottomsheet.AccessController;
import app.plans.viewmodel.PlanIntent;
import app.plans.viewmodel.PlansViewModel;
import app.ui.insert.PlanCreationMethod;
import c0.k0_2;

@xi.e_2(c = "com.veldelix.focs.feature_focs.presentation.features.home_features.plans.views.EditPlanScreenKt$EditPlanScreen$6$4$1$1", f = "EditPlanScreen.kt", l = {}, m = "invokeSuspend")
public final class ResetEditFormEffect extends xi.i_2 implements Fi.p_2 {
    public final AccessController form;
    public final k0_2<Boolean> loadingState;
    public final x1_2 sheet;
    public final PlansViewModel events;

    public ResetEditFormEffect(PlansViewModel events, x1_2 sheet, k0_2 loadingState, AccessController form, vi.d_2 completion) {
        super(2, (vi.d_2<Object>) completion);
        this.form = form;
        this.loadingState = loadingState;
        this.sheet = sheet;
        this.events = events;
    }

    @Override
    public final vi.d_2<ri.F_2> create(Object value, vi.d_2<?> completion) {
        x1_2 sheetCallback = this.sheet;
        return (vi.d_2<ri.F_2>) (vi.d_2) new ResetEditFormEffect(events, sheetCallback, loadingState, form, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ResetEditFormEffect) ((Object) this.create((Ri.G_2) scope, (vi.d_2) completion))).invokeSuspend(ri.F_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        wi.a_2 coroutineSuspended = wi.a_2.COROUTINE_SUSPENDED;
        ri.r_2.b(result);
        this.form.b(false);
        this.loadingState.setValue(Boolean.FALSE);
        x1_2 sheetCallback = this.sheet;
        // The sheet may be null; in that case only the flags and the view-model values are reset.
        if (sheetCallback != null) {
            sheetCallback.c();
        }
        // SelectMethod is sent here and again after the steps are removed, so it is also the
        // method in place after those clears.
        PlanCreationMethod creationMethod = PlanCreationMethod.SelectMethod;
        PlanIntent.ChangePlanCreationMethod changePlanCreationMethod = new PlanIntent.ChangePlanCreationMethod(creationMethod);
        this.events.handleEvent(changePlanCreationMethod);
        this.events.handleEvent(new PlanIntent.UpdateDate(""));
        this.events.handleEvent(new PlanIntent.UpdateTime(""));
        this.events.handleEvent(PlanIntent.RemoveAllStepSmallPlan.INSTANCE);
        this.events.handleEvent(new PlanIntent.ChangePlanCreationMethod(creationMethod));
        this.events.handleEvent(new PlanIntent.EditSignalBigPlan(false));
        this.events.handleEvent(new PlanIntent.ChangeAlarmsAI(false));
        this.events.handleEvent(new PlanIntent.ChangePlanTypeAI("custom"));
        return ri.F_2.a;
    }
}
