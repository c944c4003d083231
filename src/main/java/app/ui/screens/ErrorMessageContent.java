/*
 * Draws ErrorMessageComposable with seven captured values. The message text is read from a mutable
 * state at draw time rather than fixed at construction. When the composer allows the body to be
 * skipped, it leaves the earlier output in place and returns without reading the message.
 */
package app.ui.screens;

import app.bottomsheet.AccessController;
import app.chat.events.FilesViewModel;
import app.todo.viewmodel.TodoListViewModel;
import app.ui5.ErrorMessageComposable;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import kotlin.Unit;

public final class ErrorMessageContent implements kotlin.jvm.functions.Function2 {
    public final AccessController $actionCallback;
    public final FilesViewModel $actionCallback$1;
    public final boolean $castStatus;
    public final TodoListViewModel $factory;
    public final State $log;
    public final MutableState $message$delegate;
    public final MutableState $state;

    public ErrorMessageContent(State log, MutableState state, AccessController accessController, TodoListViewModel todoListViewModel, boolean castStatus, FilesViewModel filesViewModel, MutableState messageDelegate) {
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
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        int changed = (Integer) changedArg;
        // shouldExecute gets whether the low two bits of changed differ from 2, plus the lowest
        // bit. For example, changed = 2 gives false and 0, which lets the composer skip, while
        // changed = 1 gives true and 1.
        if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        String message = (String) this.$message$delegate.getValue();
        ErrorMessageComposable.show(this.$log, this.$state, this.$actionCallback, this.$factory, this.$castStatus, this.$actionCallback$1, message, composer, 25008);
        return Unit.INSTANCE;
    }
}
