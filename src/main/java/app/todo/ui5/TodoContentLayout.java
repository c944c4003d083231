package app.todo.ui5;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;

import app.chat.events.FilesViewModel;
import app.todo.viewmodel.TodoListViewModel;

import eventsystem.EventSystemViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TodoContentLayout implements Function2 {
    public final State state;
    public final TodoListViewModel todoHandler;
    public final String title;

    public final long todoId;

    public final State dragState;
    public final EventSystemViewModel listState;
    public final boolean isDragging;
    public final FilesViewModel onReorder;
    public final Modifier modifier;

    public TodoContentLayout(State state, TodoListViewModel todoListViewModel, String title, long todoId, State dragState, EventSystemViewModel lazyListState, boolean isDragging,
            FilesViewModel reorderableLazyListState, Modifier modifier, int i) {
        this.state = state;
        this.todoHandler = todoListViewModel;
        this.title = title;
        this.todoId = todoId;
        this.dragState = dragState;
        this.listState = lazyListState;
        this.isDragging = isDragging;
        this.onReorder = reorderableLazyListState;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The change flags are a constant, not the caller's.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        TodoListScreenKt.TodoReorderList(state, todoHandler, title, todoId,dragState, listState, isDragging, onReorder, modifier, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
