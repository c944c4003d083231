/*
 * Sends one event to the EventSystemViewModel on each invoke, picked by a fixed action code, and
 * returns Unit. Codes 0 and 1 open the event dialog with "DELETE"; any other code, negative ones
 * included, sends CloseEventSignal.
 */
package app.blocker.ui5;

import eventsystem.EventSystemViewModel;
import eventsystem.FocsEvent;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BlockerActionInvoker implements Function0 {
    /**
     * Fixed at construction, so repeated invokes always send the same event.
     */
    public final int action;
    public final EventSystemViewModel viewModel;

    public BlockerActionInvoker(EventSystemViewModel eventSystemViewModel, int i) {
        this.action = i;
        this.viewModel = eventSystemViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.action) {
            case 0:
                this.viewModel.onEvent(new FocsEvent.OpenEventDialog("DELETE"));
                return Unit.INSTANCE;
            case 1:
                this.viewModel.onEvent(new FocsEvent.OpenEventDialog("DELETE"));
                return Unit.INSTANCE;
            default:
                this.viewModel.onEvent(FocsEvent.CloseEventSignal.instance);
                return Unit.INSTANCE;
        }
    }
}
