/*
 * Zero-argument callback that sends the close-event signal to an EventSystemViewModel. Every
 * branch, including the default, sends that same event and returns Unit, so the result is the same
 * for any kind.
 */
package app.events;

import eventsystem.EventSystemViewModel;
import eventsystem.FocsEvent;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DismissActionHandler implements Function0 {
    /**
     * Switched on in invoke, but every value leads to the same event.
     */
    public final int kind;
    public final EventSystemViewModel sink;

    public DismissActionHandler(EventSystemViewModel sink, int kind) {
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
                this.sink.onEvent(FocsEvent.CloseEventSignal.INSTANCE);
                return Unit.INSTANCE;
            case 2:
                this.sink.onEvent(FocsEvent.CloseEventSignal.INSTANCE);
                return Unit.INSTANCE;
            default:
                this.sink.onEvent(FocsEvent.CloseEventSignal.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
