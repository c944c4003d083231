package app.ui5;

import app.todo.viewmodel.TodoListViewModel;
import app.todo.viewmodel.TodoViewAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ViewModelEventAction implements Function0 {
    public final int kind;
    public final TodoListViewModel $todoViewModel;

    public ViewModelEventAction(TodoListViewModel todoListViewModel, int kind) {
        // Unlike other kind-switched callbacks, this constructor stores the value passed in, so
        // callers choose the branch.
        this.kind = kind;
        this.$todoViewModel = todoListViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                TodoViewAction.ChangeTodoCreationMethod action = new TodoViewAction.ChangeTodoCreationMethod(CreationMethod.ManualInput);
                this.$todoViewModel.onAction(action);
                return Unit.INSTANCE;
            }
            // Every kind other than 0 lands here, so for example kinds 1 and 7 behave the same.
            default: {
                TodoViewAction.UpdateDialogState action = new TodoViewAction.UpdateDialogState(false, null);
                this.$todoViewModel.onAction(action);
                return Unit.INSTANCE;
            }
        }
    }
}
