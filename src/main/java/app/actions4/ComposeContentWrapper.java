package app.actions4;

import c0.k0_2;
import c0.k1_2;
import c0.u_2;

import focs.explorer.viewmodel.TodoDetailViewModel;

import ri.F_2;

/**
 * Re-invokes SummaryWebPage with exactly the captured arguments, in the order the constructor
 * received them.
 */
public final class ComposeContentWrapper implements Fi.p_2 {
    public final int $$changed;
    public final TodoDetailViewModel $action;
    public final k0_2 $aiModel$delegate;
    public final boolean $isAy;
    public final k0_2 $selectedModel$delegate;
    public final long $viewToken;
    public final k1_2 $viewUiState$delegate;

    public ComposeContentWrapper(k1_2 state, TodoDetailViewModel todoDetailViewModel, long viewToken, boolean isAy, k0_2 mutableState, k0_2 mutableState2, int changed) {
        this.$viewUiState$delegate = state;
        this.$action = todoDetailViewModel;
        this.$viewToken = viewToken;
        this.$isAy = isAy;
        this.$aiModel$delegate = mutableState;
        this.$selectedModel$delegate = mutableState2;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        c0.i_2 composer = (c0.i_2) obj;
        ((Integer) obj2).intValue();
        // The incoming Int is read and dropped. The captured flags get bit 0 set before going
        // through u_2.a; for example, 6 becomes 7.
        int updatedChanged = u_2.a(this.$$changed | 1);
        k1_2 state = this.$viewUiState$delegate;
        TodoDetailViewModel todoDetailViewModel = this.$action;
        long viewToken = this.$viewToken;
        boolean isAy = this.$isAy;
        k0_2 mutableState = this.$aiModel$delegate;
        k0_2 mutableState2 = this.$selectedModel$delegate;
        SummaryWebPageKt.SummaryWebPage(state, todoDetailViewModel, viewToken, isAy, mutableState, mutableState2, composer, updatedChanged);
        return F_2.a;
    }
}
