/*
 * Repeats a call to ProjectPasswordContent.PasswordSettings with the captured state, view model,
 * timeout and the two extra MutableStates each time it is invoked with a composer and an Integer,
 * returning Unit.
 */
package app.projects.dialog;

import androidx.compose.runtime.MutableState;

import app.projects.importing.ProjectListViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PasswordSettingsComposable implements Function2 {
    public final MutableState state;
    public final ProjectListViewModel viewModel;
    public final long timeout;
    public final MutableState dialogState;
    public final MutableState flagState;

    /**
     * The changed argument is accepted but not stored, so callers cannot influence the flags
     * invoke passes on.
     */
    public PasswordSettingsComposable(MutableState state, ProjectListViewModel viewModel, long timeout, MutableState dialogState, MutableState flagState, int changed) {
        this.state = state;
        this.viewModel = viewModel;
        this.timeout = timeout;
        this.dialogState = dialogState;
        this.flagState = flagState;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        c0.i_2 composer = (c0.i_2) composerObject;
        ((Integer) changedObject).getClass();
        // The constant 27649 is used every time, independent of the constructor's changed and of
        // the Integer handed to invoke.
        int flags = c0.u_2.a(27649);
        ProjectPasswordContent.PasswordSettings(this.state, this.viewModel, this.timeout, this.dialogState, this.flagState, composer, flags);
        return Unit.INSTANCE;
    }
}
