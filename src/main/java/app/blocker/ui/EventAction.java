/*
 * Click action that dispatches one event to the view model by kind. Kind 4 opens the event dialog
 * tagged "DELETE", and every other kind, including values above 4, sends CloseEventSignal.
 */
package app.blocker.ui;

import eventsystem.EventSystemViewModel;
import eventsystem.FocsEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EventAction implements Function0 {
    public final int kind;
    public final EventSystemViewModel viewModel;

    public EventAction(EventSystemViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 to 3 and the default are interchangeable; only kind 4 behaves differently, so
        // another closing caller needs no new case.
        switch (kind) {
            case 0:
                viewModel.onEvent(FocsEvent.CloseEventSignal.instance);
                return Unit.INSTANCE;
            case 1:
                viewModel.onEvent(FocsEvent.CloseEventSignal.instance);
                return Unit.INSTANCE;
            case 2:
                EventSystemViewModel it = viewModel;
                FocsEvent.CloseEventSignal closeEvent = FocsEvent.CloseEventSignal.instance;
                it.onEvent(closeEvent);
                return Unit.INSTANCE;
            case 3:
                EventSystemViewModel it2 = viewModel;
                FocsEvent.CloseEventSignal closeEvent2 = FocsEvent.CloseEventSignal.instance;
                it2.onEvent(closeEvent2);
                return Unit.INSTANCE;
            case 4:
                EventSystemViewModel it3 = viewModel;
                // Kind 4 sends the same event as DeleteAction, so either class can back a delete
                // button.
                FocsEvent.OpenEventDialog openEventDialog = new FocsEvent.OpenEventDialog("DELETE");
                it3.onEvent(openEventDialog);
                return Unit.INSTANCE;
            default:
                viewModel.onEvent(FocsEvent.CloseEventSignal.instance);
                return Unit.INSTANCE;
        }
    }
}
