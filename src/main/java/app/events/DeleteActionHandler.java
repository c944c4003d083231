/*
 * Zero-argument callback that sends one event to an EventSystemViewModel. Kind 1 opens the event
 * dialog with true and the tag DELETE. Kind 0, and every kind other than 1, sends the close-event
 * signal.
 */
package app.events;

import eventsystem.EventSystemViewModel;
import eventsystem.FocsEvent;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DeleteActionHandler implements Function0 {
    public final int kind;
    public final EventSystemViewModel sink;

    /**
     * The sink comes first and the kind second, the reverse of the order ResetFlagAction takes.
     */
    public DeleteActionHandler(EventSystemViewModel sink, int kind) {
        this.kind = kind;
        this.sink = sink;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.sink.onEvent(FocsEvent.CloseEventSignal.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                this.sink.onEvent(new FocsEvent.OpenEventDialog(true, "DELETE"));
                return Unit.INSTANCE;
            default:
                this.sink.onEvent(FocsEvent.CloseEventSignal.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
