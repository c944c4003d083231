package app.todo5;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.example.focs.feature_focs.domain.use_case.todo.get_todo_list_with_project_id.GetTodoListWithProjectIdUseCase", f = "GetTodoListWithProjectIdUseCase.kt", l = {16}, m = "invoke")
public final class GetTodoListContinuation extends ContinuationImpl {
    public Object result;
    public final TodoListUseCase useCase;
    public int label;

    public GetTodoListContinuation(TodoListUseCase useCase, ContinuationImpl continuation) {
        super(continuation);
        this.useCase = useCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // A label of 0 becomes Integer.MIN_VALUE, the sign bit alone.
        this.label |= Integer.MIN_VALUE;
        return useCase.invoke(null, this);
    }
}
