package app.blocker.ui4;

import kotlin.jvm.functions.Function0;

import app.blocker.viewmodel2.GBlockerState;
import app.blocker9.NBlockerState;
import app.todo.viewmodel.TodoState;

import androidx.compose.runtime.State;

import eventsystem.EventSystemState;
import eventsystem.EventSystemViewModel;
import eventsystem.FocsEvent;

import kotlin.Unit;

public final class MarketEventSender implements Function0 {
    /**
     * 0 deletes blockers from the live block list, 1 project AI chats, 2 project notes, and any
     * other value NBlockers.
     */
    public final int caseIndex;
    public final EventSystemViewModel events;
    public final State firstState;
    public final State secondState;

    public MarketEventSender(int caseIndex, EventSystemViewModel events, State firstState, State state) {
        this.caseIndex = caseIndex;
        this.events = events;
        this.firstState = firstState;
        this.secondState = state;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                FocsEvent.StartEventProcess startEventProcess = new FocsEvent.StartEventProcess();
                EventSystemViewModel eventSystemViewModel = this.events;
                // Both events go to the same view model in this order, so the start signal is sent
                // before the delete request.
                eventSystemViewModel.onEvent(startEventProcess);
                // getValue runs when the action is invoked, not when it is built. The lists are
                // therefore those current at that moment, not at construction.
                eventSystemViewModel.onEvent(new FocsEvent.DeleteGAppBlockerAll(((GBlockerState) this.firstState.getValue()).getBlockListLive(), ((EventSystemState) this.secondState.getValue()).getEventList()));
                return Unit.INSTANCE;
            case 1:
                FocsEvent.StartEventProcess aiChatStart = new FocsEvent.StartEventProcess();
                EventSystemViewModel aiChatEvents = this.events;
                aiChatEvents.onEvent(aiChatStart);
                aiChatEvents.onEvent(new FocsEvent.DeleteAIChatAll(((TodoState) this.firstState.getValue()).getProjectRelatedAIChatsLive(), ((EventSystemState) this.secondState.getValue()).getEventList()));
                return Unit.INSTANCE;
            case 2:
                FocsEvent.StartEventProcess noteStart = new FocsEvent.StartEventProcess();
                EventSystemViewModel noteEvents = this.events;
                noteEvents.onEvent(noteStart);
                noteEvents.onEvent(new FocsEvent.DeleteNoteAll(((TodoState) this.firstState.getValue()).getProjectRelatedNotesLive(), ((EventSystemState) this.secondState.getValue()).getEventList()));
                return Unit.INSTANCE;
            default:
                FocsEvent.StartEventProcess nBlockerStart = new FocsEvent.StartEventProcess();
                EventSystemViewModel nBlockerEvents = this.events;
                nBlockerEvents.onEvent(nBlockerStart);
                nBlockerEvents.onEvent(new FocsEvent.DeleteNBlockerAll(((NBlockerState) this.firstState.getValue()).getNBlockerList(), ((EventSystemState) this.secondState.getValue()).getEventList()));
                return Unit.INSTANCE;
        }
    }
}
