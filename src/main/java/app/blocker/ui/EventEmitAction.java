/*
 * Click action that sends one view-model event by kind. Kind 1 sends WriteBackgroundTaskFile with
 * the tag "trash_delete", and every other kind sends CloseEventSignal.
 */
package app.blocker.ui;

import eventsystem.EventSystemViewModel;
import eventsystem.FocsEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EventEmitAction implements Function0 {
    public final int kind;
    public final EventSystemViewModel viewModel;

    public EventEmitAction(EventSystemViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        // Any kind outside 0 to 3 falls to the default and also closes.
        switch (kind) {
            case 0:
                viewModel.onEvent(FocsEvent.CloseEventSignal.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                // A new WriteBackgroundTaskFile event is built for each call, while the close
                // event is the shared INSTANCE singleton.
                viewModel.onEvent(new FocsEvent.WriteBackgroundTaskFile("trash_delete"));
                return Unit.INSTANCE;
            case 2:
                viewModel.onEvent(FocsEvent.CloseEventSignal.INSTANCE);
                return Unit.INSTANCE;
            case 3:
                viewModel.onEvent(FocsEvent.CloseEventSignal.INSTANCE);
                return Unit.INSTANCE;
            default:
                viewModel.onEvent(FocsEvent.CloseEventSignal.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
