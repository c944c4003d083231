/*
 * Zero-argument callback on an EventSystemViewModel. Kind 0 sends a WriteBackgroundTaskFile event
 * tagged trash_restore, and any other kind sends the close-event signal. Both return Unit.
 */
package app.events;

import eventsystem.EventSystemViewModel;
import eventsystem.FocsEvent;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TrashRestoreActionHandler implements Function0 {
    public final int kind;
    public final EventSystemViewModel sink;

    public TrashRestoreActionHandler(EventSystemViewModel sink, int kind) {
        this.kind = kind;
        this.sink = sink;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.sink.onEvent(new FocsEvent.WriteBackgroundTaskFile("trash_restore"));
                return Unit.INSTANCE;
            default:
                this.sink.onEvent(FocsEvent.CloseEventSignal.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
