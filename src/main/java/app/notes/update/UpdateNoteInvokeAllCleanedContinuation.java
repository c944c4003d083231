/*
 * Holds the suspended progress of UpdateNoteUseCase.invokeAllCleaned: result and label record
 * where the call paused, and invokeSuspend re-enters that method with this object on resumption.
 */
package app.notes.update;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.veldelix.focs.feature_focs.domain.use_case.notes.update_not.UpdateNoteUseCase", f = "UpdateNoteUseCase.kt", l = {21}, m = "invokeAllCleaned")
public final class UpdateNoteInvokeAllCleanedContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final UpdateNoteUseCase useCase;

    public UpdateNoteInvokeAllCleanedContinuation(UpdateNoteUseCase useCase, ContinuationImpl continuation) {
        super(continuation);
        this.useCase = useCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit tells the re-entered method to reuse this continuation and resume from
        // label instead of creating a new one.
        this.label |= Integer.MIN_VALUE;
        return useCase.invokeAllCleaned(null, false, this);
    }
}
