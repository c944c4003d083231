package app.ui.screens;

import app.bottomsheet.AccessController;
import app.chat.events.FilesViewModel;
import app.todo.viewmodel.TodoListViewModel;
import app.ui5.ErrorMessageComposable;

import c0.k0_2;
import c0.k1_2;

import ri.F_2;

/**
 * Hands the captured view models and states to ErrorMessageComposable.show.
 */
public final class ErrorMessageContent implements Fi.p_2 {
    public final AccessController $actionCallback;
    public final FilesViewModel $actionCallback$1;
    public final boolean $castStatus;
    public final TodoListViewModel $factory;
    public final k1_2 $log;
    public final k0_2 $message$delegate;
    public final k0_2 $state;

    public ErrorMessageContent(k1_2 log, k0_2 state, AccessController accessController, TodoListViewModel todoListViewModel, boolean castStatus, FilesViewModel filesViewModel, k0_2 messageDelegate) {
        this.$log = log;
        this.$state = state;
        this.$actionCallback = accessController;
        this.$factory = todoListViewModel;
        this.$castStatus = castStatus;
        this.$actionCallback$1 = filesViewModel;
        this.$message$delegate = messageDelegate;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        c0.i_2 composer = (c0.i_2) composerArg;
        int changed = (Integer) changedArg;
        // When composer.p returns false, composer.E runs and show is not called.
        if (!composer.p(changed & 1, (changed & 3) != 2)) {
            composer.E();
            return F_2.a;
        }
        // Read on every call rather than at construction, so the latest message is shown.
        String message = (String) this.$message$delegate.getValue();
        ErrorMessageComposable.show(this.$log, this.$state, this.$actionCallback, this.$factory, this.$castStatus, this.$actionCallback$1, message, composer, 25008);
        return F_2.a;
    }
}
