/*
 * Sends bulk events to EventSystemViewModel when invoked, reading both State values at call time
 * rather than at construction. Kind 0 sends ClonePlanAll, built from the project-related plans and
 * the current event list. Any other kind first sends StartEventProcess, and then DeleteSaveNAll
 * with the saved notification list and the event list.
 */
package app.compose.screen;

import kotlin.jvm.functions.Function0;

import app.notifications.saved.SavedNState;
import app.todo.viewmodel.TodoState;
import androidx.compose.runtime.State;
import eventsystem.EventSystemState;
import eventsystem.EventSystemViewModel;
import eventsystem.FocsEvent;

import kotlin.Unit;

public final class StateUpdater implements Function0 {

    public final int kind;
    public final EventSystemViewModel viewModel;
    public final State stateA;
    public final State stateB;

    public StateUpdater(int kind, EventSystemViewModel viewModel, State stateA, State stateB) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.stateA = stateA;
        this.stateB = stateB;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                viewModel.onEvent(new FocsEvent.ClonePlanAll(((TodoState) stateA.getValue()).getProjectRelatedPlansLive(), ((EventSystemState) stateB.getValue()).getEventList()));
                return Unit.INSTANCE;
            default:
                // StartEventProcess is always dispatched before DeleteSaveNAll in this branch.
                viewModel.onEvent(new FocsEvent.StartEventProcess());
                viewModel.onEvent(new FocsEvent.DeleteSaveNAll(((SavedNState) stateA.getValue()).getSavenNotificationList(), ((EventSystemState) stateB.getValue()).getEventList()));
                return Unit.INSTANCE;
        }
    }
}
