/*
 * Callback that posts one event to the EventSystemViewModel, chosen by caseIndex, and returns
 * Unit. Index 1 sends the close signal. Index 0 and every other index open an event dialog keyed
 * "DELETE".
 */
package app.editplan;

import eventsystem.EventSystemViewModel;
import eventsystem.FocsEvent;

public final class DeleteActionLambda implements kotlin.jvm.functions.Function0 {
    public final int caseIndex;
    public final EventSystemViewModel events;

    public DeleteActionLambda(EventSystemViewModel events, int caseIndex) {
        this.caseIndex = caseIndex;
        this.events = events;
    }

    @Override
    public final Object invoke() {
        switch (caseIndex) {
            case 0:
                FocsEvent.OpenEventDialog openEventDialog = new FocsEvent.OpenEventDialog("DELETE");
                events.onEvent(openEventDialog);
                return kotlin.Unit.INSTANCE;
            case 1:
                events.onEvent(FocsEvent.CloseEventSignal.INSTANCE);
                return kotlin.Unit.INSTANCE;
            // Unknown indices act like case 0 and open the "DELETE" dialog.
            default:
                FocsEvent.OpenEventDialog openEventDialog2 = new FocsEvent.OpenEventDialog("DELETE");
                events.onEvent(openEventDialog2);
                return kotlin.Unit.INSTANCE;
        }
    }
}
