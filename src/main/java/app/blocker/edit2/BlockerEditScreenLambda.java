package app.blocker.edit2;

import Fi.p_2;

import app.blocker.timelimit.RulesScreenKt;

import app.blocker.viewmodel2.GBlockerViewModel;

import app.bottomsheet.AccessController;

import app.todo.viewmodel.TodoListViewModel;

import app.ui5.InsertGlobalDataSheetKt;

import androidx.lifecycle.K_2;

import c0.i_2;
import c0.k0_2;
import c0.k1_2;
import c0.t0_2;
import c0.u_2;

import ri.F_2;

/**
 * One lambda type serves two call sites, chosen by kind: 0 shows RulesScreen, 1 shows
 * InsertGlobalDataSheet.
 */
public final class BlockerEditScreenLambda implements p_2 {
    public final int kind;
    public final k1_2 state;
    public final k0_2 enabled;
    public final AccessController viewModel;
    public final K_2 context;

    /**
     * Builds kind 0; the GBlockerViewModel is stored in context and cast back when RulesScreen is
     * called.
     */
    public BlockerEditScreenLambda(AccessController accessController, GBlockerViewModel gBlockerViewModel, t0_2 stateHolder, k0_2 mutableState) {
        this.kind = 0;
        this.viewModel = accessController;
        this.context = gBlockerViewModel;
        this.state = stateHolder;
        this.enabled = mutableState;
    }

    public BlockerEditScreenLambda(k1_2 state, k0_2 mutableState, AccessController accessController, TodoListViewModel todoListViewModel, int i) {
        this.kind = 1;
        this.state = state;
        this.enabled = mutableState;
        this.viewModel = accessController;
        this.context = todoListViewModel;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int kind = this.kind;
        Object obj = p2;
        switch (kind) {
            case 0:
                i_2 composer = (i_2) p1;
                // When the low two flag bits equal 2, RulesScreen is not called and E runs
                // instead.
                if (composer.p(((Integer) obj).intValue() & 1, (((Number) obj).intValue() & 3) != 2)) {
                    RulesScreenKt.RulesScreen((Boolean) this.enabled.getValue(), this.viewModel, (GBlockerViewModel) this.context, this.state, composer, 48);
                } else {
                    composer.E();
                }
                return F_2.a;
            default:
                i_2 composer2 = (i_2) p1;
                ((Number) obj).intValue();
                // Kind 1 ignores the incoming flags and always calls the sheet.
                InsertGlobalDataSheetKt.InsertGlobalDataSheet(this.state, this.enabled, this.viewModel, (TodoListViewModel) this.context, composer2, u_2.a(1));
                return F_2.a;
        }
    }
}
