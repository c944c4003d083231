/*
 * Coroutine frame for DeleteNotUseCase.invokeAll. When resumed, it stores the result, sets the top
 * bit of label and calls invokeAll again with this frame as its continuation.
 */
package notes.delete;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.example.focs.feature_focs.domain.use_case.notes.delete_not.DeleteNotUseCase", f = "DeleteNotUseCase.kt", l = {22}, m = "invokeAll")
public final class DeleteNoteAllContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final DeleteNotUseCase useCase;

    public DeleteNoteAllContinuation(DeleteNotUseCase useCase2, ContinuationImpl continuation) {
        super(continuation);
        this.useCase = useCase2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks the call as a resume of this frame rather than a new call.
        this.label |= Integer.MIN_VALUE;
        // A null argument is passed and the frame itself is the continuation.
        return this.useCase.invokeAll(null, this);
    }
}
