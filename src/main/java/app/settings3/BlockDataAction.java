/*
 * Action that sends two events to an EventSystemViewModel: StartEventProcess first, then a
 * delete-all event. kind picks the delete: 0 reads stateA as AIChatState and sends DeleteAIChatAll
 * with its chat list. Any other value reads stateA as NoteState and sends DeleteNoteAll with its
 * note list. Both deletes also pass the event list read from stateB.
 */
package app.settings3;

import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import eventsystem.EventSystemState;
import eventsystem.EventSystemViewModel;
import eventsystem.FocsEvent;
import ai.chat.viewmodel.AIChatState;
import app.notes.viewmodel.NoteState;
import kotlin.Unit;

public final class BlockDataAction implements Function0 {
    /**
     * Must match the state type held in stateA, or the cast in invoke throws ClassCastException.
     */
    public final int kind;
    public final EventSystemViewModel scope;
    public final MutableState stateA;
    public final State stateB;

    public BlockDataAction(int kind, EventSystemViewModel eventSystemViewModel, MutableState stateA, State stateB) {
        this.kind = kind;
        this.scope = eventSystemViewModel;
        this.stateA = stateA;
        this.stateB = stateB;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                FocsEvent.StartEventProcess startEventProcess = new FocsEvent.StartEventProcess();
                EventSystemViewModel eventSystemViewModel = this.scope;
                // In both branches the start event reaches the view model before the delete event.
                eventSystemViewModel.onEvent(startEventProcess);
                eventSystemViewModel.onEvent(new FocsEvent.DeleteAIChatAll(((AIChatState) this.stateA.getValue()).getAiChatsListLive(), ((EventSystemState) this.stateB.getValue()).getEventList()));
                return Unit.INSTANCE;
            default:
                FocsEvent.StartEventProcess startEventProcess2 = new FocsEvent.StartEventProcess();
                EventSystemViewModel eventSystemViewModel2 = this.scope;
                eventSystemViewModel2.onEvent(startEventProcess2);
                eventSystemViewModel2.onEvent(new FocsEvent.DeleteNoteAll(((NoteState) this.stateA.getValue()).getNotesListLive(), ((EventSystemState) this.stateB.getValue()).getEventList()));
                return Unit.INSTANCE;
        }
    }
}
