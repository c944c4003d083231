/*
 * Holds the state of one suspended deleteFilesOf call on DeleteFilesUseCase: a label, a path field
 * and the last result. When the call resumes, invokeSuspend stores the result, marks the label and
 * calls deleteFilesOf again with this object.
 */
package app.files2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.veldelix.focs.feature_focs.domain.use_case.files.delete_files.DeleteFilesUseCase", f = "DeleteFilesUseCase.kt", l = {33, 45}, m = "invokeAll")
public final class DeleteFilesInvokeAllContinuation extends ContinuationImpl {
    // The position in deleteFilesOf's state machine; invokeSuspend sets its sign bit before each
    // re-entry.
    public int label;
    public String path;
    public Object result;
    public final DeleteFilesUseCase useCase;

    public DeleteFilesInvokeAllContinuation(DeleteFilesUseCase deleteFilesUseCase, ContinuationImpl completion) {
        super(completion);
        this.useCase = deleteFilesUseCase;
    }

    @Override 
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the state machine that it is being resumed.
        this.label |= Integer.MIN_VALUE;
        return this.useCase.deleteFilesOf(null, this);
    }
}
