package app.ui.screens;

import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.lifecycle.ViewModel;

import app.bottomsheet.AccessController;
import app.selravio.ui2.FocusSheetContentKt;
import app.plans.viewmodel.PlansViewModel;
import app.todo.viewmodel.TodoListViewModel;
import app.ui.actions2.InsertAIPlanKt;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

public final class CompletionContent implements Function2 {
    public final int $r8$classId;
    public final AccessController $todoViewModel;
    public final State $todoViewModel$delegate;
    public final ViewModel $vm;
    public final boolean $vm$delegate;
    public final MutableState $vm$delegate$1;

    public CompletionContent(TodoListViewModel todoListViewModel, MutableState mutableState, State state, AccessController accessController, boolean enabled) {
        this.$r8$classId = 0;
        this.$todoViewModel$delegate = state;
        this.$vm = todoListViewModel;
        this.$vm$delegate = enabled;
        this.$todoViewModel = accessController;
        this.$vm$delegate$1 = mutableState;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.$r8$classId) {
            case 0: {
                TodoListViewModel viewModel = (TodoListViewModel) this.$vm;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // The state value is read on each call and cast to v0.s_2, and its a field
                    // becomes the color argument.
                    long color = ((v0.s_2) this.$vm$delegate$1.getValue()).a;
                    FocusSheetContentKt.FocusSheetContent(this.$todoViewModel$delegate, viewModel, this.$vm$delegate, this.$todoViewModel, color, composer, 3456);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            }
            default: {
                PlansViewModel plansViewModel = (PlansViewModel) this.$vm;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // The argument order differs from the constructor's: the mutable state goes second
                // here.
                InsertAIPlanKt.InsertAIPlan(this.$todoViewModel$delegate, this.$vm$delegate$1, this.$todoViewModel, plansViewModel, this.$vm$delegate, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            }
        }
        return Unit.INSTANCE;
    }

    public CompletionContent(State state, MutableState mutableState, AccessController accessController, PlansViewModel plansViewModel, boolean enabled, int flags) {
        this.$r8$classId = 1;
        this.$todoViewModel$delegate = state;
        this.$vm$delegate$1 = mutableState;
        this.$todoViewModel = accessController;
        this.$vm = plansViewModel;
        this.$vm$delegate = enabled;
    }
}
