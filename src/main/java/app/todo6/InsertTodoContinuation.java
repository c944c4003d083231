/*
 * Continuation state for the suspend invoke of InsertTodoUseCase: it keeps the resume result and a
 * label, then re-enters invoke.
 */
package app.todo6;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.veldelix.focs.feature_focs.domain.use_case.todo.insert_todo.InsertTodoUseCase", f = "InsertTodoUseCase.kt", l = 16, m = "invoke")
public final class InsertTodoContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final InsertTodoUseCase useCase;

    public InsertTodoContinuation(InsertTodoUseCase insertTodoUseCase, ContinuationImpl continuation) {
        super(continuation);
        this.useCase = insertTodoUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit tells invoke this is a resume, so it reuses this object and continues from
        // label rather than starting a new call.
        this.label |= Integer.MIN_VALUE;
        // The first argument is null on resume, so invoke must read its data from this
        // continuation, not from that argument.
        return this.useCase.invoke(null, this);
    }
}
