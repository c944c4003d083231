/*
 * Sends CloseEventSignal to the event system view model when invoked, for use as a dismiss
 * callback.
 */
package app.blocker.ui4;

import kotlin.jvm.functions.Function0;

import eventsystem.EventSystemViewModel;
import eventsystem.FocsEvent;

import kotlin.Unit;

public final class SimpleEventSender implements Function0 {
    public final int caseIndex;
    public final EventSystemViewModel events;

    public SimpleEventSender(EventSystemViewModel events, int caseIndex) {
        this.caseIndex = caseIndex;
        this.events = events;
    }

    @Override
    public final Object invoke() {
        // All four branches, including default for any other index, send the same CloseEventSignal
        // singleton, so caseIndex has no effect on what is sent.
        switch (this.caseIndex) {
            case 0:
                this.events.onEvent(FocsEvent.CloseEventSignal.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                this.events.onEvent(FocsEvent.CloseEventSignal.INSTANCE);
                return Unit.INSTANCE;
            case 2:
                this.events.onEvent(FocsEvent.CloseEventSignal.INSTANCE);
                return Unit.INSTANCE;
            default:
                this.events.onEvent(FocsEvent.CloseEventSignal.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
