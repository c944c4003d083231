package app.lazylist;

import kotlin.jvm.functions.Function2;

import eventsystem.EventSystemViewModel;

import androidx.lifecycle.ViewModel;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;

import app.dropdown.InsertAITodoKt;

import app.bottomsheet.AccessController;
import app.todo.viewmodel.TodoListViewModel;

import kotlin.Unit;

public final class ActionLambda implements Function2 {
    public final int kind;
    public final State state;
    public final State otherState;
    public final Object target;
    public final ViewModel handler;
    public final boolean enabled;

    /**
     * kind picks the branch in invoke. target, handler and otherState must match the casts in that
     * branch, or invoke throws ClassCastException; the constructor does not check them.
     */
    public ActionLambda(State state, State otherState, Object target, ViewModel handler, boolean enabled, int unused, int kind) {
        this.kind = kind;
        this.state = state;
        this.otherState = otherState;
        this.target = target;
        this.handler = handler;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                State callbacks = (State) this.target;
                EventSystemViewModel eventsViewModel = (EventSystemViewModel) this.handler;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // The incoming changed flags are only cast and null-checked; the callee receives
                // flags rebuilt from the constant 1.
                int color = RecomposeScopeImplKt.updateChangedFlags(1);
                ContentScreen.Content(state, this.otherState, callbacks, eventsViewModel, this.enabled, composer, color);
                return Unit.INSTANCE;
            default:
                MutableState otherMutableState = (MutableState) this.otherState;
                AccessController notes = (AccessController) this.target;
                TodoListViewModel todoViewModel = (TodoListViewModel) this.handler;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                InsertAITodoKt.InsertAITodo(state, otherMutableState, notes, todoViewModel, this.enabled, composer2, changed);
                return Unit.INSTANCE;
        }
    }
}
