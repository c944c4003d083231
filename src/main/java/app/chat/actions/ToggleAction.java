package app.chat.actions;

import app.todo.viewmodel.TodoListViewModel;
import app.todo.viewmodel.TodoState;
import app.todo.viewmodel.TodoViewAction;

import androidx.compose.runtime.State;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class ToggleAction implements Function0 {
    public final TodoListViewModel viewModel;
    public final State stateSource;
    public final int kind;

    public ToggleAction(TodoListViewModel todoListViewModel, State state, int i) {
        this.kind = i;
        this.viewModel = todoListViewModel;
        this.stateSource = state;
    }

    @Override
    public final Object invoke() {
        // The state is read at invoke time, not at construction, so each call negates the latest
        // value. If getMovePlansCheckBox() is true, kind 1 sends MovePlansCheckBox(false). Kind 0
        // flips the project-details signal, and any other kind flips the web-video selection.
        switch (kind) {
            case 0:
                this.viewModel.onEvent(new TodoViewAction.ProjectDetailsSignal(!((TodoState) this.stateSource.getValue()).getProjectDetailsSignal()));
                return Unit.INSTANCE;
            case 1:
                this.viewModel.onEvent(new TodoViewAction.MovePlansCheckBox(!((TodoState) this.stateSource.getValue()).getMovePlansCheckBox()));
                return Unit.INSTANCE;
            default:
                this.viewModel.onEvent(new TodoViewAction.ChangeWebVideoSignal(!((TodoState) this.stateSource.getValue()).isWebVideoSelected()));
                return Unit.INSTANCE;
        }
    }
}
