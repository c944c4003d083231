/*
 * Holds the resume state of FileUploadUseCase.upload: when the suspended call completes,
 * invokeSuspend stores the result and calls upload again with this object.
 */
package app.files.upload;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.veldelix.focs.feature_focs.domain.use_case.files.update_files.UpdateFilesUseCase", f = "UpdateFilesUseCase.kt", l = {13}, m = "invoke")
public final class UpdateFilesContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final FileUploadUseCase this$0;

    public UpdateFilesContinuation(FileUploadUseCase updateFilesUseCase, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = updateFilesUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks the call as a resume through this continuation, and
        // null is passed as upload's first argument.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.upload(null, this);
    }
}
