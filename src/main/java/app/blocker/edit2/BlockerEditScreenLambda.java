package app.blocker.edit2;

import kotlin.jvm.functions.Function2;

import app.blocker.timelimit.RulesScreenKt;

import app.blocker.viewmodel2.GBlockerViewModel;

import app.bottomsheet.AccessController;

import app.todo.viewmodel.TodoListViewModel;

import app.ui5.InsertGlobalDataSheetKt;

import androidx.lifecycle.ViewModel;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.snapshots.SnapshotMutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

public final class BlockerEditScreenLambda implements Function2 {
    public final int kind;
    public final State state;
    public final MutableState enabled;
    public final AccessController viewModel;
    public final ViewModel context;

    public BlockerEditScreenLambda(AccessController accessController, GBlockerViewModel gBlockerViewModel, SnapshotMutableState stateHolder, MutableState mutableState) {
        this.kind = 0;
        this.viewModel = accessController;
        this.context = gBlockerViewModel;
        this.state = stateHolder;
        this.enabled = mutableState;
    }

    /**
     * The trailing int is not stored; kind is fixed at 1 whatever is passed.
     */
    public BlockerEditScreenLambda(State state, MutableState mutableState, AccessController accessController, TodoListViewModel todoListViewModel, int i) {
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
                Composer composer = (Composer) p1;
                // The body is skipped when the low two bits of the changed flags equal 2 and the
                // composer allows skipping. For example, flags 2 give 2 & 3 = 2, so the first
                // argument is false and skipToGroupEnd may run, while flags 3 give 3 and force
                // execution.
                if (composer.shouldExecute((((Number) obj).intValue() & 3) != 2, ((Integer) obj).intValue() & 1)) {
                    RulesScreenKt.RulesScreen((Boolean) this.enabled.getValue(), this.viewModel, (GBlockerViewModel) this.context, this.state, composer, 48);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) p1;
                ((Number) obj).intValue();
                InsertGlobalDataSheetKt.InsertGlobalDataSheet(this.state, this.enabled, this.viewModel, (TodoListViewModel) this.context, composer2, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
