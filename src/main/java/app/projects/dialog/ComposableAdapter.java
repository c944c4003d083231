package app.projects.dialog;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.lifecycle.ViewModel;

import app.chat.events.FilesViewModel;
import app.files.dialog.TodoFilesProjectDialogKt;
import app.projects.importing.ProjectListViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableAdapter implements Function2 {
    // 0 shows the password dialog, otherwise the files dialog
    public final int kind;
    /**
     * Typed loosely so one class serves both targets; the casts in invoke throw ClassCastException
     * if state or owner does not match the kind.
     */
    public final State state;
    public final ViewModel owner;
    public final long timeout;
    public final boolean enabled;
    /**
     * Passed on with bit 0 forced on rather than as given.
     */
    public final int changed;

    public ComposableAdapter(State state, ViewModel owner, long timeout, boolean enabled, int changed, int kind) {
        this.kind = kind;
        this.state = state;
        this.owner = owner;
        this.timeout = timeout;
        this.enabled = enabled;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        switch (this.kind) {
            case 0:
                {
                    MutableState state = (MutableState) this.state;
                    ProjectListViewModel viewModel = (ProjectListViewModel) this.owner;
                    c0.i_2 composer = (c0.i_2) composerObject;
                    ((Integer) changedObject).getClass();
                    // The input to c0.u_2.a always has bit 0 set, e.g. a stored changed of 6
                    // becomes 7; the Integer handed to invoke is only unboxed for a null check and
                    // plays no part.
                    int flags = c0.u_2.a(this.changed | 1);
                    ProjectPasswordContent.PasswordDialog(state, viewModel, this.timeout, this.enabled, composer, flags);
                    return Unit.INSTANCE;
                }
            default:
                {
                    FilesViewModel viewModel = (FilesViewModel) this.owner;
                    c0.i_2 composer = (c0.i_2) composerObject;
                    ((Integer) changedObject).getClass();
                    int flags = c0.u_2.a(this.changed | 1);
                    // Unlike kind 0, state goes through uncast here, so any State implementation
                    // is accepted for the files dialog.
                    TodoFilesProjectDialogKt.TodoFilesProjectDialog(this.state, viewModel, this.timeout, this.enabled, composer, flags);
                    return Unit.INSTANCE;
                }
        }
    }
}
