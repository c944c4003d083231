/*
 * Holds the suspended progress of UpdateNoteUseCase.invokeAllCleanedAndArchive: result and label
 * record where the call paused, and invokeSuspend re-enters that method with this object when the
 * coroutine resumes.
 */
package app.notes.update;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.veldelix.focs.feature_focs.domain.use_case.notes.update_not.UpdateNoteUseCase", f = "UpdateNoteUseCase.kt", l = {30}, m = "invokeAllCleanedAndArchive")
public final class UpdateNoteInvokeAllCleanedAndArchiveContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final UpdateNoteUseCase useCase;

    public UpdateNoteInvokeAllCleanedAndArchiveContinuation(UpdateNoteUseCase useCase, ContinuationImpl continuation) {
        super(continuation);
        this.useCase = useCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this continuation as the method's own, so it resumes from
        // label instead of creating a new one.
        this.label |= Integer.MIN_VALUE;
        return useCase.invokeAllCleanedAndArchive(null, false, false, this);
    }
}
