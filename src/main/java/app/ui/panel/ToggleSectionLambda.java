package app.ui.panel;

import c0.i_2;
import c0.k1_2;
import c0.u_2;

import focs.explorer.viewmodel.TodoDetailViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ToggleSectionLambda implements Function2 {
    public final boolean checked;
    public final k1_2 state;
    public final TodoDetailViewModel item;

    public ToggleSectionLambda(boolean checked, k1_2 state, TodoDetailViewModel todoDetailViewModel, int changed) {
        this.checked = checked;
        this.state = state;
        this.item = todoDetailViewModel;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        i_2 composer = (i_2) composerObject;
        ((Integer) changedObject).intValue();
        // Re-runs showStatusBanner with the captured values and fixed flags u_2.a(1). The incoming
        // Integer is only unboxed.
        StatusBannerKt.showStatusBanner(this.checked, state, item, composer, u_2.a(1));
        return Unit.INSTANCE;
    }
}
