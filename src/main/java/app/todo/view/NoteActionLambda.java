package app.todo.view;

import kotlin.jvm.functions.Function0;

import android.content.Context;
import android.content.Intent;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import app.compose.ComposeNodeUpdater;
import app.todo.viewmodel.TodoState;

import eventsystem.FocsEvent;
import eventsystem.EventSystemState;
import eventsystem.EventSystemViewModel;

import com.veldelix.focs.feature_focs.domain.model.notes.Note;
import com.veldelix.focs.feature_focs.domain.model.project.Project;
import com.veldelix.focs.feature_focs.domain.model.todo.Todo;
import com.veldelix.focs.feature_focs.presentation.features.home_features.notes.views.EditNoteActivity;

import java.io.Serializable;

import kotlin.Unit;

public final class NoteActionLambda implements Function0 {
    public final int kind;
    public final State state;
    public final EventSystemViewModel events;
    public final Serializable item;
    public final Object context;
    public final Object project;

    public NoteActionLambda(State state, EventSystemViewModel events, Serializable todo, Object todoLazyListState, Object onClickActiveItem, int kind) {
        this.kind = kind;
        this.state = state;
        this.events = events;
        this.item = todo;
        this.context = todoLazyListState;
        this.project = onClickActiveItem;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                Todo todo = (Todo) this.item;
                MutableState todoLazyListState = (MutableState) this.context;
                MutableState onClickActiveItem = (MutableState) this.project;
                if (((TodoState) this.state.getValue()).getEditable()) {
                    // Ids are sent as decimal strings, the same form the note branch uses to check
                    // the event list.
                    if (((Boolean) todoLazyListState.getValue()).booleanValue()) {
                        TodoActiveItemKt.setBooleanState(onClickActiveItem, false);
                        FocsEvent.OpenEventSignal openSignal = FocsEvent.OpenEventSignal.INSTANCE;
                        EventSystemViewModel projectState = this.events;
                        projectState.onEvent(openSignal);
                        projectState.onEvent(new FocsEvent.AddItem(String.valueOf(todo.getId())));
                    } else {
                        TodoActiveItemKt.setBooleanState(onClickActiveItem, true);
                    }
                }
                return Unit.INSTANCE;
            default:
                Note note = (Note) this.item;
                Context context = (Context) this.context;
                Project project = (Project) this.project;
                State state = this.state;
                // An active transaction blocks both selection changes and navigation.
                if (!((EventSystemState) state.getValue()).getTransactionActive()) {
                    if (((EventSystemState) state.getValue()).getEventSignal()) {
                        FocsEvent.OpenEventSignal signalSendProjectList = FocsEvent.OpenEventSignal.INSTANCE;
                        EventSystemViewModel daySelector = this.events;
                        daySelector.onEvent(signalSendProjectList);
                        // Membership decides the event: a missing id sends AddItem and a present
                        // one sends RemoveItem. This check reads the state after OpenEventSignal
                        // has already been sent.
                        if (!((EventSystemState) state.getValue()).getEventList().contains(String.valueOf(note.getId()))) {
                            daySelector.onEvent(new FocsEvent.AddItem(String.valueOf(note.getId())));
                        } else {
                            daySelector.onEvent(new FocsEvent.RemoveItem(String.valueOf(note.getId())));
                        }
                    } else if (!((EventSystemState) state.getValue()).getEventList().contains(String.valueOf(note.getId())) && !((EventSystemState) state.getValue()).getEventSignal()) {
                        // Navigation happens only when selection mode is off and the note is not
                        // in the selected list. The note and project are added as extras alongside
                        // the direction value given to createIntent.
                        Intent intent = ComposeNodeUpdater.createIntent(context, EditNoteActivity.class, "direction", "OLD_Projects");
                        intent.putExtra("note", note);
                        intent.putExtra("project", project);
                        context.startActivity(intent);
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
