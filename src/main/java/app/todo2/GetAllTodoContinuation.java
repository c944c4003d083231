package app.todo2;

import xi.c_2;
import xi.e_2;

@e_2(
        c = "com.veldelix.focs.feature_focs.domain.use_case.todo.get_all_todos.GetAllTodoUseCase",
        f = "GetAllTodoUseCase.kt",
        l = {17},
        m = "invoke"
)
public final class GetAllTodoContinuation extends c_2 {
    public Object result;
    public int label;
    public final GetAllTodoUseCase owner;

    public GetAllTodoContinuation(GetAllTodoUseCase owner, c_2 co) {
        super(co);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks the next owner.invoke call as a resume of this continuation.
        // The lower bits still carry the label.
        this.label |= Integer.MIN_VALUE;
        return this.owner.invoke(this);
    }
}
