package app.todo.ui5;

import android.util.Log;

import app.todo.viewmodel.TodoListViewModel;
import app.todo.viewmodel.TodoViewAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DragStopHandler implements Function0 {
    public final TodoListViewModel todoHandler;

    public DragStopHandler(TodoListViewModel todoListViewModel) {
        this.todoHandler = todoListViewModel;
    }

    @Override
    public final Object invoke() {
        Log.d("Drag", "Drag Stopped");
        // When a drag stops, the view model gets a ReorderSignal with false and no payload.
        TodoViewAction.ReorderSignal reorderSignal = new TodoViewAction.ReorderSignal(false, null);
        this.todoHandler.onEvent(reorderSignal);
        return Unit.INSTANCE;
    }
}
