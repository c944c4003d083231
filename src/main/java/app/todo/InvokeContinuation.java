/*
 * Saved state for a suspended deleteTodo call on its owner, keeping only the resume value and the
 * step label.
 */
package app.todo;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.veldelix.focs.feature_focs.domain.use_case.todo.delete_to_do.DeleteTodoUseCase", f = "DeleteTodoUseCase.kt", l = {14}, m = "invoke")
public final class InvokeContinuation extends ContinuationImpl {
    public Object result;
    public int label;

    public final TodoDeleter owner;

    public InvokeContinuation(TodoDeleter owner, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // The sign bit marks this as a resume, and deleteTodo is re-entered with this continuation
        // and a null first argument.
        label |= Integer.MIN_VALUE;
        return owner.deleteTodo(null, this);
    }
}
