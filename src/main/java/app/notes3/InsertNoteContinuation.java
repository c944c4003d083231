/*
 * Holds the saved progress of a suspended call to the note-insert use case. When resumed, it
 * stores the result, flags the resumption in label and calls back into the use case's invoke with
 * itself, so that method can continue where it stopped.
 */
package app.notes3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.veldelix.focs.feature_focs.domain.use_case.notes.insert_not.InsertNotUseCase", f = "InsertNotUseCase.kt", l = 13, m = "invoke")
public final class InsertNoteContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final InsertNotUseCase useCase;

    public InsertNoteContinuation(InsertNotUseCase useCase, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.useCase = useCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        return this.useCase.invoke(null, this);
    }
}
