package app.ui4;

import app.todo.viewmodel.TodoListViewModel;
import app.todo.viewmodel.TodoViewAction;

import app.ui5.CreationMethod;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class NavigationCallback implements Function0 {
    public final int caseIndex;
    public final TodoListViewModel target;
    public NavigationCallback(TodoListViewModel target, int caseIndex) { this.caseIndex = caseIndex; this.target = target; }
    @Override
    public final Object invoke() {
        // Only 0 selects index 0; every other value, such as 1 or -1, falls to default and sets
        // the creation method to SelectTodoMethod.
        switch (this.caseIndex) {
            case 0: {
                TodoViewAction.SelectIndex selectIndex = new TodoViewAction.SelectIndex(0);
                target.onAction(selectIndex);
                return Unit.INSTANCE;
            }
            default: {
                TodoViewAction.SetCreationMethod setCreationMethod = new TodoViewAction.SetCreationMethod(CreationMethod.SelectTodoMethod);
                target.onAction(setCreationMethod);
                return Unit.INSTANCE;
            }
        }
    }
}
