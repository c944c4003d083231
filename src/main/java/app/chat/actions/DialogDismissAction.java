package app.chat.actions;

import app.todo.viewmodel.TodoListViewModel;
import app.todo.viewmodel.TodoViewAction;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class DialogDismissAction implements Function0 {
    public final MutableState visibleState;
    public final TodoListViewModel viewModel;
    public final int kind;

    public DialogDismissAction(TodoListViewModel todoListViewModel, MutableState mutableState, int i) {
        this.kind = i;
        this.viewModel = todoListViewModel;
        this.visibleState = mutableState;
    }

    @Override
    public final Object invoke() {
        // Kind 0 sends MoveIsWindowDialog, and every other value, including negatives, sends
        // UpdateDate with an empty string. In both branches the event is sent before visibility is
        // cleared.
        switch (kind) {
            case 0:
                this.viewModel.onEvent(new TodoViewAction.MoveIsWindowDialog());
                this.visibleState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                this.viewModel.onEvent(new TodoViewAction.UpdateDate(""));
                this.visibleState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
