/*
 * Callback that sends one event to the view model and returns Unit. Kind 0 opens the event dialog
 * with "RESTORE", and any other kind sends CloseEventSignal.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

import eventsystem.EventSystemViewModel;
import eventsystem.FocsEvent;

import kotlin.Unit;

public final class ViewModelEventLambda implements Function0 {
    /**
     * Only 0 is special; 1, 2 or any other value closes the event signal.
     */
    public final int kind;
    public final EventSystemViewModel viewModel;

    public ViewModelEventLambda(EventSystemViewModel eventSystemViewModel, int kind) {
        this.kind = kind;
        this.viewModel = eventSystemViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                EventSystemViewModel eventSystemViewModel = this.viewModel;
                FocsEvent.OpenEventDialog openEventDialog = new FocsEvent.OpenEventDialog("RESTORE");
                eventSystemViewModel.onEvent(openEventDialog);
                return Unit.INSTANCE;
            default:
                this.viewModel.onEvent(FocsEvent.CloseEventSignal.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
