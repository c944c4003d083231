/*
 * Continuation state for a suspending invoke of GetTodoListUseCase. It holds the resume result and
 * a label, and when resumed it re-enters owner.invoke with itself.
 */
package app.todo2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
        c = "com.veldelix.focs.feature_focs.domain.use_case.todo.get_all_todos.GetAllTodoUseCase",
        f = "GetAllTodoUseCase.kt",
        l = {17},
        m = "invoke"
)
public final class GetAllTodoContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final GetTodoListUseCase owner;

    public GetAllTodoContinuation(GetTodoListUseCase owner, ContinuationImpl co) {
        super(co);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks this continuation as resumed before owner.invoke receives it.
        this.label |= Integer.MIN_VALUE;
        return this.owner.invoke(this);
    }
}
