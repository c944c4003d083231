/*
 * Wraps a view model and an int kind as a no-argument callback that posts an event to the view
 * model and returns Unit.
 */
package app.ui.archive;

import eventsystem.EventSystemViewModel;
import eventsystem.FocsEvent;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Sends the close signal to the view model.
 */
public final class ArchiveDismissAction implements Function0 {
    public final int kind;
    public final EventSystemViewModel viewModel;

    public ArchiveDismissAction(EventSystemViewModel viewModel, int i) {
        this.kind = i;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        // Both branches send the same event, so every kind value, not only 0, behaves the same
        // way.
        switch (this.kind) {
            case 0:
                this.viewModel.onEvent(FocsEvent.CloseEventSignal.INSTANCE);
                return Unit.INSTANCE;
            default:
                this.viewModel.onEvent(FocsEvent.CloseEventSignal.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
