/*
 * Turns a view model and an int kind into a no-argument callback: invoking it posts one event
 * chosen by kind and returns Unit.
 */
package app.ui.archive;

import eventsystem.EventSystemViewModel;
import eventsystem.FocsEvent;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ArchiveRestoreAction implements Function0 {
    public final int kind;
    public final EventSystemViewModel viewModel;

    public ArchiveRestoreAction(EventSystemViewModel viewModel, int i) {
        this.kind = i;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        // Kind 0 posts a WriteBackgroundTaskFile event tagged archive_restore; any other kind
        // sends CloseEventSignal instead.
        switch (this.kind) {
            case 0:
                FocsEvent.WriteBackgroundTaskFile writeBackgroundTaskFileEvent =
                        new FocsEvent.WriteBackgroundTaskFile("archive_restore");
                this.viewModel.onEvent(writeBackgroundTaskFileEvent);
                return Unit.INSTANCE;
            default:
                this.viewModel.onEvent(FocsEvent.CloseEventSignal.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
