/*
 * Coroutine frame for DeleteNotUseCase.invoke. When resumed, it keeps the result, marks label with
 * the top bit and re-enters invoke with itself as continuation.
 */
package notes.delete;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.example.focs.feature_focs.domain.use_case.notes.delete_not.DeleteNotUseCase", f = "DeleteNotUseCase.kt", l = {13}, m = "invoke")
public final class DeleteNoteContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final DeleteNotUseCase useCase;

    public DeleteNoteContinuation(DeleteNotUseCase useCase2, ContinuationImpl continuation) {
        super(continuation);
        this.useCase = useCase2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Integer.MIN_VALUE sets only the sign bit, so the other bits of label stay unchanged.
        this.label |= Integer.MIN_VALUE;
        // Returns whatever invoke returns, which may be a final value or a suspended marker.
        return this.useCase.invoke(null, this);
    }
}
