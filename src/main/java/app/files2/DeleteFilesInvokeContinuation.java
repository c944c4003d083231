/*
 * Holds the state of one suspended deleteFiles call on DeleteFilesUseCase. When the call resumes,
 * invokeSuspend stores the incoming result, sets the label's sign bit and re-enters deleteFiles
 * with this object as the continuation.
 */
package app.files2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.veldelix.focs.feature_focs.domain.use_case.files.delete_files.DeleteFilesUseCase", f = "DeleteFilesUseCase.kt", l = {23}, m = "invoke")
public final class DeleteFilesInvokeContinuation extends ContinuationImpl {
    // The label records where deleteFiles stopped, and its sign bit marks a resume.
    public int label;
    public Object result;
    public final DeleteFilesUseCase useCase;

    public DeleteFilesInvokeContinuation(DeleteFilesUseCase deleteFilesUseCase, ContinuationImpl completion) {
        super(completion);
        this.useCase = deleteFilesUseCase;
    }

    @Override 
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the state machine that it is being resumed.
        this.label |= Integer.MIN_VALUE;
        return this.useCase.deleteFiles(null, this);
    }
}
