package app.editplan;

import O0.x1_2;
import Ri.h0_2;
import app.bottomsheet.AccessController;
import app.plans.viewmodel.PlansViewModel;
import c0.k0_2;

/**
 * Does no reset itself. It hands a new ResetEditFormEffect to scope, and that effect resets the
 * form, flag, sheet and view model.
 */
public final class SavePlanAction implements Fi.a_2 {
    public final Ri.G_2 scope;
    public final AccessController form;
    public final k0_2 flag;
    public final x1_2 sheet;
    public final PlansViewModel events;

    public SavePlanAction(PlansViewModel events, x1_2 sheet, Ri.G_2 scope, k0_2 flag, AccessController form) {
        this.scope = scope;
        this.form = form;
        this.flag = flag;
        this.sheet = sheet;
        this.events = events;
    }

    @Override
    public final Object invoke() {
        ResetEditFormEffect resetEditFormEffect = new ResetEditFormEffect(events, sheet, flag, form, null);
        h0_2.c(scope, null, null, resetEditFormEffect, 3);
        return ri.F_2.a;
    }
}
