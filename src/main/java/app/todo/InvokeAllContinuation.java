/*
 * Saved state for a suspended deleteTodoFiles call on its owner: the resume value, the step label
 * and a key field kept across suspension points.
 */
package app.todo;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.veldelix.focs.feature_focs.domain.use_case.todo.delete_to_do.DeleteTodoUseCase", f = "DeleteTodoUseCase.kt", l = {24, 39}, m = "invokeAll")
public final class InvokeAllContinuation extends ContinuationImpl {
        public Object result;
        public int label;
        public String key;

        public final TodoDeleter owner;

        public InvokeAllContinuation(TodoDeleter owner, ContinuationImpl continuationImpl) {
            super(continuationImpl);
            this.owner = owner;
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            this.result = obj;
            // Sets the label's sign bit as the resume flag and re-enters deleteTodoFiles with a
            // null argument and this continuation.
            this.label |= Integer.MIN_VALUE;
            return owner.deleteTodoFiles(null, this);
        }
    }
