/*
 * Sends one UiEvent to the ProjectListViewModel per call, chosen by kind: 0 switches the
 * encryption method to "normal", 1 sends InfoDialogSignal(true), and any other kind sends
 * OptionsDialogSignal(false).
 */
package app.projects.dialog;

import app.projects.importing.ProjectListViewModel;
import app.projects.importing.UiEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SendEventAction implements Function0 {
    public final int kind;
    public final ProjectListViewModel viewModel;

    /**
     * Arguments are (viewModel, kind); kind is not range-checked, so any value other than 0 or 1
     * reaches the options-dialog event.
     */
    public SendEventAction(ProjectListViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                {
                    UiEvent.EncryptedMethodChange event = new UiEvent.EncryptedMethodChange("normal");
                    this.viewModel.onEvent(event);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    // The only branch here that sends true, opening rather than closing something.
                    UiEvent.InfoDialogSignal event = new UiEvent.InfoDialogSignal(true);
                    this.viewModel.onEvent(event);
                    return Unit.INSTANCE;
                }
            default:
                {
                    UiEvent.OptionsDialogSignal event = new UiEvent.OptionsDialogSignal(false);
                    this.viewModel.onEvent(event);
                    return Unit.INSTANCE;
                }
        }
    }
}
