/*
 * Callback that sends one event to an EventSystemViewModel: actionKind 0 opens the event dialog
 * with "DELETE", and any other value, negatives included, sends the close signal.
 */
package app.ui.items;

import eventsystem.EventSystemViewModel;
import eventsystem.FocsEvent;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class ActionTask implements Function0<Unit> {
    public final int actionKind;
    public final EventSystemViewModel viewModel;

    public ActionTask(final EventSystemViewModel viewModel, final int actionKind) {
        this.actionKind = actionKind;
        this.viewModel = viewModel;
    }

    @Override
    public final Unit invoke() {
        // Both branches leave the labelled block and return Unit, so each invoke sends exactly one
        // event.
        dispatch: {
            switch (this.actionKind) {
                default: {
                    this.viewModel.onEvent(FocsEvent.CloseEventSignal.INSTANCE);
                    break;
                }
                case 0: {
                    this.viewModel.onEvent(new FocsEvent.OpenEventDialog("DELETE"));
                    break dispatch;
                }
            }
        }
        return Unit.INSTANCE;
    }
}
