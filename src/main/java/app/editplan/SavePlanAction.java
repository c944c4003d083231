package app.editplan;

import androidx.compose.ui.platform.SoftwareKeyboardController;
import kotlinx.coroutines.BuildersKt;
import app.bottomsheet.AccessController;
import app.plans.viewmodel.PlansViewModel;
import androidx.compose.runtime.MutableState;

/**
 * Does no reset itself. It hands a new ResetEditFormEffect to scope, and that effect resets the
 * form, flag, sheet and view model.
 */
public final class SavePlanAction implements kotlin.jvm.functions.Function0 {
    public final kotlinx.coroutines.CoroutineScope scope;
    public final AccessController form;
    public final MutableState flag;
    public final SoftwareKeyboardController sheet;
    public final PlansViewModel events;

    public SavePlanAction(PlansViewModel events, SoftwareKeyboardController sheet, kotlinx.coroutines.CoroutineScope scope, MutableState flag, AccessController form) {
        this.scope = scope;
        this.form = form;
        this.flag = flag;
        this.sheet = sheet;
        this.events = events;
    }

    @Override
    public final Object invoke() {
        ResetEditFormEffect resetEditFormEffect = new ResetEditFormEffect(events, sheet, flag, form, null);
        BuildersKt.c(scope, null, null, resetEditFormEffect, 3);
        return kotlin.Unit.INSTANCE;
    }
}
