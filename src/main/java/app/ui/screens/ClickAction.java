/*
 * Click handler that sends one event to an event-system view model: id 1 opens an event dialog
 * with the "UNARCHIVE" string, while 0 and every other id send the close signal.
 */
package app.ui.screens;

import kotlin.jvm.functions.Function0;
import eventsystem.EventSystemViewModel;
import eventsystem.FocsEvent;

import kotlin.Unit;

public final class ClickAction implements Function0 {
    public final int $r8$classId;
    public final EventSystemViewModel $openDialog$delegate;

    public ClickAction(EventSystemViewModel eventSystemViewModel, int classId) {
        this.$r8$classId = classId;
        this.$openDialog$delegate = eventSystemViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                this.$openDialog$delegate.onEvent(FocsEvent.CloseEventSignal.INSTANCE);
                break;
            case 1:
                // A new OpenEventDialog is built on each click, whereas the close signal reuses
                // its single INSTANCE.
                this.$openDialog$delegate.onEvent(new FocsEvent.OpenEventDialog("UNARCHIVE"));
                break;
            default:
                this.$openDialog$delegate.onEvent(FocsEvent.CloseEventSignal.INSTANCE);
                break;
        }
        return Unit.INSTANCE;
    }
}
