/*
 * Click action that asks the view model to open its event dialog tagged "DELETE". Both kinds do
 * the same, and each call sends a newly built OpenEventDialog event.
 */
package app.blocker.ui;

import eventsystem.EventSystemViewModel;
import eventsystem.FocsEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DeleteAction implements Function0 {
    public final int kind;
    public final EventSystemViewModel viewModel;

    public DeleteAction(EventSystemViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                EventSystemViewModel it = viewModel;
                // This is the same dialog tag that EventAction sends for kind 4.
                FocsEvent.OpenEventDialog openEventDialog = new FocsEvent.OpenEventDialog("DELETE");
                it.onEvent(openEventDialog);
                return Unit.INSTANCE;
            default:
                EventSystemViewModel it2 = viewModel;
                FocsEvent.OpenEventDialog openEventDialog2 = new FocsEvent.OpenEventDialog("DELETE");
                it2.onEvent(openEventDialog2);
                return Unit.INSTANCE;
        }
    }
}
