/*
 * Sends a single UiEvent to the ProjectListViewModel per call, chosen by kind: 0 selects the
 * "usbKey" encryption method, 1 sends EnterPasswordSignal(false), and any other kind sends
 * UsbKeySignal(false).
 */
package app.projects.dialog;

import app.projects.importing.ProjectListViewModel;
import app.projects.importing.UiEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SendOptionEventAction implements Function0 {
    public final int kind;
    public final ProjectListViewModel viewModel;

    /**
     * Same (viewModel, kind) shape as SendEventAction; kind is not range-checked, so values
     * outside 0 and 1 reach the UsbKeySignal branch.
     */
    public SendOptionEventAction(ProjectListViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                {
                    // Only this branch changes the encryption method; the other two send false
                    // signals.
                    UiEvent.EncryptedMethodChange event = new UiEvent.EncryptedMethodChange("usbKey");
                    this.viewModel.onEvent(event);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    UiEvent.EnterPasswordSignal event = new UiEvent.EnterPasswordSignal(false);
                    this.viewModel.onEvent(event);
                    return Unit.INSTANCE;
                }
            default:
                {
                    UiEvent.UsbKeySignal event = new UiEvent.UsbKeySignal(false);
                    this.viewModel.onEvent(event);
                    return Unit.INSTANCE;
                }
        }
    }
}
