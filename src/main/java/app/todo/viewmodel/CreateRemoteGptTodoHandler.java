package app.todo.viewmodel;

import androidx.compose.runtime.MutableState;

import app.common.Resource;

import com.veldelix.focs.R;
import com.veldelix.focs.feature_focs.data.remote.gpt.todo.todo.EmittedTodoItem;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.veldelix.focs.feature_focs.presentation.features.home_features.todo.todos.viewmodels.TodoListViewModel$createRemoteTodoListGPT$1$2$7$1", f = "TodoListViewModel.kt", l = {}, m = "invokeSuspend")
public final class CreateRemoteGptTodoHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TodoListViewModel viewModel;
    public final Resource<EmittedTodoItem> resource;

    public CreateRemoteGptTodoHandler(TodoListViewModel viewModel, Resource resource, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
        this.resource = resource;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        Resource<EmittedTodoItem> resource = this.resource;
        return (Continuation<Unit>) (Continuation) new CreateRemoteGptTodoHandler(viewModel, resource, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CreateRemoteGptTodoHandler) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        MutableState<TodoState> uiState = viewModel.uiState;
        ResultKt.throwOnFailure(obj);
        Resource<EmittedTodoItem> resource = this.resource;
        if (resource instanceof Resource.Success) {
            EmittedTodoItem emittedTodoItem = (EmittedTodoItem) ((Resource.Success) resource).data;
            // A success with null data is skipped entirely.
            if (emittedTodoItem != null) {
                int spent = ((TodoState) uiState.getValue()).getFCoinSpent();
                // The total is computed here from the current spent value. Example: spent 40 plus
                // 12 tokens passes 52 to the helper, not 12.
                CreateRemoteTodoListGptKt.spendAITodoTokens(viewModel, emittedTodoItem.getTokenCount() + spent);
                // The project id is read after spendAITodoTokens returns, so it reflects any state
                // that helper wrote.
                viewModel.createTodo(emittedTodoItem.getItem().getTitle(), emittedTodoItem.getItem().getDescription(),
                        String.valueOf(uiState.getValue().getProjectSingle().getId()), false, "", "", 0, "onlyTodo", null, false,
                        "ai");
            }
        } else if (resource instanceof Resource.Error) {
            Resource.Error error = (Resource.Error) resource;
            String message = error.message;
            CreateRemoteTodoListGptKt.showAITodoError(viewModel, message == null ? "Error!" : message);
            String message2 = error.message;
            viewModel.createTodo(message2 != null ? message2 : "Error!", viewModel.appContext.getString(R.string.create_todo_failed),
                    String.valueOf(uiState.getValue().getProjectSingle().getId()), false, "", "", 0, "onlyTodo", null, false, "ai");
        } else if (!(resource instanceof Resource.Loading)) {
            throw new kotlin.NoWhenBranchMatchedException();
        }
        return Unit.INSTANCE;
    }
}
