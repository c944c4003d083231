package app.ui.screens;

import androidx.lifecycle.ViewModel;

import app.bottomsheet.AccessController;
import app.selravio.ui2.FocusSheetContentKt;
import app.plans.viewmodel.PlansViewModel;
import app.todo.viewmodel.TodoListViewModel;
import app.ui.actions2.InsertAIPlanKt;

import c0.k0_2;
import c0.k1_2;
import c0.u_2;

import ri.F_2;

public final class CompletionContent implements Fi.p_2 {
    public final int $r8$classId;
    public final AccessController $todoViewModel;
    public final k1_2 $todoViewModel$delegate;
    public final ViewModel $vm;
    public final boolean $vm$delegate;
    public final k0_2 $vm$delegate$1;

    public CompletionContent(TodoListViewModel todoListViewModel, k0_2 mutableState, k1_2 state, AccessController accessController, boolean enabled) {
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
                c0.i_2 composer = (c0.i_2) composerArg;
                int changed = (Integer) changedArg;
                // p receives the lowest bit of changed and whether its low two bits differ from 2:
                // changed = 6 gives 0 and false, while changed = 3 gives 1 and true.
                if (composer.p(changed & 1, (changed & 3) != 2)) {
                    // The state is read on each drawing pass, not at construction, so the color
                    // passed on is whatever the state holds at that moment.
                    long color = ((v0.s_2) this.$vm$delegate$1.getValue()).a;
                    FocusSheetContentKt.FocusSheetContent(this.$todoViewModel$delegate, viewModel, this.$vm$delegate, this.$todoViewModel, color, composer, 3456);
                } else {
                    composer.E();
                }
                break;
            }
            // Unlike mode 0, this branch makes no check on changed and draws on every invoke.
            default: {
                PlansViewModel plansViewModel = (PlansViewModel) this.$vm;
                c0.i_2 composer = (c0.i_2) composerArg;
                ((Integer) changedArg).getClass();
                InsertAIPlanKt.InsertAIPlan(this.$todoViewModel$delegate, this.$vm$delegate$1, this.$todoViewModel, plansViewModel, this.$vm$delegate, composer, u_2.a(1));
                break;
            }
        }
        return F_2.a;
    }

    public CompletionContent(k1_2 state, k0_2 mutableState, AccessController accessController, PlansViewModel plansViewModel, boolean enabled, int flags) {
        this.$r8$classId = 1;
        this.$todoViewModel$delegate = state;
        this.$vm$delegate$1 = mutableState;
        this.$todoViewModel = accessController;
        this.$vm = plansViewModel;
        this.$vm$delegate = enabled;
    }
}
