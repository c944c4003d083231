package archive.usecase;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/**
 * Keeps the pending result and label for one suspended call to execute.
 */
@DebugMetadata(c = "com.veldelix.focs.feature_focs.domain.use_case.app.delete_app_all.DeleteAppAllUseCase", f = "DeleteAppAllUseCase.kt", l = {12}, m = "invoke")
public final class DeleteAppAllUseCaseContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ArchiveRequestUseCase useCase;

    public DeleteAppAllUseCaseContinuation(ArchiveRequestUseCase useCase, ContinuationImpl continuation) {
        super(continuation);
        this.useCase = useCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // A resume (sign bit set) is execute's result coming back, and it goes on to the caller.
        if ((this.label & Integer.MIN_VALUE) != 0) {
            return obj;
        }
        // Sets the sign bit of label and keeps its lower bits, so execute sees this continuation
        // as being resumed.
        this.label |= Integer.MIN_VALUE;
        // The first run calls execute with this object as its completion.
        return this.useCase.execute(this);
    }
}
