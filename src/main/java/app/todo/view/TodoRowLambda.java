package app.todo.view;

import kotlin.jvm.functions.Function2;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;

import app.chat.events.FilesViewModel;
import app.todo.viewmodel.TodoListViewModel;

import kotlinx.coroutines.sync.Mutex;

import eventsystem.EventSystemViewModel;

import com.veldelix.focs.feature_focs.domain.model.todo.Todo;

import kotlin.Unit;

public final class TodoRowLambda implements Function2 {
    public final Context context;
    public final String title;
    public final int index;
    public final Todo todo;
    public final State state;
    public final TodoListViewModel callbacks;
    public final FilesViewModel sheetState;
    public final State listState;
    public final EventSystemViewModel events;
    public final long id;
    /**
     * Holds a kotlinx Mutex shared with every holder of the same instance; this class only passes
     * it on and never locks it.
     */
    public final Mutex config;
    public final MutableState selection;
    public final boolean visible;
    public final MutableState expanded;

    public TodoRowLambda(Context context, String title, int index, Todo todo, State state, TodoListViewModel callbacks, FilesViewModel sheetState, State listState, EventSystemViewModel events, long id, Mutex config, MutableState selection, boolean visible, MutableState expanded, int unused) {
        this.context = context;
        this.title = title;
        this.index = index;
        this.todo = todo;
        this.state = state;
        this.callbacks = callbacks;
        this.sheetState = sheetState;
        this.listState = listState;
        this.events = events;
        this.id = id;
        this.config = config;
        this.selection = selection;
        this.visible = visible;
        this.expanded = expanded;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Flags are rebuilt from the constant 1, and the incoming value is only cast and
        // null-checked.
        int color = RecomposeScopeImplKt.updateChangedFlags(1);
        // The fields are passed in declaration order, followed by the composer, the flags and a
        // trailing 0.
        TodoActiveItemKt.TodoActiveItem(this.context, this.title, this.index, this.todo, this.state, this.callbacks, this.sheetState, this.listState, this.events, this.id, this.config, this.selection, this.visible, this.expanded, composer, color, 0);
        return Unit.INSTANCE;
    }
}
