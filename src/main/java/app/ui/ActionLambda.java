/*
 * Click handler that runs one of three actions, chosen by kind. Kind 0 launches
 * CollectTitlesEffect on the given coroutine scope, which copies item names from a list into a
 * fresh title list, and hands that list to a SiteListCallback once the job completes. Kind 1
 * handles a tap on an AIChat and any other kind a tap on a Note. While a transaction is active the
 * tap does nothing. In selection mode it toggles the item's id in the event list through the view
 * model, and otherwise it opens the matching activity.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;

import app.compose.ComposeNodeUpdater;

import androidx.compose.runtime.State;
import kotlinx.coroutines.BuildersKt;

import com.veldelix.focs.feature_focs.domain.model.ai_chat.AIChat;
import com.veldelix.focs.feature_focs.domain.model.notes.Note;
import com.veldelix.focs.feature_focs.presentation.features.home_features.ai.views.AIChatActivity;
import com.veldelix.focs.feature_focs.presentation.features.home_features.notes.views.EditNoteActivity;

import eventsystem.EventSystemState;
import eventsystem.EventSystemViewModel;
import eventsystem.FocsEvent;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

import app.blocking.list.SiteListCallback;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

public final class ActionLambda implements Function0 {
    /**
     * Selects the branch in invoke: 0 collects titles, 1 handles an AIChat and any other value
     * handles a Note.
     */
    public final int kind;
    public final Object item;
    public final Object argument;
    public final State state;
    public final EventSystemViewModel viewModel;

    /**
     * For the tap branches, item must be an AIChat when kind is 1 and a Note otherwise, and
     * argument must be the Context used to start the activity; case 0 would fail its casts on
     * these values.
     */
    public ActionLambda(State stateHolder, EventSystemViewModel eventSystemViewModel, Serializable serializable, Context context, int kind) {
        this.kind = kind;
        this.state = stateHolder;
        this.viewModel = eventSystemViewModel;
        this.item = serializable;
        this.argument = context;
    }

    /**
     * Always kind 0. item holds the scope to launch on, and argument holds the list whose names
     * are collected.
     */
    public ActionLambda(EventSystemViewModel eventSystemViewModel, CoroutineScope coroutineScope, State stateHolder, List list) {
        this.kind = 0;
        this.viewModel = eventSystemViewModel;
        this.state = stateHolder;
        this.item = coroutineScope;
        this.argument = list;
    }

    @Override
    public final Object invoke() {
        boolean canOpen = true;
        int kind = this.kind;
        EventSystemViewModel eventSystemViewModel = this.viewModel;
        Object argument = this.argument;
        State current = this.state;
        Object item = this.item;
        switch (kind) {
            case 0:
                // The effect fills this list and the completion callback receives the same
                // instance after the job ends, so the callback sees every collected title.
                ArrayList<String> arrayList = new ArrayList<>();
                kotlinx.coroutines.BuildersKt.launch(
                        (CoroutineScope) item,
                        kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                        kotlinx.coroutines.CoroutineStart.DEFAULT,
                        new CollectTitlesEffect(
                                (List) argument, arrayList, null)

                ).invokeOnCompletion((kotlin.jvm.functions.Function1) new SiteListCallback(this.state, 1, eventSystemViewModel, arrayList));
                return Unit.INSTANCE;
            case 1:
                Context context = (Context) argument;
                AIChat chat = (AIChat) item;
                // A pending transaction blocks both selection and opening, so the tap is dropped.
                if (((EventSystemState) current.getValue()).getTransactionActive()) {
                    return Unit.INSTANCE;
                }
                // In selection mode the id string toggles. With chat id 7 and event list ["7"] the
                // event is RemoveItem("7"); with an empty list it is AddItem("7").
                if (((EventSystemState) current.getValue()).getEventSignal()) {
                    eventSystemViewModel.onEvent(FocsEvent.OpenEventSignal.INSTANCE);
                    if (!((EventSystemState) current.getValue()).getEventList().contains(String.valueOf(chat.getId()))) {
                        eventSystemViewModel.onEvent(new FocsEvent.AddItem(String.valueOf(chat.getId())));
                    } else {
                        eventSystemViewModel.onEvent(new FocsEvent.RemoveItem(String.valueOf(chat.getId())));
                    }
                } else {
                    // Outside selection mode, an id already in the event list keeps the chat from
                    // opening.
                    if (((EventSystemState) current.getValue()).getEventList().contains(String.valueOf(chat.getId())) || ((EventSystemState) current.getValue()).getEventSignal()) {
                        canOpen = false;
                    }
                    if (canOpen) {
                        Intent intent = new Intent(context, AIChatActivity.class);
                        intent.putExtra("aiChat", chat);
                        context.startActivity(intent);
                    }
                }
                return Unit.INSTANCE;
            default:
                Context context2 = (Context) argument;
                Note note = (Note) item;
                if (((EventSystemState) current.getValue()).getTransactionActive()) {
                    return Unit.INSTANCE;
                }
                // Same toggle as the AIChat branch, keyed by the note id.
                if (((EventSystemState) current.getValue()).getEventSignal()) {
                    eventSystemViewModel.onEvent(FocsEvent.OpenEventSignal.INSTANCE);
                    if (!((EventSystemState) current.getValue()).getEventList().contains(String.valueOf(note.getId()))) {
                        eventSystemViewModel.onEvent(new FocsEvent.AddItem(String.valueOf(note.getId())));
                    } else {
                        eventSystemViewModel.onEvent(new FocsEvent.RemoveItem(String.valueOf(note.getId())));
                    }
                } else {
                    if (((EventSystemState) current.getValue()).getEventList().contains(String.valueOf(note.getId())) || ((EventSystemState) current.getValue()).getEventSignal()) {
                        canOpen = false;
                    }
                    if (canOpen) {
                        // Opens the note editor with "direction" and "OLD" passed to createIntent,
                        // and attaches the note under "note".
                        Intent intent2 = ComposeNodeUpdater.createIntent(context2, EditNoteActivity.class, "direction", "OLD");
                        intent2.putExtra("note", note);
                        context2.startActivity(intent2);
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
