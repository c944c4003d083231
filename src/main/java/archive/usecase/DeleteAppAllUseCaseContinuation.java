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
        // Sets the sign bit of label and keeps its lower bits, so execute sees this continuation
        // as being resumed.
        this.label |= Integer.MIN_VALUE;
        // Resumes by calling execute again with this object as its continuation.
        return this.useCase.execute(this);
    }
}
