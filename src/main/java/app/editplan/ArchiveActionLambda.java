/*
 * Callback that posts one event to the shared EventSystemViewModel, chosen by caseIndex, and then
 * returns Unit. Index 1 requests a background task file tagged "archive_delete". Index 0, index 2
 * and any other index send the close-signal singleton.
 */
package app.editplan;

import eventsystem.EventSystemViewModel;
import eventsystem.FocsEvent;

public final class ArchiveActionLambda implements kotlin.jvm.functions.Function0 {
    public final int caseIndex;
    public final EventSystemViewModel events;

    public ArchiveActionLambda(EventSystemViewModel events, int caseIndex) {
        this.caseIndex = caseIndex;
        this.events = events;
    }

    @Override
    public final Object invoke() {
        // Indices outside 0 to 2 fall to default, which behaves like cases 0 and 2. An unexpected
        // index therefore closes instead of throwing.
        switch (caseIndex) {
            case 0:
                events.onEvent(FocsEvent.CloseEventSignal.INSTANCE);
                return kotlin.Unit.INSTANCE;
            case 1:
                FocsEvent.WriteBackgroundTaskFile writeBackgroundTaskFile = new FocsEvent.WriteBackgroundTaskFile("archive_delete");
                events.onEvent(writeBackgroundTaskFile);
                return kotlin.Unit.INSTANCE;
            case 2:
                events.onEvent(FocsEvent.CloseEventSignal.INSTANCE);
                return kotlin.Unit.INSTANCE;
            default:
                events.onEvent(FocsEvent.CloseEventSignal.INSTANCE);
                return kotlin.Unit.INSTANCE;
        }
    }
}
