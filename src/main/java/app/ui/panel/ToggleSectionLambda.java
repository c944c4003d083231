package app.ui.panel;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.runtime.RecomposeScopeImplKt;

import focs.explorer.viewmodel.TodoDetailViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ToggleSectionLambda implements Function2 {
    public final boolean checked;
    public final State state;
    public final TodoDetailViewModel item;

    public ToggleSectionLambda(boolean checked, State state, TodoDetailViewModel todoDetailViewModel, int changed) {
        this.checked = checked;
        this.state = state;
        this.item = todoDetailViewModel;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).intValue();
        // Re-runs showStatusBanner with the captured values and fixed flags u_2.a(1). The incoming
        // Integer is only unboxed.
        StatusBannerKt.showStatusBanner(this.checked, state, item, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
