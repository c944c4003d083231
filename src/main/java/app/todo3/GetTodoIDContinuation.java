/*
 * Holds the state of a suspended LoadTodoUseCase.invoke call so that the call can continue after
 * it suspends.
 */
package app.todo3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.veldelix.focs.feature_focs.domain.use_case.todo.get_todo_id_manuel.GetTodoIDUseCase", f = "GetTodoIDUseCase.kt", l = {13}, m = "invoke")
public final class GetTodoIDContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final LoadTodoUseCase this$0;

    public GetTodoIDContinuation(LoadTodoUseCase getTodoIDUseCase, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = getTodoIDUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Saves the resumed value and sets the sign bit of label to mark this continuation as one
        // being resumed. Then it re-enters invoke with this continuation.
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.invoke(0, this);
    }
}
