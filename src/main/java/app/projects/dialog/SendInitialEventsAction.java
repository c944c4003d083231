/*
 * Resets a group of project settings by sending several UiEvents to the ProjectListViewModel in
 * one call. Kind 0 turns off encryption, password and random password, then sets the method back
 * to "normal". Any other kind sends SettingsDialogSignal(false) followed by
 * OptionsDialogSignal(false).
 */
package app.projects.dialog;

import app.projects.importing.ProjectListViewModel;
import app.projects.importing.UiEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SendInitialEventsAction implements Function0 {
    public final int kind;
    public final ProjectListViewModel viewModel;

    /**
     * Arguments are (viewModel, kind); any kind except 0 takes the dialog-closing branch.
     */
    public SendInitialEventsAction(ProjectListViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                {
                    UiEvent.EncryptionSignal event = new UiEvent.EncryptionSignal(false);
                    ProjectListViewModel viewModel = this.viewModel;
                    viewModel.onEvent(event);
                    // Events go out in this fixed order, each through its own onEvent call, so the
                    // view model sees encryption switched off before the password, random password
                    // and method changes.
                    viewModel.onEvent(new UiEvent.PasswordSignal(false));
                    viewModel.onEvent(new UiEvent.RandomPasswordSignal(false));
                    viewModel.onEvent(new UiEvent.EncryptedMethodChange("normal"));
                    return Unit.INSTANCE;
                }
            default:
                {
                    UiEvent.SettingsDialogSignal event = new UiEvent.SettingsDialogSignal(false);
                    ProjectListViewModel viewModel = this.viewModel;
                    viewModel.onEvent(event);
                    // The settings dialog is closed before the options dialog.
                    viewModel.onEvent(new UiEvent.OptionsDialogSignal(false));
                    return Unit.INSTANCE;
                }
        }
    }
}
