/*
 * Holds the suspended progress of UpdateNoteUseCase.invoke: result and label record where it
 * paused, and invokeSuspend calls invoke again with this object on resumption.
 */
package app.notes.update;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.veldelix.focs.feature_focs.domain.use_case.notes.update_not.UpdateNoteUseCase", f = "UpdateNoteUseCase.kt", l = {12}, m = "invoke")
public final class UpdateNoteInvokeContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final UpdateNoteUseCase useCase;

    public UpdateNoteInvokeContinuation(UpdateNoteUseCase useCase, ContinuationImpl continuation) {
        super(continuation);
        this.useCase = useCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit lets invoke recognise this continuation as its own and resume from label
        // instead of creating a new one.
        this.label |= Integer.MIN_VALUE;
        return useCase.invoke(null, this);
    }
}
