package app.todo.view;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import app.todo.viewmodel.TodoListViewModel;

import eventsystem.EventSystemViewModel;

import com.veldelix.focs.feature_focs.domain.model.todo.Todo;

import kotlin.Unit;

public final class TodoLaunchAction implements Function0 {
    public final CoroutineScope scope;
    public final State state;
    public final State secondState;
    public final Todo todo;
    public final EventSystemViewModel events;
    public final MutableState flagState;
    public final TodoListViewModel callbacks;
    public final MutableState extraState;
    public final MutableState otherState;

    /**
     * Parameter names differ from the fields: pairedState becomes state, mirrorState secondState,
     * pairedState2 flagState, mirrorState3 extraState and pairedState3 otherState.
     */
    public TodoLaunchAction(CoroutineScope scope, State pairedState, State mirrorState, Todo todo, EventSystemViewModel events, MutableState pairedState2, TodoListViewModel callbacks, MutableState mirrorState3, MutableState pairedState3) {
        this.scope = scope;
        this.state = pairedState;
        this.secondState = mirrorState;
        this.todo = todo;
        this.events = events;
        this.flagState = pairedState2;
        this.callbacks = callbacks;
        this.extraState = mirrorState3;
        this.otherState = pairedState3;
    }

    @Override
    public final Object invoke() {
        // A new job is built on every invoke, so nothing carries over between clicks except what
        // the shared states and view models hold.
        TodoReminderJob job = new TodoReminderJob(state, secondState, todo, events, flagState, callbacks, extraState, otherState);
        // The launched block drops its scope argument and runs the job with only the continuation,
        // and invoke returns before the job finishes.
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> job.run(c));
        return Unit.INSTANCE;
    }
}
