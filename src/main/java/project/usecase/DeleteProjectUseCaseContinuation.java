/*
 * Continuation frame for a call into ProjectRequestUseCase.execute. On each resume, invokeSuspend
 * stores the incoming result, sets the sign bit of label and calls execute with a null first
 * argument and this frame, returning whatever execute returns.
 */
package project.usecase;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.veldelix.focs.feature_focs.domain.use_case.project.delete_project.DeleteProjectUseCase", f = "DeleteProjectUseCase.kt", l = {12}, m = "invoke")
public final class DeleteProjectUseCaseContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ProjectRequestUseCase useCase;

    public DeleteProjectUseCaseContinuation(ProjectRequestUseCase projectRequestUseCase, ContinuationImpl continuation) {
        super(continuation);
        this.useCase = projectRequestUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The OR keeps the lower bits of label and sets only the sign bit.
        this.label |= Integer.MIN_VALUE;
        return this.useCase.execute(null, this);
    }
}
